package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A date and time picker shown as a dialog: a title, a date picker, a time picker (when the type
 * asks for hours or minutes) and cancel/submit buttons. Submit reports the picked moment to the
 * OnTimeSelectListener together with the view that opened the picker.
 */
public class PickerPopup {
    public final Dialog dialog;
    /** The dialog's content: title, wheels and buttons. */
    public final LinearLayout contentView;
    public final TextView titleView;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final Button cancelButton;
    public final Button submitButton;
    public final OnTimeSelectListener selectListener;
    public OnTimeChangeListener changeListener;
    public View.OnClickListener cancelListener;
    /** The view passed to show(), handed back on submit. */
    public View clickedView;

    public PickerPopup(Context context, OnTimeSelectListener selectListener, boolean[] type) {
        this.selectListener = selectListener;
        dialog = new Dialog(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView.addView(titleView);
        datePicker = new DatePicker(context);
        contentView.addView(datePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (type != null && type.length > 4 && !type[3] && !type[4]) {
            timePicker.setVisibility(View.GONE);
        }
        contentView.addView(timePicker);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        submitButton = new Button(context);
        buttons.addView(cancelButton);
        buttons.addView(submitButton);
        contentView.addView(buttons);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        submitButton.setOnClickListener(v -> {
            confirm();
            dismiss();
        });
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                (picker, y, m, d) -> notifyChanged());
        timePicker.setOnTimeChangedListener((picker, h, m) -> notifyChanged());
        dialog.setContentView(contentView);
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onTimeChanged(getCalendar().getTime());
        }
    }

    /** The date and time the wheels show now. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setDate(Calendar calendar) {
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public void show(View view) {
        clickedView = view;
        dialog.show();
    }

    /** Reports the picked date and time to the select listener. */
    public void confirm() {
        if (selectListener != null) {
            selectListener.onTimeSelect(getCalendar().getTime(), clickedView);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
