package com.example.simplecalculate.ui.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the yearly expense report's scroll place (first visible row and its top offset) in
 * StatisticsViewModel.monthData, where YearReportFragment reads it back for the next view.
 */
public final class YearReportScrollListener extends RecyclerView.OnScrollListener {
    public final YearReportFragment fragment;

    public YearReportScrollListener(YearReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        int offset = first != null ? first.getTop() : 0;
        fragment.settingsViewModel.getMonthData().setValue(new IntPair(offset, position));
    }
}
