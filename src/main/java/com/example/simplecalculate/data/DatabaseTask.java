/*
 * Empties the ledger table on the caller's thread by running the DAO's shared prepared delete
 * statement inside a transaction. The statement is released in finally, so it returns to the DAO
 * for reuse even when the delete throws and the transaction rolls back.
 */
package com.example.simplecalculate.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/** Clears the ledger: deletes every DataAccount row (AccountDao.statement) on a background thread. */
public final class DatabaseTask implements Callable<Object> {
    public final AccountDao dao;

    public DatabaseTask(AccountDao dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement stmt = dao.statement.acquire();
        dao.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.statement.release(stmt);
        }
        return null;
    }
}
