package com.example.simplecalculate.ui.account;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;
import stats.AccountItem;

/**
 * Puts the per-day sums of one month (AccountSummary rows) into that month's AccountItem and posts
 * the month list again so the expanded month shows its days.
 */
public final class DailyDetailConsumer implements Consumer<Object> {
    public final AccountViewModel viewModel;
    public final List list;
    public final int position;
    public final int type;

    public DailyDetailConsumer(AccountViewModel viewModel, List list, int position, int type) {
        this.viewModel = viewModel;
        this.list = list;
        this.position = position;
        this.type = type;
    }

    @Override
    public void accept(Object result) {
        MutableLiveData months = type == 0 ? viewModel.expenseListLiveData : viewModel.incomeListLiveData;
        // A month list replaced since (another year, changed records) loads its own days.
        if (months.getValue() != list) {
            return;
        }
        if (position < list.size()) {
            ((AccountItem) list.get(position)).records = (List) result;
        }
        months.setValue(list);
    }
}
