/*
 * Checks DateFragment's interval and date-shift tools under Robolectric. start opens DateActivity,
 * and page finds a fragment of the wanted type among the children of the nav host's primary
 * fragment; CountdownTest reuses both. pick sets the open date picker and presses its submit
 * button. The tests click btn_return and btn_fade to choose the start and end dates, or digit
 * buttons to type a day count, then read the formatted dates and the interval text.
 */
package com.example.simplecalculate.ui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.DateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** Date tools: the interval between two picked dates, and a date shifted by typed days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateToolsTest {

    static DateActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateActivity.class);
        DateActivity activity = Robolectric.buildActivity(DateActivity.class, intent).setup().get();
        // Idling finishes the pending fragment transactions so page can find the child pages.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static <T extends Fragment> T page(DateActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.date_nav_host);
        Fragment cal = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Only attached child fragments are searched; the helper throws if none has the type.
        for (Fragment f : cal.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields and the month argument is 1-based, so day(2024, 1, 30) is
        // midnight on 30 January 2024.
        c.clear();
        c.set(y, m - 1, d);
        return c;
    }

    /** Picks a date in the open picker: the wheels are set to it and its submit button is pressed. */
    private static void pick(DateFragment page, Calendar date) {
        // The picker must already be open from the preceding button click, or the test fails
        // before any date is set.
        assertTrue(page.dialog.isShowing());
        page.dialog.setDate(date);
        page.dialog.rootView.findViewWithTag("submit").performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void intervalBetweenTwoPickedDates() {
        DateFragment page = page(start(), DateFragment.class);
        View root = page.requireView();
        root.findViewById(R.id.btn_return).performClick();
        pick(page, day(2024, 1, 30));
        root.findViewById(R.id.btn_fade).performClick();
        pick(page, day(2024, 3, 2));
        assertEquals("2024/1/30", ((TextView) root.findViewById(R.id.btn_return)).getText().toString());
        assertEquals("2024/3/2", ((TextView) root.findViewById(R.id.btn_fade)).getText().toString());
        // 2024 is a leap year: 1 day left in January, 29 in February and 2 in March give 32 days.
        assertEquals("0 Y 1 M 3 D\n(32 days)", ((TextView) root.findViewById(R.id.text_calculator)).getText().toString());
    }

    @Test
    public void dateShiftedByTypedDays() {
        DateFragment page = page(start(), DateFragment.class);
        View root = page.requireView();
        root.findViewById(R.id.btn_return).performClick();
        pick(page, day(2024, 12, 25));
        // Typing 1 then 0 enters 10 days, which are added to the start date because btn_return is
        // the selected field.
        root.findViewById(R.id.btn_1).performClick();
        root.findViewById(R.id.btn_0).performClick();
        // 25 December 2024 plus 10 days crosses the year: 6 days reach 31 December, and 4 more
        // give 4 January 2025.
        assertEquals("2025/1/4", ((TextView) root.findViewById(R.id.btn_fade)).getText().toString());
        assertEquals("0 Y 0 M 10 D\n(10 days)", ((TextView) root.findViewById(R.id.text_calculator)).getText().toString());
        // with the end date selected, the start date moves back instead
        root.findViewById(R.id.btn_fade).performClick();
        // The click selects the end date and opens its picker; dismissing the picker keeps that
        // selection without picking a new date.
        page.dialog.dismiss();
        root.findViewById(R.id.btn_3).performClick();
        // 1 January is 3 days before the 4 January end date, so the typed 3 becomes the whole
        // count instead of extending the earlier 10.
        assertEquals("2025/1/1", ((TextView) root.findViewById(R.id.btn_return)).getText().toString());
    }
}
