/*
 * Applies system bar insets to two views whenever the window insets are dispatched. The top inset
 * goes to one view through applyInsetsToPadding and the bottom inset to the other through
 * applyInsetsToMargin. The mode passed to the constructor decides which view gets which edge;
 * DetailFragment uses mode 0.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import util.ViewUtils;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final View firstView;
    public final View secondView;

    public WindowInsetsPaddingListener(View view, View view2, int mode) {
        this.mode = mode;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsResult) {
        WindowInsetsCompat impl = insetsResult;
        // Modes 0, 1 and 2 give the top inset to firstView and the bottom inset to secondView.
        // Modes 3 and 4 and any other value swap them, so the constructor's argument order must
        // follow the mode.
        switch (this.mode) {
            case 0: {
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                // Every mode reads the system bars' insets, so the modes differ only in which view
                // gets which edge.
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                // Each branch returns WindowInsetsCompat.CONSUMED, never the incoming insetsResult.
                return WindowInsetsCompat.CONSUMED;
            }
            case 1: {
                int defaultIndex = FilterDataFragment.DEFAULT_INDEX;
                // The keyboard inset is not part of systemBars, so opening the keyboard changes
                // neither view here.
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                // Returning CONSUMED stops these insets from being dispatched on to the children
                // of the view this listener is set on.
                return WindowInsetsCompat.CONSUMED;
            }
            case 2: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                return WindowInsetsCompat.CONSUMED;
            }
            case 3: {
                int defaultIndex = LoanFragment.DEFAULT_INDEX;
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                // Here firstView takes the bottom inset as a margin and secondView the top inset
                // as padding, the reverse of modes 0 to 2.
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return WindowInsetsCompat.CONSUMED;
            }
            case 4: {
                int defaultIndex = TaxFragment.DEFAULT_INDEX;
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                String[] unitNames = SpeedCalFragment.unitNames;
                Insets insets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }
}
