package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import compat.InsetsCompat;
import compat.InsetsListener;
import compat.InsetsResult;
import graphics.InsetsValues;
import util.ViewUtils;

/**
 * Pads two views from the same window insets, and mode decides which view takes the top inset and
 * which takes the bottom.
 */
public final class WindowInsetsPaddingListener implements InsetsListener {
    public final int mode;
    public final View firstView;
    public final View secondView;

    public WindowInsetsPaddingListener(View view, View view2, int mode) {
        this.mode = mode;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final InsetsResult applyInsets(View view, InsetsResult insetsResult) {
        InsetsCompat impl = insetsResult.impl;
        // Modes 0 to 2 give the top inset to firstView and the bottom inset to secondView. Modes
        // 3, 4 and every other value swap the two, so the argument order at construction depends
        // on the mode.
        switch (this.mode) {
            case 0: {
                int defaultIndex = DetailFragment.DEFAULT_INDEX;
                // Every mode reads the same inset type, 16, so the modes differ only in which view
                // gets which edge.
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                // Each branch returns InsetsResult.CONSUMED, never the incoming insetsResult.
                return InsetsResult.CONSUMED;
            }
            case 1: {
                int defaultIndex = FilterDataFragment.DEFAULT_INDEX;
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                return InsetsResult.CONSUMED;
            }
            case 2: {
                int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToPadding(insets.top, this.firstView);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.secondView);
                return InsetsResult.CONSUMED;
            }
            case 3: {
                int defaultIndex = LoanFragment.DEFAULT_INDEX;
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return InsetsResult.CONSUMED;
            }
            case 4: {
                int defaultIndex = TaxFragment.DEFAULT_INDEX;
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return InsetsResult.CONSUMED;
            }
            default: {
                String[] unitNames = SpeedCalFragment.unitNames;
                InsetsValues insets = impl.getInsets(16);
                ViewUtils.applyInsetsToMargin(insets.bottom, this.firstView);
                ViewUtils.applyInsetsToPadding(insets.top, this.secondView);
                return InsetsResult.CONSUMED;
            }
        }
    }
}
