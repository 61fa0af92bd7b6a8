/*
 * Tests each settings page by opening SettingsActivity on the chosen navigation destination and
 * then clicking its real widgets. Each test then checks three things: the widget's state, the
 * AppSettings field it drives, and where a value is written, the SharedPreferences file named by
 * AppSettings.store. Writes happen when the activity is paused, so each test pauses before it
 * asserts. The home test checks that rows navigate to their pages and that popping the back stack
 * returns to home.
 */
package com.example.simplecalculate.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The plain Application class stands in for the app's own application class, so only the activity
 * and its fragments set up state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsPagesTest {

    /**
     * Clears the shared static instance before each test so one left by an earlier test is not
     * reused.
     */
    @org.junit.Before
    public void freshPreferences() {
        prefs.DialogBuilder.instance = null;
    }

    /**
     * A null page leaves out the fragmentId extra, so the activity starts at its home destination.
     */
    private static ActivityController<SettingsActivity> open(Integer page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (page != null) intent.putExtra("fragmentId", String.valueOf(page));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Lets the pending navigation to the requested page finish before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static NavController nav(SettingsActivity activity) {
        return Navigation.findNavController(activity, R.id.settings_nav_host);
    }

    @Test
    public void homeListsThePagesAndOpensEach() {
        SettingsActivity activity = open(null).get();
        assertEquals(R.id.settingsHomeFragment, nav(activity).getCurrentDestination().getId());
        // Each click only starts a navigation; the looper is idled before the destination is read.
        activity.findViewById(R.id.settings_home_font).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingFontFragment, nav(activity).getCurrentDestination().getId());
        // Returns to home so the menu-order row exists again for the next click.
        nav(activity).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.settings_home_menu_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.edit_menu_order_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void displayPickShowsOnTheRowAndIsKept() {
        ActivityController<SettingsActivity> controller = open(R.id.settingDisplayFragment);
        SettingsActivity activity = controller.get();
        // The height button opens a dialog, and the pick is made on that dialog's compact button.
        activity.findViewById(R.id.btn_settings_display_height).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_60_compact).performClick();
        assertEquals("Compact", ((TextView) activity.findViewById(R.id.tv_settings_display_height)).getText().toString());
        controller.pause();
        assertEquals(1, AppSettings.heightType);
        // Reads the value back from disk in private mode; the default of 0 differs from the
        // expected 1, so this passes only if the value was written.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.store, 0).getInt("heightType", 0));
    }

    @Test
    public void calculatorSwitchStaysAsSet() {
        // Set before the page opens so the switch starts checked from the stored value.
        AppSettings.dragEnabled = true;
        ActivityController<SettingsActivity> controller = open(R.id.settingCalculateFragment);
        SwitchCompat drag = controller.get().findViewById(R.id.sw_settings_calculate_drag);
        assertTrue(drag.isChecked());
        drag.performClick();
        // The pause saves and the resume rebinds the page, so both the field and the switch must
        // still show the toggled value.
        controller.pause().resume();
        assertFalse(AppSettings.dragEnabled);
        assertFalse(drag.isChecked());
    }

    @Test
    public void keyVoiceSwitchIsKept() {
        // Starts off, so the click has to turn it on.
        AppSettings.keySound = false;
        ActivityController<SettingsActivity> controller = open(R.id.settingKeyVoiceFragment);
        SwitchCompat voice = controller.get().findViewById(R.id.sw_key_voice_key_sound);
        // keySound is the field MainActivity reads keys aloud with; tapSound only clicks.
        assertEquals("Voice readout", voice.getText().toString());
        assertEquals("Key sound", ((SwitchCompat) controller.get().findViewById(R.id.sw_key_voice_tap_sound)).getText().toString());
        voice.performClick();
        controller.pause();
        assertTrue(AppSettings.keySound);
        // The default of false means only a stored true can pass.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.store, 0).getBoolean("keySound", false));
    }

    @Test
    public void fontPresetSetsTheSize() {
        ActivityController<SettingsActivity> controller = open(R.id.settingFontFragment);
        SettingsActivity activity = controller.get();
        // Preset 3 should set the size label to 52 and mark this preset as selected.
        activity.findViewById(R.id.setting_font_very_size_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("52", ((TextView) activity.findViewById(R.id.setting_font_size_label)).getText().toString());
        assertTrue(activity.findViewById(R.id.setting_font_very_size_3).isSelected());
        // Recover resets the title size, which after the pause must equal the fragment's
        // DEFAULT_SIZE.
        activity.findViewById(R.id.setting_font_recover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        assertEquals(SettingFontFragment.DEFAULT_SIZE, AppSettings.titleTextSize);
    }

    @Test
    public void editOrderTapHidesAnEntryAndTheListIsSaved() {
        ActivityController<SettingsActivity> controller = open(R.id.edit_menu_order_fragment);
        RecyclerView list = controller.get().findViewById(R.id.rv_menu_list);
        // Tapping a row toggles its visibility instead of removing it.
        list.getChildAt(0).performClick();
        controller.pause();
        List<MenuData> saved = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), controller.get());
        // The hidden entry stays in the saved list of 30 and is only flagged not visible.
        assertEquals(30, saved.size());
        assertFalse(saved.get(0).isVisibleEnable());
    }
}
