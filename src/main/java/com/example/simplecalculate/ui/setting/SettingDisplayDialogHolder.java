/*
 * Bundles the display fragment, its open dialog and an action code for the flag-1 path of
 * SettingButtonClickListener: action 0 is height, 1 color, 2 style, any other value theme.
 */
package com.example.simplecalculate.ui.setting;

import android.app.AlertDialog;

public final class SettingDisplayDialogHolder implements SettingDisplayChoice {
    public final int action;
    public final SettingDisplayFragment fragment;
    public final AlertDialog dialog;

    public SettingDisplayDialogHolder(SettingDisplayFragment fragment, AlertDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
