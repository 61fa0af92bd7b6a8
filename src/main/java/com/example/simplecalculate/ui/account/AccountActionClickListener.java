/*
 * Handles the two buttons of the account date picker. Each click reads owner.target at click time
 * and casts it to AccountFragment2, so the holder must already point at that fragment when a click
 * arrives.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import app.holder.DispatchHolder;

public final class AccountActionClickListener implements View.OnClickListener {
    /**
     * 0: ConfirmListener
     * <br/>
     * 1: DismissListener
     */
    public final int action;
    public final DispatchHolder owner;

    public AccountActionClickListener(DispatchHolder fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Action 0 confirms the picker and then dismisses it. Every other value, not only 1,
            // falls through to default and only dismisses.
            case 0:
                ((AccountFragment2) owner.target).picker.confirm();
                ((AccountFragment2) owner.target).picker.dismiss();
                break;

            default:
                ((AccountFragment2) owner.target).picker.dismiss();
        }
    }
}
