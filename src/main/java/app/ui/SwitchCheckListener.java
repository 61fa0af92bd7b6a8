/*
 * Paints the track of the add-countdown dialog's top switch with the fragment's theme color when
 * the switch is turned on.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddCountdownDialogFragment fragment;
    public final SwitchCompat switchCompat;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int themeColor = this.fragment.themeColor;
        SwitchCompat thisView = this.switchCompat;
        if (thisView.isChecked()) {
            // getCurrent returns the drawable for the checked state, so only that state is tinted.
            // The casts assume a state-list track made of gradient shapes, and unchecking leaves
            // the track unchanged.
            GradientDrawable gradientDrawable = (GradientDrawable) ((StateListDrawable) thisView.getTrackDrawable()).getCurrent();
            gradientDrawable.setColor(themeColor);
        }
    }

    public SwitchCheckListener(AddCountdownDialogFragment addCountdownDialogFragment, SwitchCompat switchCompat) {
        this.fragment = addCountdownDialogFragment;
        this.switchCompat = switchCompat;
    }
}
