package app.picker;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import lunar.LunarCalendar;
import lunar.LunarData;
import java.util.Locale;

/**
 * The wheels of the date picker and their limits (the role of Android-PickerView's WheelTime).
 * getDateText reads the picked date off the wheels in DATE_FORMAT.
 */
public final class PickerConfig {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** The picker layout holding the wheels year, month, day, hour, min and second. */
    public View view;
    /** Which of the six wheels are shown. */
    public boolean[] visibleFlags = {true, true, true, true, true, true};
    /** Text gravity of the wheels. */
    public int gravity = android.view.Gravity.CENTER;
    public boolean lunar;
    public int minYear = 1900;
    public int maxYear = 2100;
    public int minMonth = 1;
    public int maxMonth = 12;
    public int minDay = 1;
    public int maxDay = 31;
    public int currentYear = minYear;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    /** Told (validateDate) whenever a wheel changes; may be null. */
    public DispatchListener dispatchListener;
    public float textSize = 18f;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public boolean cyclic;

    public PickerConfig(View view, boolean[] visibleFlags) {
        this.view = view;
        this.visibleFlags = visibleFlags;
    }

    /** Tells dispatchListener when the wheel changes. */
    public void configureWheel(WheelView wheel) {
        if (dispatchListener != null) {
            wheel.setOnItemSelectedListener(index -> dispatchListener.validateDate());
        }
    }

    /** Applies the text and divider style to all six wheels. */
    public void refresh() {
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (WheelView wheel : wheels) {
            if (wheel == null) {
                continue;
            }
            wheel.setTextSize(textSize);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextColorOut(textColorOut);
            wheel.setDividerColor(dividerColor);
            wheel.setCyclic(cyclic);
        }
    }

    /** The first number a numeric wheel shows (1 for any other wheel). */
    public static int startOf(WheelView wheel) {
        Object first = wheel.getAdapter() == null ? null : wheel.getAdapter().getItem(0);
        return first instanceof Integer ? (Integer) first : 1;
    }

    /** The picked date as "yyyy-MM-dd HH:mm:ss". */
    public String getDateText() {
        int year;
        int month;
        int day;
        if (lunar) {
            year = yearWheel.getCurrentItem() + minYear;
            int item = monthWheel.getCurrentItem();
            int leap = LunarData.leapMonth(year);
            boolean isLeap = false;
            if (leap != 0 && item > leap - 1) {
                isLeap = item == leap;
                month = item;
            } else {
                month = item + 1;
            }
            int[] solar = LunarCalendar.lunarToSolar(year, month, dayWheel.getCurrentItem() + 1, isLeap);
            year = solar[0];
            month = solar[1];
            day = solar[2];
        } else {
            year = yearWheel.getCurrentItem() + startOf(yearWheel);
            month = monthWheel.getCurrentItem() + startOf(monthWheel);
            day = dayWheel.getCurrentItem() + startOf(dayWheel);
        }
        return year + "-" + month + "-" + day + " " + hourWheel.getCurrentItem() + ":"
                + minuteWheel.getCurrentItem() + ":" + secondWheel.getCurrentItem();
    }
}
