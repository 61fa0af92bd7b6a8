/*
 * Declares the coordinate Room database with a static instance slot and a CoordinateDao accessor.
 */
package com.example.simplecalculate.ui.location.data;

import app.coordinate.CoordinateDao;

import androidx.room.RoomDatabase;

public abstract class CoordinateDatabase extends RoomDatabase {
    public static volatile CoordinateDatabase instance;

    public abstract CoordinateDao getCoordinateDao();
}
