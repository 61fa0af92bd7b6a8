package com.example.simplecalculate.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.concurrent.Callable;

import bmi.WeightDao;
import dao.FavoriteHistoryDao;

/**
 * Background DAO work, one class with a kind (run with Completable/Single.fromCallable on io):
 * 0 inserts AccountData rows, 1 inserts the favourites in arg, 2 runs the favourites EXISTS query in arg,
 * 5 inserts weight records.
 */
public final class DataQueryTask implements Callable<Object> {
    public final Object dao;
    public final int kind;
    public final Object arg;

    public DataQueryTask(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AccountDao accountDao = (AccountDao) dao;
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
                return Boolean.TRUE;
            case 2: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
                try (Cursor cursor = ((FavoriteHistoryDao) dao).database.query(query, null)) {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    query.release();
                }
            }
            case 5: {
                WeightDao weightDao = (WeightDao) dao;
                weightDao.database.beginTransaction();
                try {
                    weightDao.insertAdapter.insert((Object[]) arg);
                    weightDao.database.setTransactionSuccessful();
                } finally {
                    weightDao.database.endTransaction();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("DataQueryTask kind " + kind);
        }
    }
}
