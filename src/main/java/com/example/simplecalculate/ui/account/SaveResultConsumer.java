/*
 * Receives the result of the DetailFragment save and writes one debug log line with the record's
 * uid; nothing on screen changes here.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.data.AccountData;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/** Result of saving an edited record (DetailFragment); the RxRoom lists refresh by themselves. */
public final class SaveResultConsumer implements Consumer<Object> {
    public final AccountViewModel viewModel;
    public final AccountData record;
    public final int kind;

    public SaveResultConsumer(AccountViewModel viewModel, AccountData record, int kind) {
        this.viewModel = viewModel;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void accept(Object rows) {
        // The result is formatted with %s, so whatever the save emits, such as an affected-row
        // count, prints through its string form.
        Timber.d("saved record %d: %s rows", record.uid, rows);
    }
}
