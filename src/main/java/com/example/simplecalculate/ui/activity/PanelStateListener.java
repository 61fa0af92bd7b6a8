/*
 * Bottom-sheet callback shared by three owners, where kind says how to cast the stored object.
 * Kind 0 expects MainActivity, kind 1 a BottomSheetDialog, and any other value a
 * BottomSheetDialogFragment. Only onStateChanged acts. The object must match its kind, or the cast
 * throws ClassCastException.
 */
package com.example.simplecalculate.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PanelStateListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Typed as OnCreateContextMenuListener because Activity, Dialog and Fragment all implement
     * that interface, so one field can hold any of the three owners.
     */
    public final View.OnCreateContextMenuListener listener;
    public final int kind;

    public PanelStateListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.listener = onCreateContextMenuListener;
    }

    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        View.OnCreateContextMenuListener obj = this.listener;
        switch (this.kind) {
            case 0:
                // State 1 is STATE_DRAGGING. If the display buffer has content, dragging snaps the
                // sheet to STATE_EXPANDED (3). With an empty buffer, it expands only when advanced
                // mode is on and page 1 is showing. In every other case the drag proceeds
                // normally.
                if (i == 1) {
                    MainActivity mainActivity = (MainActivity) obj;
                    if (mainActivity.displayBuffer.getLength() <= 0) {
                        if (mainActivity.advancedMode <= 0) {
                            return;
                        }
                        if (mainActivity.mainPager.getCurrentItem() != 1) {
                            return;
                        }
                    }
                    ((MainActivity) obj).bottomSheetBehavior.setState(3);
                    return;
                }
                return;
            case 1:
                // State 5 is STATE_HIDDEN, so swiping the sheet away cancels the dialog.
                if (i == 5) {
                    ((BottomSheetDialog) obj).cancel();
                    return;
                }
                return;
            default:
                // For this kind, state 5 instead dismisses the panel fragment.
                if (i == 5) {
                    androidx.fragment.app.DialogFragment dialogFragment = (BottomSheetDialogFragment) obj;
                    dialogFragment.dismiss();
                    return;
                }
                return;
        }
    }

    @Override // BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f) {
    }
}
