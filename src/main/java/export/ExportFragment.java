package export;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The export sheet of a calculation: the current expression (data) plus ticked history values make
 * a new expression. In return mode the typed result goes back to the calculator (host); otherwise
 * it is saved as a history row (ConfirmClickListener).
 */
public class ExportFragment extends Fragment {
    public boolean returnResult;
    public ExportHost host;
    /** The expression the sheet was opened with. */
    public String data;
    /** The ticked values joined (ExportItem.joinSelected), null when none is ticked. */
    public String selection;
    /** The text shown when nothing is ticked. */
    public String allSelection;
    /** The history rows the sheet lists. */
    public List records;

    /** The expression with the ticked values added: "data+v1+v2", in brackets for the stored (transposed) form. */
    public static String buildExpression(String data, List<ExportItem> items, boolean transposed) {
        String base = data != null ? data : "";
        String joined = ExportItem.joinSelected(items);
        if (joined == null) {
            return base;
        }
        if (base.isEmpty()) {
            return joined;
        }
        return transposed ? "(" + base + ")+" + joined : base + "+" + joined;
    }

    public static void showSelection(String selection, String allSelection, TextView view) {
        view.setText(selection != null ? selection : allSelection);
    }

    /** Keeps the listed rows after a tick changed; the selection text stays as shown. */
    public void updateRecords(TextView selectedView, List records) {
        this.records = records;
    }
}
