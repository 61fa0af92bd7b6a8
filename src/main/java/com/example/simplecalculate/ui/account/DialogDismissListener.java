/*
 * Closes an AlertDialog when a button it is attached to is clicked, for dialogs on several
 * screens. The kind only picks which screen's static field is read first. Every branch, including
 * any kind outside 0 to 7, ends in dialog.dismiss().
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import androidx.appcompat.app.AlertDialog;

/*点击事件：关闭对话框*/
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * ConfigDialogClickListener passes 0 for its password-confirmed dialog and 1 for its
     * change-password dialog.
     */
    public final int kind;
    /**
     * The dialog closed on each click, fixed at construction.
     */
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        AlertDialog dialog = this.dialog;
        // No branch returns early or does anything else, so the cases differ only in the static
        // field each one reads.
        switch (kind) {
            case 0: {
                int i4 = ConfigFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 1: {
                int i42 = ConfigFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 2: {
                int i5 = DetailFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 3: {
                int i6 = AboutActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 4: {
                int i7 = DateCountdownFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 5: {
                int i8 = HistoryFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }
            case 6: {
                int i9 = LocationListFragment.INITIAL_VALUE;
                dialog.dismiss();
                break;
            }
            case 7: {
                int i10 = EditMenuOrderFragment.defaultValue;
                dialog.dismiss();
                break;
            }
            default: {
                int i11 = WeightChartFragment.sentinel;
                dialog.dismiss();
            }
        }
    }
}
