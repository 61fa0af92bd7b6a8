/*
 * Forwards a click to AccountFragment2.selectButton with the shared buttons, colorIds and indexes
 * arrays. It also passes a position fixed by caseIndex. The mapping is rotated: case 0 passes 6,
 * case 1 passes 7, cases 2 to 6 pass caseIndex minus 2, and any other index passes 5.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.Button;

public final class NumberPadClickListener implements View.OnClickListener {
    public final AccountFragment2 fragment;
    /**
     * The constructor stores the three arrays by reference, so listeners built with the same
     * arrays all see later changes to their contents.
     */
    public final Button[] buttons;
    public final int[] colorIds;
    public final int[] indexes;
    public final int caseIndex;

    public NumberPadClickListener(AccountFragment2 fragment, Button[] buttons,
                                  int[] colorIds, int[] indexes, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.buttons = buttons;
        this.colorIds = colorIds;
        this.indexes = indexes;
    }

    @Override
    public final void onClick(View v) {
        // For example, caseIndex 4 passes position 2, and caseIndex 9 falls to the default and
        // passes 5.
        switch (caseIndex) {
            case 0:
                fragment.selectButton(buttons, colorIds, indexes, 6);
                return;
            case 1:
                fragment.selectButton(buttons, colorIds, indexes, 7);
                return;
            case 2:
                fragment.selectButton(buttons, colorIds, indexes, 0);
                return;
            case 3:
                fragment.selectButton(buttons, colorIds, indexes, 1);
                return;
            case 4:
                fragment.selectButton(buttons, colorIds, indexes, 2);
                return;
            case 5:
                fragment.selectButton(buttons, colorIds, indexes, 3);
                return;
            case 6:
                fragment.selectButton(buttons, colorIds, indexes, 4);
                return;
            default:
                fragment.selectButton(buttons, colorIds, indexes, 5);
                return;
        }
    }
}
