/*
 * Click handler for the SummaryFragment picker dialog reached through a FragmentHolder. Kind 0
 * confirms the choice and then closes the dialog; any other kind closes it without confirming.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import holder.FragmentHolder;

public final class PickerClickListener implements View.OnClickListener {
    public final FragmentHolder target;
    public final int kind;

    public PickerClickListener(FragmentHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((SummaryFragment)target.fragment).pickerDialog.confirm();
                ((SummaryFragment)target.fragment).pickerDialog.dismiss();
                break;
            default:
                ((SummaryFragment)target.fragment).pickerDialog.dismiss();
                break;
        }
    }
}
