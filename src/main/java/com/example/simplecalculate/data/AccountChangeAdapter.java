/*
 * Supplies Room with the SQL and the bindings that remove or rewrite one DataAccount row. The kind
 * picks the statement in createQuery and the matching binding in bind, so both switches must stay
 * in step.
 */
package com.example.simplecalculate.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete (kind 0) or update (any other kind) of an AccountData row, matched by uid.
 */
public final class AccountChangeAdapter extends EntityDeletionOrUpdateAdapter<AccountData> {

    public final int kind;

    public AccountChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `DataAccount` WHERE `uid` = ?";
            default:
                // The SET list names all 12 columns, uid included, and the WHERE uid is the 13th
                // placeholder; OR ABORT stops the statement on a constraint violation.
                return "UPDATE OR ABORT `DataAccount` SET `uid` = ?,`account_name` = ?,`timestamp` = ?,`String_time` = ?,`type_tag` = ?,`type_detail` = ?,`type_describe` = ?,`money` = ?,`unit` = ?,`color` = ?,`remark` = ?,`colorIndex` = ? WHERE `uid` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, AccountData data) {
        switch (kind) {
            case 0:
                statement.bindLong(1, data.uid);
                break;
            default:
                // bindAll fills placeholders 1..12 in SET order, then the same uid goes to 13, so
                // the row's uid is rewritten with its own value.
                bindAll(statement, data);
                statement.bindLong(13, data.uid);
                break;
        }
    }

    /** Binds the 12 columns in table order to placeholders 1..12 (also used by the insert). */
    public static void bindAll(SupportSQLiteStatement statement, AccountData data) {
        statement.bindLong(1, data.uid);
        bindText(statement, 2, data.accountName);
        statement.bindLong(3, data.timestamp);
        bindText(statement, 4, data.timeText);
        // SQLite has no boolean type, so expense is stored as 1 for an expense and 0 for an
        // income.
        statement.bindLong(5, data.expense ? 1L : 0L);
        bindText(statement, 6, data.typeCode);
        bindText(statement, 7, data.typeName);
        statement.bindLong(8, data.amount);
        bindText(statement, 9, data.unit);
        statement.bindLong(10, data.color);
        bindText(statement, 11, data.remark);
        statement.bindLong(12, data.colorIndex);
    }

    /**
     * Strings may be null, so a null value is bound as SQL NULL through bindNull rather than
     * passed to bindString.
     */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
