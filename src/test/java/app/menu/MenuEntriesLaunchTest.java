/*
 * Drives MenuFragment's grid inside a bare AppCompatActivity under Robolectric, tapping entries
 * and catching the intents they start. The first test opens each started activity in turn and
 * gathers every failure before asserting once, so one run lists all broken entries. The second
 * test taps one entry twice, destroys the host, and checks that a new fragment reads the launch
 * counters back. Both tests depend on static state that freshPreferences resets before each run.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.menu2.ValueSet;

/** Every visible grid entry starts a screen that opens; launches are counted and kept. */
@RunWith(RobolectricTestRunner.class)
public class MenuEntriesLaunchTest {

    @Before
    public void freshPreferences() {
        // Both are static fields that outlive a test, so they are reset to start each test from a
        // new instance with the privacy flag off.
        prefs.DialogBuilder.instance = null;
        AppSettings.privacyDeclined = false;
    }

    private static ActivityController<AppCompatActivity> host(MenuFragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its view exists when host returns; the
        // idle then runs work the fragment posted to the main looper.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent tap(MenuFragment fragment, int position) {
        RecyclerView grid = fragment.getView().findViewById(R.id.menu_recycler);
        // The RecyclerView binds holders only for rows on screen, so the row is scrolled into view
        // first; otherwise findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity hands back the oldest started intent not yet taken, or null when
        // the click started nothing.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void everyVisibleEntryStartsAScreenThatOpens() throws Exception {
        MenuFragment fragment = new MenuFragment();
        host(fragment);
        int count = fragment.menuAdapter.getItemCount();
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // menus holds the entries the adapter shows, so index i matches the tapped adapter
            // position.
            String name = fragment.getString(((MenuData) fragment.menuAdapter.menus.get(i)).getResStringId());
            Intent started = null;
            try {
                started = tap(fragment, i);
                if (started == null) {
                    // History with no records only shows a toast.
                    if (!(name.equals("History") && "No calculation records yet.".equals(ShadowToast.getTextOfLatestToast()))) {
                        failures.add(name + ": nothing started");
                    }
                    continue;
                }
                // Building and setting up the started activity proves that its screen opens, not
                // only that an intent was sent.
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(type, started).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                failures.add(name + " -> " + (started == null ? "tap" : started.getComponent().getShortClassName()) + ": " + t);
                t.printStackTrace();
                try {
                    shadowOf(Looper.getMainLooper()).idle(); // drop the failed screen's pending work
                } catch (Throwable ignored) {
                    // already recorded above
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void launchesAreCountedByDayMonthYearAndKept() {
        MenuFragment fragment = new MenuFragment();
        ActivityController<AppCompatActivity> controller = host(fragment);
        assertNotNull(tap(fragment, 2));
        assertNotNull(tap(fragment, 2));
        controller.pause().stop().destroy();

        MenuFragment again = new MenuFragment();
        host(again);
        // The counts are read by a fresh fragment, so both taps must have been kept past the
        // destroy of the first host.
        ValueSet stats = ((MenuData) again.menuItems.get(2)).getStatisticalData();
        assertEquals(2L, stats.totalLaunchCount);
        assertEquals(2L, stats.dateLaunchCount);
        assertEquals(2L, stats.monthLaunchCount);
        assertEquals(2L, stats.yearLaunchCount);
        // Entry 3 was never tapped, so its total stays 0, which shows the counts are kept per
        // entry.
        assertEquals(0L, ((MenuData) again.menuItems.get(3)).getStatisticalData().totalLaunchCount);
    }
}
