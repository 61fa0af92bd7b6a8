/*
 * A sheet callback that forces a bottom sheet back to expanded whenever it settles collapsed, so
 * the user can drag it but it never stays at its peek height.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps a bottom sheet expanded: a sheet that collapses is expanded again. */
public final class ExpandedSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final int kind;

    public ExpandedSheetCallback(BottomSheetBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only collapsed is undone; hidden, dragging and settling pass through untouched.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
