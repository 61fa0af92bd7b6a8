package com.example.simplecalculate.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * DAO of the DataAccount table (account_database.db). Its query and write methods were inlined
 * into the callers, which use these fields directly; DataAccountDatabase_Impl fills them.
 */
public final class AccountDao {

    public RoomDatabase db;
    /** The same database, under the name the query callers use. */
    public RoomDatabase database;

    /** INSERT OR ABORT of an AccountData (uid 0 gets a new id). */
    public EntityInsertionAdapter<Object> insertAdapter;

    /** Deletes an AccountData by uid. */
    public EntityDeletionOrUpdateAdapter<AccountData> deleteAdapter;

    /** Updates every column of an AccountData by uid. */
    public EntityDeletionOrUpdateAdapter<AccountData> updateAdapter;

    /** Deletes every row of DataAccount. */
    public SharedSQLiteStatement statement;

    /**
     * Paging load-hint state that TypedDelegate type 6 keeps under this class's name (an R8 merge
     * of an unrelated paging helper): its owner, the prepend/append hint holders and their lock.
     */
    public Object owner;
    public Object prependHints;
    public Object appendHints;
    public java.util.concurrent.locks.ReentrantLock lock;

    public AccountDao() {
    }

    /**
     * Firebase In-App Messaging's campaign-fetch step that R8 merged under this class's name (app.render.ModeHandler
     * mode 5 flatMaps the stream's impressions through it): the message stream, the trigger, the consumer of the
     * fetched campaigns, the fetch helper (AppHelper kind 27) and the fetch-error log.
     */
    public Object campaignStream;
    public Object trigger;
    public Object campaignConsumer;
    public Object fetchHelper;
    public Object fetchErrorLogger;

    public AccountDao(Object campaignStream, Object trigger, Object campaignConsumer, Object fetchHelper,
            Object fetchErrorLogger) {
        this.campaignStream = campaignStream;
        this.trigger = trigger;
        this.campaignConsumer = campaignConsumer;
        this.fetchHelper = fetchHelper;
        this.fetchErrorLogger = fetchErrorLogger;
    }
}
