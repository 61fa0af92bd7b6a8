package com.example.simplecalculate.data;

import java.util.concurrent.Callable;

/** A ledger record write run on a background thread: kind 0 deletes the record, 1 updates it (by uid). */
public final class BillTask implements Callable<Integer> {
    public final AccountDao repository;
    public final AccountData bill;
    public final int kind;

    public BillTask(AccountDao repository, AccountData bill, int kind) {
        this.repository = repository;
        this.bill = bill;
        this.kind = kind;
    }

    /** The same task on the store as the click dispatcher names it. */
    public BillTask(BillRepository repository, AccountData bill, int kind) {
        this(repository.dao, bill, kind);
    }

    @Override
    public Integer call() {
        return new InsertAccountTask(repository, bill, kind).call();
    }
}
