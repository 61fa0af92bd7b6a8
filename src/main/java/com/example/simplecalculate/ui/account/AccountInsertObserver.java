package com.example.simplecalculate.ui.account;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * Hears the end of a background ledger write (kind 2: insert of new records). The pages refresh by
 * themselves: their RxRoom queries watch the DataAccount table.
 */
public final class AccountInsertObserver implements CompletableObserver {
    public final AccountViewModel viewModel;
    public final Object records;
    public final int kind;

    public AccountInsertObserver(AccountViewModel viewModel, Object records, int kind) {
        this.viewModel = viewModel;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.disposables.add(d);
    }

    @Override
    public void onComplete() {
        Timber.d("ledger write %d done", kind);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.e(e, "ledger write %d failed", kind);
    }
}
