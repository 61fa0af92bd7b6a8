/*
 * Checks the More functions list screen: its item count, and the compact and normal layouts chosen
 * from the options popup and kept across reopenings. It also covers the popup's jump to the menu
 * ordering page of settings and the toolbar's back arrow. Most tests reach the screen the way the
 * menu grid does. They dispatch the MORE_FUN entry from a bare AppCompatActivity host, then build
 * MoreMenuListActivity from the intent that host recorded.
 */
package com.example.simplecalculate.ui.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.menu2.MenuDataFactory;
import resultcontract.ActionDispatcher;

/**
 * No fields are shared between tests; each one builds its own activities, and only the stored
 * layout choice carries over from one opening to the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreFunListTest {

    @Test
    public void listsTheEntriesFromTwelveOn() {
        // Even when built directly without a menu intent, the screen lists 18 entries.
        MoreMenuListActivity activity = Robolectric.buildActivity(MoreMenuListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.more_fun_list);
        assertEquals(18, list.getAdapter().getItemCount());
    }

    /** Opens More functions through its menu entry, as the grid does. */
    private static MoreMenuListActivity openFromMenu() {
        AppCompatActivity menuHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (MenuData entry : MenuDataFactory.buildMenuItems(menuHost)) {
            // Only the MORE_FUN entry is dispatched, so at most one intent is recorded on the
            // host.
            if (entry.getFunCode() == CalFun.MORE_FUN) new ActionDispatcher(22, entry).launchMenuItem(menuHost);
        }
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        MoreMenuListActivity activity = Robolectric.buildActivity(MoreMenuListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the options popup with the options button, taps the given option in the latest dialog
     * and idles so the list redraws before it is measured.
     */
    private static void popup(MoreMenuListActivity activity, int option) {
        activity.findViewById(R.id.more_fun_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Columns of the list and text size (sp) of its first row's name. */
    private static String layoutOf(MoreMenuListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.more_fun_list);
        // A fixed 1080 × 1920 measure and layout makes the list create its view holders; without
        // it findViewHolderForAdapterPosition(0) returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        Button name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_fun_item_button);
        // getTextSize returns pixels; dividing by scaledDensity turns them back into sp, so 14 sp
        // reads as 14 at any density.
        float sp = name.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount() + " columns, " + Math.round(sp) + "sp";
    }

    @Test
    public void popupSwitchesCompactAndNormalAndTheChoiceIsKept() {
        MoreMenuListActivity activity = openFromMenu();
        // The first opening uses the normal layout: 3 columns at 14 sp.
        assertEquals("3 columns, 14sp", layoutOf(activity));
        popup(activity, R.id.more_fun_popup_2);
        assertEquals("4 columns, 12sp", layoutOf(activity));
        // Choosing an option must also dismiss the popup.
        assertFalse("popup closed", ShadowDialog.getLatestDialog().isShowing());
        // A freshly opened list keeps the compact choice, so the choice is stored beyond the
        // activity that made it.
        assertEquals("4 columns, 12sp", layoutOf(openFromMenu()));
        popup(activity, R.id.more_fun_popup_3);
        assertEquals("3 columns, 14sp", layoutOf(activity));
        // Switching back to normal is stored the same way.
        assertEquals("3 columns, 14sp", layoutOf(openFromMenu()));
    }

    @Test
    public void popupEditOrderOpensTheEditOrderPageOfSettings() {
        MoreMenuListActivity activity = openFromMenu();
        popup(activity, R.id.more_fun_popup_1);
        // The first option starts SettingsActivity instead of changing the layout.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = settings.getSupportFragmentManager().findFragmentById(R.id.settings_nav_host);
        // The intent must make settings show the edit order page as its current navigation
        // destination.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditMenuOrderFragment);
        RecyclerView order = settings.findViewById(R.id.rv_menu_list);
        // The ordering list shows 30 menu entries.
        assertEquals(30, order.getAdapter().getItemCount());
    }

    @Test
    public void toolbarBackClosesTheList() {
        MoreMenuListActivity activity = openFromMenu();
        Toolbar toolbar = activity.findViewById(R.id.more_fun_toolbar);
        // The navigation icon is found as an ImageButton child of the toolbar rather than by id,
        // and clicking it must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
