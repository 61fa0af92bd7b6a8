package click;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import util.ViewUtils;

/**
 * Cancel button of the lock screen's "set a password" dialog (kind 3): without a password the
 * ledger can't open, so the dialog closes and the ledger activity finishes.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final Dialog dialog;

    public ConfirmClickListener(Fragment fragment, int kind, Dialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.clickFeedback(fragment.requireContext(), view);
        dialog.dismiss();
        fragment.requireActivity().finish();
    }
}
