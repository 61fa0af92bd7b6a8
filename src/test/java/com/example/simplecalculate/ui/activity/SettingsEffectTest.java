package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the settings MainActivity reads (fraction display, bit mode, vibration) and the rate-us countdown. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEffectTest {

    @Before
    public void setUp() {
        CalcScreen.resetSettings();
    }

    @Test
    public void fractionDisplayShowsThreeQuarters() {
        AppSettings.displayMode = 2;
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "0", ".", "7", "5", "=");
        assertEquals("3 / 4", activity.inputField.getText().toString());
    }

    @Test
    public void bitModeWorksOnIntegers() {
        AppSettings.logicMode = true;
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "6", "AND", "3", "=");
        assertEquals("2", activity.inputField.getText().toString());
        CalcScreen.press(activity, "C", "1", "<<", "4", "OR", "1", "=");
        assertEquals("17", activity.inputField.getText().toString());
        CalcScreen.press(activity, "C", "NOT", "0", "XOR", "5", "=");
        assertEquals("-6", activity.inputField.getText().toString());
    }

    @Test
    public void vibrationFollowsTheSetting() {
        AppSettings.vibrate = true;
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "1");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(30L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void installCountdownIsSeededAndRatePromptComesWhenDue() {
        MainActivity activity = CalcScreen.start();
        assertNotNull(activity.countdownData);
        assertEquals(1, activity.countdownData.getCycleType());
        assertEquals(MainActivity.RATE_PROMPT_DAYS, activity.countdownData.getCycleNumber());
        assertNull(activity.showRateDialogWhenDue());

        // Ten days after install the prompt is due; "Later" moves it 30 days on and saves that.
        activity.countdownData.setTargetDate("2000-01-01 00:00:00");
        activity.countdownData.setCycleNumber(0);
        AlertDialog dialog = activity.showRateDialogWhenDue();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_later).performClick();
        assertEquals(30, activity.countdownData.getCycleNumber());
        MainActivity again = CalcScreen.start();
        assertEquals("2000-01-01 00:00:00", again.countdownData.getTargetDate());
        assertEquals(30, again.countdownData.getCycleNumber());
        assertTrue(RuntimeEnvironment.getApplication() != null);
    }
}
