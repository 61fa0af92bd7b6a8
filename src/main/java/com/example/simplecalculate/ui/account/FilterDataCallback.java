/*
 * Receives the result of a records query for FilterDataFragment, keeps the list on the fragment
 * and shows it through one of two adapters chosen by mode. The subscription is added to the
 * fragment's disposables when the query starts. Errors are only logged.
 */
package com.example.simplecalculate.ui.account;

import java.util.List;

import app.adapter.RecordAdapter;
import timber.log.Timber;
import observer.ResultObserver;
import subscription.Subscription;
import app.util.AppUtils;

public final class FilterDataCallback implements ResultObserver {
    public final FilterDataFragment fragment;
    public final int mode;
    public final RecordAdapter primaryAdapter;
    public final RecordAdapter secondaryAdapter;

    public FilterDataCallback(FilterDataFragment fragment, int mode, RecordAdapter primaryAdapter, RecordAdapter secondaryAdapter) {
        this.fragment = fragment;
        this.mode = mode;
        this.primaryAdapter = primaryAdapter;
        this.secondaryAdapter = secondaryAdapter;
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error, "按照年月日查询数据库出现错误");
    }

    @Override
    public final void onSuccess(Object result) {
        List dataList = (List) result;
        // The raw list is kept on the fragment alongside the converted adapter items.
        fragment.items = dataList;

        // Mode 1 shows the primary adapter with items from toCountdownList; any other mode uses
        // the secondary adapter with toCountdownItems.
        if (mode == 1) {
            fragment.recyclerView.setAdapter(primaryAdapter);
            RecordAdapter adapter = primaryAdapter;
            adapter.items = AppUtils.toCountdownList(fragment.requireContext(),
                    dataList);
            adapter.notifyDataSetChanged();
        }
        else {
            fragment.recyclerView.setAdapter(secondaryAdapter);
            RecordAdapter adapter = secondaryAdapter;
            adapter.items = AppUtils.toCountdownItems(fragment.requireContext(),
                    dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        fragment.disposables.add(subscription);
    }
}
