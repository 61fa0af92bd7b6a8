/*
 * Checks that About's rate row shows a dialog first, and that confirming it starts a market VIEW
 * intent aimed at one installed store package.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.example.simplecalculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About's rate row asks first, then opens the app's page in the installed store. */
@RunWith(RobolectricTestRunner.class)
public class AboutRateTest {

    @Test
    public void rateAsksThenOpensTheMarketPage() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader"; // the store this build rates in
        // Registers the store package with the shadow package manager, so the app finds it
        // installed. The intent's package is checked against this same name below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("rate dialog shown", dialog);
        dialog.findViewById(2131296284).performClick(); // confirm
        // Read from the activity's shadow; null here would mean confirming started nothing.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
        // The intent is bound to that package, so the store itself handles the market link.
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());
    }
}
