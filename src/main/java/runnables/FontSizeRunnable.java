/*
 * A posted task that reads the font settings fragment through the seek listener when it runs. It
 * updates the fragment's size label from the progress captured when the task was built.
 */
package runnables;

import android.util.TypedValue;

import com.example.simplecalculate.ui.setting.SettingFontFragment;
import com.example.simplecalculate.ui.setting.SettingFontSeekListener;

/** Kind 1: shows the font page's chosen size (clamped to 24..52) in its label, at that size. */
public final class FontSizeRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final SettingFontSeekListener listener;

    public FontSizeRunnable(int progress, int kind, SettingFontSeekListener listener) {
        this.progress = progress;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        SettingFontFragment fragment = listener.fragment;
        if (kind != 1 || fragment.sizeLabel == null) return;
        // Progress 60 shows 52, 10 shows 24 and 30 stays 30; the same value is used for the
        // label's number and for its text size in sp.
        int size = Math.max(24, Math.min(progress, 52));
        fragment.sizeLabel.setText(String.valueOf(size));
        fragment.sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
