/*
 * Checks the yearly income and expense reports built from records inserted straight through the
 * app's DAO task. It covers group totals, month rows, days opened under a month, the per-day
 * record list, the year picker and how pager tabs are kept. Each test inserts records first, then
 * opens the ledger, picks a bottom-bar tab and a pager tab, and reads the lists by forcing layout.
 * Amounts go in as cents and show as currency units; income days carry "+" and expense days "-".
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** The yearly income and expense reports, their months and days, the day list, the pager tabs. */
@RunWith(RobolectricTestRunner.class)
public class LedgerReportsTest {
    static final String YEAR = util.AppFormats.yearKey();
    /**
     * The year before yearKey(), found by integer subtraction, used for records the current year's
     * report must leave out.
     */
    static final String LAST_YEAR = String.valueOf(Integer.parseInt(YEAR) - 1);

    @Before
    public void setUp() {
        LedgerScreen.reset();
        // Removing the database file means each test sees only the records it adds.
        RuntimeEnvironment.getApplication().deleteDatabase("account_database.db");
    }

    /** Inserts records through the app's DAO task (DataQueryTask kind 0, as the add-record sheet does), off the main thread. */
    static void add(boolean expense, String code, long cents, String day) throws Exception {
        // "default" is the ledger, and the time is the given day at 10:00 UTC. Name and remark are
        // built from the code ("c" + code and "r" + code).
        AccountData data = new AccountData("default", 0, day + "T10:00:00Z", expense, code, "c" + code, cents, "CNY", 0, "r" + code);
        AccountDatabase db = new AccountDatabase(RuntimeEnvironment.getApplication());
        // get() blocks until the insert finishes, so the records are in place before the page
        // opens; a failure in the task comes back as an exception.
        Executors.newSingleThreadExecutor().submit(new DataQueryTask(db.accountDao, 0, new AccountData[]{data})).get();
    }

    /** Opens the ledger, then the page of a bottom-bar tab and the pager tab of that page. */
    static AccountsActivity openPage(int bottomTab, int pagerTab) {
        AccountsActivity activity = LedgerScreen.open();
        activity.findViewById(bottomTab).performClick();
        LedgerScreen.idle();
        if (pagerTab >= 0) {
            tab(activity, pagerTab);
        }
        return activity;
    }

    static void tab(AccountsActivity activity, int pagerTab) {
        // The income page (noteFragment) uses the tl_1 tab layout, and the other pages use
        // tabLayout.
        SlidingTabLayout tabs = activity.findViewById(activity.navController.getCurrentDestination().getId() == R.id.noteFragment ? R.id.tl_1 : R.id.tabLayout);
        tabs.getTitleView(pagerTab).performClick();
        LedgerScreen.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the rows a list shows (each row's views with an id, in order, joined). */
    static List<String> rows(RecyclerView list, int... ids) {
        // Measuring at 480 px wide and up to 4000 px tall, then laying out, makes the list bind
        // holders for its rows. Any row that does not fit fails the not-null check.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                View v = holder.itemView.findViewById(id);
                if (v != null) {
                    // Ids missing from a row are skipped, and the texts found are joined with "|".
                    // Calling with no ids only forces layout and binding.
                    row.append(row.length() == 0 ? "" : "|").append(((TextView) v).getText());
                }
            }
            out.add(row.toString());
        }
        return out;
    }

    @Test
    public void incomeYearlySummaryByGroupAndMonthFollowsTheYear() throws Exception {
        add(false, "10", 500000, YEAR + "-01-05");
        add(false, "10", 250000, YEAR + "-02-05");
        add(false, "11", 12345, YEAR + "-02-06");
        add(false, "12", 99900, LAST_YEAR + "-07-01");
        AccountsActivity activity = openPage(R.id.account_tab_income, 1);
        RecyclerView details = activity.findViewById(R.id.details);
        // The year total, the group totals of the header, and one row per month of the year.
        assertEquals("7,623.45", text(activity.findViewById(R.id.accounting), R.id.allowance));
        List<String> shown = rows(details, R.id.stats_expense_value, R.id.stats_income_value, R.id.stats_month_title, R.id.stats_month_value);
        // Group "10" adds up to 5000 + 2500 = 7500.00, and group "11" is 123.45.
        assertEquals("7,500.00|123.45", shown.get(0));
        // February is 2500.00 + 123.45 = 2623.45. Month rows show thousands separators; the day
        // rows below do not.
        assertEquals(List.of("January " + YEAR + "|5,000.00", "February " + YEAR + "|2,623.45"), shown.subList(1, 3));
        // February opens to its days.
        details.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.stats_month_header).performClick();
        LedgerScreen.idle();
        rows(details);
        RecyclerView days = details.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.stats_month_list);
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(List.of(YEAR + "-02-05|+2500.00", YEAR + "-02-06|+123.45"), rows(days, R.id.stats_day_title, R.id.stats_day_value));
        // Picking the other year shows that year's total and months.
        NiceSpinner years = activity.findViewById(R.id.year_spinner);
        // The spinner position is the index of LAST_YEAR in the fragment's own yearList.
        years.performItemSelected(new ArrayList<>(((AccountFragment) fragmentOf(details)).yearList).indexOf(LAST_YEAR));
        LedgerScreen.idle();
        assertEquals("999.00", text(activity.findViewById(R.id.accounting), R.id.allowance));
        shown = rows(details, R.id.stats_month_title, R.id.stats_month_value);
        assertEquals(List.of("July " + LAST_YEAR + "|999.00"), shown.subList(1, shown.size()));
        // A new record re-runs only the picked year's month query: the list stays on that year.
        add(false, "10", 100, LAST_YEAR + "-08-01");
        LedgerScreen.idle();
        shown = rows(details, R.id.stats_month_title, R.id.stats_month_value);
        // The August record (100 cents) appears in the last-year list, so a new record does not
        // send the list back to the current year.
        assertEquals(List.of("July " + LAST_YEAR + "|999.00", "August " + LAST_YEAR + "|1.00"), shown.subList(1, shown.size()));
    }

    static androidx.fragment.app.Fragment fragmentOf(View view) {
        return androidx.fragment.app.FragmentManager.findFragment(view);
    }

    @Test
    public void expenseYearReportSumsGroupsAndExpandsMonthsToDays() throws Exception {
        add(true, "101", 1200, YEAR + "-03-04");
        add(true, "102", 850, YEAR + "-03-04");
        add(true, "111", 500, YEAR + "-03-09");
        add(true, "121", 10000, YEAR + "-04-01");
        AccountsActivity activity = openPage(R.id.account_tab_expense, 1);
        RecyclerView report = activity.findViewById(R.id.year_recycler);
        List<String> shown = rows(report, R.id.report_expense_value, R.id.report_income_value, R.id.report_adjustment_value,
                R.id.report_month_title, R.id.report_month_value);
        // Both daily sub-categories add up in their group.
        assertEquals("20.50|5.00|100.00", shown.get(0));
        // March is 12.00 + 8.50 + 5.00 = 25.50, and April is 100.00.
        assertEquals(List.of("March " + YEAR + "|25.50", "April " + YEAR + "|100.00"), shown.subList(1, 3));
        // A month row starts closed; clicking its header opens the day list.
        assertEquals(View.GONE, ((RecyclerView) report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_month_list)).getVisibility());
        // The month opens to its days.
        report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_month_header).performClick();
        LedgerScreen.idle();
        RecyclerView days = report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_month_list);
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(List.of(YEAR + "-03-04|-20.50", YEAR + "-03-09|-5.00"), rows(days, R.id.report_day_title, R.id.report_day_value));
    }

    @Test
    public void dayListShowsThatDaysRecords() throws Exception {
        add(true, "101", 1200, YEAR + "-03-04");
        add(true, "102", 850, YEAR + "-03-04");
        add(true, "111", 500, YEAR + "-03-09");
        // An income record on the same day as the expense records; the expense day list leaves it
        // out.
        add(false, "10", 7000, YEAR + "-03-04");
        AccountsActivity activity = openPage(R.id.account_tab_expense, 1);
        RecyclerView report = activity.findViewById(R.id.year_recycler);
        rows(report);
        report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_month_header).performClick();
        LedgerScreen.idle();
        RecyclerView days = report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_month_list);
        rows(days);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        LedgerScreen.idle();
        assertEquals(R.id.filterFragment, activity.navController.getCurrentDestination().getId());
        // The day list's title is the date followed by the filter_big string.
        assertEquals(YEAR + "-03-04" + activity.getString(R.string.filter_big), text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView list = activity.findViewById(R.id.filter_recycler);
        List<String> shown = rows(list, R.id.ledger_bill_amount);
        // Only the two expense records of that day are listed, in insertion order.
        assertEquals(List.of("-12.00", "-8.50"), shown);
    }

    @Test
    public void incomeDayListThenBackToTheSummaryAsLeft() throws Exception {
        add(false, "10", 500000, YEAR + "-05-20");
        add(false, "13", 4250, YEAR + "-05-20");
        add(false, "10", 100, YEAR + "-05-21");
        // An expense on the same day that the income day list must leave out.
        add(true, "101", 999, YEAR + "-05-20");
        AccountsActivity activity = openPage(R.id.account_tab_income, 1);
        RecyclerView details = activity.findViewById(R.id.details);
        rows(details);
        details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stats_month_header).performClick();
        LedgerScreen.idle();
        rows(details);
        RecyclerView days = details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stats_month_list);
        rows(days);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        LedgerScreen.idle();
        assertEquals(R.id.filterFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(YEAR + "-05-20" + activity.getString(R.string.filter_main), text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        // Only the two income records are listed; the 9.99 expense is not.
        assertEquals(List.of("5,000.00", "42.50"), rows(activity.findViewById(R.id.filter_recycler), R.id.ledger_record_amount));
        // Back: the income page on its summary tab, the month still open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        LedgerScreen.idle();
        assertEquals(R.id.noteFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_1)).getCurrentItem());
        details = activity.findViewById(R.id.details);
        rows(details);
        days = details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stats_month_list);
        assertEquals(View.VISIBLE, days.getVisibility());
        // The reopened month still shows its day rows, with 5000.00 + 42.50 = 5042.50 on the first
        // day.
        assertEquals(List.of(YEAR + "-05-20|+5042.50", YEAR + "-05-21|+1.00"), rows(days, R.id.stats_day_title, R.id.stats_day_value));
    }

    @Test
    public void pagerTabsComeBackAsLeft() throws Exception {
        AccountsActivity activity = openPage(R.id.account_tab_expense, 1);
        activity.findViewById(R.id.account_tab_income).performClick();
        LedgerScreen.idle();
        tab(activity, 1);
        activity.findViewById(R.id.account_tab_statistics).performClick();
        LedgerScreen.idle();
        activity.findViewById(R.id.account_tab_expense).performClick();
        LedgerScreen.idle();
        // Moving between bottom tabs keeps each page's pager on the tab last picked: index 1 on
        // both the expense and the income page.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(activity.findViewById(R.id.year_recycler));
        activity.findViewById(R.id.account_tab_income).performClick();
        LedgerScreen.idle();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_1)).getCurrentItem());
        assertNotNull(activity.findViewById(R.id.details));
    }
}
