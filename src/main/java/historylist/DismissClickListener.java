/*
 * Handles the history dialogs' buttons; kind picks the action, and the dialog closes first in
 * every case.
 */
package historylist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.history.HistoryFragment;

import org.litepal.LitePal;

/** History dialogs: 0 confirms clearing all records, 2 deletes the row the popup was opened on, others close. */
public class DismissClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public DismissClickListener(HistoryFragment fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Kind 0 deletes every DataBaseCalculate row through LitePal on the calling thread, sets
        // historyChanged, then reloads items and refreshes the adapter.
        if (kind == 0) {
            LitePal.deleteAll(DataBaseCalculate.class);
            AppSettings.historyChanged = true;
            fragment.reloadItems();
            fragment.adapter.notifyDataChanged();
        } else if (kind == 2) {
            // selectedIndex must still hold the row the popup was opened on.
            fragment.deleteItem(fragment.selectedIndex);
        }
    }
}
