/*
 * Copies text from the history row popup to the clipboard, shows a toast and closes the dialog.
 */
package historylist;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.history.HistoryFragment;

import util.ViewUtils;

/** Row popup copy buttons: 0 copies the row's text, 1 copies every record of the list, newest first. */
public class CopyClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final String text;
    public final AlertDialog dialog;
    public final int kind;

    public CopyClickListener(HistoryFragment fragment, String text, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.text = text;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String copied = text;
        // Kind 1 ignores text and joins the content of each displayItems element, cast to
        // HistoryItem, with a blank line between, in list order; an empty list copies an empty
        // string. Any other kind copies text.
        if (kind == 1) {
            StringBuilder all = new StringBuilder();
            for (Object item : fragment.displayItems) {
                if (all.length() > 0) all.append("\n\n");
                all.append(((HistoryItem) item).content);
            }
            copied = all.toString();
        }
        ViewUtils.copyToClipboard(fragment.requireContext(), copied);
        Toast.makeText(fragment.requireContext(), R.string.wc_copied, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
