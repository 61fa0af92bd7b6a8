package com.example.simplecalculate.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.concurrent.Callable;

import dao.FavoriteHistoryDao;

/** Favourites database work run off the main thread: 1 inserts the favourites in arg, 2 runs the EXISTS query in arg. */
public class DataQueryTask implements Callable<Object> {
    public final FavoriteHistoryDao dao;
    public final int kind;
    public final Object arg;

    public DataQueryTask(FavoriteHistoryDao dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            dao.insert((FavoriteHistoryData[]) arg);
            return Boolean.TRUE;
        }
        RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
        try (Cursor cursor = dao.database.query(query, null)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            query.release();
        }
    }
}
