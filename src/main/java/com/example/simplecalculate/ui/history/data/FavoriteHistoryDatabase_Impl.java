/*
 * Supplies Room's plumbing for the favourites database. The open helper creates or drops the
 * single favorite_history_data table and records the identity hash, the invalidation tracker
 * watches that table, and favoriteDao() lazily builds a FavoriteDao bound to this database. Room
 * calls createOpenHelper and createInvalidationTracker while it builds the database.
 */
package com.example.simplecalculate.ui.history.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.FavoriteDao;

/** The Room implementation of FavoriteHistoryDatabase (version 1, one table). */
public final class FavoriteHistoryDatabase_Impl extends FavoriteHistoryDatabase {
    /**
     * Identity hash written into room_master_table and passed to RoomOpenHelper as both the
     * identity hash and the legacy hash.
     */
    private static final String HASH = "5b1f0c2e7a9d4e3b8c6f1a2d3e4f5a6b";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names are snake_case forms of the FavoriteHistoryData fields, and id is
                // the only NOT NULL column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_history_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_time` TEXT, `describe` TEXT, `expression` TEXT, `display_expression` TEXT, `result` TEXT, `expression_result` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed slot for the identity hash, and INSERT OR REPLACE keeps it a
                // single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `favorite_history_data`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database before the invalidation tracker is set up against it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, HASH, HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only favorite_history_data, with no shadow tables or views, so observers hear
        // about writes to that one table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "favorite_history_data");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table itself and room_master_table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `favorite_history_data`");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Double-checked on the volatile field so that concurrent first calls create only one DAO,
        // and the DAO gets its database before it is published.
        if (favoriteDao == null) {
            synchronized (this) {
                if (favoriteDao == null) {
                    FavoriteDao dao = new FavoriteDao();
                    dao.database = this;
                    favoriteDao = dao;
                }
            }
        }
        return favoriteDao;
    }
}
