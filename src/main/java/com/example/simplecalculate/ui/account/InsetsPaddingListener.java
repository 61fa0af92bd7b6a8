/*
 * Applies the top or bottom system-bar inset to a stored view, with `kind` choosing which inset is
 * used and how. Kinds 0 to 5, 7, 23 to 28 and any unlisted value pass the top inset to
 * ViewUtils.applyInsetsToPadding. Kinds 6 and 8 to 22 pass the bottom inset to
 * ViewUtils.applyInsetsToMargin, and kinds 10, 14 and 16 also log that bottom value through
 * Timber. Every branch returns WindowInsetsCompat.CONSUMED, so the view the listener is attached
 * to does not pass these insets on to its children.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import timber.log.Timber;
import util.ViewUtils;

/**
 * Many callers can share this one class by each passing its own kind number. Kinds mapped to the
 * same call behave identically.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * Picks the inset edge and whether it becomes padding or margin. Values above 28 or below 0
     * fall to the default top-padding branch.
     */
    public final int kind;
    /**
     * This view is the one that gets adjusted. The `v` argument of the callback is never read, so
     * the adjusted view can differ from the view the listener is attached to.
     */
    public final View view;
    public InsetsPaddingListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat windowInsetsCompat = insets;
        switch (this.kind) {
            case 0:
                // Top inset as padding: for example, a 24 px status bar passes 24 to
                // applyInsetsToPadding along with the stored view.
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 1:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 2:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 3:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 4:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 5:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 6:
                // Bottom inset as margin: for example, a 48 px navigation bar passes 48 to
                // applyInsetsToMargin.
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 7:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 8:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 9:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 10:
                // Uses the same margin call as the other bottom kinds, plus a Timber debug line
                // that takes the bottom value as its %s argument.
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                Object[] logArr3 = {insets2.bottom};
                Timber.d("执行power 加载底部高度：%s", logArr3);
                ViewUtils.applyInsetsToMargin(insets2.bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 11:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 12:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 13:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 14:
                Insets insets1 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                Object[] logArr2 = {insets1.bottom};
                Timber.d("执行power 加载底部高度：%s", logArr2);
                ViewUtils.applyInsetsToMargin(insets1.bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 15:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 16:
                Insets bottomInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                Object[] logArr1 = {bottomInsets.bottom};
                // Kind 16 differs from kinds 10 and 14 only in the text of its log message.
                Timber.d("执行Resistance 加载底部高度：%s", logArr1);
                ViewUtils.applyInsetsToMargin(bottomInsets.bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 17:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 18:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 19:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 20:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 21:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 22:
                ViewUtils.applyInsetsToMargin(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom, view);
                return WindowInsetsCompat.CONSUMED;
            case 23:
                // Kinds 23 to 28 repeat the top-padding call used by kinds 0 to 5 and 7.
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 24:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 25:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 26:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 27:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            case 28:
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
            default:
                // Any kind not listed, negatives included, takes the top-padding path.
                ViewUtils.applyInsetsToPadding(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, view);
                return WindowInsetsCompat.CONSUMED;
        }
    }
}
