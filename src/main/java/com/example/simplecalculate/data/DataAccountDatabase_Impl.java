package com.example.simplecalculate.data;

import A0.o_2;

import h0.G_2;
import h0.n_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * room数据库实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataAccountDatabase_Impl extends DataAccountDatabase {
    public volatile AccountDao _accountDao;

    @Override
    public final p0.e_2 e(h0.c_2 config) {
        final G_2 _openCallback = new G_2(config, new B0.k_2(this, 1, 1),
                "f4ea04534e5eda128b30a0cccfa78a09", "c65d3fc6247d3a5b447e3fa0954578f0");
        final p0.b_2 _sqlBuilder = o_2.q(config.a);
        _sqlBuilder.b = config.b;
        _sqlBuilder.c = _openCallback;
        return config.c.f(_sqlBuilder.a());
    }

    @Override
    public final n_2 d() {
        // No shadow tables or views; DataAccount is the only table passed in.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new n_2(this, _shadowTablesMap, _viewTables, "DataAccount");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // AccountDao is registered with no type converters.
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set i() {
        return new HashSet<>();
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecsMap) {
        // No automatic migrations are declared.
        final List<i0.a_2> _autoMigrations = Arrays.asList(new i0.a_2[0]);
        return _autoMigrations;
    }

    @Override
    public final AccountDao accountDao() {
        // Double-checked lazy creation: the unlocked read works only because _accountDao is
        // volatile, and the DAO is fully wired before it is assigned, so no thread sees a
        // half-built one.
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    final AccountDao dao = new AccountDao();
                    dao.db = this;
                    dao.insertAdapter = new J0.b_2(dao, this, 7);
                    dao.deleteAdapter = new AccountChangeAdapter(this, 0);
                    dao.updateAdapter = new AccountChangeAdapter(this, 1);
                    dao.statement = new J0.g_2(dao, this, 1);
                    _accountDao = dao;
                }
                return _accountDao;
            }
        }
    }
}
