/*
 * Reacts to the radio group that chooses between the two LoanFragment buttons. It marks the
 * matching button selected and the other unselected, recolours both buttons, and then calls the
 * fragment's refresh.
 */
package components;

import android.widget.Button;
import android.widget.RadioGroup;

import com.example.simplecalculate.ui.financial.LoanFragment;

import app.util.AppUtils;

public final class LoanTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LoanFragment fragment;

    public LoanTypeCheckListener(LoanFragment loanFragment) {
        this.fragment = loanFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        LoanFragment loanFragment = this.fragment;
        // Both buttons go into the array so that updateButtons restyles them together after the
        // selection flags change.
        Button[] buttonArr = new Button[]{loanFragment.firstButton, loanFragment.secondButton};
        switch (checkedId) {
            // The two cases differ only in which button is selected. The colour is resolved from
            // the fragment's attrOn and attrOff against its current context.
            case 2131296808:
                loanFragment.firstButton.setSelected(true);
                loanFragment.secondButton.setSelected(false);
                loanFragment.updateButtons(AppUtils.resolveColor(loanFragment.attrOn, loanFragment.attrOff, loanFragment.requireContext()), buttonArr);
                loanFragment.refresh();
                return;
            case 2131296809:
                loanFragment.firstButton.setSelected(false);
                loanFragment.secondButton.setSelected(true);
                loanFragment.updateButtons(AppUtils.resolveColor(loanFragment.attrOn, loanFragment.attrOff, loanFragment.requireContext()), buttonArr);
                loanFragment.refresh();
                return;
            // Any other id, including -1 when the group is cleared, leaves the buttons and the
            // data untouched.
            default:
                return;
        }
    }
}
