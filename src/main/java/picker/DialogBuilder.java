/*
 * Gathers picker settings in public fields through its setters, then build() makes a new
 * PickerPopup from the values held at that moment. Setters called after build() don't reach a
 * popup that was already built.
 */
package picker;

import android.content.Context;
import android.view.View;

import pickerview.OnTimeChangeListener;
import pickerview.OnTimeSelectListener;
import pickerview.PickerPopup;

/** Collects the settings of a date and time picker and builds it (build()). */
public class DialogBuilder {
    public final Context context;
    public final OnTimeSelectListener selectListener;
    public OnTimeChangeListener changeListener;
    /**
     * By default year, month, day, hour and minute show and seconds are hidden; PickerPopup hides
     * its time picker only when both the hour and minute flags are false.
     */
    public boolean[] type = {true, true, true, true, true, false};
    public String cancelText;
    public String submitText;
    public int cancelColor;
    public int submitColor;
    public View.OnClickListener cancelListener;
    public boolean dialogMode;
    public boolean cyclic;
    public boolean centerLabels;
    public boolean showLabels;

    public DialogBuilder(Context context, OnTimeSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public void setTimeChangeListener(OnTimeChangeListener listener) {
        changeListener = listener;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public void setType(boolean[] type) {
        // The array is kept by reference, so changes made to it before build() still affect the
        // popup that build() makes.
        this.type = type;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setSubmitText(String text) {
        submitText = text;
    }

    public void setCancelColor(int color) {
        cancelColor = color;
    }

    public void setSubmitColor(int color) {
        submitColor = color;
    }

    /** Keeps the platform look of the wheels. */
    public void applyTheme() {
    }

    public void asDialog() {
        dialogMode = true;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void centerLabels() {
        centerLabels = true;
    }

    public void showLabels() {
        showLabels = true;
    }

    public void enableCyclic() {
        cyclic = true;
    }

    public PickerPopup build() {
        PickerPopup popup = new PickerPopup(context, selectListener, type);
        // Listeners are handed over as they are; the popup checks a null change or cancel listener
        // before using it.
        popup.changeListener = changeListener;
        popup.cancelListener = cancelListener;
        // A null text keeps the popup's default button label.
        if (cancelText != null) {
            popup.cancelButton.setText(cancelText);
        }
        if (submitText != null) {
            popup.submitButton.setText(submitText);
        }
        // A colour of 0 counts as unset and leaves the button's colour as it is, so a fully
        // transparent black can't be applied this way.
        if (cancelColor != 0) {
            popup.cancelButton.setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            popup.submitButton.setTextColor(submitColor);
        }
        return popup;
    }
}
