package com.example.simplecalculate.ui.account;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.AccountPageOwner;
import sheet.SheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int caseIndex;
    public final AccountPageOwner owner;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Each variant expands the bottom sheet as soon as the dialog is shown.
        switch (this.caseIndex) {
            case 0: {
                FrameLayout layout = (FrameLayout) ((SheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.C(3);
                    behavior.s(new ExpandedSheetCallback(behavior, 0));
                }
                return;
            }
            case 1: {
                FrameLayout layout = (FrameLayout) ((SheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.C(3);
                    behavior.s(new ExpandedSheetCallback(behavior, 1));
                }
                return;
            }
            case 2: {
                FrameLayout layout = (FrameLayout) ((SheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.C(3);
                    behavior.s(new ExpandedSheetCallback(behavior, 2));
                }
                return;
            }
            default: {
                FrameLayout layout = (FrameLayout) ((SheetDialog) dialogInterface).findViewById(2131296890);
                if (layout != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                    behavior.C(3);
                    behavior.s(new ExpandedSheetCallback(behavior, 3));
                }
                return;
            }
        }
    }

    public BottomSheetShowListener(AccountPageOwner view, int i) {
        this.caseIndex = i;
        this.owner = view;
    }
}
