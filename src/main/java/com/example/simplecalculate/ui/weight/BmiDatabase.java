package com.example.simplecalculate.ui.weight;

import bmi.WeightDao;

import h0.B_2;

public abstract class BmiDatabase extends B_2 {
    /**
     * Volatile, so a value set on one thread is visible to others.
     */
    public static volatile BmiDatabase instance;

    public abstract WeightDao bmiDao();
}
