package date;

import android.view.View;

import app.holder.DispatchHolder;

import com.example.simplecalculate.ui.date.DateFragment;

/**
 * Buttons of the interval screen's date picker (the holder's target is the DateFragment):
 * action 0 (confirm) hands the picked date on and closes the picker, any other action only
 * closes it.
 */
public final class DateActionClickListener implements View.OnClickListener {
    public final DispatchHolder owner;
    public final int action;

    public DateActionClickListener(DispatchHolder owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DateFragment fragment = (DateFragment) owner.target;
        if (action == 0) {
            fragment.dialog.submitDate();
        }
        fragment.dialog.dismiss();
    }
}
