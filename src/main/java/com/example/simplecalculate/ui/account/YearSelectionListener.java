/*
 * Keeps YearReportFragment's year state in step with two inputs: LiveData emissions of per-year
 * totals (onChanged) and spinner selections (onItemSelected). Both update fragment.selectedYear,
 * the summary total and the two text views. onChanged merges the totals into amountsByYear,
 * rebuilds yearList and falls back to the first year when the stored one is absent. onItemSelected
 * saves the choice into ConfigData. Either can ask the view model to reload category and monthly
 * totals, though onChanged does so only on that fallback.
 */
package com.example.simplecalculate.ui.account;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.data.AccountSummary;
import com.example.simplecalculate.data.ConfigData;

import java.util.ArrayList;
import java.util.List;

import editor.ExpressionEditor;
import util.ViewUtils;
import spinner.SpinnerSelectionListener;
import util.AppFormats;

public final class YearSelectionListener implements Observer, SpinnerSelectionListener {
    public final YearReportFragment fragment;
    public final TextView yearText;
    public final TextView balanceText;

    public YearSelectionListener(YearReportFragment fragment, TextView yearTextView, TextView balanceTextView) {
        this.fragment = fragment;
        this.yearText = yearTextView;
        this.balanceText = balanceTextView;
    }

    @Override
    public final void onChanged(Object object) {
        List<AccountSummary> list = (List<AccountSummary>) object;
        for (AccountSummary item : list) {
            // put overwrites existing years and nothing is removed, so a year missing from a later
            // emission keeps its earlier total in the map.
            fragment.amountsByYear.put(item.key, item.amount);
        }
        fragment.yearList = new ArrayList<>(fragment.amountsByYear.keySet());
        // With no years at all, the selection falls back to AppFormats.yearKey() and no reload is
        // requested.
        if (fragment.yearList.size() == 0) {
            fragment.selectedYear = AppFormats.yearKey();
        }
        if (fragment.yearList.size() > 0) {
            // For example, if the map holds two years and selectedYear is neither, it becomes
            // yearList.get(0), the first year in the map's comparator order, and both totals are
            // reloaded for it.
            if (!fragment.amountsByYear.containsKey(fragment.selectedYear)) {
                fragment.selectedYear = fragment.yearList.get(0);
                fragment.viewModel.loadCategoryTotals(1, fragment.selectedYear);
                fragment.viewModel.loadMonthlyTotals(1, fragment.selectedYear);
            }
        }
        // The spinner's data is refreshed only for two or more years; its visibility is set only
        // in onActivityCreated and is not changed here.
        if (fragment.yearList.size() > 1) {
            fragment.yearSpinner.attachDataSource(fragment.yearList);
        }
        if (fragment.amountsByYear != null && ViewUtils.isNotEmpty(fragment.selectedYear)) {
            Long total = fragment.amountsByYear.get(fragment.selectedYear);
            // A selected year with no entry in the map shows a total of 0.
            fragment.yearSummary.total = total == null ? 0L : total.longValue();
            // This path formats with formatAmountDetailed, while onItemSelected uses formatAmount,
            // so the total text depends on which path ran last.
            String delta = ExpressionEditor.formatAmountDetailed(fragment.requireContext(), fragment.yearSummary.total, true);
            yearText.setText(delta);
            balanceText.setText(fragment.yearSummary.unit);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        //选择更改年份的时候
        String year = fragment.yearList.get(position);
        fragment.selectedYear = year;
        ((ConfigData) fragment.viewModel.getConfigLiveData().getValue()).setAccountYear(fragment.selectedYear);
        //地心更改加载当前消费年份 数据占比
        fragment.viewModel.loadCategoryTotals(1, fragment.selectedYear);

        if (fragment.amountsByYear != null && ViewUtils.isNotEmpty(fragment.selectedYear)) {
            Long total = fragment.amountsByYear.get(fragment.selectedYear);
            fragment.yearSummary.total = total == null ? 0L : total.longValue();
            String amount = ExpressionEditor.formatAmount(fragment.requireContext(), fragment.yearSummary.total);
            yearText.setText(amount);
            String unit = fragment.yearSummary.unit;
            balanceText.setText(unit);
        }
        //更新月份支出数据
        fragment.viewModel.loadMonthlyTotals(1, fragment.selectedYear);
    }
}
