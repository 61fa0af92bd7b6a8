/*
 * Drives the app's launch flow under Robolectric, which does not start activities on its own. Each
 * test builds an activity, clicks its views, then reads the next started intent from the shadow
 * and builds the following screen from it by hand. The first test chains MainActivity, the privacy
 * guide, the theme guide and a restarted MainActivity, checking the static AppSettings fields for
 * launch count, privacy choice and saved theme along the way. setUp resets those settings through
 * CalcScreen before every test so static state does not carry from one test to the next.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.calc.temperature.UnitPickerFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.MenuReportTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/** The app starts; the first run goes through the privacy and theme guides, later runs open the calculator. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // AppSettings holds static fields that outlive a single test in one run, so every test
        // starts from the state CalcScreen.resetSettings sets.
        CalcScreen.resetSettings();
    }

    @Test
    public void firstRunShowsGuidesThenLaterRunsOpenTheCalculator() throws Exception {
        assertTrue("AppCalculator plants the logging tree", Timber.treeCount() > 0);
        // Starting with the flag set means the later assertFalse proves that the accept click
        // cleared it.
        AppSettings.privacyDeclined = true;
        // The expected count is taken before launch so the assertion checks that setup adds
        // exactly one; for example, a count of 3 must read 4 afterwards.
        int launches = AppSettings.appLaunchCount + 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, CalcScreen.launcher()).setup().get();
        assertEquals(launches, AppSettings.appLaunchCount);
        // The id of the work named report_device is kept so it can be compared with the one found
        // after the restart.
        UUID report = MenuReportTest.awaitWork(main.getApplication(), "report_device").getId();
        // The shadow only records the started intent, so the next screen has to be built from it
        // explicitly.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(GuidePrivacyActivity.class.getName(), guide.getComponent().getClassName());

        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class, guide).setup().get();
        privacy.findViewById(R.id.guide_privacy_accept).performClick();
        assertFalse(AppSettings.privacyDeclined);
        // Accepting both finishes the privacy screen and starts the theme guide, so the finishing
        // state and the next intent are each checked.
        assertTrue(privacy.isFinishing());
        Intent theme = shadowOf(privacy).getNextStartedActivity();
        assertEquals(GuideThemeActivity.class.getName(), theme.getComponent().getClassName());
        ActivityController<GuideThemeActivity> themeController = Robolectric.buildActivity(GuideThemeActivity.class, theme).setup();
        GuideThemeActivity themeGuide = themeController.get();
        assertFalse(themeGuide.isFinishing());

        // The theme guide is the real preset picker: scrolling its list to the first preset picks it, save goes on.
        UnitPickerFragment picker = (UnitPickerFragment) themeGuide.getSupportFragmentManager()
                .findFragmentById(R.id.guide_theme_container);
        assertEquals(View.GONE, themeGuide.findViewById(R.id.guide_theme_start).getVisibility());
        // Idling the main looper for three seconds lets the picker's list settle; the same idle
        // after the scroll lets the pick reach unitLabel before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        picker.unitList.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(themeGuide.getString(R.string.str_term_years), picker.unitLabel.getText().toString());
        themeGuide.findViewById(R.id.saveItemButton).performClick();
        Intent afterSave = shadowOf(themeGuide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), afterSave.getComponent().getClassName());
        // The saved theme values are read only after the pause, so the test expects them in
        // AppSettings by that point.
        themeController.pause();
        assertEquals(5, AppSettings.themeType);
        assertEquals(-1566182, AppSettings.customColor);
        // The save's restart (a cleared task) is the same first launch: no second count, no second device report.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, afterSave).setup().get();
        assertEquals(launches, AppSettings.appLaunchCount);
        assertEquals(report, MenuReportTest.awaitWork(restarted.getApplication(), "report_device").getId());

        // A launch with no intent stands for a later run: with privacy accepted and a theme saved,
        // MainActivity starts no guide.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
        // This holds only when privacyDeclined is false, meaning the accepted choice survived the
        // restart.
        assertEquals(1, AppSettings.privacyDeclined ? 0 : 1);
    }

    @Test
    public void themeGuideSoundButtonAndSwitchSwapTheirIcons() {
        // The theme guide is built directly here, without the intent MainActivity would send.
        GuideThemeActivity guide = Robolectric.buildActivity(GuideThemeActivity.class).setup().get();
        UnitPickerFragment picker = (UnitPickerFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.guide_theme_container);
        Button sound = guide.findViewById(R.id.btnAdd);
        sound.performClick();
        assertTrue(picker.soundOn);
        // Index 2 of getCompoundDrawables is the right-hand drawable, and the shadow reports which
        // resource created it.
        assertEquals(R.drawable.ic_key_sound_on, shadowOf(sound.getCompoundDrawables()[2]).getCreatedFromResId());
        sound.performClick();
        assertFalse(picker.soundOn);
        assertEquals(R.drawable.ic_key_sound_off, shadowOf(sound.getCompoundDrawables()[2]).getCreatedFromResId());

        View variant = guide.findViewById(R.id.switchHome);
        // Two clicks toggle the switch away and back again; the idle that follows lets the picker
        // refresh iconIds before they are read.
        variant.performClick();
        variant.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<String> icons = new ArrayList<>();
        for (Object id : picker.iconIds) {
            // Each id is loaded as a drawable first, so an id with no drawable throws here before
            // its entry name is read.
            guide.getDrawable((Integer) id);
            icons.add(guide.getResources().getResourceEntryName((Integer) id));
        }
        // The expected list follows the picker's order; only the fourth and sixth entries lack the
        // _unchecked suffix.
        assertEquals(Arrays.asList("ic_money_bag_unchecked", "ic_dollar_unchecked", "ic_euro_unchecked",
                "ic_united_states", "ic_united_kingdom_unchecked", "ic_yen"), icons);
    }

    @Test
    public void decliningThePrivacyGuideLeavesTheApp() {
        // The flag starts set so that the later assertTrue shows declining leaves it unchanged.
        AppSettings.privacyDeclined = true;
        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.guide_privacy_decline).performClick();
        assertTrue(AppSettings.privacyDeclined);
        assertTrue(privacy.isFinishing());
        // Declining starts the home screen instead of going on to the theme guide.
        assertTrue(shadowOf(privacy).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void gridCalculatorEntryComesBackToTheOneMainActivity() throws Exception {
        // Both values are static state; tab 0 and a cleared DialogBuilder.instance fix how
        // MainActivity starts in this test.
        AppSettings.selectedTab = 0;
        prefs.DialogBuilder.instance = null;
        MainActivity main = CalcScreen.start();
        RecyclerView grid = main.findViewById(R.id.menu_recycler);
        grid.getChildAt(0).performClick();
        // The first grid entry turns the pager to page 1 and also starts MainActivity again.
        assertEquals(1, main.viewPager.getCurrentItem());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // The launch mode is read from the manifest; singleTask makes that intent return to the
        // existing instance instead of stacking a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
    }
}
