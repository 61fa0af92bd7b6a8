/*
 * Click listener that keeps a caseIndex fixed at construction and switches on it in onClick.
 * Indexes 0 to 6 each have their own branch, and any other value takes the default.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Set only in the constructor. Values outside 0 to 6 behave the same as the default branch.
     */
    public final int caseIndex;

    public IndexedClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every variant only consumes the click without further action.
        switch (this.caseIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
