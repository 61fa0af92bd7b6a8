package com.example.simplecalculate.ui.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;

/**
 * Activity-wide state of the ledger pages that must outlive their views: the scroll position of
 * each list (IntPair: first = offset, second = position) and the expanded flags of the twelve month
 * rows of the two yearly reports.
 */
public final class StatisticsViewModel extends ViewModel {
    public MutableLiveData monthData;
    public MutableLiveData yearData;
    public MutableLiveData periodData;
    public MutableLiveData categoryData;
    /** Expanded months of the income year summary (AccountFragment); ClickDispatcher calls it monthStates. */
    public MutableLiveData expandStatesLiveData = newFlags();
    public MutableLiveData monthStates = expandStatesLiveData;
    /** Expanded months of the expense year report (YearReportFragment); ClickDispatcher calls it yearMonthStates. */
    public MutableLiveData yearFlagLiveData = newFlags();
    public MutableLiveData yearMonthStates = yearFlagLiveData;

    private static MutableLiveData newFlags() {
        Boolean[] flags = new Boolean[12];
        Arrays.fill(flags, Boolean.FALSE);
        return new MutableLiveData(flags);
    }

    private static MutableLiveData seeded(MutableLiveData data) {
        return data != null ? data : new MutableLiveData(new IntPair(0, 0));
    }

    /** Scroll state of the expense year report. */
    public MutableLiveData getMonthData() {
        return monthData = seeded(monthData);
    }

    /** Scroll state of the expense record list. */
    public MutableLiveData getYearData() {
        return yearData = seeded(yearData);
    }

    /** Scroll state of the income year summary. */
    public MutableLiveData getPeriodData() {
        return periodData = seeded(periodData);
    }

    /** Scroll state of the income record list. */
    public MutableLiveData getCategoryData() {
        return categoryData = seeded(categoryData);
    }
}
