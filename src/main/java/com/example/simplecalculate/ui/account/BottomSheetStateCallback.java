/*
 * Keeps a bottom sheet from resting anywhere but expanded. On each state change it checks its
 * action code, and when the new state is the one that code watches, it sets the held behavior back
 * to STATE_EXPANDED. Only onStateChanged does any work; the slide and view hooks are empty.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import timber.log.Timber;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Chooses which state triggers re-expansion: 0 and 1 watch for collapse, 2 watches for
     * dragging, and any other value watches for collapse after logging.
     */
    public final int action;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior, int action) {
        this.action = action;
        this.behavior = behavior;
    }

    public void onSheetViewChanged(View view) {
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        switch (action) {
            case 0:
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case 1:
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case 2:
                // Action 2 reacts as soon as a drag starts rather than on collapse, so a user drag
                // is cut off and the sheet snaps back to expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            // Any action other than 0, 1 or 2 logs the new state and then behaves like 0 and 1.
            default:
                Timber.d("此时此刻是一半状态:%s", new Object[]{newState});
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
        }
    }
}
