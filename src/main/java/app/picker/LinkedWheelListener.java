/*
 * Keeps the date picker's year, month and day wheels consistent. A year change rebuilds the month
 * wheel within that year's limits and then the day wheel; a month change rebuilds only the day
 * wheel. A wheel position becomes a value through startOf, and each old selection is clamped into
 * its new range before dispatchListener re-validates.
 */
package app.picker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

import wheel.NumericWheelAdapter;

/**
 * Gregorian year (kind 0) and month (kind 1) wheel listener of the date picker: when the year or
 * month changes, the month and day ranges are rebuilt (long and short months, leap years, and the
 * limits of config) and the current day is kept inside the new range.
 */
public final class LinkedWheelListener implements OnItemSelectedListener {
    public final PickerConfig config;
    public final List<String> bigMonths;
    public final List<String> smallMonths;
    public final int kind;

    public LinkedWheelListener(PickerConfig config, List<String> bigMonths, List<String> smallMonths, int kind) {
        this.config = config;
        this.bigMonths = bigMonths;
        this.smallMonths = smallMonths;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int index) {
        PickerConfig c = config;
        // The year wheel is read as an offset from minYear, so its adapter has to start at
        // minYear.
        int year = c.yearWheel.getCurrentItem() + c.minYear;
        if (kind == 0) {
            c.currentYear = year;
            int firstMonth = year == c.minYear ? c.minMonth : 1;
            int lastMonth = year == c.maxYear ? c.maxMonth : 12;
            // Read before setAdapter replaces the adapter, since startOf looks at the current
            // adapter's first item.
            int oldMonth = c.monthWheel.getCurrentItem() + PickerConfig.startOf(c.monthWheel);
            c.monthWheel.setAdapter(new NumericWheelAdapter(firstMonth, lastMonth));
            // Example: the old month is 12 and the year becomes maxYear with maxMonth 6, so month
            // is 6 and the wheel index is 6 - 1 = 5.
            int month = Math.max(firstMonth, Math.min(lastMonth, oldMonth));
            c.monthWheel.setCurrentItem(month - firstMonth);
            updateDays(year, month);
        } else {
            // index is the new month-wheel position: index 0 on a wheel starting at 3 gives month
            // 3.
            updateDays(year, index + PickerConfig.startOf(c.monthWheel));
        }
        if (c.dispatchListener != null) {
            c.dispatchListener.validateDate();
        }
    }

    private void updateDays(int year, int month) {
        PickerConfig c = config;
        boolean leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        // Example: 1900 is not a leap year (divisible by 100 but not by 400), so its February has
        // 28 days; 2000 is one and gets 29.
        int length = bigMonths.contains(String.valueOf(month)) ? 31
                : smallMonths.contains(String.valueOf(month)) ? 30 : leapYear ? 29 : 28;
        int firstDay = year == c.minYear && month == c.minMonth ? c.minDay : 1;
        // Capping at length means a maxDay of 31 in a 30-day month gives 30.
        int lastDay = year == c.maxYear && month == c.maxMonth ? Math.min(c.maxDay, length) : length;
        // As with the month, this is read before setAdapter swaps the range.
        int oldDay = c.dayWheel.getCurrentItem() + PickerConfig.startOf(c.dayWheel);
        c.dayWheel.setAdapter(new NumericWheelAdapter(firstDay, lastDay));
        c.dayWheel.setCurrentItem(Math.max(firstDay, Math.min(lastDay, oldDay)) - firstDay);
    }
}
