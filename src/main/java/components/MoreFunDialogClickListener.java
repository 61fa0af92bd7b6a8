/*
 * Handles one of the three dialog buttons set up by MoreFunClickListener. Option 0 opens
 * SettingsActivity with a fragment id in its extras. Option 1 sets the fragment's flag on and
 * applies it, and any other value sets it off. Every path dismisses the dialog.
 */
package components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import androidx.appcompat.app.AlertDialog;

public final class MoreFunDialogClickListener implements View.OnClickListener {
    public final int option;
    public final MoreFunListFragment fragment;
    public final AlertDialog dialog;

    public MoreFunDialogClickListener(MoreFunListFragment fragment, AlertDialog dialog, int option) {
        this.option = option;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int option = this.option;
        if(option == 0) {
            dialog(view);
            return;
        }
        if(option == 1) {
            fragment.flag = true;
            fragment.applyFlag(true);
            this.dialog.dismiss();
            return;
        }

        // Any option other than 0 or 1 reaches this point, so it turns the flag off.
        fragment.flag = false;
        fragment.applyFlag(false);
        this.dialog.dismiss();
    }

    private void dialog(View view) {
        int code = MoreFunListFragment.CODE;
        this.fragment.getClass();
        Intent intent = new Intent(this.fragment.requireContext(), SettingsActivity.class);
        Bundle bundle = new Bundle();
        // The id is sent as its decimal string rather than as an int extra.
        bundle.putString("fragmentId", "" + 2131297065);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        // Dismissing after starting the activity means the dialog is gone when the user returns to
        // this screen.
        this.dialog.dismiss();
    }
}
