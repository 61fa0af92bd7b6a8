/*
 * Tests two settings screens end to end under Robolectric by driving their real views and then
 * reading the stored values back. In the edit-order test, pausing the activity is what writes the
 * menu order. Reloading it through loadMenuList with the stored ids shows what was kept after a
 * drag and after a confirmed refresh. The theme test applies a colour box and the light-mode
 * checkbox, pauses so they are written to AppSettings, and then checks that resetToDefault
 * restores the default flags and the checkbox.
 */
package com.example.simplecalculate.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The theme editor's boxes and reset; edit order's drag, refresh to defaults, and the saved list. */
@RunWith(RobolectricTestRunner.class)
public class EditOrderAndThemeTest {

    /**
     * Runs before each test so static state set by an earlier test cannot change this test's
     * outcome.
     */
    @Before
    public void fresh() {
        // Clears the shared static instance so each test starts without one.
        prefs.DialogBuilder.instance = null;
        AppSettings.privacyDeclined = false;
    }

    /**
     * Opens SettingsActivity straight onto the edit-order page: setup() takes the activity through
     * create, start and resume.
     */
    private static ActivityController<SettingsActivity> openEditOrder() {
        // The destination id is passed as a String, so the activity is expected to read the extra
        // as text, not as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("fragmentId", String.valueOf(R.id.edit_menu_order_fragment));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Runs the tasks posted during setup, such as the navigation to the requested page, before
        // the test touches any view.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The nav host's primary navigation fragment is its current destination, so the cast holds
     * only while the edit-order page is showing.
     */
    private static EditMenuOrderFragment page(SettingsActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.settings_nav_host);
        return (EditMenuOrderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void dragIsSavedAndRefreshRestoresTheDefaultOrderAfterConfirming() {
        ActivityController<SettingsActivity> controller = openEditOrder();
        EditMenuOrderFragment fragment = page(controller.get());
        RecyclerView list = controller.get().findViewById(R.id.rv_menu_list);
        // Moving the holder at position 0 onto position 1 swaps the first two entries, so history,
        // which by default comes second after calculator, moves to the front.
        new ItemDragCallback(fragment.adapter).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The order is written while pausing, so the saved list is read only after pause().
        controller.pause();
        List<MenuData> saved = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), controller.get());
        assertEquals(R.string.history, saved.get(0).getResStringId());
        // Resumes the activity so its toolbar menu is live again for the refresh step.
        controller.resume();

        Toolbar toolbar = controller.get().findViewById(R.id.toolbar_settings_edit_menu);
        // Calls the toolbar listener directly with the refresh item; it opens a confirmation
        // dialog, and nothing changes until OK is pressed.
        new EditMenuOrderMenuItemListener(fragment).onMenuItemClick(
                toolbar.getMenu().findItem(R.id.setting_edit_menu_order_menu_refresh_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.setting_refresh_functions_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        saved = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), controller.get());
        // After the refresh there are still 30 entries, now back in default order with calculator
        // first and history second.
        assertEquals(30, saved.size());
        assertEquals(R.string.calculator, saved.get(0).getResStringId());
        assertEquals(R.string.history, saved.get(1).getResStringId());
    }

    @Test
    public void themeBoxesAreKeptAndResetGoesBackToTheDefault() {
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class).setup();
        ThemeActivity activity = controller.get();
        // Choosing this colour box should leave themeType at 4 and switch off the default colour,
        // as the asserts after the pause check.
        activity.findViewById(R.id.color5).performClick();
        ((CheckBox) activity.findViewById(R.id.lightMode)).setChecked(false);
        controller.pause();
        assertEquals(4, AppSettings.themeType);
        assertFalse(AppSettings.defaultColorEnabled);
        controller.resume();

        // After the reset, the default colour is on again, tint is off and the light-mode box is
        // checked.
        activity.resetToDefault();
        controller.pause();
        assertTrue(AppSettings.defaultColorEnabled);
        assertFalse(AppSettings.colorTintEnabled);
        assertTrue(((CheckBox) activity.findViewById(R.id.lightMode)).isChecked());
    }
}
