/*
 * Expands a bottom sheet dialog as soon as it appears. onShow casts the dialog to
 * BottomSheetDialog, finds the sheet's FrameLayout by a fixed view id and forces that view's
 * BottomSheetBehavior into the expanded state. It then attaches an ExpandedSheetCallback. The
 * caseIndex set in the constructor only changes the integer handed to that callback: cases 0 to 2
 * pass their own index, and any other value passes 3.
 */
package com.example.simplecalculate.ui.account;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Fixed at construction. Negative values or values above 2 reach the default branch, which
     * passes 3 to the callback.
     */
    public final int caseIndex;
    public final BottomSheetDialogFragment owner;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Each variant expands the bottom sheet as soon as the dialog is shown.
        switch (this.caseIndex) {
            case 0: {
                // The cast needs a BottomSheetDialog, so any other DialogInterface throws
                // ClassCastException here. findViewById returns null when no view has that id;
                // then the sheet is neither expanded nor given a callback.
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    // 3 is BottomSheetBehavior.STATE_EXPANDED. Each time the dialog is shown,
                    // another callback is added to the same behavior.
                    behavior.setState(3);
                    behavior.addBottomSheetCallback(new ExpandedSheetCallback(behavior, 0));
                }
                return;
            }
            case 1: {
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.setState(3);
                    behavior.addBottomSheetCallback(new ExpandedSheetCallback(behavior, 1));
                }
                return;
            }
            case 2: {
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.setState(3);
                    behavior.addBottomSheetCallback(new ExpandedSheetCallback(behavior, 2));
                }
                return;
            }
            default: {
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.setState(3);
                    behavior.addBottomSheetCallback(new ExpandedSheetCallback(behavior, 3));
                }
                return;
            }
        }
    }

    /**
     * The fragment comes first and the case index second, the reverse of the field order.
     */
    public BottomSheetShowListener(BottomSheetDialogFragment view, int i) {
        this.caseIndex = i;
        this.owner = view;
    }
}
