package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.DateListener;

import java.util.Calendar;

/**
 * Base of the wheel date picker (the role of Android-PickerView's BasePickerView): the picker's
 * options, its root view and the dialog that shows it. The picker is always shown as a dialog.
 */
public class PickerBase {
    /** The options the builder hands to the picker. */
    public static final class State {
        /** Told the picked date on submit. */
        public DateListener dateListener;
        /** Told when cancel is pressed (on views tagged "cancel"). */
        public View.OnClickListener cancelListener;
        /** The date the wheels show; null means now. */
        public Calendar selectedDate;
        /** The caller's marker of which screen built the picker (an IndexedCallback). */
        public Object callback;
    }

    public final Context context;
    public State state = new State();
    /** The inflated picker layout. */
    public ViewGroup rootView;
    /** The container that holds rootView inside the dialog (the same view here). */
    public ViewGroup contentContainer;
    public Dialog dialog;

    public PickerBase(Context context) {
        this.context = context;
    }

    /** Shows the picker dialog; the clicked view is not needed. */
    public void show(View view) {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
