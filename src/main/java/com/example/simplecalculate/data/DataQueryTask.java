package com.example.simplecalculate.data;

import java.util.concurrent.Callable;

import bmi.WeightDao;

/**
 * Background DAO writes, one class with a kind (run with Completable.fromCallable on io):
 * 0 inserts AccountData rows, 5 inserts weight records.
 */
public final class DataQueryTask implements Callable<Object> {
    public final Object dao;
    public final int kind;
    public final Object arg;

    public DataQueryTask(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AccountDao accountDao = (AccountDao) dao;
                accountDao.db.beginTransaction();
                try {
                    accountDao.insertAdapter.insert((Object[]) arg);
                    accountDao.db.setTransactionSuccessful();
                } finally {
                    accountDao.db.endTransaction();
                }
                return null;
            }
            case 5: {
                WeightDao weightDao = (WeightDao) dao;
                weightDao.database.beginTransaction();
                try {
                    weightDao.insertAdapter.insert((Object[]) arg);
                    weightDao.database.setTransactionSuccessful();
                } finally {
                    weightDao.database.endTransaction();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("DataQueryTask kind " + kind);
        }
    }
}
