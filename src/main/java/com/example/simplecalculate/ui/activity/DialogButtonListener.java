/*
 * Handles button clicks in dialogs shown from MainActivity, and the kind value chosen at
 * construction picks the action. Kinds 0 and 1 raise the shared countdown's cycle number and
 * persist it through saveCountdown. Kind 1 then also opens an app market page for the running
 * package. Any other kind opens WebActivity on a help page. Every branch dismisses the dialog as
 * its last step.
 */
package com.example.simplecalculate.ui.activity;

import util.ViewUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Selects the action: 0 and 1 are the countdown actions, and any other value, including
     * negatives, opens the help page.
     */
    public final int kind;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogButtonListener(MainActivity mainActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                CountdownData countdownData = mainActivity.countdownData;
                // Changes the activity's countdownData object in place and then saves that same
                // object, so the in-memory value and the saved value match.
                countdownData.setCycleNumber(countdownData.getCycleNumber() + 30);
                mainActivity.saveCountdown(mainActivity.countdownData);
                dialog.dismiss();
                return;
            }
            case 1: {
                CountdownData countdownData = mainActivity.countdownData;
                countdownData.setCycleNumber(countdownData.getCycleNumber() + 730);
                mainActivity.saveCountdown(mainActivity.countdownData);
                // The running package name picks the path. For com.example.calculate, a fixed
                // market is used, or an empty string is passed when the locale is not Chinese. For
                // any other package, a particular market app must be installed, and if it is
                // missing a short toast is shown instead.
                boolean equals = "com.example.calculate".equals(mainActivity.getPackageName());
                String str = "com.huawei.appmarket";
                if (equals) {
                    if (!ViewUtils.isChinese(mainActivity.getApplicationContext())) {
                        str = "";
                    }
                    ViewUtils.openAppMarket(mainActivity, mainActivity.getPackageName(), str);
                } else if (ViewUtils.isAppInstalled(mainActivity.getApplicationContext(), "com.tencent.android.qqdownloader")) {
                    // Only com.example.simplecalculate targets the installed market checked above.
                    // Any other package name falls back to the other fixed market.
                    ViewUtils.openAppMarket(mainActivity, mainActivity.getPackageName(), "com.example.simplecalculate".equals(mainActivity.getPackageName()) ? "com.tencent.android.qqdownloader" : "com.huawei.appmarket");
                } else {
                    Toast.makeText(mainActivity, "请安装腾讯应用宝", 0).show();
                }
                dialog.dismiss();
                return;
            }
            default: {
                int unused = MainActivity.zeroValue;
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity, WebActivity.class);
                intent.putExtra("title", mainActivity.getString(R.string.help));
                // Chinese locales get the Chinese help page opened at a section anchor. Other
                // locales get the English page with no anchor.
                intent.putExtra("url", ViewUtils.isChinese(mainActivity.getApplication()) ? "file:///android_asset/helpCN.html#3-分数运算" : "file:///android_asset/helpEn.html");
                mainActivity.startActivity(intent);
                dialog.dismiss();
                return;
            }
        }
    }
}
