/*
 * Robolectric tests that open converters the way the menu does: the matching menu entry is
 * dispatched, and the activity it starts is built and set up. The tests then press keypad buttons,
 * drive the unit picker activity with drag gestures, and read both the converter's buttons and the
 * static AppSettings. Because AppSettings is static and shared, each test sets the selections it
 * relies on before launching.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.temperature.UnitConverterFragment;
import app.menu2.MenuDataFactory;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import resultcontract.ActionDispatcher;

/** Each converter entry of the menu opens its converter in ConvertActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertersFromMenuTest {

    /** Launches the menu entry the way the menu grid does and starts the activity it asked for. */
    static Activity launch(CalFun fun) {
        return start(fun).get();
    }

    /**
     * The entries come from MenuDataFactory, so the test follows the menu's own data; the intent
     * recorded by the plain launcher activity is then built and set up as the real activity.
     */
    static ActivityController<? extends Activity> start(CalFun fun) {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (MenuData entry : MenuDataFactory.buildMenuItems(app)) {
            if (entry.getFunCode() == fun) {
                new ActionDispatcher(22, entry).launchMenuItem(from);
            }
        }
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(started), started).setup();
        // Idling the main looper runs work posted during setup, so the converter's views hold
        // their first values before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class that cannot be loaded fails the test with an AssertionError instead of a
            // checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    private static void press(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    /** Drags a DataSelectDialog wheel by many items: up (-) to its last unit, down (+) to its first. */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        // A down at y 500, one move by dy and an up at the moved spot, 10 ms apart, form a single
        // drag on the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    /** Opens the unit picker from the left unit button, turns the wheels and confirms; returns the picker. */
    private static DataSelectDialog pickUnits(Activity converter, float leftDy, float rightDy) {
        press(converter, R.id.btn_left_selection);
        Intent pick = shadowOf(converter).getNextStartedActivity();
        // The left unit button must start DataSelectDialog; the picker is then built from that
        // same intent, so it receives the converter's extras.
        assertEquals(DataSelectDialog.class.getName(), pick.getComponent().getClassName());
        DataSelectDialog dialog = Robolectric.buildActivity(DataSelectDialog.class, pick).setup().get();
        if (leftDy != 0) {
            drag(dialog.findViewById(R.id.wheel_left), leftDy);
        }
        drag(dialog.findViewById(R.id.wheel_right), rightDy);
        press(dialog, R.id.btn_data_confirm);
        // Confirm must finish the picker; the result code and intent are handed back to the
        // converter only when it started the picker for a result.
        assertTrue(dialog.isFinishing());
        if (shadowOf(converter).peekNextStartedActivityForResult() != null) {
            Intent request = shadowOf(converter).getNextStartedActivityForResult().intent;
            shadowOf(converter).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        }
        return dialog;
    }

    @Test
    public void temperatureTypesConvertsPicksUnitsAndSwaps() {
        AppSettings.leftSelection = 0;
        AppSettings.rightSelection = 1;
        ActivityController<? extends Activity> controller = start(CalFun.TEMP);
        Activity a = controller.get();
        assertTrue(a instanceof ConvertActivity);
        press(a, R.id.btn_value_1, R.id.btn_value_0, R.id.btn_value_0);
        // 100 °C is 212 °F; symbol_reverse negates the input, and −100 °C is −148 °F.
        assertEquals("212", text(a, R.id.btn_data_right_side));
        press(a, R.id.symbol_reverse);
        assertEquals("-148", text(a, R.id.btn_data_right_side));
        a.findViewById(R.id.btn_delete).performLongClick();
        press(a, R.id.btn_value_5, R.id.btn_value_0);
        // After the long click clears the input, 50 °C gives 122 °F.
        assertEquals("122", text(a, R.id.btn_data_right_side));

        // Unit picker round trip: left wheel to the last unit (°Re), right wheel to the first (°C).
        pickUnits(a, -5000, 5000);
        assertEquals(3, AppSettings.leftSelection);
        assertEquals(0, AppSettings.rightSelection);
        controller.pause().resume(); // the converter comes back from the picker
        assertEquals(a.getString(R.string.str_temp_re), text(a, R.id.btn_left_selection));
        // The input 50 is kept across the unit change: 50 °Re is 62.5 °C.
        assertEquals("62.5", text(a, R.id.btn_data_right_side));

        // The swap exchanges both the saved selections and the conversion's direction: 50 °C is 40
        // °Re.
        press(a, R.id.btn_exchange);
        assertEquals(0, AppSettings.leftSelection);
        assertEquals(3, AppSettings.rightSelection);
        assertEquals("40", text(a, R.id.btn_data_right_side));
    }

    @Test
    public void everyOtherConverterEntryOpensItsConverter() {
        // Twelve remaining converter entries, each launched and checked in one loop.
        CalFun[] funs = {CalFun.AREA, CalFun.SPEED, CalFun.LENGTH, CalFun.MEMORY, CalFun.POWER, CalFun.VOLUME,
                CalFun.MONEY, CalFun.TIME, CalFun.WEIGHT, CalFun.HEAT, CalFun.ANGEL, CalFun.RESISTANCE};
        for (CalFun fun : funs) {
            AppCompatActivity a = (AppCompatActivity) launch(fun);
            UnitConverterFragment converter = (UnitConverterFragment) a.getSupportFragmentManager()
                    .findFragmentById(R.id.convert_container);
            // The fragment's page must equal the entry's id; the entry's name labels any failure
            // message.
            assertEquals(fun.name(), fun.getId(), converter.page);
            // The units are set on the fragment directly, so the check does not depend on saved
            // settings.
            converter.leftUnit = 0;
            converter.rightUnit = 1;
            if (fun == CalFun.MONEY) {
                ((android.widget.EditText) a.findViewById(R.id.rate_input)).setText("7.1"); // the rate the user enters
            }
            a.findViewById(R.id.btn_delete).performLongClick();
            press(a, R.id.btn_value_2);
            String expected = ((Button) a.findViewById(R.id.btn_data_right_side)).getText().toString();
            // Typing 2 must give a non-zero result; after the swap, the left button must name unit
            // 1, and the result, now 2 converted the other way, must differ.
            assertNotEquals(fun.name(), "0", expected);
            press(a, R.id.btn_exchange);
            assertEquals(fun.name(), converter.units[1], text(a, R.id.btn_left_selection));
            assertNotEquals(fun.name(), expected, text(a, R.id.btn_data_right_side));
        }
    }

    @Test
    public void lengthUnitPickerRoundTripReachesTheScreen() {
        // Unit 1, km, is on the left; typing 5 shows 50,000 in right unit 2.
        AppSettings.page3LeftIndex = 1;
        AppSettings.page3RightIndex = 2;
        AppCompatActivity a = (AppCompatActivity) launch(CalFun.LENGTH);
        a.findViewById(R.id.btn_delete).performLongClick();
        press(a, R.id.btn_value_5);
        assertEquals("50,000", text(a, R.id.btn_data_right_side));
        pickUnits(a, 0, 5000); // left wheel stays on km, right wheel goes to its first unit, m
        assertEquals(0, AppSettings.page3RightIndex);
        assertEquals("m", text(a, R.id.btn_right_selection));
        // With the right unit moved to index 0, m, the same 5 km shows 5,000.
        assertEquals("5,000", text(a, R.id.btn_data_right_side));
    }
}
