package builder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.listeners.DateListener;
import app.ui.toolbar.TypedDelegate;

import com.example.simplecalculate.R;

/**
 * Two roles under one name. Built with (context, listener) it builds the add-countdown sheet's date
 * picker (R.layout.date_picker_countdown, buttons btnSubmit and btnCancel). Built with (kind,
 * target) it is the countdown list's row listener: kind 20 opens the countdown editor for the
 * tapped row.
 */
public class DialogBuilder extends pickerbuilder.DialogBuilder {
    public int kind;
    public Object target;

    public DialogBuilder(Context context, DateListener listener) {
        super(context, listener);
        this.layoutRes = R.layout.date_picker_countdown;
        this.submitId = R.id.btnSubmit;
        this.cancelId = R.id.btnCancel;
    }

    public DialogBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Row tap: the editor gets the index into the whole list, whose entry 0 is not shown. */
    public void onItemClick(int position, View view) {
        Bundle args = new Bundle();
        args.putInt("index", position + 1);
        Navigation.findNavController(view).navigate(R.id.action_date_to_countdown, args);
    }

    /** The delegate wires and colours the picker's buttons. */
    public void setSelectChangeListener(TypedDelegate delegate) {
        this.layoutListener = delegate::s;
    }

    public void setDisplayFields(boolean[] fields) {
        setVisibleFields(fields);
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setConfirmText(String text) {
        this.submitText = text;
    }

    public void setCustomListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    /** Title 16 sp (set by the layout). */
    public void applyTitleStyle() {
    }

    /** Buttons 15 sp (set by the layout). */
    public void applyButtonStyle() {
    }

    /** Wheel text 18 sp. */
    public void applyItemStyle() {
        applyTextStyle();
    }

    /** Wheels stop at their ends. */
    public void applyDividerStyle() {
        disableAnimation();
    }

    /** Starts on today. */
    public void applyDialogStyle() {
        selectCurrentTime();
    }
}
