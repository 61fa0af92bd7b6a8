package listener;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * Window insets listener of the lock screen (kind 3): pads the full-screen background by the
 * system bars so the keypad stays clear of them.
 */
public final class DialogClickListener implements OnApplyWindowInsetsListener {
    public final Fragment fragment;
    public final int kind;
    public final View view;

    public DialogClickListener(Fragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (view != null) {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
