/*
 * Keeps the header year and total in step with the year data, both when the income list LiveData
 * changes and when the user picks a spinner entry. Either path sets the fragment's accountYear and
 * looks its amount up in amountMap. It then writes the formatted total and the unit text into the
 * two header views. New income data also rebuilds amountMap and yearList and picks a fallback year
 * when the current one is gone.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.data.AccountSummary;

import java.util.ArrayList;
import java.util.List;

import editor.ExpressionEditor;
import spinner.SpinnerItemSelectedListener;
import util.ViewUtils;
import util.AppFormats;

public final class AccountSelectionListener implements Observer, SpinnerItemSelectedListener {
    public final AccountFragment fragment;
    public final TextView amountText;
    public final TextView dateText;

    public AccountSelectionListener(AccountFragment fragment, TextView amountText, TextView dateText) {
        this.fragment = fragment;
        this.amountText = amountText;
        this.dateText = dateText;
    }


    @Override
    public final void onItemSelected(int position) {
        // position indexes yearList, which is the data attached to the spinner; category and
        // monthly totals are then reloaded for the new year.
        fragment.accountYear = (String) fragment.yearList.get(position);
        fragment.accountViewModel.loadCategoryTotals(0, fragment.accountYear);
        fragment.accountViewModel.loadMonthlyTotals(0, fragment.accountYear);
        if (fragment.amountMap != null && ViewUtils.isNotEmpty(fragment.accountYear)) {
            Long amount = (Long) fragment.amountMap.get(fragment.accountYear);
            // A year missing from the map shows a total of 0.
            fragment.summary.total = amount == null ? 0L : amount.longValue();
            fragment.summary.unit = fragment.yearText;
            amountText.setText(ExpressionEditor.formatAmount(fragment.requireContext(), fragment.summary.total));
            dateText.setText(fragment.summary.unit);
        }
    }

    @Override
    public final void onChanged(Object result) {
        List<AccountSummary> transactions = (List<AccountSummary>) result;

        // 将数据放入 TreeMap 中，它会自动排序
        fragment.amountMap.clear();
        // The map is cleared first so years absent from the new list disappear; a key repeated in
        // the list keeps its last amount.
        for (AccountSummary transaction : transactions) {
            fragment.amountMap.put(transaction.key, transaction.amount);
        }

        fragment.yearList = new ArrayList<>(fragment.amountMap.keySet());

        // With no data, the current year from AppFormats.yearKey is used, so the header still
        // names a year.
        if (fragment.yearList.size() == 0) {
            fragment.accountYear = AppFormats.yearKey();
        }
        // If the kept year is not among the keys, the first key in comparator order becomes
        // current, and its totals are reloaded. For example, keys A and B with kept year C select
        // A.
        if (fragment.yearList.size() > 0 && !fragment.amountMap.containsKey(fragment.accountYear)) {
            fragment.accountYear = (String) fragment.yearList.get(0);
            fragment.accountViewModel.loadCategoryTotals(0, fragment.accountYear);
            fragment.accountViewModel.loadMonthlyTotals(0, fragment.accountYear);
        }

        // 如果列表非空，更新 spinner
        if (fragment.yearList.size() > 0) {
            fragment.yearSpinner.attachDataSource(fragment.yearList);
            // Visibility is only raised here; the spinner is hidden only in onActivityCreated.
            if (fragment.yearList.size() > 1) {
                fragment.yearSpinner.setVisibility(View.VISIBLE);
            }
        }
        if (fragment.amountMap != null && ViewUtils.isNotEmpty(fragment.accountYear)) {
            Long amount = (Long) fragment.amountMap.get(fragment.accountYear);
            fragment.summary.total = amount == null ? 0L : amount.longValue();
            fragment.summary.unit = fragment.yearText;
            amountText.setText(ExpressionEditor.formatAmount(fragment.requireContext(), fragment.summary.total));
            dateText.setText(fragment.summary.unit);
        }
    }
}
