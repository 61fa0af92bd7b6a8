/*
 * Handles the save tap of the edit dialog: takes the typed text, writes it into the favourite
 * object, updates that row in the database on an IO thread, and closes the dialog at once without
 * waiting for the write.
 */
package history;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.ViewUtils;

/** Save button of the favourite's edit dialog: stores the new description and closes the dialog. */
public class DescribeSaveClickListener implements View.OnClickListener {
    public final FavoriteHistoryFragment fragment;
    public final FavoriteHistoryData item;
    public final EditText editText;
    public final int position;
    public final AlertDialog dialog;

    public DescribeSaveClickListener(FavoriteHistoryFragment fragment, FavoriteHistoryData item, EditText editText,
                                     int position, AlertDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.editText = editText;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.clickFeedback(fragment.requireContext(), v);
        // Runs before the dismiss so the keyboard is hidden while the edit field still exists.
        ViewUtils.hideKeyboard(fragment.requireContext(), editText);
        // Trimmed, so whitespace-only text becomes empty and the adapter hides the note; the
        // object holds the new text even if the database update later fails.
        item.describe = editText.getText().toString().trim();
        // The table change invalidates the paging source, so the list reloads with the new text.
        fragment.listController.add(Completable.fromAction(() -> fragment.viewModel.repository.dao.update(item))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace));
        dialog.dismiss();
    }
}
