/*
 * Shows a seek-bar value on the font page's buttons. The value is clamped to 24..52, each of the
 * nine preset buttons is selected when its size equals it, the custom button is selected when none
 * matched, and recover is enabled unless the value is the default. Any button passed as null is
 * skipped.
 */
package com.example.simplecalculate.ui.setting;

import android.widget.Button;

/** Marks the preset button that matches the chosen size; "custom" when none does, "recover" at the default. */
public final class FontButtonUpdater implements Runnable {
    public final SettingFontFragment fragment;
    public final int progress;
    public final Button custom;
    public final Button[] presets;
    public final Button recover;

    public FontButtonUpdater(SettingFontFragment fragment, int progress, Button custom, Button very1, Button very2, Button very3,
                             Button big1, Button big2, Button big3, Button normal1, Button normal2, Button normal3, Button recover) {
        this.fragment = fragment;
        this.progress = progress;
        this.custom = custom;
        // The order normal, big, very makes index i line up with SettingFontFragment.PRESETS[i],
        // unlike the order of the constructor's parameters.
        this.presets = new Button[]{normal1, normal2, normal3, big1, big2, big3, very1, very2, very3};
        this.recover = recover;
    }

    @Override
    public void run() {
        // E.g. progress 10 becomes 24 and selects normal 1, while 30 matches no preset, so custom
        // is selected.
        int size = Math.max(24, Math.min(progress, 52));
        boolean matched = false;
        for (int i = 0; i < presets.length; i++) {
            boolean on = SettingFontFragment.PRESETS[i] == size;
            if (presets[i] != null) presets[i].setSelected(on);
            matched |= on;
        }
        if (custom != null) custom.setSelected(!matched);
        if (recover != null) recover.setEnabled(size != SettingFontFragment.DEFAULT_SIZE);
    }
}
