package com.example.simplecalculate.data;

import android.content.Context;

import androidx.room.Room;

/**
 * The ledger repository: opens the one DataAccountDatabase (file account_database.db) and hands
 * out its DAO.
 */
public final class AccountDatabase {
    public final DataAccountDatabase database;
    public final AccountDao accountDao;
    /** The same DAO, under the name some callers use. */
    public final AccountDao dao;
    /** The same DAO as the click dispatcher's record store. */
    public final BillRepository billRepository;

    public AccountDatabase(Context context) {
        if (DataAccountDatabase.instance == null) {
            synchronized (DataAccountDatabase.class) {
                if (DataAccountDatabase.instance == null) {
                    DataAccountDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                            DataAccountDatabase.class, "account_database.db").build();
                }
            }
        }
        database = DataAccountDatabase.instance;
        accountDao = database.accountDao();
        dao = accountDao;
        billRepository = new BillRepository(accountDao);
    }
}
