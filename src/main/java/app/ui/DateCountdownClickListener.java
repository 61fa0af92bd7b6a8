/*
 * Routes clicks on DateCountdownFragment's detail screen to navigation, saving, a delete
 * confirmation and the fragment's date picker, choosing by the action fixed at construction. It
 * reads the fragment's dialog and targetCalendar fields and calls saveCountdown. The fragment must
 * have built its picker before actions 3 and up can fire.
 */
package app.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.adapter.ClickDispatcher;
import app.picker.DatePickerView;
import util.ViewUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shared click handler for the countdown detail screen. Action 0 goes back, 1 saves and goes back once saved,
 * 2 asks to confirm deletion, 3 opens the date picker, 4 commits the picked date, and any other
 * value closes the picker.
 */
public final class DateCountdownClickListener implements View.OnClickListener {
    public final int action;
    public final DateCountdownFragment fragment;

    @Override
    public final void onClick(View view) {
        int dialogType = this.action;
        DateCountdownFragment detailFragment = this.fragment;
        int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
        switch (dialogType) {
            case 0:
                Navigation.findNavController(view).popBackStack();
                return;
            case 1:
                // The screen closes only once the save went through.
                if (detailFragment.saveCountdown()) {
                    Navigation.findNavController(view).popBackStack();
                }
                return;
            case 2:
                try {
                    // Builds a custom confirmation dialog. The delete button hands the dialog to
                    // ClickDispatcher with code 13 on the fragment, while cancel only dismisses
                    // it.
                    View mainView = LayoutInflater.from(detailFragment.requireContext()).inflate(2131492964, (ViewGroup) null, false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext(), 2131951850);
                    builder.setView(mainView);
                    AlertDialog alertDialog = builder.create();
                    TextView messageTitle = (TextView) mainView.findViewById(R.id.dialog_title);
                    TextView message = (TextView) mainView.findViewById(R.id.dialog_message);
                    Button buttonOne = (Button) mainView.findViewById(R.id.btn_cancel);
                    Button deleteBtn = (Button) mainView.findViewById(R.id.btn_delete);
                    messageTitle.setText(detailFragment.requireContext().getString(2131886526));
                    message.setText(detailFragment.requireContext().getString(2131886364));
                    buttonOne.setText(detailFragment.getString(2131886268));
                    deleteBtn.setText(detailFragment.getString(2131886363));
                    deleteBtn.setTextColor(detailFragment.requireContext().getColor(2131099938));
                    buttonOne.setOnClickListener(new DialogDismissListener(alertDialog, 4));
                    deleteBtn.setOnClickListener(new ClickDispatcher(detailFragment, 13, alertDialog));
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    // Below API 31 a drawable is set as the window background; from 31 on, the
                    // window keeps the background its theme gives it.
                    if (Build.VERSION.SDK_INT < 31) {
                        window.setBackgroundDrawableResource(2131230860);
                    }
                    // The width is five sixths of the screen, dividing first: 1080 / 6 * 5 = 900
                    // px. The height (-2) wraps the content.
                    window.setLayout((ViewUtils.getScreenWidth(detailFragment.requireContext()) / 6) * 5, -2);
                    alertDialog.setCancelable(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // The keyboard is hidden first so it does not cover the picker, which opens on the
                // fragment's current target date.
                ViewUtils.hideKeyboard(detailFragment.requireContext(), view);
                DatePickerView datePickerView = detailFragment.dialog;
                datePickerView.setTitle(detailFragment.requireContext().getString(2131886825));
                detailFragment.dialog.setDate(detailFragment.targetCalendar);
                detailFragment.dialog.show(view);
                return;
            case 4:
                DatePickerView datePickerView2 = detailFragment.dialog;
                // submitDate reads the picker's selection, so it must run before dismiss.
                datePickerView2.submitDate();
                detailFragment.dialog.dismiss();
                return;
            default:
                // Closes the picker without calling submitDate.
                detailFragment.dialog.dismiss();
                return;
        }
    }

    public DateCountdownClickListener(DateCountdownFragment dateCountdownFragment, int action) {
        this.action = action;
        this.fragment = dateCountdownFragment;
    }
}
