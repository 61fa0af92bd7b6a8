/*
 * A Room adapter for BmiData rows in which kind picks both the SQL text and the bindings.
 * Placeholder numbers in bind must line up with the ? marks of the query that createQuery chose. A
 * delete binds only the id. An update binds all eight columns through bindAll and then the id
 * again as its WHERE key.
 */
package bmi;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete (kind 0) or update (any other kind) of a BmiRecord row of BmiData, matched by id.
 */
public final class WeightStatement extends EntityDeletionOrUpdateAdapter<BmiRecord> {

    /**
     * 0 means delete; any other value means update.
     */
    public final int kind;

    public WeightStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `BmiData` WHERE `id` = ?";
            default:
                // The SET id and the WHERE id get the same value, so a row keeps its key. OR ABORT
                // stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `BmiData` SET `id` = ?,`user_name` = ?,`create_time` = ?,`datetime` = ?,`height` = ?,`weight` = ?,`bmi` = ?,`status` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, BmiRecord record) {
        switch (kind) {
            case 0:
                statement.bindLong(1, record.id);
                break;
            default:
                bindAll(statement, record);
                // Placeholder 9 is the WHERE id, after the eight SET columns.
                statement.bindLong(9, record.id);
                break;
        }
    }

    /** Binds the 8 columns in table order to placeholders 1..8 (also used by the insert). */
    public static void bindAll(SupportSQLiteStatement statement, BmiRecord record) {
        statement.bindLong(1, record.id);
        bindText(statement, 2, record.userName);
        statement.bindLong(3, record.createTime);
        bindText(statement, 4, record.dateTime);
        statement.bindDouble(5, record.height);
        statement.bindDouble(6, record.weight);
        statement.bindDouble(7, record.bmi);
        bindText(statement, 8, record.status);
    }

    /**
     * A null text field is bound as SQL NULL instead of going to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
