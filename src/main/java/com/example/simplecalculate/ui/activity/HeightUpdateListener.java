/*
 * Applies each animated integer value as one view's height in pixels and requests a new layout.
 * This lets a ValueAnimator.ofInt grow or shrink a panel frame by frame.
 */
package com.example.simplecalculate.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightUpdateListener(LinearLayout linearLayout) {
        this.view = linearLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = MainActivity.zeroValue;
        View view = this.view;
        // The animated value must be an Integer, so only int animators work here. requestLayout is
        // needed because changing the params alone does not trigger a remeasure.
        view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        view.requestLayout();
    }
}
