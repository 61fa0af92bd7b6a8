/*
 * Checks MenuFragment's grid: the entries it shows, what a tap starts and counts, search
 * filtering, and a dragged order that survives a new fragment. menuItems holds the full list,
 * including one entry built hidden, while the adapter shows only visible entries, so their sizes
 * are 30 and 29. Each test hosts the fragment in a bare AppCompatActivity and idles the main
 * looper so that posted work is done before checking.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuFragmentTest {

    @org.junit.Before
    public void freshPreferences() {
        // This static singleton is cleared so that each test gets a fresh instance.
        prefs.DialogBuilder.instance = null;
    }

    private static ActivityController<AppCompatActivity> host(MenuFragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void gridShowsVisibleEntriesAndATapStartsTheEntrysScreen() {
        MenuFragment fragment = new MenuFragment();
        host(fragment);
        RecyclerView grid = fragment.getView().findViewById(R.id.menu_recycler);
        // 30 entries, About built hidden
        assertEquals(29, grid.getAdapter().getItemCount());
        // The grid has not been scrolled, so child 0 is adapter position 0.
        TextView first = grid.getChildAt(0).findViewById(R.id.menu_item_name);
        assertEquals("Calculator", first.getText().toString());

        // With no scroll, child 2 is position 2; the started intent is queued on the application's
        // shadow, where the next line reads it.
        grid.getChildAt(2).performClick(); // Date
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DateActivity.class.getName(), started.getComponent().getClassName());
        // One tap raises the entry's total in the full menuItems list from 0 to 1.
        assertEquals(1L, ((MenuData) fragment.menuItems.get(2)).getStatisticalData().totalLaunchCount);
    }

    @Test
    public void searchFiltersByNameAndCancelClears() {
        MenuFragment fragment = new MenuFragment();
        host(fragment);
        // Setting the text filters at once, and the lower-case "temp" matches "Temperature", so
        // the match ignores case.
        fragment.searchInput.setText("temp");
        assertEquals(1, fragment.menuAdapter.getItemCount());
        assertEquals("Temperature", fragment.getString(((MenuData) fragment.menuAdapter.menus.get(0)).getResStringId()));
        fragment.cancelText.performClick();
        assertEquals("", fragment.searchInput.getText().toString());
        // Clearing the search brings back all 29 visible entries.
        assertEquals(29, fragment.menuAdapter.getItemCount());
    }

    @Test
    public void draggedOrderIsSavedAndComesBack() {
        MenuFragment fragment = new MenuFragment();
        ActivityController<AppCompatActivity> controller = host(fragment);
        // Moving item 0 to position 1 swaps the first two, so History, which was second, comes
        // first.
        fragment.menuAdapter.onItemMove(0, 1);
        assertEquals(R.string.history, ((MenuData) fragment.menuItems.get(0)).getResStringId());
        controller.pause().stop().destroy();

        MenuFragment again = new MenuFragment();
        host(again);
        assertEquals(R.string.history, ((MenuData) again.menuItems.get(0)).getResStringId());
        assertEquals(R.string.calculator, ((MenuData) again.menuItems.get(1)).getResStringId());
        // After the reload the saved order still holds all 30 entries, the hidden one included.
        assertTrue(again.menuItems.size() == 30);
    }
}
