/*
 * Handles the buttons of AddCountdownDialogFragment's date picker: action 0 commits the picked
 * date and closes the picker, and any other action only closes it.
 */
package app.ui;

import android.view.View;

import app.ui.toolbar.TypedDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final TypedDelegate delegate;

    @Override
    public final void onClick(View view) {
        int actionType = this.action;
        TypedDelegate meaningfulData = this.delegate;
        switch (actionType) {
            case 0:
                ((AddCountdownDialogFragment) meaningfulData.target).dialogHolder.submitDate();
                ((AddCountdownDialogFragment) meaningfulData.target).dialogHolder.dismiss();
                return;
            default:
                ((AddCountdownDialogFragment) meaningfulData.target).dialogHolder.dismiss();
                return;
        }
    }

    public ActionClickListener(TypedDelegate typedDelegate, int action) {
        this.action = action;
        this.delegate = typedDelegate;
    }
}
