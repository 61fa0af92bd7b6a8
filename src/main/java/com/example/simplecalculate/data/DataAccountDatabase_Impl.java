/*
 * Concrete Room database for the DataAccount table. createOpenHelper wires an OpenDelegate into
 * the SQLite helper, so that on open the table is created if absent and checked against the
 * expected column set. createInvalidationTracker limits change tracking to that one table.
 * accountDao lazily builds a single AccountDao with its adapters and shares it across threads, and
 * clearAllTables empties the table and compacts the file.
 */
package com.example.simplecalculate.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DaoBinder;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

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
    // volatile, so that a thread taking the unlocked fast path in accountDao sees a fully built
    // DAO.
    public volatile AccountDao _accountDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the value createAllTables writes into room_master_table, and
        // RoomOpenHelper compares the stored value with it on open. Version 1 is passed to the
        // delegate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(1),
                "f4ea04534e5eda128b30a0cccfa78a09", "c65d3fc6247d3a5b447e3fa0954578f0");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqlBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqlBuilder.name(config.name);
        _sqlBuilder.callback(_openCallback);
        // The helper gets the database name from config and the callback built above.
        return config.sqliteOpenHelperFactory.create(_sqlBuilder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only writes to DataAccount trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataAccount");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // AccountDao is registered with an empty converter list.
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations exist, so the list is empty.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final AccountDao accountDao() {
        // Unlocked read; once the DAO is built, this path returns without synchronizing.
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both saw null build only one
                // DAO.
                if(_accountDao == null) {
                    final AccountDao dao = new AccountDao();
                    // db and database both refer to this instance; AccountQueryCallable reads db.
                    dao.db = this;
                    dao.database = this;
                    dao.insertAdapter = new DaoBinder(dao, this, 7);
                    dao.deleteAdapter = new AccountChangeAdapter(this, 0);
                    dao.updateAdapter = new AccountChangeAdapter(this, 1);
                    dao.statement = new AccountClearStatement(this);
                    // Published last, after every adapter is set, so no caller reaches a
                    // half-built DAO.
                    _accountDao = dao;
                }
                return _accountDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction, which is marked successful only if the DELETE
            // ran.
            _db.execSQL("DELETE FROM `DataAccount`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint is forced, and VACUUM runs
            // only when no outer transaction is open, since SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, opens and validates the schema of account_database.db (version 1): one table
     * DataAccount, rows of AccountData.
     */
    private final class OpenDelegate extends RoomOpenHelper.Delegate {
        OpenDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // This column list must agree with onValidateSchema, or opening an existing file fails
            // validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DataAccount` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_name` TEXT, `timestamp` INTEGER NOT NULL, `String_time` TEXT, `type_tag` INTEGER NOT NULL, `type_detail` TEXT, `type_describe` TEXT, `money` INTEGER NOT NULL, `unit` TEXT, `color` INTEGER NOT NULL, `remark` TEXT, `colorIndex` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash, which must equal the first hash passed in
            // createOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4ea04534e5eda128b30a0cccfa78a09')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Dropping the table notifies each callback of a destructive migration.
            db.execSQL("DROP TABLE IF EXISTS `DataAccount`");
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
            // The database is stored and the invalidation tracker is set up before the user
            // callbacks run, so tracking is already in place for their queries.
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
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Twelve expected columns; notNull true marks the NOT NULL columns, and only uid has
            // primary key position 1.
            final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(12);
            _columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("String_time", new TableInfo.Column("String_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("type_tag", new TableInfo.Column("type_tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("type_detail", new TableInfo.Column("type_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("type_describe", new TableInfo.Column("type_describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("colorIndex", new TableInfo.Column("colorIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _info = new TableInfo("DataAccount", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo _existing = TableInfo.read(db, "DataAccount");
            // Any difference in columns, keys or indices yields a failed result whose message
            // shows both schemas, and the open does not succeed.
            if (!_info.equals(_existing)) {
                return new RoomOpenHelper.ValidationResult(false, "DataAccount(com.example.simplecalculate.data.AccountData).\n"
                        + " Expected:\n" + _info + "\n"
                        + " Found:\n" + _existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
