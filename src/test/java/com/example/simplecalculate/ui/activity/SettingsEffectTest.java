/*
 * Each test sets a static AppSettings value, or changes it through a settings screen, and then
 * reads what MainActivity shows: result format, bit operations, vibration length, key height and
 * colours, text sizes and the menu grid. The settings-screen tests pause MainActivity, drive
 * SettingsActivity or ThemeActivity, and then resume it. Most of them also start a new
 * MainActivity to show the change was stored and not only applied to the open one. The countdown
 * test checks that the rate prompt is seeded at install, stays hidden until due, and that "Later"
 * is saved.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings MainActivity reads (fraction, bit mode, vibration, display, menu order) and the rate-us countdown. */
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
        // displayMode 2 shows results as fractions: 0.75 becomes "3 / 4".
        assertEquals("3 / 4", activity.inputField.getText().toString());
    }

    @Test
    public void bitModeWorksOnIntegers() {
        AppSettings.logicMode = true;
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "6", "AND", "3", "=");
        // 6 AND 3 is 110 & 011 = 010, which is 2.
        assertEquals("2", activity.inputField.getText().toString());
        CalcScreen.press(activity, "C", "1", "<<", "4", "OR", "1", "=");
        // 1 << 4 = 16, and 16 OR 1 = 17. The leading C clears the earlier result.
        assertEquals("17", activity.inputField.getText().toString());
        CalcScreen.press(activity, "C", "NOT", "0", "XOR", "5", "=");
        // NOT 0 is -1, with all bits set. XOR 5 then flips the low bits 101, giving ...11111010,
        // which is -6.
        assertEquals("-6", activity.inputField.getText().toString());
    }

    @Test
    public void vibrationFollowsTheSetting() {
        AppSettings.vibrate = true;
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "1");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // One key press with vibration on is expected to leave a 30 ms vibration in the shadow
        // vibrator.
        assertEquals(30L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void installCountdownIsSeededAndRatePromptComesWhenDue() {
        MainActivity activity = CalcScreen.start();
        assertNotNull(activity.countdownData);
        assertEquals(1, activity.countdownData.getCycleType());
        assertEquals(MainActivity.RATE_PROMPT_DAYS, activity.countdownData.getCycleNumber());
        // A fresh countdown is not due yet, so no dialog is returned.
        assertNull(activity.showRateDialogWhenDue());

        // Ten days after install the prompt is due; "Later" moves it 30 days on and saves that.
        activity.countdownData.setTargetDate("2000-01-01 00:00:00");
        // A past target date together with a cycle of 0 makes the prompt due.
        activity.countdownData.setCycleNumber(0);
        AlertDialog dialog = activity.showRateDialogWhenDue();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_later).performClick();
        // "Later" sets the cycle to 30.
        assertEquals(30, activity.countdownData.getCycleNumber());
        MainActivity again = CalcScreen.start();
        // A fresh MainActivity reads back the same target date and cycle, so the change was saved
        // and did not stay only in memory.
        assertEquals("2000-01-01 00:00:00", again.countdownData.getTargetDate());
        assertEquals(30, again.countdownData.getCycleNumber());
        assertTrue(RuntimeEnvironment.getApplication() != null);
    }

    private static ActivityController<SettingsActivity> openSettings(int page) {
        // The "fragmentId" extra carries the settings page's resource id as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("fragmentId", String.valueOf(page));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void displayAndThemeColourReachTheCalculatorOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View equals = main.get().calculatorPage.findViewById(R.id.calc_equals);
        // The key height before any change is the baseline for the later checks.
        int keyHeight = equals.getHeight();
        main.pause();

        ActivityController<SettingsActivity> display = openSettings(R.id.settingDisplayFragment);
        display.get().findViewById(R.id.btn_settings_display_height).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_60_compact).performClick();
        display.get().findViewById(R.id.btn_settings_display_theme).performClick();
        // Picks compact height and then the contrasting theme through their dialogs, before the
        // settings screen pauses.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_30_diff).performClick();
        display.pause();
        ActivityController<ThemeActivity> theme = Robolectric.buildActivity(ThemeActivity.class).setup();
        theme.get().findViewById(R.id.color5).performClick();
        theme.pause();

        // Resuming and then idling lets the same MainActivity apply the new settings.
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The same view object is now shorter, so the change was applied to the open activity.
        assertTrue(equals.getHeight() < keyHeight);
        View keypad = main.get().calculatorPage.findViewById(R.id.calc_keypad);
        assertEquals(main.get().getColor(R.color.start_keys_contrast), ((ColorDrawable) keypad.getBackground()).getColor());
        // The equals key's colour must match what AppUtils.resolveColor returns for these
        // arguments, the value the picked colour is expected to map to.
        assertEquals(AppUtils.resolveColor(4, 0, main.get()), ((ColorDrawable) equals.getBackground()).getColor());
        // A new MainActivity is also shorter, so the height choice was stored.
        assertTrue(CalcScreen.start().calculatorPage.findViewById(R.id.calc_equals).getHeight() < keyHeight);
    }

    @Test
    public void titleSizeFromTheFontPageAppliesToTheLaidOutCalculatorOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.pause();
        ActivityController<SettingsActivity> font = openSettings(R.id.settingFontFragment);
        font.get().findViewById(R.id.setting_font_very_size_2).performClick();
        font.pause();
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        float sp = main.get().getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels. Dividing by scaledDensity gives sp, which must be 48 within
        // 0.01.
        assertEquals(48f, main.get().inputField.getTextSize() / sp, 0.01f);
    }

    @Test
    public void fontSizePickRebuildsTheOpenCalculatorLarger() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        float textSize = main.get().expressionView.getTextSize();
        main.pause();

        ActivityController<SettingsActivity> display = openSettings(R.id.settingDisplayFragment);
        display.get().findViewById(R.id.btn_settings_display_font_size).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_50_high).performClick();
        // MainActivity is singleTask: the settings' restart comes back to the open one.
        main.newIntent(shadowOf(display.get()).getNextStartedActivity()).resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The open activity's expression text is now larger than the baseline read before the
        // change.
        assertTrue(main.get().expressionView.getTextSize() > textSize);
        assertTrue(CalcScreen.start().expressionView.getTextSize() > textSize);
    }

    @Test
    public void editedMenuOrderReachesTheResumedAndANewGrid() {
        // Tab 0 shows the menu grid.
        AppSettings.selectedTab = 0;
        // The static instance is cleared so this test does not reuse one left by an earlier test.
        prefs.DialogBuilder.instance = null;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.get().findViewById(R.id.menu_recycler);
        // The number of items shown before the edit is the baseline.
        int shown = grid.getAdapter().getItemCount();
        main.get().findViewById(R.id.edit_menu_button).performClick();
        // The edit button's intent is used to build SettingsActivity, so the editor opens as the
        // app opens it.
        Intent edit = shadowOf(main.get()).getNextStartedActivity();
        main.pause();

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, edit).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = settings.get().findViewById(R.id.rv_menu_list);
        // Clicking the second row leaves one fewer entry in the grid.
        list.getChildAt(1).performClick();
        // The editor is run all the way through destroy before MainActivity resumes.
        settings.pause().stop().destroy();

        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The same grid adapter shows one item fewer after the resume.
        assertEquals(shown - 1, grid.getAdapter().getItemCount());
        main.pause();
        // Set again, so the new activity also opens on the grid tab.
        AppSettings.selectedTab = 0;
        MainActivity fresh = CalcScreen.start();
        assertEquals(shown - 1, ((RecyclerView) fresh.findViewById(R.id.menu_recycler)).getAdapter().getItemCount());
    }
}
