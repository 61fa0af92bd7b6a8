/*
 * Deletes or updates one record through the DAO's adapters inside a transaction and returns the
 * adapter's count of affected rows. A record that matches no row therefore returns 0 instead of
 * failing, and any kind other than 0 counts as an update.
 */
package com.example.simplecalculate.data;

import java.util.concurrent.Callable;

/** Writes one AccountData by uid on a background thread: kind 0 deletes it, 1 updates it. */
public final class InsertAccountTask implements Callable<Integer> {
    public final AccountDao dao;
    public final AccountData data;
    public final int kind;

    public InsertAccountTask(AccountDao dao, AccountData data, int kind) {
        this.dao = dao;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Integer call() {
        dao.db.beginTransaction();
        try {
            int rows = (kind == 0 ? dao.deleteAdapter : dao.updateAdapter).handle(data);
            dao.db.setTransactionSuccessful();
            return rows;
        } finally {
            dao.db.endTransaction();
        }
    }
}
