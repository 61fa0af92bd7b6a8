/*
 * Builds a scrollable bottom sheet with one centred text row per option and shows it at once. Each
 * row's tap stores the row's index before calling the listener and the dispatcher, so both see the
 * new choice. The dialog is returned so the caller can hold or dismiss it.
 */
package app.calc.temperature;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.ClickDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * A bottom sheet listing text options. A tap stores the row in selectedIndex, tells the listener
 * and hands the picker and its dialog to ClickDispatcher kind 16, which applies the choice and
 * dismisses the sheet.
 */
public class OptionPicker {
    public final OptionSelectListener listener;
    public int selectedIndex;

    public OptionPicker(OptionSelectListener listener, int selectedIndex) {
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    public BottomSheetDialog show(Context context, List<? extends CharSequence> options) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 14 dp converted to pixels for this screen's density; it is used as each row's padding on
        // all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        for (int i = 0; i < options.size(); i++) {
            // Copied into a final local so each row's lambda captures its own index rather than
            // the loop counter.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(options.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // Only the row that matches the current choice starts out selected; an index outside
            // the list selects no row.
            row.setSelected(i == selectedIndex);
            row.setOnClickListener(v -> {
                selectedIndex = index;
                listener.onOptionSelected(index);
                new ClickDispatcher(this, 16, dialog).onClick(v);
            });
            column.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        dialog.setContentView(scroll);
        dialog.show();
        return dialog;
    }
}
