package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** Job 1: the app starts; the first run goes through the privacy and theme guides, later runs open the calculator. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        CalcScreen.resetSettings();
    }

    @Test
    public void firstRunShowsGuidesThenLaterRunsOpenTheCalculator() {
        assertTrue("AppCalculator plants the logging tree", Timber.treeCount() > 0);
        AppSettings.privacyDeclined = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(GuidePrivacyActivity.class.getName(), guide.getComponent().getClassName());

        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class, guide).setup().get();
        privacy.findViewById(R.id.guide_privacy_accept).performClick();
        assertFalse(AppSettings.privacyDeclined);
        assertTrue(privacy.isFinishing());
        Intent theme = shadowOf(privacy).getNextStartedActivity();
        assertEquals(GuideThemeActivity.class.getName(), theme.getComponent().getClassName());
        GuideThemeActivity themeGuide = Robolectric.buildActivity(GuideThemeActivity.class, theme).setup().get();
        assertFalse(themeGuide.isFinishing());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals(1, AppSettings.privacyDeclined ? 0 : 1);
    }

    @Test
    public void decliningThePrivacyGuideLeavesTheApp() {
        AppSettings.privacyDeclined = true;
        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.guide_privacy_decline).performClick();
        assertTrue(AppSettings.privacyDeclined);
        assertTrue(privacy.isFinishing());
        assertTrue(shadowOf(privacy).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
