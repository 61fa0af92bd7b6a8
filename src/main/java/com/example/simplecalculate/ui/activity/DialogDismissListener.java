/*
 * Closes its dialog on click. Each of the four branches ends by dismissing it, so the kind value
 * does not change what the user sees.
 */
package com.example.simplecalculate.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.example.simplecalculate.ui.setting.SettingCalculateFragment;
import com.example.simplecalculate.ui.setting.SettingDisplayFragment;
import com.example.simplecalculate.ui.setting.SettingThemeFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        // Kinds 0, 1 and 2 have their own branches. Any other value, including negatives, takes
        // the default branch.
        switch (i) {
            case 0: {
                int unused = MainActivity.zeroValue;
                dialog.dismiss();
                return;
            }
            case 1: {
                int unused = SettingCalculateFragment.defaultValue;
                dialog.dismiss();
                return;
            }
            case 2: {
                int unused = SettingDisplayFragment.defaultValue;
                dialog.dismiss();
                return;
            }
            default: {
                int unused = SettingThemeFragment.defaultThemeIndex;
                dialog.dismiss();
                return;
            }
        }
    }
}
