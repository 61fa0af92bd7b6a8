/*
 * A reusable shared statement that deletes every DataAccount row; with no WHERE clause and no
 * placeholders, nothing needs binding before it runs.
 */
package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every ledger record (AccountDao.statement).
 */
public final class AccountClearStatement extends SharedSQLiteStatement {

    public AccountClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM DataAccount";
    }
}
