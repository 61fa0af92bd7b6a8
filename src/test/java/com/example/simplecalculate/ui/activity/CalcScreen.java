/*
 * Shared setup for the calculator tests. It resets the static AppSettings, starts MainActivity
 * with the main looper drained, and presses keypad buttons found by their visible label. The
 * settings are static fields, so without resetSettings the values from one test carry into the
 * next one in the same process.
 */
package com.example.simplecalculate.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.simplecalculate.data.AppSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: a started MainActivity (privacy accepted) and its keypad. */
final class CalcScreen {
    private CalcScreen() {
    }

    static void resetSettings() {
        // Marks privacy as not declined, so MainActivity starts past the privacy prompt.
        AppSettings.privacyDeclined = false;
        AppSettings.displayMode = 1;
        AppSettings.logicMode = false;
        AppSettings.normalMode = false;
        AppSettings.selectedTab = 1;
        AppSettings.keySound = false;
        AppSettings.tapSound = false;
        AppSettings.vibrate = false;
        // Launch and ad counters start at 0, so a start in these tests does not open AdActivity.
        AppSettings.adTriggerCount = 0;
        AppSettings.todayLaunchCount = 0;
        AppSettings.subMaxCount = 0;
        AppSettings.heightType = 0;
        AppSettings.themeNormal = true;
        AppSettings.fontSizeType = 0;
        AppSettings.titleTextSize = 0;
    }

    /** The launcher's start of MainActivity (the only start that counts a launch and sends the reports). */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that start posted to the main thread before any test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses the keys in order, by their labels. */
    static void press(MainActivity activity, String... keys) {
        for (String key : keys) {
            Button button = find(activity.calculatorPage, key);
            if (button == null) {
                // A label with no shown button fails at once and names the label.
                throw new AssertionError("no key " + key);
            }
            button.performClick();
        }
    }

    private static Button find(View view, String label) {
        // isShown needs the button and every ancestor to be visible, so hidden buttons with the
        // same label on other pages are skipped.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label) && view.isShown()) {
            return (Button) view;
        }
        // Groups that are not VISIBLE are never entered. The search is depth-first in child order
        // and returns the first match.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
