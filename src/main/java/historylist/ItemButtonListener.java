package historylist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.ui.history.HistoryFragment;

/**
 * Add (0) or edit (1) the remark of the row the popup was opened on. The popup knows the row as shown (newest
 * first); the remark dialog takes the record's index in the stored list.
 */
public class ItemButtonListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final AlertDialog dialog;
    public final int index;
    public final int kind;

    public ItemButtonListener(HistoryFragment fragment, AlertDialog dialog, int index, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.showNoteEditDialog(fragment.itemCount - index - 1);
    }
}
