package bmi;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * DAO of the BmiData table (bmi_database.db). Its methods were inlined into the callers, which use
 * these fields directly; BmiDatabase_Impl fills them.
 */
public final class WeightDao {

    public RoomDatabase database;

    /** INSERT OR ABORT of a BmiRecord (id 0 gets a new id). */
    public EntityInsertionAdapter<Object> insertAdapter;

    /** Deletes a BmiRecord by id. */
    public EntityDeletionOrUpdateAdapter<BmiRecord> deleteStatement;

    /** Updates every column of a BmiRecord by id. */
    public EntityDeletionOrUpdateAdapter<BmiRecord> clearStatement;

    public WeightDao() {
    }
}
