/*
 * Reshapes a linear RecyclerView layout for pickers by scaling, and optionally fading, every
 * attached child after each layout pass and each scroll step. The public fields are read on every
 * pass, so changes to them show at the next layout or scroll.
 */
package com.example.simplecalculate.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager for snap pickers: items shrink (down to scaleRatio) and, with
 * alphaEnabled, fade the further they are from the centre; scaleDistance is the share of the
 * width (or height) over which the effect reaches its full strength.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    public float scaleRatio = 1f;
    public boolean alphaEnabled;
    public float scaleDistance = 0.5f;

    public PickerLayoutManager(int orientation) {
        // Passes a null context. The layout is never reversed.
        super(null, orientation, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The super call moves the children first, so scaleChildren measures their new positions.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float mid = (horizontal ? getWidth() : getHeight()) / 2f;
        // The floor of 1 keeps the division below finite when the view has zero size or
        // scaleDistance is 0.
        float reach = Math.max(1f, scaleDistance * (horizontal ? getWidth() : getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Example: width 1000 and scaleDistance 0.5 give reach 500 and mid 500. A child
            // centred at 750 gets share 0.5. With scaleRatio 0.8 its scale is 0.9 and its alpha
            // 0.75. Any child 500 px or more from the centre is capped at share 1, which gives
            // scale 0.8 and alpha 0.5.
            float share = Math.min(1f, Math.abs(mid - childMid) / reach);
            float scale = 1f - (1f - scaleRatio) * share;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(1f - 0.5f * share);
            }
        }
    }
}
