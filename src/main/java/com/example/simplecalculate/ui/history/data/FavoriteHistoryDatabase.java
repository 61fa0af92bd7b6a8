/*
 * Gives the app one shared Room database for favourites, built on the first getInstance call with
 * double-checked locking.
 */
package com.example.simplecalculate.ui.history.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.FavoriteDao;

/** Room database favorite_history.db holding the favourites table favorite_history_data. */
public abstract class FavoriteHistoryDatabase extends RoomDatabase {
    /**
     * Volatile so that the unlocked first null check sees an instance fully built by another
     * thread.
     */
    public static volatile FavoriteHistoryDatabase instance;

    /** The DAO once built (favoriteDao() builds it). */
    public volatile FavoriteDao favoriteDao;

    public abstract FavoriteDao favoriteDao();

    public static FavoriteHistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FavoriteHistoryDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not keep an Activity
                    // alive, and allowMainThreadQueries lets DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), FavoriteHistoryDatabase.class,
                            "favorite_history.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
