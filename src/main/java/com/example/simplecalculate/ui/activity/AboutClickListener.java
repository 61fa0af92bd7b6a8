/*
 * Handles clicks on the about screen, where the action code given to the constructor fixes which
 * of five behaviours a listener runs. Code 0 shows a custom two-button dialog, 1 starts an update
 * check on a background thread, 2 closes the activity, 3 opens the privacy policy, and any other
 * code opens the help page. Both web pages are opened through WebActivity with a "title" and a
 * "url" extra, the two keys that WebActivity reads back.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.ClickDispatcher;
import app.util.AppUtils;
import util.ViewUtils;

/**
 * 关于界面点击事件监听器
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * 使用功能类别
     */
    public final int action;
    /**
     * 关于界面
     */
    public final AboutActivity activity;

    /**
     * 创建点击事件监听器
     *
     * @param activity 关于界面
     * @param action   执行功能
     */
    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * 重写父类方法
     *
     * @param view 源视图
     */
    @Override
    public final void onClick(View view) {
        // Any action value other than 0 to 3 falls through to the help page, so an unexpected code
        // still opens something.
        switch (action) {
            case 0:
                // 显示提示对话框
                try {
                    // With a null parent and attach set to false, inflate returns the layout root
                    // unattached, and setView then hands it to the dialog.
                    View dialogView = LayoutInflater.from(activity).inflate(2131492964, null, false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2131951850);
                    builder.setView(dialogView);
                    // The dialog is created before the buttons are wired because both listeners
                    // below need a reference to it.
                    AlertDialog dialog = builder.create();
                    TextView titleView = (TextView) dialogView.findViewById(2131296285);
                    TextView contentView = (TextView) dialogView.findViewById(2131296283);
                    Button cancelButton = (Button) dialogView.findViewById(2131296282);
                    Button confirmButton = (Button) dialogView.findViewById(2131296284);
                    titleView.setText(activity.getString(2131886225));
                    titleView.setGravity(Gravity.LEFT);
                    contentView.setText(activity.getString(2131886370));
                    cancelButton.setText(activity.getString(2131886268));
                    confirmButton.setText(activity.getString(2131886099));
                    // Cancel goes to DialogDismissListener with code 3 and confirm goes to
                    // ClickDispatcher with code 10; each is given this dialog.
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                    confirmButton.setOnClickListener(new ClickDispatcher(activity, 10, dialog));
                    // 使用主题色
                    if (AppUtils.resolveColor(activity.themeType, activity.customColor, activity) != 0) {
                        confirmButton.setTextColor(AppUtils.resolveColor(activity.themeType, activity.customColor, activity));
                    }
                    // Touches outside the dialog are ignored, while setCancelable(true) at the end
                    // still lets the back key close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // The background drawable is replaced only below Android 12 (API S).
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        window.setBackgroundDrawableResource(2131230860);
                    }
                    // The width is 5/6 of the screen, and the division happens before the
                    // multiplication: for a 1080 px screen, 1080 / 6 = 180 and 180 * 5 = 900 px;
                    // for 1085 px the result is still 900.
                    window.setLayout(activity.getResources().getDisplayMetrics().widthPixels / 6 * 5,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                } catch (Exception e) {
                    // An exception while building or showing the dialog is printed and swallowed,
                    // so the click shows nothing.
                    e.printStackTrace();
                }
                break;
            case 1:
                // 后台检查更新
                new Thread(new UpdateCheckTask(activity, 0)).start();
                break;
            case 2:
                activity.finish();
                break;
            case 3: {
                // 打开隐私政策
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", activity.getString(2131886775));
                // With AppSettings.useOnlinePolicy set, the URL is the parameter8 value; otherwise
                // it is the Chinese or the English bundled asset page, depending on the app's
                // language.
                intent.putExtra("url",
                        AppSettings.useOnlinePolicy ? ViewUtils.getParameter(activity, "parameter8")
                        : ViewUtils.isChinese(activity.getApplication()) ? "file:///android_asset/privacyPolicyCN.html"
                        : "file:///android_asset/privacyPolicyEN.html");
                activity.startActivity(intent);
                break;
            }
            default: {
                // 打开帮助
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", activity.getString(2131886184));
                // The help page always comes from bundled assets, picking the Chinese or the
                // English file.
                intent.putExtra("url",
                        ViewUtils.isChinese(activity.getApplication()) ? "file:///android_asset/helpCN.html"
                        : "file:///android_asset/helpEn.html");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
