/*
 * Handles three clicks on the config page, chosen by action: 0 opens the change-password dialog, 1
 * exports the dataAccount table to an .xls file, and any other value opens a dialog whose confirm
 * button runs ActionClickListener with a password field. Each path reads the saved password as
 * JSON from the "password" preference and, when one is present, parses it with Gson into
 * fragment.passwordData. The two dialog paths then build a DialogBuilder from that data. While it
 * reports a lock, they show a toast with the remaining seconds, vibrate for 100 ms and return
 * without showing the dialog. Button taps are handed to DialogDismissListener and the confirm
 * listeners.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import dialog.DialogBuilder;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.example.simplecalculate.data.PasswordData;

import callback.FragmentCallback;
import export.ExcelExporter;
import prefs.PreferenceHelper;
import util.ViewUtils;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ConfigDialogClickListener implements View.OnClickListener {
    /**
     * 0 changes the password, 1 exports, and anything else opens the password-confirmed dialog.
     */
    public final int action;
    public final ConfigFragment fragment;

    public ConfigDialogClickListener(ConfigFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Used as the export password when the fragment holds no PasswordData.
        String emptyPassword = "";
        int actionNumber = action;
        ConfigFragment fragment = this.fragment;
        switch (actionNumber) {
            case 0:
                {
                    int defaultValue = ConfigFragment.DEFAULT_VALUE;

                    // 修改密码对话框
                    View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131492978, null, false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 2131951850);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();

                    TextView tvTitle = (TextView) dialogView.findViewById(2131297594);
                    EditText etOldPassword = (EditText) dialogView.findViewById(2131297603);
                    TextView tvLabel = (TextView) dialogView.findViewById(2131297604);
                    EditText etNewPassword = (EditText) dialogView.findViewById(2131297595);
                    EditText etConfirmPassword = (EditText) dialogView.findViewById(2131296970);
                    Button btnCancel = (Button) dialogView.findViewById(2131297592);
                    Button btnConfirm = (Button) dialogView.findViewById(2131297593);

                    int themeColor = fragment.themeColor;
                    btnConfirm.setTextColor(themeColor);

                    tvTitle.setText(fragment.getString(2131886272));

                    etOldPassword.setVisibility(View.VISIBLE);
                    tvLabel.setVisibility(View.VISIBLE);

                    // 读取已保存的密码
                    String[] passwordArr = new String[1];
                    // The stored JSON goes into a one-element array because ViewUtils.allNotEmpty
                    // is given an array; an unset preference yields "" here.
                    String passwordJson = passwordArr[0] = ((SharedPreferences) PreferenceHelper.getInstance(fragment.requireContext()).preferences)
                            .getString("password", "");

                    // A saved password means this is a change, so the old-password field stays
                    // visible and the lock is checked first. With none saved, both old-password
                    // views are hidden and only the new value and its confirmation are entered.
                    if (ViewUtils.allNotEmpty(passwordArr)) {
                        // 已设置过密码，先检查锁定状态
                        fragment.passwordData = (PasswordData) new Gson()
                                .fromJson(passwordJson, new TypeToken<PasswordData>(){}.getType());

                        fragment.passwordChecker = new DialogBuilder(fragment.passwordData);

                        // The dialog has been created but not shown, so returning while locked
                        // leaves nothing on screen.
                        if (fragment.passwordChecker.getLockStatus() != 0) {
                            Toast.makeText(fragment.requireContext().getApplicationContext(),
                                          AppFormats.fillPlaceholders(fragment.requireContext().getString(2131886777),
                                          Long.valueOf(fragment.passwordChecker.getRemainingSeconds())), Toast.LENGTH_SHORT).show();

                            Vibrator vibrator = (Vibrator) fragment.requireActivity()
                                    .getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) vibrator.vibrate(100L);
                            return;
                        }
                    } else {
                        // 未设置过密码，隐藏旧密码输入框
                        etOldPassword.setVisibility(View.GONE);
                        tvLabel.setVisibility(View.GONE);
                    }

                    // 数字输入
                    etOldPassword.setRawInputType(2);
                    etNewPassword.setRawInputType(2);
                    etConfirmPassword.setRawInputType(2);

                    ViewUtils.showKeyboard(dialog, etOldPassword);

                    btnCancel.setOnClickListener(new DialogDismissListener(dialog, 1));
                    // Checking the entered values is left to ConfirmClickListener, which receives
                    // all three fields and the dialog.
                    btnConfirm.setOnClickListener(new ConfirmClickListener(fragment, etOldPassword, etNewPassword, etConfirmPassword, dialog, 0));
                    // Touching outside does not close the dialog, while setCancelable(true) below
                    // still lets the back key close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // The background drawable is replaced only below API level 31.
                    if (Build.VERSION.SDK_INT < 31) {
                        window.setBackgroundDrawableResource(2131230860);
                    }
                    // The width is five sixths of the screen, dividing first: 1080 px gives 180 *
                    // 5 = 900, and 1081 px also gives 900. The -2 is WRAP_CONTENT for the height.
                    window.setLayout(ViewUtils.getScreenWidth(fragment.requireContext()) / 6 * 5, -2);
                    dialog.setCancelable(true);
                    return;
                }
            case 1:
                {
                    int defaultValue = ConfigFragment.DEFAULT_VALUE;
                    // The exporter is given the database file's path, not a DAO.
                    String path = fragment.requireContext().getDatabasePath("account_database.db").getPath();
                    String[] passwordArr = new String[1];
                    String passwordJson = passwordArr[0] = ((SharedPreferences) PreferenceHelper.getInstance(fragment.requireContext()).preferences)
                            .getString("password", "");
                    // Only a stored password refreshes fragment.passwordData. With none stored,
                    // any PasswordData already on the fragment from an earlier click is kept and
                    // used below.
                    if (ViewUtils.allNotEmpty(passwordArr)) {
                        fragment.passwordData = (PasswordData) new Gson()
                                .fromJson(passwordJson, new TypeToken<PasswordData>(){}.getType());
                    }
                    ExcelExporter exporter = new ExcelExporter(fragment.requireContext());
                    exporter.dbPath = path;
                    // Money is stored in hundredths and divided by 100.0 as a real, so 1234
                    // exports as 12.34. At most 10000 rows are written, with the escaped strings
                    // as column headers.
                    exporter.query = "SELECT uid as '\u5e8f\u53f7',String_time as '\u65e5\u671f\u65f6\u95f4', type_describe as '\u7c7b\u578b',CAST(money/100.0 AS real) AS '\u91d1\u989d',unit as '\u5355\u4f4d',remark AS '\u5907\u6ce8' FROM dataAccount LIMIT 10000";
                    exporter.sheetName = "Sheet1";
                    PasswordData passwordData = fragment.passwordData;
                    // The file password follows the PasswordData the fragment holds, or the empty
                    // string when it holds none.
                    exporter.password = passwordData != null ? passwordData.password : emptyPassword;
                    // The file name is "ledger_" followed by AppFormats.yearKey() and the ".xls" extension.
                    exporter.fileName = "ledger_" + AppFormats.yearKey() + ".xls";
                    // The outcome is reported back to the fragment through FragmentCallback with
                    // code 18.
                    exporter.export(new FragmentCallback(18, fragment));
                    return;
                }
            default:
                {
                    int defaultValue = ConfigFragment.DEFAULT_VALUE;
                    // Every step up to show() is inside the try, so a failed inflation or view
                    // cast prints its stack trace and no dialog appears.
                    try {
                        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131492965, null, false);
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 2131951850);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        TextView tvTitle = (TextView) dialogView.findViewById(2131296365);
                        TextView tvMessage = (TextView) dialogView.findViewById(2131296362);
                        Button btnCancel = (Button) dialogView.findViewById(2131296361);
                        Button btnConfirm = (Button) dialogView.findViewById(2131296363);
                        EditText etPassword = (EditText) dialogView.findViewById(2131296364);
                        String[] passwordArr = new String[1];
                        String passwordJson = passwordArr[0] = ((SharedPreferences) PreferenceHelper.getInstance(fragment.requireContext()).preferences)
                                .getString("password", "");
                        // This is the same lock check as action 0. Without a saved password the
                        // field is hidden, but the confirm button still runs ActionClickListener.
                        if (ViewUtils.allNotEmpty(passwordArr)) {
                            fragment.passwordData = (PasswordData) new Gson()
                                    .fromJson(passwordJson, new TypeToken<PasswordData>(){}.getType());
                            fragment.passwordChecker = new DialogBuilder(fragment.passwordData);
                            if (fragment.passwordChecker.getLockStatus() != 0) {
                                Toast.makeText(fragment.requireContext().getApplicationContext(),
                                        AppFormats.fillPlaceholders(fragment.requireContext().getString(2131886777),
                                        Long.valueOf(fragment.passwordChecker.getRemainingSeconds())), Toast.LENGTH_SHORT).show();
                                Vibrator vibrator = (Vibrator) fragment.requireActivity()
                                        .getSystemService(Context.VIBRATOR_SERVICE);
                                if (vibrator != null) vibrator.vibrate(100L);
                                return;
                            }
                        } else {
                            etPassword.setVisibility(View.GONE);
                        }
                        etPassword.setRawInputType(2);
                        ViewUtils.showKeyboard(dialog, etPassword);
                        tvTitle.setText(2131886797);
                        tvMessage.setText(2131886796);
                        Context context = fragment.requireContext();
                        // Unlike action 0, the confirm text color comes from a color resource, not
                        // from the fragment's theme color.
                        btnConfirm.setTextColor(ContextCompat.getColor(context, 2131099938));
                        btnCancel.setText(2131886268);
                        btnConfirm.setText(2131886794);
                        btnCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                        // Confirming is handled by ActionClickListener, which gets the password
                        // field and the dialog; cancel only dismisses, through
                        // DialogDismissListener kind 0.
                        btnConfirm.setOnClickListener(new ActionClickListener(0, fragment, etPassword, dialog));
                        dialog.show();
                        Window window = dialog.getWindow();
                        if (Build.VERSION.SDK_INT < 31) {
                            window.setBackgroundDrawableResource(2131230860);
                        }
                        // Same five-sixths width and wrap-content height as the change-password
                        // dialog.
                        window.setLayout(ViewUtils.getScreenWidth(fragment.requireContext()) / 6 * 5, -2);
                        dialog.setCancelable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
