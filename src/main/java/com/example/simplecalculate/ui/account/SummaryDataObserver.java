package com.example.simplecalculate.ui.account;

import android.view.View;

import androidx.lifecycle.Observer;

import app.listeners.DateListener;
import chart.MarkerBinder;

import java.util.Date;

/**
 * The statistics screen's callbacks under the name SummaryFragment uses: the same roles as
 * SummaryListener (0 picked month, 1-6 view-model observers, 7 chart marker), handed on to it.
 */
public final class SummaryDataObserver implements DateListener, Observer, MarkerBinder {
    public final SummaryListener listener;

    public SummaryDataObserver(SummaryFragment fragment, int caseIndex) {
        this.listener = new SummaryListener(fragment, caseIndex);
    }

    @Override
    public void onDateSelected(Date date) {
        listener.onDateSelected(date);
    }

    @Override
    public void onChanged(Object data) {
        listener.onChanged(data);
    }

    @Override
    public void onBindMonthItem(int position, View view) {
        listener.onBindMonthItem(position, view);
    }
}
