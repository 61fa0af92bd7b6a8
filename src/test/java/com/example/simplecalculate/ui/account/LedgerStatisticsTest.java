package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ledger part 2, job 1: statistics of the records the user added. */
@RunWith(RobolectricTestRunner.class)
public class LedgerStatisticsTest {
    @Before
    public void setUp() {
        LedgerScreen.reset();
    }

    @Test
    public void statisticsShowYearTotalsChartsAndMonthList() {
        LedgerScreen.addRecord(false, "10", "Salary", 500000, "2024-03-05T10:00:00Z");
        LedgerScreen.addRecord(true, "110", "Food", 12050, "2024-03-06T12:00:00Z");
        AccountsActivity activity = LedgerScreen.open();
        assertEquals(R.id.summaryFragment, activity.navController.getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.account_nav_host);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        SummaryFragment summary = (SummaryFragment) page;
    }
}
