/*
 * Observer for YearReportFragment's LiveData that feeds one shared ReportAdapter, with behaviour
 * fixed at construction by mode. Mode 0 rebuilds the summary totals by bucketing per-category sums
 * by the type's ordinal. Any other mode stores the list as the summary's items and restores a
 * saved scroll position at most once per view. Both branches write straight into the fragment's
 * yearSummary and show the empty view only when the adapter reports exactly one item.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.simplecalculate.data.AccountSummary;

import java.util.List;

import enums.CategoryHelper;
import timber.log.Timber;
import app.ui.report.ReportAdapter;

public final class TotalsObserver implements Observer {
    /**
     * 0 selects the totals branch; every other value takes the items branch.
     */
    public final int mode;
    public final YearReportFragment fragment;
    public final ReportAdapter adapter;
    public final TextView emptyView;

    public TotalsObserver(YearReportFragment fragment, ReportAdapter reportAdapter, TextView textView, int index) {
        this.mode = index;
        this.fragment = fragment;
        this.adapter = reportAdapter;
        this.emptyView = textView;
    }

    @Override
    public final void onChanged(Object data) {
        // Unchecked cast; a null emission throws NullPointerException in mode 0 when iterated.
        List list = (List) data;
        switch (mode) {
            case 0:
                // Totals are cleared first so each emission replaces the previous sums instead of
                // adding to them.
                fragment.yearSummary.clearTotals();




                for (AccountSummary item : (List<AccountSummary>) list) {
                    // item.key must be a decimal integer or parseInt throws NumberFormatException;
                    // fromCode returning 0 marks an unknown code, which is logged and skipped.
                    int type = CategoryHelper.fromCode(Integer.parseInt(item.key));
                    if (type == 0){
                        Object[] os = {item.key};
                        Timber.e("出现异常该账单类型不存在 无法解析:%s", os);
                        continue;
                    }
                    // Ordinals 7–12 go to debt, 13–20 to invest, 21–28 to repay, 29–33 to loan and
                    // 34 to other. All others are ignored. Each sub-category's sum adds to its
                    // group's total.
                    switch (CategoryHelper.ordinalOf(type)) {
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            // For example, two items whose types have ordinals 8 and 10 with
                            // amounts 500 and 300 leave expenses at 800.
                            fragment.yearSummary.expenses += item.amount;
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            fragment.yearSummary.income += item.amount;
                            break;
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                            fragment.yearSummary.balanceAdjustment += item.amount;
                            break;
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                            fragment.yearSummary.debt += item.amount;
                            break;
                        case 34:
                            fragment.yearSummary.loan += item.amount;
                            break;
                        default:
                            break;
                    }
                }
                // The summary object is handed to the adapter by reference, so later writes to
                // yearSummary are what the adapter renders after the next notify.
                adapter.data = fragment.yearSummary;
                adapter.notifyDataSetChanged();
                // A count of exactly 1 shows the empty view; 0 or 2 and above hide it.
                emptyView.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
                break;

            default:
                // The emitted list is stored by reference as the summary's items.
                fragment.yearSummary.items = list;
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);

                //month history
                if (fragment.recyclerView.getLayoutManager() != null && fragment.scrollPosition >= 0 && fragment.pendingScroll) {
                    ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.scrollPosition, fragment.scrollOffset);
                    fragment.pendingScroll = false;
                }
                break;
        }
    }
}
