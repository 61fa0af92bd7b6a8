/*
 * Copies a ThemeActivity check box's state into one of that activity's two flags, picked by kind:
 * 0 writes customColorEnabled and any other kind writes defaultColorEnabled.
 */
package com.example.simplecalculate.ui.activity;

import android.widget.CompoundButton;

/** ThemeActivity's boxes: kind 0 the night box (customColorEnabled), kind 1 the light box (defaultColorEnabled). */
public final class ThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeActivity activity;
    public final int kind;

    public ThemeCheckedListener(ThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any kind other than 0 falls through to this else branch, so a kind of 2 would also set
        // defaultColorEnabled.
        if (kind == 0) {
            activity.customColorEnabled = isChecked;
        } else {
            activity.defaultColorEnabled = isChecked;
        }
    }
}
