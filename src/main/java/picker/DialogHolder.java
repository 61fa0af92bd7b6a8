package picker;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.picker.DatePickerView;

import java.util.Calendar;

/**
 * The statistics screen's year-month picker as SummaryFragment holds it (the role of
 * Android-PickerView's TimePickerView): the dialog, the container of its content, and the
 * picker's title, date, show, confirm and dismiss, handed on to the DatePickerView.
 */
public final class DialogHolder {
    public final DatePickerView picker;
    public final Dialog dialog;
    public final ViewGroup container;

    public DialogHolder(DatePickerView picker) {
        this.picker = picker;
        this.dialog = picker.dialog;
        this.container = picker.contentContainer;
    }

    public void setTitle(String title) {
        picker.setTitle(title);
    }

    public void setDate(Calendar calendar) {
        picker.setDate(calendar);
    }

    public void show(View view) {
        picker.show(view);
    }

    /** Gives the picked date to the builder's date listener. */
    public void confirm() {
        picker.submitDate();
    }

    public void dismiss() {
        picker.dismiss();
    }
}
