/*
 * Room database type for account data, with one DAO and a shared instance field.
 */
package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;

public abstract class DataAccountDatabase extends RoomDatabase {

    public static volatile DataAccountDatabase instance; // 单例实例

    public abstract AccountDao accountDao(); // 抽象存储库

}
