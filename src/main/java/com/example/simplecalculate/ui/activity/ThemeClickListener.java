package com.example.simplecalculate.ui.activity;

import android.view.View;

/** ThemeActivity clicks: code 2 the toolbar back (to the settings), 3..8 palette colours 0..5, 0 and 1 colours 6 and 7. */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeActivity activity;
    public final int code;

    public ThemeClickListener(ThemeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 2) {
            activity.openSettings();
        } else if (code >= 3) {
            activity.selectColor(code - 3);
        } else {
            activity.selectColor(code + 6);
        }
    }
}
