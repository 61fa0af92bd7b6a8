/*
 * Serves SummaryFragment in several callback roles. It binds the marker text for a month bar and
 * applies a chosen month date. As a LiveData observer, it stores each received list in the
 * fragment field chosen by caseIndex and then redraws the matching view. Cases 1 and 2 rebuild the
 * year totals, 3 and 4 rebuild the monthly balance map for the bar chart, and 5 and the default
 * fill the income and expense pie charts.
 */
package com.example.simplecalculate.ui.account;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.github.mikephil.charting.data.PieData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import editor.ExpressionEditor;
import chart.MarkerBinder;
import app.listeners.DateListener;
import stats.AccountItem;
import util.ViewUtils;
import timber.log.Timber;
import enums.CategoryHelper;
import text.StringHelper;
import app.util.AppUtils;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public class SummaryListener implements DateListener, Observer, MarkerBinder {
    /**
     * Chooses the onChanged branch: 1 yearIncomes, 2 yearExpenses, 3 incomeRecords, 4
     * expenseRecords, 5 incomeCategories, anything else expenseCategories.
     */
    public final int caseIndex;
    public final SummaryFragment fragment;

    public SummaryListener(SummaryFragment fragment, int i) {
        super();
        this.caseIndex = i;
        this.fragment = fragment;
    }

    /**
     * position is the bar's x index. It indexes a list copied from balanceByMonth's keys, the same
     * lookup ChartValueFormatter case 2 uses, so marker and axis label name the same month while
     * the map is unchanged.
     */
    @Override
    public void onBindMonthItem(int position, View view) {
        SummaryFragment summaryFragment = fragment;

        TextView dateItem = view.findViewById(R.id.date_item_text);
        Drawable dateItemBackground = ContextCompat.getDrawable(summaryFragment.requireContext(), R.drawable.chart_empty_text);
        // The marker background is tinted with the fragment's selectedColor, and the text uses
        // chart_marker_text.
        dateItemBackground.setTint(summaryFragment.selectedColor);
        dateItem.setTextColor(summaryFragment.requireContext().getColor(R.color.chart_marker_text));
        dateItem.setBackground(dateItemBackground);
        Set<Integer> monthSet = summaryFragment.balanceByMonth.keySet();
        List<Integer> monthList = new ArrayList<>(monthSet);
        Integer balanceMonth = monthList.get(position);
        StringBuilder monthText = new StringBuilder();
        // Months below 10 get a leading zero, so month 3 becomes "03".
        monthText.append(balanceMonth < 10 ?
                StringHelper.concat("0", String.valueOf(balanceMonth)) :
                String.valueOf(balanceMonth));
        // A fixed suffix follows the month number, then the balance, which is formatted by
        // formatNumber and then formatWith with "," as its separator argument.
        monthText = CategoryHelper.newBuilder(monthText.toString()).append("\u6708"+"\u7ed3\u4f59:");
        String monthlyBalance = ExpressionEditor.formatNumber(String.valueOf(summaryFragment.balanceByMonth.get(balanceMonth)));
        monthlyBalance = ExpressionEditor.formatWith(summaryFragment.getContext(), monthlyBalance, ",");
        String thisMonthBalance = monthText.append(monthlyBalance).toString();
        dateItem.setText(thisMonthBalance);
    }
    @Override
    public void onDateSelected(Date date) {
        SummaryFragment summaryFragment = fragment;
        // currentDate is set before loadAccountData runs. The button label uses a year-month
        // pattern chosen by locale.
        summaryFragment.currentDate = date;
        summaryFragment.dateButton.setText(AppFormats.formatDate(ViewUtils.isChinese(summaryFragment.requireContext())
                ? "yyyy年MM月" : "yyyy-MM", date));
        summaryFragment.loadAccountData();
    }

    @Override
    public void onChanged(Object data) {
        List accountItems = (List) data;
        boolean caseFlag = true;
        int caseIndex = this.caseIndex;
        SummaryFragment summaryFragment = fragment;

        switch (caseIndex) {
            case 1:
                summaryFragment.yearIncomes = accountItems;
                // Each of cases 1 and 2 pairs its new list with the latest value of the other, so
                // the totals and summary are rebuilt whenever either list changes.
                summaryFragment.yearTotals = AppUtils.buildYearTotals(accountItems, summaryFragment.yearExpenses);
                summaryFragment.updateYearSummary(summaryFragment.selectedYear, summaryFragment.yearTotals);
                return;

            case 2:
                summaryFragment.yearExpenses = accountItems;
                summaryFragment.yearTotals = AppUtils.buildYearTotals(summaryFragment.yearIncomes, accountItems);
                summaryFragment.updateYearSummary(summaryFragment.selectedYear, summaryFragment.yearTotals);
                return;

            case 3:
                summaryFragment.incomeRecords = accountItems;
                // Expenses are combined only if the first four characters of the first expense
                // record's period equal selectedYear. Otherwise only income feeds the monthly
                // balance, which keeps expenses from another year out of the chart.
                if (summaryFragment.expenseRecords == null || summaryFragment.expenseRecords.size() <= 0 ||
                        !((AccountItem) summaryFragment.expenseRecords.get(0)).period.substring(0, 4).equals(summaryFragment.selectedYear)) {
                    caseFlag = false;
                }
                if (caseFlag) {
                    summaryFragment.balanceByMonth = AppUtils.buildMonthlyBalance(summaryFragment.incomeRecords, summaryFragment.expenseRecords);
                } else {
                    summaryFragment.balanceByMonth = AppUtils.buildMonthlyBalance(summaryFragment.incomeRecords, null);
                }
                // setupBarChart reads balanceByMonth, so the map has to be assigned before this
                // call.
                summaryFragment.setupBarChart();
                return;

            case 5: {
                summaryFragment.incomeCategories = accountItems;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String gsonString = gson.toJson(summaryFragment.incomeCategories);
                Object[] args = new Object[]{gsonString};
                Timber.d("饼图收入信息%s", args);
                // The pie data is built before setupIncomePie. The chart is then told that its
                // data changed and is redrawn before the category totals are shown.
                summaryFragment.incomePieData = new PieData(summaryFragment.createIncomePieDataSet(summaryFragment.incomeCategories));
                summaryFragment.setupIncomePie(summaryFragment.incomeCategories);
                com.github.mikephil.charting.charts.PieChart pieChart = summaryFragment.incomePieChart;
                pieChart.notifyDataSetChanged();
                pieChart.invalidate();
                summaryFragment.showCategoryTotals();
                return;
            }

            case 4:
                summaryFragment.expenseRecords = accountItems;
                // Mirrors case 3: income is combined only if its first record's period starts with
                // selectedYear; otherwise the balance uses expenses alone.
                if (summaryFragment.incomeRecords == null || summaryFragment.incomeRecords.size() <= 0 ||
                        !((AccountItem) summaryFragment.incomeRecords.get(0)).period.substring(0, 4).equals(summaryFragment.selectedYear)) {
                    caseFlag = false;
                }
                if (caseFlag) {
                    summaryFragment.balanceByMonth = AppUtils.buildMonthlyBalance(summaryFragment.incomeRecords, summaryFragment.expenseRecords);
                } else {
                    summaryFragment.balanceByMonth = AppUtils.buildMonthlyBalance(null, summaryFragment.expenseRecords);
                }
                summaryFragment.setupBarChart();
                return;

            default: {
                summaryFragment.expenseCategories = accountItems;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String gsonString = gson.toJson(summaryFragment.expenseCategories);
                Object[] args = new Object[]{gsonString};
                Timber.d("饼图支出信息%s", args);
                summaryFragment.expensePieData = new PieData(summaryFragment.createIncomePieDataSet(summaryFragment.expenseCategories));
                summaryFragment.setupExpensePie(summaryFragment.expenseCategories);
                com.github.mikephil.charting.charts.PieChart pieChart2 = summaryFragment.expensePieChart;
                pieChart2.notifyDataSetChanged();
                pieChart2.invalidate();
                summaryFragment.showCategoryTotals();
            }
        }
    }

}
