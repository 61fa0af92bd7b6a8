/*
 * Room implementation of BmiDatabase with two tables, BmiData and UserData, at schema version 1.
 * createOpenHelper wires OpenDelegate into the SQLite open helper. The delegate creates the tables
 * on first open, checks their columns against the expected schema, and gives the opened database
 * to Room's invalidation tracker, which watches both tables. bmiDao builds one WeightDao lazily,
 * and clearAllTables empties both tables in one transaction.
 */
package com.example.simplecalculate.ui.weight;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomOpenHelper;

import bmi.WeightDao;
import bmi.WeightStatement;

import dao.DaoBinder;

import androidx.room.InvalidationTracker;



import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BmiDatabase_Impl extends BmiDatabase {
  // Volatile so that the unlocked check in bmiDao sees a DAO that another thread has fully built.
  public volatile WeightDao _bmiDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash is the same one createAllTables writes into room_master_table; RoomOpenHelper
    // compares the stored value with it when the database is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenDelegate(1), "dd940181338cf92e41a1d6795feed1ec", "b46d743156bb7f7fe7aae1e01eacc14e");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _configBuilder.name(configuration.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    // The actual helper comes from the factory in the configuration, so a different SQLite backend
    // can be plugged in without changing this class.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // There are no shadow or view tables, so both maps are empty and only the two real tables are
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BmiData","UserData");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // WeightDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(WeightDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are defined, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final WeightDao bmiDao() {
    // Fast path without the lock. The synchronized block checks again, so two threads racing here
    // still create only one DAO.
    if (_bmiDao != null) {
      return _bmiDao;
    } else {
      synchronized(this) {
        if(_bmiDao == null) {
          WeightDao dao = new WeightDao();
          dao.database = this;
          // The insert adapter and the delete and clear statements are attached before _bmiDao is
          // assigned, so no thread can see a DAO without them.
          dao.insertAdapter = new DaoBinder(dao, this, 10);
          dao.deleteStatement = new WeightStatement(this, 0);
          dao.clearStatement = new WeightStatement(this, 1);
          _bmiDao = dao;
        }
        return _bmiDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BmiData`");
      _db.execSQL("DELETE FROM `UserData`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back if setTransactionSuccessful was not
      // reached, for example when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the database file. VACUUM then reclaims
      // space, but only outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates, opens and validates the schema of bmi_database.db (version 1): BmiData (rows of
   * bmi.BmiRecord) and UserData.
   */
  private final class OpenDelegate extends RoomOpenHelper.Delegate {
    OpenDelegate(int version) {
      super(version);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
      // create_time, height, weight and bmi are NOT NULL, which matches the notNull=true flags
      // checked in onValidateSchema.
      db.execSQL("CREATE TABLE IF NOT EXISTS `BmiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `create_time` INTEGER NOT NULL, `datetime` TEXT, `height` REAL NOT NULL, `weight` REAL NOT NULL, `bmi` REAL NOT NULL, `status` TEXT)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 is Room's fixed key for the master table, and INSERT OR REPLACE keeps exactly one
      // identity row.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd940181338cf92e41a1d6795feed1ec')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
      // Drops both tables and then tells every registered callback about the destructive
      // migration.
      db.execSQL("DROP TABLE IF EXISTS `BmiData`");
      db.execSQL("DROP TABLE IF EXISTS `UserData`");
      if (mCallbacks != null) {
        for (RoomDatabase.Callback _callback : mCallbacks) {
          _callback.onDestructiveMigration(db);
        }
      }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
      if (mCallbacks != null) {
        for (RoomDatabase.Callback _callback : mCallbacks) {
          _callback.onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
      // The database is stored and the tracker is set up before the callbacks run, so callbacks
      // see a ready database.
      mDatabase = db;
      internalInitInvalidationTracker(db);
      if (mCallbacks != null) {
        for (RoomDatabase.Callback _callback : mCallbacks) {
          _callback.onOpen(db);
        }
      }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
      // Room's FTS sync triggers are removed before a migration runs.
      DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      final HashMap<String, TableInfo.Column> _columnsBmiData = new HashMap<String, TableInfo.Column>(8);
      // The arguments are name, type, notNull, primary-key position (1 only for id) and default
      // value. One mismatch in any column, such as a missing status column, makes the whole table
      // check fail.
      _columnsBmiData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("bmi", new TableInfo.Column("bmi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsBmiData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final TableInfo _infoBmiData = new TableInfo("BmiData", _columnsBmiData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
      final TableInfo _existingBmiData = TableInfo.read(db, "BmiData");
      if (!_infoBmiData.equals(_existingBmiData)) {
        // An invalid result carries the expected and found table descriptions, which
        // RoomOpenHelper reports when it rejects the schema.
        return new RoomOpenHelper.ValidationResult(false, "BmiData(bmi.BmiRecord).\n"
                + " Expected:\n" + _infoBmiData + "\n"
                + " Found:\n" + _existingBmiData);
      }
      final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(2);
      _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsUserData.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
      final TableInfo _existingUserData = TableInfo.read(db, "UserData");
      if (!_infoUserData.equals(_existingUserData)) {
        return new RoomOpenHelper.ValidationResult(false, "UserData.\n"
                + " Expected:\n" + _infoUserData + "\n"
                + " Found:\n" + _existingUserData);
      }
      // Reached only when both BmiData and UserData match exactly.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
