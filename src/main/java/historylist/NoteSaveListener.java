/*
 * Writes the trimmed remark field onto the record at index in fragment.calculations, saves it,
 * hides the keyboard, closes the dialog and refreshes the list. index is in stored order, not the
 * newest-first order shown.
 */
package historylist;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.history.HistoryFragment;

import util.ViewUtils;

/** Saves the remark typed in the remark dialog on the record at index (stored order) and reloads the list. */
public class NoteSaveListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int index;
    public final EditText editText;
    public final AlertDialog dialog;

    public NoteSaveListener(HistoryFragment fragment, int index, EditText editText, AlertDialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DataBaseCalculate record = (DataBaseCalculate) fragment.calculations.get(index);
        // Trimmed, so a remark of only spaces becomes an empty string.
        record.setNoteStr(editText.getText().toString().trim());
        record.save();
        ViewUtils.hideKeyboard(fragment.requireContext(), view);
        dialog.dismiss();
        // reloadItems runs before notifyDataChanged, so the rows rebind only after the fragment
        // has reloaded.
        fragment.reloadItems();
        fragment.adapter.notifyDataChanged();
    }
}
