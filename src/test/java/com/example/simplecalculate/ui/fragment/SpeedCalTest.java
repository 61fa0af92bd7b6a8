/*
 * Drives the running speed calculator along the path the menu uses. The RUN_SPEED_CAL entry starts
 * MoreMenuListActivity, whose navigation host then shows SpeedCalFragment. The test presses the
 * fragment's keypad buttons, sets a duration through the fragment's picker, and picks units and
 * presets from option sheets found by their label. After each step it checks the speed and pace
 * text along with the fields typeIndex, inputBuffer and durationSeconds.
 */
package com.example.simplecalculate.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.menu2.MenuDataFactory;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import resultcontract.ActionDispatcher;

/** The menu's running speed entry opens SpeedCalFragment; keys, duration, presets and units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedCalTest {

    private static SpeedCalFragment open() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Menu items are built from the application context here, while the launch uses an
        // activity so that the started intent is recorded on it.
        for (MenuData entry : MenuDataFactory.buildMenuItems(app)) {
            if (entry.getFunCode() == CalFun.RUN_SPEED_CAL) {
                new ActionDispatcher(22, entry).launchMenuItem(from);
            }
        }
        Intent started = shadowOf(from).getNextStartedActivity();
        // The speed page is not its own activity; it is shown inside the More functions host,
        // which the intent must target.
        assertEquals(MoreMenuListActivity.class.getName(), started.getComponent().getClassName());
        MoreMenuListActivity host = Robolectric.buildActivity(MoreMenuListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.more_menu_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The message prints the fragment found, so a failure shows which page appeared instead.
        assertTrue(String.valueOf(page), page instanceof SpeedCalFragment);
        return (SpeedCalFragment) page;
    }

    private static String text(SpeedCalFragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static void press(SpeedCalFragment f, int... ids) {
        for (int id : ids) {
            f.requireView().findViewById(id).performClick();
        }
    }

    /** Taps the row with this label in the latest option sheet. */
    private static void choose(String label) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View row = find(sheet.getWindow().getDecorView(), label);
        assertNotNull(label, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the label; it
     * returns null when none does, which choose reports through assertNotNull.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void distanceKeysDurationPresetsAndUnitsGiveSpeedAndPace() {
        SpeedCalFragment f = open();
        // Defaults: 10 km in one hour.
        assertEquals("10 km/h", text(f, R.id.speed_speed));
        // One hour over 10 km is 3600 / 10 = 360 s per km, shown as 00:06:00.
        assertEquals("每km 00:06:00", text(f, R.id.speed_pace));

        // Distance keys, with the decimal point: 5.5 km in one hour.
        f.requireView().findViewById(R.id.speed_btn_delete).performLongClick();
        press(f, R.id.speed_btn_5, R.id.speed_btn_point, R.id.speed_btn_5);
        assertEquals("5.5", text(f, R.id.speed_input));
        assertEquals("5.5 km/h", text(f, R.id.speed_speed));

        // Duration picker: 6 km in 00:36:39 is 366.5 s per km; the seconds are padded.
        f.requireView().findViewById(R.id.speed_btn_delete).performLongClick();
        // The time button opens the duration picker held by dialogHolder.
        press(f, R.id.speed_btn_6, R.id.speed_time);
        Calendar duration = Calendar.getInstance();
        // Only hour, minute and second are set, and the duration comes out as 0 × 3600 + 36 × 60 +
        // 39 = 2199 s.
        duration.set(Calendar.HOUR_OF_DAY, 0);
        duration.set(Calendar.MINUTE, 36);
        duration.set(Calendar.SECOND, 39);
        f.dialogHolder.picker.setDate(duration);
        // Confirming goes through the view tagged submit in the picker's root view.
        f.dialogHolder.picker.rootView.findViewWithTag("submit").performClick();
        assertEquals(2199L, f.durationSeconds.longValue());
        // 2199 / 6 = 366.5 s, that is 6 min 6.5 s, shown with two decimals.
        assertEquals("每km 00:06:06.50", text(f, R.id.speed_pace));

        // The distance unit recalculates: 6 miles in 00:36:39.
        press(f, R.id.speed_from_unit);
        choose(f.getString(R.string.speed_unit_mile));
        // After choosing miles the distance unit index is 1; the marathon preset below sets it
        // back to 0, kilometres.
        assertEquals(1, f.typeIndex);
        // 6 mi is 6 × 1.609344 ≈ 9.656 km; over 2199 s, about 0.6108 h, that gives ≈ 15.81 km/h.
        assertEquals("15.81 km/h", text(f, R.id.speed_speed));
        // The pace unit: per mile.
        press(f, R.id.speed_to_unit);
        choose(f.getString(R.string.speed_unit_mile));
        // The distance is now entered in miles, so the time per mile is the same 2199 / 6 = 366.5
        // s and only the label changes to mi.
        assertEquals("每mi 00:06:06.50", text(f, R.id.speed_pace));

        // The marathon preset replaces the distance and its unit.
        press(f, R.id.speed_mode);
        // The marathon preset sets the distance to 42.195 and the unit back to kilometres.
        choose(f.getString(R.string.speed_marathon));
        assertEquals(0, f.typeIndex);
        assertEquals("42.195", f.inputBuffer.toString());
        assertEquals(f.getString(R.string.speed_marathon), text(f, R.id.speed_mode));
        // 42.195 km over about 0.6108 h ≈ 69.08 km/h; the duration is kept from before.
        assertEquals("69.08 km/h", text(f, R.id.speed_speed));
    }
}
