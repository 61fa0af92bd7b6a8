package com.example.simplecalculate.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/** The statistics screen's pie chart (fragment_account_manager incomePieChart/expensePieChart): slices drawn with rounded ends. */
public class RoundedPieChart extends PieChart {
    public RoundedPieChart(Context context) {
        super(context);
        setDrawRoundedSlices(true);
    }

    public RoundedPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawRoundedSlices(true);
    }
}
