/*
 * Feeds AccountFragment's report adapter from two LiveData sources, selected by mode. Mode 0 turns
 * a list of per-category totals into the summary's expense, income, balance adjustment, debt and
 * loan fields. Any other mode stores the item list on the summary and, once per view, scrolls to
 * the saved position. In both modes the total view is shown only when the adapter has exactly one
 * item.
 */
package com.example.simplecalculate.ui.account;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.simplecalculate.data.AccountSummary;

import java.util.List;

import enums.CategoryHelper;
import app.ui.report.ReportAdapter;

public final class SummaryObserver implements Observer {
    public final int mode;
    public final AccountFragment fragment;
    public final ReportAdapter adapter;
    public final TextView totalView;

    public SummaryObserver(AccountFragment fragment, ReportAdapter adapter, TextView totalView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
        this.totalView = totalView;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public final void onChanged(Object result) {
        switch (mode) {
            case 0:
                // Totals are cleared first, so a category missing from the new list does not keep
                // an old amount.
                fragment.summary.clearTotals();




                List<AccountSummary> dataList = (List<AccountSummary>) result;
                for (AccountSummary s : dataList) {
                    // Each key must be a decimal category code, or Integer.parseInt throws
                    // NumberFormatException; ordinals other than 2 to 6 are ignored.
                    int categoryType = CategoryHelper.ordinalOf(CategoryHelper.fromCode(Integer.parseInt(s.key)));

                    switch (categoryType) {
                        case 2:
                            fragment.summary.expenses = s.amount;
                            break;
                        case 3:
                            fragment.summary.income = s.amount;
                            break;
                        case 4:
                            fragment.summary.balanceAdjustment = s.amount;
                            break;
                        case 5:
                            fragment.summary.debt = s.amount;
                            break;
                        case 6:
                            fragment.summary.loan = s.amount;
                            break;
                    }
                }
                adapter.data = fragment.summary;
                adapter.notifyDataSetChanged();
                totalView.setVisibility (adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
                break;
            default:
                List modelList = (List) result;
                fragment.summary.items = modelList;

                adapter.notifyDataSetChanged();
                totalView.setVisibility (adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
                // 滚动到指定状态
                //判空，防止出现空指针
                if (fragment.recyclerView.getLayoutManager() != null && fragment.scrollY >= 0 && fragment.pendingScroll) {
                    // 滚动
                    ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.scrollY, fragment.scrollX);
                    // Runs only while the layout manager exists, the saved position is not
                    // negative and pendingScroll is set; clearing the flag keeps later updates
                    // from jumping back to the saved position.
                    fragment.pendingScroll = false;
                }
        }
    }
}
