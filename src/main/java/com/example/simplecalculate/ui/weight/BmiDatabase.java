/*
 * Abstract Room database that exposes a WeightDao, with a volatile static field for a shared
 * instance.
 */
package com.example.simplecalculate.ui.weight;

import bmi.WeightDao;

import androidx.room.RoomDatabase;

public abstract class BmiDatabase extends RoomDatabase {
    public static volatile BmiDatabase instance;

    public abstract WeightDao bmiDao();
}
