package pickerview;

import android.view.View;

import java.util.Date;

/** Called when the picker's submit button confirms a date and time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
