/*
 * Tests the date helpers and the color resolver of AppUtils, working on strings in the "yyyy-MM-dd
 * HH:mm:ss" form. shifted builds such a string offset from now, and roll lets refreshTargetDate
 * move a countdown's target, so each date case compares two formatted strings.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.simplecalculate.data.CountdownData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static String shifted(int field, int amount) {
        Calendar c = Calendar.getInstance();
        // The format keeps whole seconds only; with milliseconds zeroed, two calls in the same
        // second give equal strings.
        c.set(Calendar.MILLISECOND, 0);
        c.add(field, amount);
        return FORMAT.format(c.getTime());
    }

    /** Rolls a countdown of the cycle type and returns its new target date. */
    private static CountdownData roll(String target, int cycleType, int cycleNumber) {
        CountdownData item = new CountdownData();
        item.setTargetDate(target);
        item.setCycleType(cycleType);
        item.setCycleNumber(cycleNumber);
        AppUtils.refreshTargetDate(item);
        return item;
    }

    @Test
    public void daysUntilCountsWholeDaysAndRoundsThePastDown() {
        // A target 3 days and 2 hours ahead counts as 3, because the partial day is dropped.
        assertEquals(3, AppUtils.getDaysUntil(shifted(Calendar.HOUR_OF_DAY, 3 * 24 + 2)));
        // A target 2 hours back is already -1, and one 2 days and 2 hours back is -3, so past
        // values round down to the lower day.
        assertEquals(-1, AppUtils.getDaysUntil(shifted(Calendar.HOUR_OF_DAY, -2)));
        assertEquals(-3, AppUtils.getDaysUntil(shifted(Calendar.HOUR_OF_DAY, -2 * 24 - 2)));
    }

    @Test
    public void pastTargetsRollForwardOneCycle() {
        String past = shifted(Calendar.DATE, -2);
        CountdownData everyTen = roll(past, 1, 10);
        // Cycle type 1 adds cycleNumber days: 2 days ago plus 10 gives 8 days ahead, with the time
        // of day unchanged.
        assertEquals(shifted(Calendar.DATE, 8), everyTen.getTargetDate());
        // distanceDay must also be refreshed to the day count of the new target.
        assertEquals(AppUtils.getDaysUntil(everyTen.getTargetDate()), everyTen.getDistanceDay());
        // Type 2 moves the target by 7 days here, since -2 plus 7 is 5.
        assertEquals(shifted(Calendar.DATE, 5), roll(past, 2, 0).getTargetDate());
        Calendar month = AppUtils.parseCalendar(past);
        month.add(Calendar.MONTH, 1);
        // Types 3 and 4 add a calendar month or year to the old target, so the expected value is
        // built from the target and not from now.
        assertEquals(FORMAT.format(month.getTime()), roll(past, 3, 0).getTargetDate());
        Calendar year = AppUtils.parseCalendar(past);
        year.add(Calendar.YEAR, 1);
        assertEquals(FORMAT.format(year.getTime()), roll(past, 4, 0).getTargetDate());
        // A target still ahead, and a countdown without a cycle, keep their date.
        String ahead = shifted(Calendar.DATE, 4);
        assertEquals(ahead, roll(ahead, 2, 0).getTargetDate());
        assertEquals(past, roll(past, 0, 0).getTargetDate());
    }

    @Test
    public void resolveColorGivesThemeCustomOrNone() {
        Context context = RuntimeEnvironment.getApplication();
        // Type 0 yields the color of the resource id passed, and the custom value is ignored.
        assertEquals(context.getColor(0x7f060118), AppUtils.resolveColor(0, 0, context));
        assertEquals(0xFFE53935, AppUtils.resolveColor(5, 0, context));
        // With type 8, a custom color with alpha 0 comes back opaque, while one with its own
        // alpha, 0x40, keeps it.
        assertEquals(0xFF123456, AppUtils.resolveColor(8, 0x00123456, context));
        assertEquals(0x40123456, AppUtils.resolveColor(8, 0x40123456, context));
        // Type 9 gives 0 even when a custom color is passed.
        assertEquals(0, AppUtils.resolveColor(9, 0xFF123456, context));
    }
}
