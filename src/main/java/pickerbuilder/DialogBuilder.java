package pickerbuilder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.listeners.DateListener;
import app.listeners.ViewListener;
import app.picker.DatePickerView;
import app.picker.DispatchListener;
import app.picker.PickerBase;
import app.picker.PickerConfig;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.IndexedCallback;

import java.util.Calendar;

/**
 * Builds the wheel date picker of the date screens (the role of Android-PickerView's
 * TimePickerBuilder): the picker is a dialog holding R.layout.date_picker_view, whose confirm
 * (decreaseMonth) and cancel (increaseMonth) buttons are wired by the custom layout listener.
 */
public class DialogBuilder {
    public Context context;
    public final PickerBase.State state = new PickerBase.State();
    public ViewListener layoutListener;
    public View.OnClickListener cancelClickListener;
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public String titleText = "";
    public String submitText;
    public String cancelText;
    public int titleColor = 0xFF000000;
    public int buttonColor = 0xFF057DFF;
    public float textSize = 18f;
    public boolean cyclic;
    public int layoutRes = R.layout.date_picker_view;
    public int submitId = R.id.decreaseMonth;
    public int cancelId = R.id.increaseMonth;

    protected DialogBuilder() {
    }

    public DialogBuilder(Context context, DateListener listener) {
        this.context = context;
        this.state.dateListener = listener;
    }

    /** Marks which screen built the picker. */
    public void setLayoutCallback(Object callback) {
        state.callback = callback;
    }

    /** Listener told the picker's layout, to wire and colour its buttons. */
    public void setTimeChangeListener(ViewListener listener) {
        this.layoutListener = listener;
    }

    /** Which of year, month, day, hour, minute and second are shown (six flags). */
    public void setVisibleFields(boolean[] fields) {
        this.visibleFields = fields;
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    /** The confirm button's text. */
    public void setContentText(String text) {
        this.submitText = text;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /** Colour of the confirm and cancel buttons. */
    public void setTextColor(int color) {
        this.buttonColor = color;
    }

    /** Told when the picker is cancelled. */
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        this.state.cancelListener = listener;
    }

    /** Wheel text 18 sp. */
    public void applyTextStyle() {
        this.textSize = 18f;
    }

    public void selectCurrentTime() {
        this.state.selectedDate = Calendar.getInstance();
    }

    /** Wheels stop at their ends. */
    public void disableAnimation() {
        this.cyclic = false;
    }

    /** The date wheels show plain numbers (the labels are set by the layout). */
    public void applyDateFormat() {
    }

    /** The picker has no reset button. */
    public void hideResetButton() {
    }

    public DatePickerView build() {
        DatePickerView picker = new DatePickerView(context);
        picker.state = state;
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, null, false);
        picker.rootView = root;
        picker.contentContainer = root;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        picker.dialog = dialog;
        TextView title = root.findViewById(R.id.tv_title);
        if (title != null) {
            title.setTextColor(titleColor);
        }
        TextView submit = root.findViewById(submitId);
        TextView cancel = root.findViewById(cancelId);
        if (submit != null) {
            submit.setTag("submit");
            submit.setTextColor(buttonColor);
            submit.setOnClickListener(picker);
            if (submitText != null) {
                submit.setText(submitText);
            }
        }
        if (cancel != null) {
            cancel.setTag("cancel");
            cancel.setTextColor(buttonColor);
            cancel.setOnClickListener(picker);
            if (cancelText != null) {
                cancel.setText(cancelText);
            }
        }
        if (layoutListener != null) {
            layoutListener.onViewReady(root);
        }
        PickerConfig config = new PickerConfig(root, visibleFields);
        config.textSize = textSize;
        config.cyclic = cyclic;
        if (state.callback instanceof IndexedCallback) {
            // Told of every wheel change; it checks the date text (validateDate).
            config.dispatchListener = new DispatchListener(2, picker);
        }
        picker.config = config;
        picker.setTitle(titleText);
        picker.setDate(state.selectedDate);
        return picker;
    }
}
