/*
 * Click handler whose constructor index selects one of four actions on a DetailFragment: 0 saves
 * and pops the back stack, 1 shows a delete confirmation dialog, and 2 opens the fragment's date
 * picker. Any other value pops without saving. DetailFragment creates one instance for each
 * control: the save button, the delete button, the date button and the toolbar navigation. The
 * listener reads the fragment's fields at click time, so onViewCreated must have set them.
 */
package com.example.simplecalculate.ui.account;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import java.util.Calendar;

import records.DeleteConfirmListener;
import util.ViewUtils;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DetailClickListener implements View.OnClickListener {
    public final int index;
    public final DetailFragment fragment;

    public DetailClickListener(DetailFragment detailFragment, int index) {
        this.index = index;
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        final DetailFragment detailFragment = this.fragment;
        switch (this.index) {
            case 0: {
                // save and leave
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                // save() only starts a background insert, so the pop below does not wait for it to
                // finish.
                detailFragment.save();
                Navigation.findNavController(view).popBackStack();
                return;
            }
            case 1: {
                // ask for confirmation before deleting
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                detailFragment.getClass();
                try {
                    // The content is inflated with no parent and set on the builder before
                    // create(), so its views can be looked up and wired below.
                    View inflate = LayoutInflater.from(detailFragment.requireContext()).inflate(2131492964, null, false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext(), 2131951850);
                    builder.setView(inflate);
                    AlertDialog dialog = builder.create();
                    TextView textView = (TextView) inflate.findViewById(2131296285);
                    TextView textView2 = (TextView) inflate.findViewById(2131296283);
                    Button button = (Button) inflate.findViewById(2131296282);
                    Button button2 = (Button) inflate.findViewById(2131296284);
                    textView.setText(detailFragment.requireContext().getString(2131886526));
                    textView2.setText(detailFragment.requireContext().getString(2131886364));
                    button.setText(detailFragment.getString(2131886268));
                    button2.setText(detailFragment.getString(2131886363));
                    button2.setTextColor(detailFragment.requireContext().getColor(2131099938));
                    // The cancel button only dismisses. The confirm button's listener receives
                    // both the fragment and the dialog.
                    button.setOnClickListener(new DialogDismissListener(dialog, 2));
                    button2.setOnClickListener(new DeleteConfirmListener(detailFragment, 2, dialog));
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Below API level 31 the window gets an explicit background drawable; from 31
                    // on, the default window background is kept.
                    if (Build.VERSION.SDK_INT < 31) {
                        window.setBackgroundDrawableResource(2131230860);
                    }
                    // The width is five sixths of the screen width, divided first: a 1080-pixel
                    // screen gives 1080 / 6 * 5 = 900. The -2 keeps the height wrapped to its
                    // content.
                    window.setLayout((ViewUtils.getScreenWidth(detailFragment.requireContext()) / 6) * 5, -2);
                    dialog.setCancelable(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                // open the date picker at the currently selected date
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                ViewUtils.hideKeyboard(detailFragment.requireContext(), view);
                detailFragment.dialogHolder.setTitleText(detailFragment.requireContext().getString(2131886825));
                Calendar calendar = Calendar.getInstance();
                // The picker is seeded from selectedDate each time it opens, so it starts at the
                // last chosen date rather than at the current time.
                calendar.setTime(detailFragment.selectedDate);
                detailFragment.dialogHolder.setDate(calendar);
                detailFragment.dialogHolder.show(view);
                return;
            }
            default: {
                // Any other index, which is the one used for the toolbar navigation, leaves
                // without calling save(), so edits on screen are not written to the record.
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                detailFragment.getClass();
                Navigation.findNavController(view).popBackStack();
                return;
            }
        }
    }
}
