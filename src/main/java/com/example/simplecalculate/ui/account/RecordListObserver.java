/*
 * LiveData observer that refreshes a record list; mode 0 serves a TransactionListFragment and any
 * other mode a DetailListFragment. Each change converts the emitted list through AppUtils and
 * replaces the adapter's items. It shows the empty view only when the adapter has no items, then
 * adjusts the scroll position using fields of the owning fragment. The fragment and adapter casts
 * assume the mode matches the objects passed in.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.util.AppUtils;
import timber.log.Timber;
import app.adapter.RecordAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordListObserver implements Observer {
    public final int mode;
    public final Fragment fragment;
    public final RecyclerView.Adapter adapter;
    public final TextView emptyView;

    public RecordListObserver(Fragment fragment, RecordAdapter recordAdapter, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = recordAdapter;
        this.emptyView = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = 0;
        Fragment fragment = this.fragment;
        View view = this.emptyView;
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        switch (this.mode) {
            case 0: {
                // The emitted value is cast to List and its size is read below, so it must not be
                // null.
                TransactionListFragment transactionListFragment = (TransactionListFragment) fragment;
                RecordAdapter recordAdapter = (RecordAdapter) recyclerAdapter;
                List list = (List) obj;
                int defaultIndex = TransactionListFragment.DEFAULT_INDEX;
                recordAdapter.items = AppUtils.toCountdownItems(transactionListFragment.requireContext(), list);
                recordAdapter.notifyDataSetChanged();
                recordAdapter.notifyDataSetChanged();
                // The empty view stays visible (0) unless the adapter has items, and is then
                // hidden with 8; this counts converted items, not the raw list.
                if (recordAdapter.getItemCount() != 0) {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                // Before the fragment is marked initialized, a list of two or more entries scrolls
                // to its last entry, and the saved position is set to -1 so the restore below is
                // skipped.
                if (list.size() > 1 && !transactionListFragment.initialized) {
                    transactionListFragment.recyclerView.scrollToPosition(list.size() - 1);
                    transactionListFragment.savedValueB = -1;
                }
                // restore the saved position once
                if (transactionListFragment.recyclerView.getLayoutManager() != null && transactionListFragment.savedValueA != 0 && transactionListFragment.savedValueB >= 0 && transactionListFragment.initialized) {
                    ((LinearLayoutManager) transactionListFragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(transactionListFragment.savedValueB, 0);
                    // Clearing initialized makes the restore run once each time the flag is set;
                    // with savedValueB 12, item 12 is scrolled to the top edge once.
                    transactionListFragment.initialized = false;
                }
                return;
            }
            default: {
                DetailListFragment detailListFragment = (DetailListFragment) fragment;
                RecordAdapter recordAdapter2 = (RecordAdapter) recyclerAdapter;
                List list2 = (List) obj;
                int zero = DetailListFragment.ZERO;
                recordAdapter2.items = AppUtils.toCountdownList(detailListFragment.requireContext(), list2);
                recordAdapter2.notifyDataSetChanged();
                recordAdapter2.notifyDataSetChanged();
                if (recordAdapter2.getItemCount() != 0) {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                // Same rules as mode 0, with savedYear and savedMonth in place of the two saved
                // values.
                if (list2.size() > 1 && !detailListFragment.initialized) {
                    Timber.d("income滚动第一行详情：", new Object[0]);
                    detailListFragment.recyclerView.scrollToPosition(list2.size() - 1);
                    detailListFragment.savedMonth = -1;
                }
                // restore the saved position once
                if (detailListFragment.recyclerView.getLayoutManager() != null && detailListFragment.savedYear != 0 && detailListFragment.savedMonth >= 0 && detailListFragment.initialized) {
                    ((LinearLayoutManager) detailListFragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(detailListFragment.savedMonth, 0);
                    detailListFragment.initialized = false;
                }
                return;
            }
        }
    }
}
