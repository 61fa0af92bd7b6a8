/*
 * Reacts to a year chosen in a wheel picker on the summary screen. It records the year on the
 * fragment and in the shared config, and asks the view model to load that year's totals and
 * category totals. It then rewrites four heading texts in Chinese or English and refreshes the
 * year summary from the totals the fragment already holds. The four TextViews are captured at
 * construction and written on every selection.
 */
package com.example.simplecalculate.ui.account;

import android.widget.TextView;

import com.example.simplecalculate.data.ConfigData;

import util.ViewUtils;
import wheel.OnYearSelectedListener;
import util.AppFormats;

public final class YearSelectListener implements OnYearSelectedListener {
    public final SummaryFragment fragment;
    public final TextView balanceText;
    public final TextView monthlyText;
    public final TextView incomeText;
    public final TextView expenditureText;

    public YearSelectListener(SummaryFragment summaryFragment,
               TextView balanceText,
               TextView monthlyText,
               TextView incomeText,
               TextView expenditureText) {
        this.fragment = summaryFragment;
        this.balanceText = balanceText;
        this.monthlyText = monthlyText;
        this.incomeText = incomeText;
        this.expenditureText = expenditureText;
    }

    @Override
    public void onYearSelected(int position) {
        // position indexes yearList directly, so it has to be within the list's bounds.
        String selectedYear = (String) fragment.yearList.get(position);
        fragment.selectedYear = selectedYear;
        ((ConfigData) fragment.viewModel.getConfig().getValue()).setAccountYear(selectedYear);
        // Loads are only requested here. The updateYearSummary call at the end uses the current
        // yearTotals, and SummaryListener cases 1 and 2 call it again when their lists change.
        fragment.viewModel.loadYearlyTotals(fragment.selectedYear);
        fragment.viewModel.loadCategoryTotalsForBothTypes(fragment.selectedYear);
        String text = ViewUtils.isChinese(fragment.requireContext()) ? "{}年结余"
                : "In {} the balance";
        // Each {} is filled with the selected year, or with AppFormats.yearKey() when the year is
        // empty.
        text = AppFormats.fillPlaceholders(text,
                ViewUtils.isNotEmpty(fragment.selectedYear) ? fragment.selectedYear : AppFormats.yearKey());
        balanceText.setText(text);
        text = ViewUtils.isChinese(fragment.requireContext()) ? "{}年每月结余统计" :
                "Monthly balance statistics in {}";
        text = AppFormats.fillPlaceholders(text,
                ViewUtils.isNotEmpty(fragment.selectedYear) ? fragment.selectedYear : AppFormats.yearKey());
        monthlyText.setText(text);
        text = ViewUtils.isChinese(fragment.requireContext()) ? "{}年收入统计" :
                "{} income statistics";
        text = AppFormats.fillPlaceholders(text,
                ViewUtils.isNotEmpty(fragment.selectedYear) ? fragment.selectedYear : AppFormats.yearKey());
        incomeText.setText(text);
        text = ViewUtils.isChinese(fragment.requireContext()) ? "{}年支出统计" :
                "{} expenditure statistics";
        text = AppFormats.fillPlaceholders(text,
                ViewUtils.isNotEmpty(fragment.selectedYear) ? fragment.selectedYear : AppFormats.yearKey());
        expenditureText.setText(text);
        fragment.updateYearSummary(fragment.selectedYear, fragment.yearTotals);
    }
}
