package com.example.simplecalculate.ui.weight;

import A0.o_2;

import database.VersionMigration;

import bmi.WeightDao;
import bmi.WeightStatement;

import dao.DaoBinder;

import h0.G_2;
import h0.c_2;
import h0.n_2;

import i0.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p0.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BmiDatabase_Impl extends BmiDatabase {
  // Volatile for the double-checked creation in bmiDao().
  public volatile WeightDao _bmiDao;

  @Override
  public final e_2 e(c_2 configuration) {
    final G_2 _openCallback = new G_2(configuration, new VersionMigration(this, 1, 4), "dd940181338cf92e41a1d6795feed1ec", "b46d743156bb7f7fe7aae1e01eacc14e");
    final p0.b_2 _configBuilder = o_2.q(configuration.a);
    _configBuilder.b = configuration.b;
    _configBuilder.c = _openCallback;
    final p0.c_2 _sqliteConfig = _configBuilder.a();
    return configuration.c.f(_sqliteConfig);
  }

  @Override
  public final n_2 d() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // Only BmiData and UserData are tracked. There are no shadow tables or views.
    return new n_2(this, _shadowTablesMap, _viewTables, "BmiData","UserData");
  }

  @Override
  public final Map j() {
    final HashMap _typeConvertersMap = new HashMap();
    // WeightDao is registered with no type converters.
    _typeConvertersMap.put(WeightDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set i() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are supplied.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final WeightDao bmiDao() {
    // The first check skips the lock once the DAO exists. The second check, inside the lock,
    // ensures only one DAO is built when two threads race.
    if (_bmiDao != null) {
      return _bmiDao;
    } else {
      synchronized(this) {
        if(_bmiDao == null) {
          WeightDao dao = new WeightDao();
          dao.database = this;
          dao.insertAdapter = new DaoBinder(dao, this, 10);
          dao.deleteStatement = new WeightStatement(this, 0);
          dao.clearStatement = new WeightStatement(this, 1);
          // The DAO is published only after all its fields are set, so the unlocked read never
          // sees a partly built DAO.
          _bmiDao = dao;
        }
        return _bmiDao;
      }
    }
  }
}
