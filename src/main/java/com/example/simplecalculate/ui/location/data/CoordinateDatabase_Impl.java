package com.example.simplecalculate.ui.location.data;

import sqlhelper.SqlQueryFactory;

import delegate.RoomDelegate;

import app.coordinate.CoordinateDao;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

import sqlite.ConfigurationBuilder;
import sqlite.SupportSQLiteOpenHelper;

/**
 * Concrete database. It wires the open helper, change tracking for both tables and a lazily
 * created DAO.
 */
public final class CoordinateDatabase_Impl extends CoordinateDatabase {
    public volatile CoordinateDao coordinateDao;

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the Coordinate and GroupData tables. The two empty maps add no extra
        // table mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Coordinate", "GroupData");
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomDelegate(this, 1, 3),
                "986858ee18517d90f9dd3fa9536710ce", "9624a6f3f8bf77ce7f0c67ba92d94b1c");
        ConfigurationBuilder builder = SqlQueryFactory.configurationBuilder(config.context);
        builder.name = config.name;
        // The open helper receives the create and open callbacks for the database file named in
        // the config.
        builder.callback = openHelper;
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are defined.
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
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters.
        map.put(CoordinateDao.class, Collections.emptyList());
        return map;
    }

    @NonNull
    @Override
    public final CoordinateDao getCoordinateDao() {
        CoordinateDao coordinateDao2;
        // This is double-checked locking. The fast path skips the lock once the DAO exists, and
        // volatile ensures that read sees a fully built DAO.
        if (this.coordinateDao != null) {
            return this.coordinateDao;
        }
        synchronized (this) {
            // The check is repeated under the lock, so concurrent first calls still create only
            // one DAO.
            if (this.coordinateDao == null) {
                this.coordinateDao = new CoordinateDao(this);
            }
            coordinateDao2 = this.coordinateDao;
        }
        return coordinateDao2;
    }
}
