/*
 * Three separate checks on simple screens. WebActivity shows its "title" extra and loads its "url"
 * extra. About's privacy row starts WebActivity with the policy asset. A colour pick on
 * ThemeActivity ends up in AppSettings.themeType.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The plain Application takes the place of the app's own application class in these tests, so that
 * class's startup code does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutThemeWebTest {

    @Test
    public void webPageShowsItsTitleAndLoadsItsAsset() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "Help").putExtra("url", "file:///android_asset/helpEn.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Help", ((TextView) activity.findViewById(R.id.webTitle)).getText().toString());
        // The shadow WebView records the last URL it was asked to load, which shows that the extra
        // reached the view.
        assertEquals("file:///android_asset/helpEn.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensAndItsPrivacyRowOpensThePolicyPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_privacy).performClick();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The privacy row passes its page as the "url" extra, the same extra that WebActivity
        // reads in the first test.
        assertEquals("file:///android_asset/privacyPolicyEN.html", started.getStringExtra("url"));
    }

    @Test
    public void themePickIsKept() {
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class).setup();
        controller.get().findViewById(R.id.color3).performClick();
        // themeType is checked only after pause, so the pick only has to be stored by the time the
        // activity pauses. color3 is expected to give 2.
        controller.pause();
        assertEquals(2, AppSettings.themeType);
    }
}
