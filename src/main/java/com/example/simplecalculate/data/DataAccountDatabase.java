package com.example.simplecalculate.data;

import h0.B_2;

public abstract class DataAccountDatabase extends B_2 {

    /**
     * Volatile so that an instance written by one thread is seen by the others.
     */
    public static volatile DataAccountDatabase instance; // 单例实例

    public abstract AccountDao accountDao(); // 抽象存储库

}
