/*
 * Turns chart float values into label text, with the branch fixed by caseIndex at construction.
 * Cases 0 and 1 format the value as a grouped number using the SummaryFragment's context. Case 2
 * uses the value as an index into the fragment's monthly-balance keys and returns a localized
 * month name. Any other index casts the fragment to WeightChartFragment and maps the value to a
 * record date. The fragment passed in must match the type its case casts to.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import editor.ExpressionEditor;
import util.ViewUtils;
import bmi.BmiRecord;
import util.AppFormats;

/**
 * 图表数值格式化器
 */
public final class ChartValueFormatter extends ValueFormatter {
    /**
     * Values 0, 1 and 2 expect a SummaryFragment; any other value expects a WeightChartFragment.
     */
    public final int caseIndex;
    public final Fragment fragment;

    public ChartValueFormatter(Fragment fragment, int i) {
        super();
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = caseIndex;
        Fragment summaryFragment = fragment;
        String calcNumber;
        String formatElement;
        switch (index) {
            case 0:
                calcNumber = ExpressionEditor.formatNumber(String.valueOf(value));
                formatElement = ExpressionEditor.formatWith(((SummaryFragment) summaryFragment).getContext(), calcNumber, ",");
                return formatElement;
            case 1:
                calcNumber = ExpressionEditor.formatNumber(String.valueOf(value));
                formatElement = ExpressionEditor.formatWith(((SummaryFragment) summaryFragment).getContext(), calcNumber, ",");
                return formatElement;
            default:
                WeightChartFragment weightChartFragment = (WeightChartFragment) summaryFragment;
                // Counts back from the end of the current page. With currentPage 2, pageSize 7 and
                // value 3, i = 14 - 3 - 1 = 10.
                int i = weightChartFragment.currentPage * weightChartFragment.pageSize - (int)value - 1;
                // A position outside weightRecords gets a single space, so the axis shows a blank
                // label there.
                if (i < 0 || i >= weightChartFragment.weightRecords.size()) {
                    return " ";
                }
                String str = ((BmiRecord) weightChartFragment.weightRecords.get(i)).dateTime;
                return AppFormats.reformatDate(str, "MM/dd");
            case 2:
                SummaryFragment summaryFragment2 = (SummaryFragment) summaryFragment;
                Set<Integer> balanceKeysSet = summaryFragment2.balanceByMonth.keySet();
                // The keys are copied into a list so the x value can index them, and labels follow
                // the map's iteration order.
                List<Integer> monthList = new ArrayList<Integer>(balanceKeysSet);
                Integer month = monthList.get((int)value);
                String currentMonth = "";
                Context context = summaryFragment2.getContext();
                // A month outside 1..12 keeps the empty label. A null context falls back to the
                // first row of names.
                if (month >= 1 && month <= 12) {
                    String[][] monthsArray = {
                            {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"},
                            {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"}
                    };
                    if (context == null) {
                        currentMonth = monthsArray[0][month - 1];
                    } else {
                        if (ViewUtils.isChinese(context)) {
                            currentMonth = monthsArray[0][month - 1];
                        } else {
                            currentMonth = monthsArray[1][month - 1];
                        }
                    }
                }
                return currentMonth;
        }
    }
}
