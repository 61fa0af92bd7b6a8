/*
 * Builds a wheel-based date and time picker with year, month, day, hour, minute and second wheels,
 * in a lunar or a Gregorian mode chosen by config.lunar. updateWheels takes the start date from
 * state.selectedDate, or the current time when none is set. It fills each wheel's adapter and
 * selection, stores the wheels back into the shared PickerConfig, and attaches listeners to the
 * year and month wheels. onClick handles the submit and cancel buttons: submit parses the config's
 * date text for state.dateListener, cancel calls state.cancelListener, and either way the picker
 * is dismissed.
 */
package app.picker;

import wheel.NumericWheelAdapter;

import adapter.ArrayWheelAdapter;
import format.LunarFormatter;
import lunar.LunarCalendar;
import lunar.LunarData;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The picker is its own click listener; onClick tells the buttons apart by comparing their tags
 * with the strings submit and cancel.
 */
public final class DatePickerView extends PickerBase implements View.OnClickListener {
    /**
     * Shared picker settings and wheel references. updateWheels reads ranges and flags from it and
     * writes the wheels back into it; in Gregorian mode it also writes currentYear and may lower
     * maxDay.
     */
    public PickerConfig config;

    /**
     * Does nothing without a date listener. Otherwise the text from config.getDateText is parsed
     * with DATE_FORMAT; if parsing fails, the stack trace is printed and the listener is not
     * called.
     */
    public final void submitDate() {
        if (this.state.dateListener != null) {
            try {
                Date date = PickerConfig.DATE_FORMAT.parse(this.config.getDateText());
                this.state.dateListener.onDateSelected(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the new selection and rebuilds every wheel from it. Passing null makes updateWheels
     * fall back to the current time.
     */
    public final void setDate(Calendar calendar) {
        this.state.selectedDate = calendar;
        this.updateWheels();
    }

    /**
     * The layout may lack tv_title, so a missing title view is ignored.
     */
    public final void setTitle(String title) {
        TextView titleView = (TextView)this.rootView.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    @Override
    public final void onClick(View view) {
        // Any view whose tag is neither submit nor cancel skips both branches and only dismisses.
        String tag = (String) view.getTag();
        if (tag.equals("submit")) {
            this.submitDate();
        } else if (tag.equals("cancel")) {
            View.OnClickListener listener = this.state.cancelListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
        // Dismiss runs after the listener calls for every tag, so the picker also closes when
        // parsing fails in submitDate.
        this.dismiss();
    }

    /**
     * Rebuilds all six wheels from the selected date. A lunar branch and a Gregorian branch each
     * set adapters, initial items and the year and month listeners. Both then apply visibility
     * from visibleFlags and finish with config.refresh.
     */
    public final void updateWheels() {
        int year, month, day, hour, minute, second;
        final WheelView wheel_year, wheel_month, wheel_day, wheel_hour, wheel_min, wheel_sec;
        int[] fields;

        // This Calendar is used only as the clock when no date is selected; Calendar.MONTH is
        // zero-based in both paths.
        Calendar calendar = Calendar.getInstance();

        if (state.selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());

            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);

            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);

        } else {
            year = state.selectedDate.get(Calendar.YEAR);
            month = state.selectedDate.get(Calendar.MONTH);

            day = state.selectedDate.get(Calendar.DAY_OF_MONTH);
            hour = state.selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = state.selectedDate.get(Calendar.MINUTE);
            second = state.selectedDate.get(Calendar.SECOND);
        }


        // visibleFlags is read at indexes 0 to 5 as year, month, day, hour, minute and second in
        // the visibility step at the end; config.gravity is the value passed to every wheel's
        // setGravity.
        boolean isLunar = config.lunar;
        boolean[] type = config.visibleFlags;
        int textSize = config.gravity;
        final View view = config.view;
        if (isLunar) {
            // 公历转农历
            month += 1;
            // fields holds lunar year, month and day, plus a leap flag at index 3 that is 1 when
            // the month is the leap month.
            fields = new int[4];
            int[] newYearTable = LunarCalendar.NEW_YEAR_TABLE;
            // Position of this Gregorian year in the lunar tables, counted from the first year
            // held in NEW_YEAR_TABLE.
            int index = year - newYearTable[0];
            // 早于当年农历新年的日期属于上一农历年
            if (newYearTable[index] > (year << 9 | month << 5 | day)) {
                index--;
            }
            int newYearDate = newYearTable[index];
            // The entry is unpacked with the same layout the comparison key above uses: 12 bits
            // from bit 9 for the year, 4 bits from bit 5 for the month, and 5 bits from bit 0 for
            // the day.
            int newYearYear = LunarCalendar.extractBits(newYearDate, 12, 9);
            int newYearMonth = LunarCalendar.extractBits(newYearDate, 4, 5);
            int newYearDay = LunarCalendar.extractBits(newYearDate, 5, 0);
            // Difference of toDayNumber values between the date and that lunar new year, so it is
            // 0 on new year's day itself.
            long offset = LunarCalendar.toDayNumber(year, month, day) - LunarCalendar.toDayNumber(newYearYear, newYearMonth, newYearDay);
            int monthTable = LunarCalendar.MONTH_TABLE[index];
            // For this lunar year, MONTH_TABLE gives the leap month number in the 4 bits from bit
            // 13, and one size bit per month from bit 12 downward, where 1 means 30 days.
            int leapMonthOfYear = LunarCalendar.extractBits(monthTable, 4, 13);
            int lunarYear = index + newYearTable[0];
            // remaining starts at offset + 1 so that after the loop it is the one-based day of the
            // month. Example: offset 40 with months of 30 and 29 days gives 41, then 11 after the
            // first month, so the result is month 2, day 11.
            long remaining = offset + 1L;
            int lunarMonth = 1;
            // 逐月减去天数：大月30天，小月29天
            for (int i = 0; i < 13; i++) {
                long monthDays = LunarCalendar.extractBits(monthTable, 1, 12 - i) == 1 ? 30 : 29;
                if (remaining <= monthDays) {
                    break;
                }
                lunarMonth++;
                remaining -= monthDays;
            }
            fields[0] = lunarYear;
            fields[1] = lunarMonth;
            fields[3] = 0;
            // 闰月之后的月份序号减一
            if (leapMonthOfYear != 0 && lunarMonth > leapMonthOfYear) {
                fields[1] = lunarMonth - 1;
                // Only the counter just past the leap position is the leap month itself. Example:
                // with leap month 4, counter 5 gives month 4 flagged leap, and counter 6 gives
                // month 5, not leap.
                if (lunarMonth == leapMonthOfYear + 1) {
                    fields[3] = 1;
                }
            }
            fields[2] = (int) remaining;

            year = fields[0];
            month = fields[1];
            day = fields[2];
            boolean isLeapMonth = fields[3] == 1;

            int monthIndex = month - 1;
            boolean leap = isLeapMonth;

            // 年
            wheel_year = config.yearWheel = (WheelView) view.findViewById(R.id.year);
            // Year items run from minYear up to but not including maxYear, so year - minYear is
            // the lunar year's position.
            final int START_YEAR = config.minYear, END_YEAR = config.maxYear;
            final String[] stems = LunarData.HEAVENLY_STEMS;
            final String[] branches = LunarData.EARTHLY_BRANCHES;
            ArrayList<String> years = new ArrayList<>();
            for (int i = START_YEAR; i < END_YEAR; i++) {
                // Each label joins the stem and branch picked by (year - 4) modulo 10 and modulo
                // 12 with the numeric year; for 2024 that is stems[0] and branches[4].
                years.add(String.format("%s(%d)", LunarFormatter.formatYear(new StringBuilder().append(stems[(i - 4) % 10]), branches[(i - 4) % 12], "年"), i));
            }
            wheel_year.setAdapter(new ArrayWheelAdapter(years));
            wheel_year.setLabel("");
            wheel_year.setCurrentItem(year - config.minYear);
            wheel_year.setGravity(textSize);

            // 月
            wheel_month = config.monthWheel = (WheelView) view.findViewById(R.id.month);
            ArrayList<String> months = LunarData.monthList(year);
            wheel_month.setAdapter(new ArrayWheelAdapter(months));
            wheel_month.setLabel("");
            // In a year with a leap month, a month past the leap month, or the leap month itself,
            // selects item month instead of month - 1. Example with leap month 4: month 5 selects
            // item 5, the leap 4th month selects item 4, and the ordinary 4th month selects item
            // 3.
            final int leapMonthNum = LunarData.leapMonth(year);
            if (leapMonthNum != 0 && (monthIndex > leapMonthNum - 1 || leap)) {
                wheel_month.setCurrentItem(month);
            } else {
                wheel_month.setCurrentItem(monthIndex);
            }
            wheel_month.setGravity(textSize);

            // 日
            wheel_day = config.dayWheel = (WheelView) view.findViewById(R.id.day);
            if (!leap) {
                // 非闰月，用普通天数
                wheel_day.setAdapter(new ArrayWheelAdapter(
                        LunarData.daysOf(LunarData.daysInMonth(year, monthIndex))));
            } else {
                // 闰月使用闰月天数
                wheel_day.setAdapter(new ArrayWheelAdapter(
                        LunarData.daysOf(LunarData.leapDays(year))));
            }
            wheel_day.setLabel("");
            // Lunar days are one-based, so day 1 is item 0.
            wheel_day.setCurrentItem(day - 1);
            wheel_day.setGravity(textSize);

            // 时
            wheel_hour = config.hourWheel = (WheelView) view.findViewById(R.id.hour);
            wheel_hour.setAdapter(new NumericWheelAdapter(0, 23));
            wheel_hour.setCurrentItem(hour);
            wheel_hour.setGravity(textSize);


            // 分
            wheel_min = config.minuteWheel = (WheelView) view.findViewById(R.id.min);
            wheel_min.setAdapter(new NumericWheelAdapter(0, 59));
            wheel_min.setCurrentItem(minute);
            wheel_min.setGravity(textSize);


            // 秒
            wheel_sec = config.secondWheel = (WheelView) view.findViewById(R.id.second);
            wheel_sec.setAdapter(new NumericWheelAdapter(0, 59));
            wheel_sec.setCurrentItem(second);
            wheel_sec.setGravity(textSize);

            // Only the year and month wheels get DispatchListener kinds 0 and 1, which rebuild the
            // dependent month and day lists on change. The other four wheels are handed to
            // configureWheel.
            config.yearWheel.setOnItemSelectedListener(new DispatchListener(0, config));
            config.monthWheel.setOnItemSelectedListener(new DispatchListener(1, config));

            config.configureWheel(config.dayWheel);
            config.configureWheel(config.hourWheel);
            config.configureWheel(config.minuteWheel);
            config.configureWheel(config.secondWheel);

            // The length check runs after all wheels are built but before visibility is applied. A
            // wrong-size array therefore leaves the wheels filled but throws out of updateWheels.
            if (type.length != 6)
                throw new RuntimeException("type[] length is not 6");
        } else {
            // 添加大小月月份并将其转换为list,方便之后的判断
            String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
            String[] months_little = {"4", "6", "9", "11"};

            final List<String> list_big = Arrays.asList(months_big);
            final List<String> list_little = Arrays.asList(months_little);

            // currentYear is set only in the Gregorian branch.
            this.config.currentYear = year;
            wheel_year = this.config.yearWheel = (WheelView) view
                    .findViewById(R.id.year);
            // Unlike the lunar year list, this range includes maxYear; the item is the offset from
            // minYear.
            wheel_year.setAdapter(new NumericWheelAdapter(config.minYear, config.maxYear));// 设置"年"的显示数据
            wheel_year.setCurrentItem(year - config.minYear);// 初始化时显示的数据
            wheel_year.setGravity(textSize);

            wheel_month = (WheelView) view
                    .findViewById(R.id.month);
            this.config.monthWheel = wheel_month;
            // Month items are one-based month numbers starting at the range's first value, while
            // month is zero-based, hence month + 1 - minMonth. Example: minMonth 3 and a March
            // date (month 2) select item 0. When the range starts at 1, month itself is the item.
            if (config.minYear == config.maxYear) {//开始年等于终止年
                wheel_month.setAdapter(new NumericWheelAdapter(config.minMonth, config.maxMonth));
                wheel_month.setCurrentItem(month + 1 - config.minMonth);
            } else if (year == config.minYear) {//起始日期的月份控制
                wheel_month.setAdapter(new NumericWheelAdapter(config.minMonth, 12));
                wheel_month.setCurrentItem(month + 1 - config.minMonth);
            } else if (year == config.maxYear) {//终止日期的月份控制
                wheel_month.setAdapter(new NumericWheelAdapter(1, config.maxMonth));
                wheel_month.setCurrentItem(month);
            } else {
                wheel_month.setAdapter(new NumericWheelAdapter(1, 12));
                wheel_month.setCurrentItem(month);
            }
            wheel_month.setGravity(textSize);

            wheel_day = this.config.dayWheel = (WheelView) view
                    .findViewById(R.id.day);
            // 判断大小月及是否闰年,用来确定"日"的数据
            int maxDay;
            // && binds before ||, so a year is leap when divisible by 4 but not by 100, or when
            // divisible by 400; 1900 is not leap, 2000 is.
            boolean isLeapYear = year % 4 == 0 && year % 100 !=0 || (year %400 == 0);

            // With a single-month range the day wheel runs from minDay to maxDay, and maxDay is
            // clamped to the month's length, with the clamped value written back into config.
            // Example: maxDay 31 in April becomes 30.
            if (config.minYear == config.maxYear && config.minMonth == config.maxMonth) {//开始年等于终止年，且开始月等于终止月
                int tempMonth = month + 1;
                if (list_big.contains(String.valueOf(tempMonth))) {
                    if (config.maxDay > 31) {
                        config.maxDay = 31;
                    }
                    wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, config.maxDay));
                } else if (list_little.contains(String.valueOf(tempMonth))) {
                    if (config.maxDay > 30) {
                        config.maxDay = 30;
                    }
                    wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, config.maxDay));
                } else {
                    if (isLeapYear) {
                        if (config.maxDay > 29) {
                            config.maxDay = 29;
                        }
                        wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, config.maxDay));
                    } else {
                        if (config.maxDay > 28) {
                            config.maxDay = 28;
                        }
                        wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, config.maxDay));
                    }
                }
                // The item is the offset from minDay, matching the adapter's first value.
                wheel_day.setCurrentItem(day - config.minDay);
            } else {
                // In the start month the wheel begins at minDay and runs to the month's full
                // length; config.maxDay plays no part here.
                if (year == config.minYear && month + 1 == config.minMonth) {//起始日期的天数控制
                    if (list_big.contains(String.valueOf(month + 1))) {
                        maxDay = 31;
                        wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, maxDay));
                    } else if (list_little.contains(String.valueOf(month + 1))) {
                        maxDay = 30;
                        wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, maxDay));
                    } else {
                        maxDay = isLeapYear ? 29 : 28;
                        wheel_day.setAdapter(new NumericWheelAdapter(config.minDay, maxDay));
                    }
                    wheel_day.setCurrentItem(day - config.minDay);
                } else if (year == config.maxYear && month + 1 == config.maxMonth) {//终止日期的天数控制
                    if (list_big.contains(String.valueOf(month + 1))) {
                        if (config.maxDay > 31) {
                            config.maxDay = 31;
                        }
                        wheel_day.setAdapter(new NumericWheelAdapter(1, config.maxDay));
                    } else if (list_little.contains(String.valueOf(month + 1))) {
                        if (config.maxDay > 30) {
                            config.maxDay = 30;
                        }
                        wheel_day.setAdapter(new NumericWheelAdapter(1, config.maxDay));
                    } else {
                        if (isLeapYear) {
                            if (config.maxDay > 29) {
                                config.maxDay = 29;
                            }
                            wheel_day.setAdapter(new NumericWheelAdapter(1, config.maxDay));
                        } else {
                            if (config.maxDay > 28) {
                                config.maxDay = 28;
                            }
                            wheel_day.setAdapter(new NumericWheelAdapter(1, config.maxDay));
                        }
                    }
                    wheel_day.setCurrentItem(day - 1);
                } else {
                    if (list_big.contains(String.valueOf(month + 1))) {
                        wheel_day.setAdapter(new NumericWheelAdapter(1, 31));
                    } else if (list_little.contains(String.valueOf(month + 1))) {
                        wheel_day.setAdapter(new NumericWheelAdapter(1, 30));
                    } else {
                        wheel_day.setAdapter(new NumericWheelAdapter(1, isLeapYear ? 29 : 28));
                    }
                    wheel_day.setCurrentItem(day - 1);
                }
            }
            wheel_day.setGravity(textSize);

            wheel_hour = this.config.hourWheel = (WheelView) view.findViewById(R.id.hour);
            wheel_hour.setAdapter(new NumericWheelAdapter(0, 23));
            wheel_hour.setCurrentItem(hour);
            wheel_hour.setGravity(textSize);

            wheel_min = this.config.minuteWheel = (WheelView) view.findViewById(R.id.min);
            wheel_min.setAdapter(new NumericWheelAdapter(0, 59));
            wheel_min.setCurrentItem(minute);
            wheel_min.setGravity(textSize);

            wheel_sec = this.config.secondWheel = (WheelView) view.findViewById(R.id.second);
            wheel_sec.setAdapter(new NumericWheelAdapter(0, 59));
            wheel_sec.setCurrentItem(second);
            wheel_sec.setGravity(textSize);

            // LinkedWheelListener receives the big and little month lists, with kind 0 for the
            // year wheel and 1 for the month wheel.
            config.yearWheel.setOnItemSelectedListener(new LinkedWheelListener(config, list_big, list_little, 0));
            config.monthWheel.setOnItemSelectedListener(new LinkedWheelListener(config, list_big, list_little, 1));

            config.configureWheel(config.dayWheel);
            config.configureWheel(config.hourWheel);
            config.configureWheel(config.minuteWheel);
            config.configureWheel(config.secondWheel);

            if (type.length != 6)
                throw new IllegalArgumentException("type[] length is not 6");
        }

        // 添加"类型"
        wheel_year.setVisibility(type[0] ? View.VISIBLE : View.GONE);
        // Both branches assign config.monthWheel to the same wheel as wheel_month, so either
        // reference works here.
        config.monthWheel.setVisibility(type[1] ? View.VISIBLE : View.GONE);
        wheel_day.setVisibility(type[2] ? View.VISIBLE : View.GONE);
        wheel_hour.setVisibility(type[3] ? View.VISIBLE : View.GONE);
        wheel_min.setVisibility(type[4] ? View.VISIBLE : View.GONE);
        wheel_sec.setVisibility(type[5] ? View.VISIBLE : View.GONE);

        // refresh is called last, after every wheel and listener in config has been replaced.
        config.refresh();
    }

    /**
     * Only passes the context on; the wheels are filled by updateWheels.
     */
    public DatePickerView(Context context) {
        super(context);
    }
}
