/*
 * Runs one DAO operation synchronously inside call(), chosen by kind, and casts dao and arg to the
 * types that kind expects. A mismatched dao or arg therefore fails with a ClassCastException when
 * call runs, not when the task is built. Each write kind wraps its adapter call in a Room
 * transaction that is marked successful only after the write returns, so an exception rolls it
 * back. Each read kind releases or closes what it opens in a finally block. Any kind outside 0 to
 * 7 and 11 throws IllegalArgumentException.
 */
package com.example.simplecalculate.data;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.coordinate.Coordinate;
import app.coordinate.CoordinateDao;
import bmi.WeightDao;
import bmi.BmiRecord;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import dao.FavoriteHistoryDao;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background DAO work, one class with a kind (run with Completable/Single.fromCallable on io):
 * 0 inserts AccountData rows, 1 inserts the favourites in arg, 2 runs the favourites EXISTS query in arg,
 * 3/4 insert/delete coordinates, 5/6 insert/delete weight records, 7 queries weight records,
 * 11 writes a fetched in-app-messaging response to its storage client (merged Firebase IAM code, stand-in).
 */
public final class DataQueryTask implements Callable<Object> {
    /**
     * Left untyped so one class can serve several DAOs; each case casts it to the DAO it needs.
     */
    public final Object dao;
    public final int kind;
    /**
     * The payload's type depends on kind: an entity array for inserts, a single entity for
     * deletes, and a RoomSQLiteQuery for queries.
     */
    public final Object arg;

    public DataQueryTask(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    /** Kind 11 (the in-app-messaging cache write) is built with the argument before the kind. */
    public DataQueryTask(Object dao, Object arg, int kind) {
        this(dao, kind, arg);
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AccountDao accountDao = (AccountDao) dao;
                // The transaction begins before the insert and ends in finally. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                // array, so a batch is stored all or nothing.
                accountDao.db.beginTransaction();
                try {
                    accountDao.insertAdapter.insert((Object[]) arg);
                    accountDao.db.setTransactionSuccessful();
                } finally {
                    accountDao.db.endTransaction();
                }
                return null;
            }
            case 1:
                ((FavoriteHistoryDao) dao).insert((FavoriteHistoryData[]) arg);
                // Always reports TRUE once insert returns; a failure arrives as an exception,
                // never as false.
                return Boolean.TRUE;
            case 2: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
                // The try-with-resources closes the cursor, and the finally returns the query to
                // Room whatever the outcome, so a failing read leaks neither.
                try (Cursor cursor = ((FavoriteHistoryDao) dao).database.query(query, null)) {
                    // Reads the first column of the first row as an int. An empty result or a 0
                    // gives false, and any non-zero value gives true; for example, an EXISTS query
                    // returning 1 yields true.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    query.release();
                }
            }
            case 3:
            case 4: {
                CoordinateDao coordinateDao = (CoordinateDao) dao;
                RoomDatabase db = (RoomDatabase) coordinateDao.database;
                db.beginTransaction();
                try {
                    // Kinds 3 and 4 share one transaction path and differ only in the adapter
                    // call: the insert takes an array, and the delete handler takes the arg as it
                    // is.
                    if (kind == 3) {
                        ((androidx.room.EntityInsertionAdapter) coordinateDao.insertAdapter).insert((Object[]) arg);
                    } else {
                        ((androidx.room.EntityDeletionOrUpdateAdapter) coordinateDao.deleteAdapter).handle(arg);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            case 5:
            case 6: {
                WeightDao weightDao = (WeightDao) dao;
                weightDao.database.beginTransaction();
                try {
                    if (kind == 5) {
                        weightDao.insertAdapter.insert((Object[]) arg);
                    } else {
                        // The delete takes a single BmiRecord, so kind 6 must be given one record,
                        // not an array.
                        weightDao.deleteStatement.handle((BmiRecord) arg);
                    }
                    weightDao.database.setTransactionSuccessful();
                } finally {
                    weightDao.database.endTransaction();
                }
                return null;
            }
            case 7:
                // Kind 7 returns the mapped list of records; it opens no transaction for this
                // read.
                return queryWeights((WeightDao) dao, (RoomSQLiteQuery) arg);
            case 11:
                ((messaging.ApiClient) dao).write(arg);
                return null;
            default:
                throw new IllegalArgumentException("DataQueryTask kind " + kind);
        }
    }

    /**
     * Maps each cursor row to a BmiRecord by column name. The indexes are looked up once before
     * the loop, so a missing column throws IllegalArgumentException before any row is read.
     */
    private static List queryWeights(WeightDao weightDao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(weightDao.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int dateTime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int weight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int bmi = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Presized to the row count; an empty result gives an empty list, never null.
            ArrayList<BmiRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BmiRecord r = new BmiRecord();
                r.id = cursor.getLong(id);
                // The nullable text columns are checked with isNull, so an SQL NULL becomes a Java
                // null.
                r.userName = cursor.isNull(userName) ? null : cursor.getString(userName);
                r.createTime = cursor.getLong(createTime);
                r.dateTime = cursor.isNull(dateTime) ? null : cursor.getString(dateTime);
                r.height = cursor.getDouble(height);
                r.weight = cursor.getDouble(weight);
                r.bmi = cursor.getDouble(bmi);
                r.status = cursor.isNull(status) ? null : cursor.getString(status);
                list.add(r);
            }
            return list;
        } finally {
            // Closed in finally, so the cursor is freed even when a column lookup or a row read
            // throws.
            cursor.close();
        }
    }
}
