/*
 * Implements CoordinateDatabase on Room. createOpenHelper wires an OpenDelegate into the SQLite
 * open helper, and that delegate creates, drops or validates the Coordinate and GroupData tables
 * as the file is opened. createInvalidationTracker registers both tables so Room can notify
 * observers when they change. getCoordinateDao hands out one lazily built DAO per database object,
 * and clearAllTables empties both tables in one transaction. The column lists in createAllTables
 * and onValidateSchema describe the same schema and must change together.
 */
package com.example.simplecalculate.ui.location.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;



import app.coordinate.CoordinateDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;


import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CoordinateDatabase_Impl extends CoordinateDatabase {
    /**
     * Written once under the lock in getCoordinateDao; volatile so the unlocked read there sees a
     * fully built DAO.
     */
    public volatile CoordinateDao coordinateDao;

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the listed names are the tables
        // whose changes observers can watch.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Coordinate", "GroupData");
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The first hash must equal the one createAllTables writes to room_master_table, because
        // RoomOpenHelper compares the stored value with it on open; the second is a legacy
        // identity Room also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenDelegate(1),
                "986858ee18517d90f9dd3fa9536710ce", "9624a6f3f8bf77ce7f0c67ba92d94b1c");
        // The factory builds the helper from this configuration, named after config.name, with
        // RoomOpenHelper as callback so create, upgrade and open events reach OpenDelegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map autoMigrationSpecs) {
        // No automatic migrations exist for this schema, and none need specs.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    @NonNull
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // CoordinateDao needs no type converters, hence an empty list for it.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(CoordinateDao.class, Collections.emptyList());
        return map;
    }

    @NonNull
    @Override
    public final CoordinateDao getCoordinateDao() {
        CoordinateDao coordinateDao2;
        // Fast path without locking once the DAO exists; the second check under the lock stops two
        // threads that both saw null from building two DAOs.
        if (this.coordinateDao != null) {
            return this.coordinateDao;
        }
        synchronized (this) {
            if (this.coordinateDao == null) {
                this.coordinateDao = new CoordinateDao(this);
            }
            coordinateDao2 = this.coordinateDao;
        }
        return coordinateDao2;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless Room was configured to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all: if either throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Coordinate`");
            _db.execSQL("DELETE FROM `GroupData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file; VACUUM then shrinks it, but only outside an enclosing transaction because
            // SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, opens and validates the schema of coordinate_database.db (version 1): Coordinate
     * (rows of app.coordinate.Coordinate) and GroupData.
     */
    private final class OpenDelegate extends RoomOpenHelper.Delegate {
        OpenDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // These columns must match the 28 entries built in onValidateSchema by name, type and
            // NOT NULL; id is the single primary key, and AUTOINCREMENT keeps SQLite from reusing
            // deleted ids.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location_name` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `group_id` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `elevation` REAL NOT NULL, `lng_str` TEXT, `lat_str` TEXT, `elevation_str` TEXT, `alter_flag` INTEGER NOT NULL, `wgs84_lng` REAL NOT NULL, `wgs84_lat` REAL NOT NULL, `wgs84_elevation` REAL NOT NULL, `wgs84str_lng` TEXT, `wgs84str_lat` TEXT, `wgs84str_elevation` TEXT, `wgs84_accuracy` REAL NOT NULL, `accuracy` REAL NOT NULL, `gps_status` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `project_name` TEXT, `group_name` TEXT, `photo_name` TEXT, `photo_path` TEXT, `notes` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `GroupData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_name` TEXT)");
            // room_master_table keeps one row with id 42 holding the identity hash; INSERT OR
            // REPLACE overwrites that row instead of adding a second.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '986858ee18517d90f9dd3fa9536710ce')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops both tables, then tells each registered callback that data was destroyed;
            // mCallbacks is null when none were registered.
            db.execSQL("DROP TABLE IF EXISTS `Coordinate`");
            db.execSQL("DROP TABLE IF EXISTS `GroupData`");
            if (mCallbacks != null) {
                for (RoomDatabase.Callback _callback : mCallbacks) {
                    _callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
                for (RoomDatabase.Callback _callback : mCallbacks) {
                    _callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set before the invalidation tracker starts and before callbacks run, so
            // both see the open database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
                for (RoomDatabase.Callback _callback : mCallbacks) {
                    _callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS content-sync triggers before a migration; with no FTS tables in
            // this schema, onPostMigrate has nothing to restore.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each expected Column gives name, SQL type, whether it is NOT NULL, its position in
            // the primary key (1 for id, 0 otherwise) and no default value.
            final HashMap<String, TableInfo.Column> _columnsCoordinate = new HashMap<String, TableInfo.Column>(28);
            _columnsCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("elevation", new TableInfo.Column("elevation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("lng_str", new TableInfo.Column("lng_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("lat_str", new TableInfo.Column("lat_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("elevation_str", new TableInfo.Column("elevation_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("alter_flag", new TableInfo.Column("alter_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84_lng", new TableInfo.Column("wgs84_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84_lat", new TableInfo.Column("wgs84_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84_elevation", new TableInfo.Column("wgs84_elevation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84str_lng", new TableInfo.Column("wgs84str_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84str_lat", new TableInfo.Column("wgs84str_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84str_elevation", new TableInfo.Column("wgs84str_elevation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("wgs84_accuracy", new TableInfo.Column("wgs84_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("gps_status", new TableInfo.Column("gps_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("tag_type", new TableInfo.Column("tag_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("photo_name", new TableInfo.Column("photo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCoordinate.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoCoordinate = new TableInfo("Coordinate", _columnsCoordinate, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            // TableInfo.read loads the table as it exists on disk; any difference in columns,
            // foreign keys or indices fails the check, and RoomOpenHelper aborts the open with the
            // expected and found text.
            final TableInfo _existingCoordinate = TableInfo.read(db, "Coordinate");
            if (!_infoCoordinate.equals(_existingCoordinate)) {
                return new RoomOpenHelper.ValidationResult(false, "Coordinate(app.coordinate.Coordinate).\n"
                        + " Expected:\n" + _infoCoordinate + "\n"
                        + " Found:\n" + _existingCoordinate);
            }
            // GroupData is checked only after Coordinate passes, so a failure message names the
            // first table that differs.
            final HashMap<String, TableInfo.Column> _columnsGroupData = new HashMap<String, TableInfo.Column>(2);
            _columnsGroupData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsGroupData.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoGroupData = new TableInfo("GroupData", _columnsGroupData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo _existingGroupData = TableInfo.read(db, "GroupData");
            if (!_infoGroupData.equals(_existingGroupData)) {
                return new RoomOpenHelper.ValidationResult(false, "GroupData.\n"
                        + " Expected:\n" + _infoGroupData + "\n"
                        + " Found:\n" + _existingGroupData);
            }
            // Both tables match the expected schema, so the open proceeds.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
