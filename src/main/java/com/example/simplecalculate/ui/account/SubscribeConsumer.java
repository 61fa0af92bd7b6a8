package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.data.AccountData;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Result of a background write of one ledger record (kind 0 update, 1 delete). The lists observe
 * the table through RxRoom, so they refresh by themselves; this only logs the row count.
 */
public final class SubscribeConsumer implements Consumer<Object> {
    public final AccountViewModel viewModel;
    public final AccountData record;
    public final int kind;

    public SubscribeConsumer(AccountViewModel viewModel, AccountData record, int kind) {
        this.viewModel = viewModel;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void accept(Object rows) {
        Timber.d(kind == 1 ? "deleted record %d: %s rows" : "updated record %d: %s rows", record.uid, rows);
    }
}
