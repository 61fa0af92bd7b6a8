/*
 * Handles the confirm button of two dialogs, chosen by `kind`. Kind 0 sets or changes a
 * six-character password in a ConfigFragment. It checks the current password through
 * passwordChecker when one exists and requires the new entry to match its confirmation. It then
 * stores the checker data as JSON under the "password" key and navigates on. Every other kind
 * takes the number after the last "=" in inputView. That number is either appended to
 * MainActivity's input or saved as a new LitePal history record, after which MainActivity restarts
 * at that record.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.PasswordData;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.google.gson.Gson;

import app.core.AppHelper;
import export.ExportFragment;
import export.ExportItem;
import dialog.DialogBuilder;
import util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.litepal.LitePal;
import util.AppFormats;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Fields are typed loosely so that both kinds fit, and each branch of onClick casts them to the
 * widgets it expects.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * In kind 0 this is the current-password EditText. In other kinds it is the text holding an
     * expression whose part after the last "=" is the result.
     */
    public final TextView inputView;
    /**
     * The new-password EditText in kind 0. Otherwise an AtomicReference holding the export item
     * list.
     */
    public final Object extra;
    /**
     * The confirmation EditText in kind 0. Otherwise a CheckBox whose state becomes
     * AppSettings.exportChecked.
     */
    public final TextView optionView;
    /**
     * An AlertDialog in kind 0 and a BottomSheetDialog otherwise. In kind 0 a local variable of
     * the same name shadows this field.
     */
    public final AppCompatDialog dialog;
    public final int kind;
    public final Fragment fragment;

    /**
     * Stores the arguments unchanged. The casts in onClick decide what each argument must be.
     */
    public ConfirmClickListener(Fragment fragment, TextView cpt, Object extra, TextView cdt, AppCompatDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.inputView = cpt;
        this.extra = extra;
        this.optionView = cdt;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfigFragment h = (ConfigFragment) fragment;
                EditText cpt = (EditText) inputView;
                EditText ppt = (EditText) extra;
                EditText cdt = (EditText) optionView;
                AlertDialog dialog = (AlertDialog) this.dialog;
                String newPassword = cpt.getText().toString();
                String coordinatePassword = ppt.getText().toString();
                String confirmPassword = cdt.getText().toString();
                // The current-password field is required only when a checker exists. With no
                // password set, only the new and confirmation fields must be filled.
                if ((h.passwordChecker != null && cpt.length() == 0) || ppt.length() == 0 || cdt.length() == 0) {
                    Toast.makeText(h.requireContext().getApplicationContext(), h.requireContext().getString(R.string.tip_enter_psd), Toast.LENGTH_SHORT).show();
                } else {
                    DialogBuilder dialogBuilder = h.passwordChecker;
                    // With no checker, this check is skipped and the length rule applies directly.
                    if (dialogBuilder != null && !dialogBuilder.checkPassword(newPassword)) {
                        // A wrong current password is handled as in ActionClickListener kind 0.
                        // While attempts remain, it shows a toast with the remaining count,
                        // vibrates for 100 ms and dismisses. Once none remain, it only shows a
                        // message.
                        if (h.passwordChecker.getRemainingAttempts() != 0) {
                            Toast.makeText(h.requireContext().getApplicationContext(), AppFormats.fillPlaceholders(h.requireContext().getString(R.string.tip_psd_error), Long.valueOf(h.passwordChecker.getRemainingCount())), Toast.LENGTH_SHORT).show();
                            Vibrator vibrator = (Vibrator) h.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(100L);
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(h.requireContext().getApplicationContext(), h.requireContext().getString(2131886782), Toast.LENGTH_SHORT).show();
                        }
                    } else if (coordinatePassword.length() != 6 || confirmPassword.length() != 6) {
                        Toast.makeText(h.requireContext().getApplicationContext(), h.requireContext().getString(R.string.tip_short6), Toast.LENGTH_SHORT).show();
                    } else if (coordinatePassword.equals(confirmPassword)) {
                        // A match replaces passwordData and builds a new checker around it. The
                        // checker is persisted, the dialog closes, and navigation follows
                        // action_configFragment_to_navigation_deta.
                        h.passwordData = new PasswordData(coordinatePassword);
                        h.passwordChecker = new DialogBuilder(h.passwordData);
                        AppHelper.getSharedInstance(h.requireContext()).putString3("password", new Gson().toJson(h.passwordChecker.data));
                        dialog.dismiss();
                        Toast.makeText(h.requireContext().getApplicationContext(), h.requireContext().getString(R.string.tip_add_new_psd), Toast.LENGTH_SHORT).show();
                        Navigation.findNavController(h.requireView()).navigate((int) R.id.action_configFragment_to_navigation_deta);

                    } else {
                        Toast.makeText(h.requireContext().getApplicationContext(), h.requireContext().getString(R.string.tip_same_psd), Toast.LENGTH_SHORT).show();
                    }
                    // The fields are cleared on every outcome except empty input. The checker data
                    // is written again even when the match branch has just saved it.
                    cpt.setText("");
                    ppt.setText("");
                    cdt.setText("");
                    DialogBuilder dialogBuilder1 = h.passwordChecker;
                    if (dialogBuilder1 != null) {
                        if (dialogBuilder1.data != null) {
                            AppHelper.getSharedInstance(h.requireContext()).putString3("password", new Gson().toJson(h.passwordChecker.data));
                        }
                    }
                }
                break;
            default:
                final ExportFragment fragment = (ExportFragment) this.fragment;
                final AtomicReference<List<ExportItem>> prr = (AtomicReference<List<ExportItem>>) extra;
                CheckBox checkBox1 = (CheckBox) this.optionView;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.dialog;
                String[] expressions = {this.inputView.getText().toString()};
                String expr = expressions[0];
                // For "12+30=42" this gives "42". Text without "=" makes lastIndexOf return -1, so
                // the whole text is used.
                String selectedExpression = expr.substring(expr.lastIndexOf("=") + 1);
                // The text must be non-empty and the extracted part a number. Otherwise a toast
                // shows and the sheet stays open.
                if (ViewUtils.allNotEmpty(expressions) && AppFormats.isNumber(selectedExpression)) {
                    // When returnResult is set, the number goes back to MainActivity through host.
                    // A null host skips that, and the branch then only stores the checkbox state
                    // and closes the sheet.
                    if (fragment.returnResult) {
                        if (fragment.host != null) {
                            MainActivity mainActivity = fragment.host.activity;
                            mainActivity.appendExpressionToken(selectedExpression, selectedExpression);
                            mainActivity.appendInput(selectedExpression);
                        }
                    } else {
                        List<ExportItem> currentList = prr.get();
                        List<ExportItem> selectedItems = new ArrayList<>();
                        // Only items marked selected go into the saved expression.
                        for (ExportItem item : currentList) {
                            if (item.selected) {
                                selectedItems.add(item);
                            }
                        }
                        DataBaseCalculate dataBaseCalculate = new DataBaseCalculate();
                        // buildExpression is called twice with the same selection: true produces
                        // the stored expression and false the display text.
                        String transposedExpression = ExportFragment.buildExpression(fragment.data, selectedItems, true);
                        String displayExpression = ExportFragment.buildExpression(fragment.data, selectedItems, false);
                        Calendar realTime = Calendar.getInstance();
                        Calendar dateTime = Calendar.getInstance();
                        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
                        // DecimalFormat("00") pads each one, so 9:05:07 becomes "09:05:07",
                        // followed by a newline and the current date.
                        String timeString = new DecimalFormat("00").format(dateTime.get(11)) + ":" + new DecimalFormat("00").format(dateTime.get(12));
                        String seconds = new DecimalFormat("00").format(realTime.get(13));
                        String md = (timeString + ":" + seconds) + "\n" + ViewUtils.getCurrentDate();
                        dataBaseCalculate.setCalculateExpression(transposedExpression);
                        dataBaseCalculate.setCalculateDisplay(displayExpression);
                        dataBaseCalculate.setCalculateResult(selectedExpression);
                        dataBaseCalculate.setCalculateTime(md);
                        dataBaseCalculate.save();
                        AppSettings.historyChanged = true;
                        // The count is taken after save and so includes the new record. With 12
                        // rows, the intent carries History_index 12.
                        int recordCount = LitePal.count(DataBaseCalculate.class);
                        int selectedIndex = recordCount;
                        Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                        intent.putExtra("History_index", selectedIndex);
                        // MainActivity starts with that index and the current activity finishes.
                        // The checkbox state is still stored and the sheet dismissed afterwards.
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                    }
                    AppSettings.exportChecked = checkBox1.isChecked();
                    sheetDialog.dismiss();
                } else {
                    Toast.makeText(fragment.requireContext().getApplicationContext(), R.string.addlittext1, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
