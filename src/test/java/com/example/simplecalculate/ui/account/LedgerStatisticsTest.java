/*
 * Checks the statistics tab against records inserted straight into the table before the ledger
 * opens. It covers the year balance and total, the main and sideline income lines, daily expense,
 * the bar and pie charts, the month list, and switching the year spinner. Record times are built
 * from the current year and month, so the views the screen shows by default include them.
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Statistics of the records the user added. */
@RunWith(RobolectricTestRunner.class)
public class LedgerStatisticsTest {
    @Before
    public void setUp() {
        LedgerScreen.reset();
    }

    @Test
    public void statisticsShowYearTotalsChartsAndMonthList() {
        String year = util.AppFormats.yearKey();
        // The current year key plus "-MM" of now, so both records fall in the month the list shows
        // by default.
        String month = year + new java.text.SimpleDateFormat("-MM", java.util.Locale.US).format(new java.util.Date());
        LedgerScreen.addRecord(false, "10", "Salary", 500000, month + "-05T10:00:00Z");
        LedgerScreen.addRecord(true, "101", "Transport", 12050, month + "-06T12:00:00Z");
        AccountsActivity activity = LedgerScreen.open();
        activity.findViewById(R.id.account_tab_statistics).performClick();
        LedgerScreen.idle();
        assertEquals(R.id.summaryFragment, activity.navController.getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.account_nav_host);
        // The summary fragment is the nav host's primary navigation fragment, so its views can be
        // read directly.
        SummaryFragment summary = (SummaryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Income of 500000 cents minus expense of 12050 cents is 487950 cents, shown as "4,879.5"
        // without the trailing zero.
        assertEquals("4,879.5", summary.yearBalanceText.getText().toString());
        assertEquals("4,879.5", summary.yearTotalText.getText().toString());
        // Salary, code "10", counts as main income: 500000 cents reads "Main 5,000.00".
        assertEquals("Main 5,000.00", summary.mainIncomeText.getText().toString());
        // Only the suffix is checked, because a label comes before the amount.
        assertTrue(summary.dailyExpenseText.getText().toString().endsWith(" 120.50"));
        // The first bar data set has 12 entries even though every record falls in one month.
        assertEquals(12, summary.barChart.getData().getDataSetByIndex(0).getEntryCount());
        // The only expense category is Transport, so the pie has one slice.
        assertEquals(1, summary.expensePieChart.getData().getDataSet().getEntryCount());
        // The month list (this month by default) shows both records of the month.
        assertEquals(2, summary.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anotherYearShowsOnlyItsOwnCategories() {
        String year = util.AppFormats.yearKey();
        // Parses the year key and subtracts one, so the Shop record falls only in the previous
        // year.
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        LedgerScreen.addRecord(false, "10", "Salary", 310000, year + "-01-05T10:00:00Z");
        LedgerScreen.addRecord(true, "101", "Transport", 11230, year + "-01-06T12:00:00Z");
        LedgerScreen.addRecord(false, "11", "Shop", 5000, lastYear + "-03-05T10:00:00Z");
        AccountsActivity activity = LedgerScreen.open();
        activity.findViewById(R.id.account_tab_statistics).performClick();
        LedgerScreen.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.account_nav_host);
        SummaryFragment summary = (SummaryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Main 3,100.00", summary.mainIncomeText.getText().toString());
        // Picks the previous year by its position in yearList, the list the spinner shows.
        summary.yearSpinner.performItemSelected(summary.yearList.indexOf(lastYear));
        LedgerScreen.idle();
        // That year holds only Shop, code "11": 5000 cents shows as "Sideline 50.00". The main
        // income and daily expense lines are hidden because the year has no salary and no expense.
        assertEquals("Sideline 50.00", summary.sidelineIncomeText.getText().toString());
        assertEquals(android.view.View.VISIBLE, summary.sidelineIncomeText.getVisibility());
        assertEquals(android.view.View.GONE, summary.mainIncomeText.getVisibility());
        assertEquals(android.view.View.GONE, summary.dailyExpenseText.getVisibility());
    }
}
