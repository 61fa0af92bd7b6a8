/*
 * Click handler for the delete dialog's confirm button: it passes the editor's current record to a
 * background task, then closes the dialog and pops the navigation back stack.
 */
package records;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.InsertAccountTask;
import com.example.simplecalculate.ui.account.AccountViewModel;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.SubscribeConsumer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The confirm button of the record editor's delete dialog (kind 2): deletes the record on the io
 * thread, closes the dialog and leaves the editor.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final DetailFragment fragment;
    public final int kind;
    public final AlertDialog dialog;

    public DeleteConfirmListener(DetailFragment fragment, int kind, AlertDialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AccountData record = fragment.accountData;
        // When no record is loaded, nothing runs in the background, but the dialog still closes
        // and the editor is still left.
        if (record != null) {
            AccountViewModel viewModel = fragment.viewModel;
            InsertAccountTask task = new InsertAccountTask(viewModel.repository.dao, record, 0);
            // The task runs on the io scheduler and its result goes to SubscribeConsumer. Errors
            // are only printed, and the returned subscription isn't kept.
            Single.fromCallable(task).subscribeOn(Schedulers.io())
                    .subscribe(new SubscribeConsumer(viewModel, record, 1), Throwable::printStackTrace);
        }
        // Closing and navigating happen right away, not after the background call finishes.
        dialog.dismiss();
        Navigation.findNavController(fragment.requireView()).popBackStack();
    }
}
