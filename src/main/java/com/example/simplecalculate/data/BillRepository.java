package com.example.simplecalculate.data;

/** The ledger's record store as the click dispatcher names it: the DataAccount DAO. */
public final class BillRepository {
    public final AccountDao dao;

    public BillRepository(AccountDao dao) {
        this.dao = dao;
    }
}
