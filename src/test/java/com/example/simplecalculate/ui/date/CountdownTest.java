/*
 * Exercises the countdown tab of DateActivity under Robolectric. The helpers open the tab by
 * clicking its title, force a layout so the RecyclerView has rows, find a row by its name, and add
 * a countdown through the add dialog and its date picker. Saved countdowns are a JSON list under
 * the countdown_list key of ConfigStore, read back through CountdownViewModel with a hidden
 * default_countdown marker at index 0; freshPreferences clears the store singleton and that key
 * before each test. The tests cover persistence across a new activity, refused and accepted edits,
 * deletion, rolling a past weekly cycle forward and the built-in holiday counts.
 */
package com.example.simplecalculate.ui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.holder.ConfigStore;
import app.ui.AccountCountdownFragment;
import app.ui.AddCountdownDialogFragment;
import dateui.CountdownViewModel;

/** The date tools' countdown list, adding, editing and deleting one, and the saved list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTest {

    @org.junit.Before
    public void freshPreferences() {
        // Nulling the singleton makes getInstance build a new store for this test's application.
        ConfigStore.instance = null;
        // the plain fallback preferences file outlives a test here, so a fresh install starts empty
        ConfigStore.getInstance(RuntimeEnvironment.getApplication()).putString2("countdown_list", "");
    }

    /** The date screen turned to its countdown tab by tapping the tab title. */
    private static AccountCountdownFragment listPage(DateActivity activity) {
        // The nav host's primary child is the DateCalFragment that holds the tabs; title index 1
        // is the countdown tab.
        DateCalFragment cal = (DateCalFragment) navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        ((SlidingTabLayout) cal.requireView().findViewById(R.id.tabLayout)).getTitleView(1).performClick();
        // Idling runs the tab switch so the countdown page is attached before DateToolsTest.page
        // searches the child fragments.
        ShadowLooper.idleMainLooper();
        return DateToolsTest.page(activity, AccountCountdownFragment.class);
    }

    private static Fragment navHost(DateActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.date_nav_host);
    }

    private static List<CountdownData> stored(DateActivity activity) {
        // The list read here includes the hidden marker at index 0, which the index checks below
        // rely on.
        return new androidx.lifecycle.ViewModelProvider(activity).get(CountdownViewModel.class).getCountdowns().getValue();
    }

    private static RecyclerView rows(AccountCountdownFragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.countdown_recyclerview);
        // Robolectric does not lay views out by itself, so a forced 1080 by 4000 pixel layout
        // makes the RecyclerView bind rows for the short lists these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row showing the countdown with this name. */
    private static View row(AccountCountdownFragment page, String name) {
        RecyclerView list = rows(page);
        // Only the laid-out children are searched, so a row that falls past the forced height is
        // not found and the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.countdown_name)).getText().toString().equals(name)) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void addCountdown(AccountCountdownFragment page, String name) {
        page.requireView().findViewById(R.id.countdown_add).performClick();
        ShadowLooper.idleMainLooper();
        // The add form is a DialogFragment tagged countdown_dialog in the page's child fragment
        // manager, and its Dialog holds the form views.
        Dialog sheet = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("countdown_dialog")).getDialog();
        ((EditText) sheet.findViewById(R.id.custom_et_title)).setText(name);
        // date: picked 10 days ahead (midnight), so 9 whole days are left
        sheet.findViewById(R.id.custom_choice_date).performClick();
        AddCountdownDialogFragment add = (AddCountdownDialogFragment) page.getChildFragmentManager().findFragmentByTag("countdown_dialog");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 10);
        // The date is set on the picker held by dialogHolder and submitted there before the
        // sheet's confirm is pressed, the same order DateToolsTest.pick uses.
        add.dialogHolder.setDate(date);
        add.dialogHolder.rootView.findViewWithTag("submit").performClick();
        sheet.findViewById(R.id.custom_btn_confirm).performClick();
        // Idling lets the save reach the list before the row count is read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addedCountdownIsListedAndComesBackAfterRestart() {
        ActivityController<DateActivity> first = Robolectric.buildActivity(DateActivity.class).setup();
        AccountCountdownFragment page = listPage(first.get());
        // built-ins weekend, month end, year end, May 1, Oct 1 below the hidden marker
        assertEquals(5, rows(page).getAdapter().getItemCount());
        addCountdown(page, "Trip");
        assertEquals(6, rows(page).getAdapter().getItemCount());
        assertEquals("9", ((TextView) row(page, "Trip").findViewById(R.id.days)).getText().toString());
        // Destroying the first activity before building a new one models a restart, so the new
        // activity must read the list back from ConfigStore.
        first.pause().stop().destroy();

        DateActivity again = Robolectric.buildActivity(DateActivity.class).setup().get();
        List<CountdownData> list = stored(again);
        // Index 0 is the hidden marker and indexes 1 to 5 are the built-ins, so the added
        // countdown sits at index 6.
        assertEquals("default_countdown", list.get(0).getCountdownName());
        assertTrue(list.get(0).isHidden());
        assertEquals("Trip", list.get(6).getCountdownName());
        listPage(again);
    }

    @Test
    public void openedCountdownIsEditedThenDeleted() {
        DateActivity activity = Robolectric.buildActivity(DateActivity.class).setup().get();
        AccountCountdownFragment page = listPage(activity);
        addCountdown(page, "Trip");
        row(page, "Trip").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a row navigates the nav host to DateCountdownFragment, which becomes its primary
        // child.
        DateCountdownFragment edit = (DateCountdownFragment) navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        // refused saves (no name; a cycle of type 1 without its count) keep the screen and change nothing
        ((EditText) edit.requireView().findViewById(R.id.event_edit)).setText("");
        edit.requireView().findViewById(R.id.delete_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(edit.getString(R.string.error_null), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.requireView().findViewById(R.id.event_edit)).setText("Holiday");
        ((NiceSpinner) edit.requireView().findViewById(R.id.cycle_spinner)).performItemSelected(1);
        ((EditText) edit.requireView().findViewById(R.id.countdown_cycle_number)).setText("");
        edit.requireView().findViewById(R.id.delete_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(edit.getString(R.string.error_empty_cycle_number), ShadowToast.getTextOfLatestToast());
        // Both refusals left the stored entry untouched and kept the edit screen as the primary
        // fragment.
        assertEquals("Trip", stored(activity).get(6).getCountdownName());
        assertEquals(edit, navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment());
        ((EditText) edit.requireView().findViewById(R.id.countdown_cycle_number)).setText("3");
        edit.requireView().findViewById(R.id.delete_button).performClick(); // the save button
        ShadowLooper.idleMainLooper();
        // The edit replaces the entry at index 6 instead of appending a new one.
        assertEquals("Holiday", stored(activity).get(6).getCountdownName());

        page = listPage(activity);
        row(page, "Holiday").performClick();
        ShadowLooper.idleMainLooper();
        edit = (DateCountdownFragment) navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        edit.requireView().findViewById(R.id.add_countdown).performClick(); // asks to delete
        ShadowLooper.idleMainLooper();
        // The delete confirmation is a plain Dialog, found as the latest one shown, and its
        // btn_delete removes the entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Six entries remain: the marker and the five built-ins.
        assertEquals(6, stored(activity).size());
        for (CountdownData data : stored(activity)) {
            assertTrue(!data.getCountdownName().equals("Holiday"));
        }
    }

    @Test
    public void pastWeeklyCountdownIsRolledForward() {
        Calendar past = Calendar.getInstance();
        // Going three days back and then twelve hours forward puts the target 2.5 days in the
        // past.
        past.add(Calendar.DATE, -3);
        past.add(Calendar.HOUR_OF_DAY, 12);
        // The hidden default_countdown marker goes first, matching the list shape the other tests
        // read back.
        CountdownData marker = new CountdownData(0, 0, "default_countdown", "2024-01-01 00:00:00");
        marker.setHidden(true);
        CountdownData weekly = new CountdownData();
        weekly.setId(6);
        // The test treats type 1 with cycle type 2 as a weekly countdown.
        weekly.setType(1);
        weekly.setCountdownName("Gym");
        weekly.setCycleType(2);
        weekly.setMemoText("");
        // The target is written in the same yyyy-MM-dd HH:mm:ss text form the marker uses.
        weekly.setTargetDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(past.getTime()));
        List<CountdownData> saved = new ArrayList<>();
        saved.add(marker);
        saved.add(weekly);
        // The JSON is written before the activity is built, so the screen loads this list when it
        // starts.
        ConfigStore.getInstance(RuntimeEnvironment.getApplication())
                .putString2("countdown_list", new com.google.gson.Gson().toJson(saved));

        AccountCountdownFragment page = listPage(Robolectric.buildActivity(DateActivity.class).setup().get());
        // 2.5 days ago + 7 = 4.5 days ahead, shown as whole days left
        assertEquals("4", ((TextView) row(page, "Gym").findViewById(R.id.days)).getText().toString());
    }

    /** Whole days from now to the next 1st of the month (its midnight), as the countdown rows count them. */
    private static String daysToNextFirst(int month) {
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        // clear drops every time field, so next is midnight of the 1st in the current year.
        next.clear();
        next.set(now.get(Calendar.YEAR), month, 1);
        // If that midnight is now or already past, the next occurrence is a year later; on 15
        // June, May 1 moves to next year while Oct 1 stays in this year.
        if (!next.after(now)) {
            next.add(Calendar.YEAR, 1);
        }
        // Integer division by 86,400,000 ms per day truncates to whole days, so 4.5 days reads 4.
        return String.valueOf((next.getTimeInMillis() - now.getTimeInMillis()) / 86400000L);
    }

    @Test
    public void builtInHolidaysCountToTheirNextOccurrence() {
        AccountCountdownFragment page = listPage(Robolectric.buildActivity(DateActivity.class).setup().get());
        Application app = RuntimeEnvironment.getApplication();
        // The row labels come from string resources, so the lookup follows the app's current
        // locale.
        assertEquals(daysToNextFirst(Calendar.MAY), ((TextView) row(page, app.getString(R.string.countdown_labour_day)).findViewById(R.id.days)).getText().toString());
        assertEquals(daysToNextFirst(Calendar.OCTOBER), ((TextView) row(page, app.getString(R.string.countdown_national_day)).findViewById(R.id.days)).getText().toString());
    }
}
