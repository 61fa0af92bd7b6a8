package lunar;

import java.util.ArrayList;

/**
 * Lunar month and day names of the date picker (the role of Android-PickerView's ChinaDate),
 * read from the LunarCalendar tables.
 */
public final class LunarData {
    public static final String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private LunarData() {
    }

    private static int monthTable(int year) {
        int index = Math.max(1, Math.min(LunarCalendar.MONTH_TABLE.length - 1, year - LunarCalendar.BASE_YEAR));
        return LunarCalendar.MONTH_TABLE[index];
    }

    /** The leap month's number of the lunar year (the leap month follows it), or 0. */
    public static int leapMonth(int year) {
        return LunarCalendar.extractBits(monthTable(year), 4, 13);
    }

    /** Days (29 or 30) of the ordinary month (1-12) of the lunar year. */
    public static int daysInMonth(int year, int month) {
        int leap = leapMonth(year);
        int position = Math.max(1, Math.min(12, month)) - 1;
        if (leap != 0 && position >= leap) {
            position++;
        }
        return LunarCalendar.extractBits(monthTable(year), 1, 12 - position) == 1 ? 30 : 29;
    }

    /** Days of the lunar year's leap month, or 0 without one. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : (LunarCalendar.extractBits(monthTable(year), 1, 12 - leap) == 1 ? 30 : 29);
    }

    /** The month names of the lunar year, the leap month ("闰…") after its month. */
    public static ArrayList<String> monthList(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(MONTH_NAMES[m - 1]);
            if (m == leap) {
                months.add("闰" + MONTH_NAMES[m - 1]);
            }
        }
        return months;
    }

    /** The day names 初一 .. of a month of count days. */
    public static ArrayList<String> daysOf(int count) {
        ArrayList<String> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            String name;
            if (d == 10) {
                name = "初十";
            } else if (d == 20) {
                name = "二十";
            } else if (d == 30) {
                name = "三十";
            } else {
                name = DAY_TENS[d / 10] + DIGITS[d % 10 - 1];
            }
            days.add(name);
        }
        return days;
    }
}
