/*
 * Handles clicks on the unit picker's buttons, using an action code and the UnitPickerFragment
 * whose state it reads.
 */
package app.calc.temperature;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.ui.activity.MainActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int action;

    public final UnitPickerFragment owner;

    public NavClickListener(UnitPickerFragment host, int code) {
        this.action = code;
        this.owner = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 finishes the host activity when the picker's level is 9, and otherwise starts
        // MainActivity in a fresh task that clears the current one. Every other code just finishes
        // the host activity.
        switch (action) {
            case 0:
                if (owner.level == 9) {
                    owner.requireActivity().finish();
                } else {
                    Intent intent = new Intent(owner.requireActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    owner.startActivity(intent);
                }
                break;
            default:
                int i = UnitPickerFragment.DEFAULT_MODE;
                owner.requireActivity().finish();
                break;
        }
    }
}
