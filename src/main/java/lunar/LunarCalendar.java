package lunar;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

/**
 * Chinese lunar calendar tables of the date picker (the role of Android-PickerView's
 * LunarCalendar), for the lunar years 1899 to 2100. The tables are worked out once from the
 * platform's ChineseCalendar. Entry 0 of both tables is the base year BASE_YEAR; for i >= 1,
 * NEW_YEAR_TABLE[i] is the Gregorian date of the lunar new year of BASE_YEAR + i, packed as
 * year << 9 | month << 5 | day, and MONTH_TABLE[i] holds the leap month's number in bits 13-16 (0 for
 * none) and, from bit 12 down, one bit per month in order (leap month included): 1 = 30 days,
 * 0 = 29 days.
 */
public final class LunarCalendar {
    public static final int BASE_YEAR = 1898;
    public static final int LAST_YEAR = 2100;
    public static final int[] NEW_YEAR_TABLE;
    public static final int[] MONTH_TABLE;

    static {
        int count = LAST_YEAR - BASE_YEAR + 1;
        NEW_YEAR_TABLE = new int[count];
        MONTH_TABLE = new int[count];
        NEW_YEAR_TABLE[0] = BASE_YEAR;
        MONTH_TABLE[0] = BASE_YEAR;
        TimeZone utc = TimeZone.getTimeZone("UTC");
        ChineseCalendar chinese = new ChineseCalendar(utc);
        GregorianCalendar gregorian = new GregorianCalendar(utc);
        for (int i = 1; i < count; i++) {
            int year = BASE_YEAR + i;
            chinese.clear();
            chinese.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
            chinese.set(ChineseCalendar.MONTH, 0);
            chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
            chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
            gregorian.setTimeInMillis(chinese.getTimeInMillis());
            NEW_YEAR_TABLE[i] = gregorian.get(GregorianCalendar.YEAR) << 9
                    | (gregorian.get(GregorianCalendar.MONTH) + 1) << 5 | gregorian.get(GregorianCalendar.DAY_OF_MONTH);
            int bits = 0;
            int leap = 0;
            int extendedYear = chinese.get(ChineseCalendar.EXTENDED_YEAR);
            for (int m = 0; m < 13 && chinese.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear; m++) {
                int length = chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
                if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                    leap = chinese.get(ChineseCalendar.MONTH) + 1;
                }
                if (length == 30) {
                    bits |= 1 << (12 - m);
                }
                chinese.add(ChineseCalendar.DAY_OF_MONTH, length);
            }
            MONTH_TABLE[i] = leap << 13 | bits;
        }
    }

    private LunarCalendar() {
    }

    /** The length bits of value from bit shift on. */
    public static int extractBits(int value, int length, int shift) {
        return (value >> shift) & ((1 << length) - 1);
    }

    /** A day number of a Gregorian date (month 1-12); two dates' numbers differ by their day count. */
    public static long toDayNumber(int year, int month, int day) {
        GregorianCalendar gregorian = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        gregorian.clear();
        gregorian.set(year, month - 1, day);
        return gregorian.getTimeInMillis() / 86400000L;
    }

    /** The Gregorian {year, month (1-12), day} of a lunar date (month 1-12, leap if isLeap). */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        ChineseCalendar chinese = new ChineseCalendar(utc);
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        chinese.set(ChineseCalendar.MONTH, month - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, isLeap ? 1 : 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, day);
        GregorianCalendar gregorian = new GregorianCalendar(utc);
        gregorian.setTimeInMillis(chinese.getTimeInMillis());
        return new int[]{gregorian.get(GregorianCalendar.YEAR), gregorian.get(GregorianCalendar.MONTH) + 1,
                gregorian.get(GregorianCalendar.DAY_OF_MONTH)};
    }
}
