/*
 * Checks BaseActivity.tryLaunchAd against its three inputs: AppSettings.adTriggerCount, a
 * CountdownData and a boolean. It also checks that AdActivity finishes itself when no ad comes
 * back.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BaseActivity opens AdActivity only when its counters allow; AdActivity closes on the stand-in's "no ad". */
@RunWith(RobolectricTestRunner.class)
public class AdGatingTest {

    @Before
    public void setUp() {
        CalcScreen.resetSettings();
    }

    @Test
    public void adOpensOnlyWhenCountersAllow() {
        MainActivity activity = CalcScreen.start();
        // resetSettings set every counter to 0, so a plain start opens no ad.
        assertNull("few launches, no ad on start", shadowOf(activity).getNextStartedActivity());
        CountdownData tenDaysOn = new CountdownData(0, 0, "default_countdown", 10);

        AppSettings.adTriggerCount = 5;
        // A trigger count of 5 blocks the ad even though the other two inputs match the passing
        // case below.
        assertFalse(BaseActivity.tryLaunchAd(activity, tenDaysOn, true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppSettings.adTriggerCount = 11;
        // With the count at 11, a false flag still blocks the ad, and so does a countdown whose
        // last argument is 0 instead of 10.
        assertFalse(BaseActivity.tryLaunchAd(activity, tenDaysOn, false));
        assertFalse(BaseActivity.tryLaunchAd(activity, new CountdownData(0, 0, "default_countdown", 0), true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the full set of count 11, tenDaysOn and true returns true and starts AdActivity.
        assertTrue(BaseActivity.tryLaunchAd(activity, tenDaysOn, true));
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adActivityFinishesWhenThereIsNoAd() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Idling runs the posted work; the activity is finishing only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
