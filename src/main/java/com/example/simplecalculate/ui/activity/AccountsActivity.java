package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.AccountFragment2;
import com.example.simplecalculate.ui.account.AccountViewModel;

import app.holder.DispatchHolder;

/**
 * The ledger: a nav host (account_navigation, entered through the PIN screen) and a bottom bar of
 * four pages (income, expense, statistics, settings) with the add-record button. The bar shows only
 * on the four pages (AccountsNavListener).
 */
public class AccountsActivity extends AppCompatActivity {
    public NavController navController;
    public AccountViewModel viewModel;
    /** The bottom bar: the four tabs and the add button. */
    public View bottomBar;
    public TabBar tabBar;
    public DrawerHelper drawerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // The ledger's sums and lists load once here (Room flowables follow later changes); the pages
        // observe them, and the year pickers reload the chosen year's.
        for (int type = 0; type < 2; type++) {
            viewModel.loadAccounts(type);
            viewModel.loadYearTotals(type);
        }
        viewModel.loadYearlyTotals(viewModel.getAccountYear2());
        viewModel.loadCategoryTotalsForBothTypes(viewModel.getAccountYear2());
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.account_nav_host);
        navController = host.getNavController();
        bottomBar = findViewById(R.id.account_bottom_bar);
        drawerHelper = new DrawerHelper();
        tabBar = new TabBar(new DispatchHolder(19, this), findViewById(R.id.account_tab_income),
                findViewById(R.id.account_tab_expense), findViewById(R.id.account_tab_statistics),
                findViewById(R.id.account_tab_settings));
        findViewById(R.id.account_add).setOnClickListener(v ->
                new AccountFragment2().show(getSupportFragmentManager(), "AccountFragment2"));
        navController.addOnDestinationChangedListener(new AccountsNavListener(this));
        // Keep the selected tab in step with the page shown, however it was reached.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int id = destination.getId();
            int page = id == R.id.noteFragment ? 0 : id == R.id.weightChartFragment ? 1
                    : id == R.id.summaryFragment ? 2 : id == R.id.noteFragment3 ? 3 : -1;
            if (page >= 0) {
                tabBar.setCurrentPage(page);
            }
        });
    }

    /** The four tabs of the bottom bar; a tap selects the tab and opens its page (DispatchHolder.navigateTo). */
    public static final class TabBar {
        public final DispatchHolder navigator;
        public final TextView[] tabs;
        public int currentPage = -1;

        public TabBar(DispatchHolder navigator, TextView... tabs) {
            this.navigator = navigator;
            this.tabs = tabs;
            for (int i = 0; i < tabs.length; i++) {
                final int page = i;
                tabs[i].setOnClickListener(v -> {
                    if (page != currentPage) {
                        setCurrentPage(page);
                        navigator.navigateTo(page);
                    }
                });
            }
        }

        /** Marks the tab as selected without navigating. */
        public void setCurrentPage(int page) {
            currentPage = page;
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setSelected(i == page);
            }
        }
    }

    /**
     * Which kind of record a new entry starts as: enabled on the expense page, disabled on the
     * income page (AccountsNavListener); AccountFragment2 reads it.
     */
    public static final class DrawerHelper {
        public boolean enabled;

        public void setDrawerEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
