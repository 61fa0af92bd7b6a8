/*
 * Runs one prepared Room query against the database held by an AccountDao and turns the rows into
 * a list. call() delegates to query(), which switches on queryType. Types 2 through 5 share a
 * two-column mapping into AccountSummary, while 1 and every other value map all twelve DataAccount
 * columns into AccountData. Each branch opens a cursor with DBUtil.query and closes it in a
 * finally block, so the cursor never outlives the call. The statement itself is kept and runs
 * again on any later call.
 */
package com.example.simplecalculate.data;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.util.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and callers cast the ArrayList themselves.
 */
public final class AccountQueryCallable implements Callable {
    /**
     * Chooses the row mapping in query(); any value outside 1 to 5 takes the same path as 1.
     */
    public final int queryType;

    /**
     * The bound query that every branch runs; each call() executes it again, so one instance can
     * be invoked more than once.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its db field is used here, cast to RoomDatabase on every query.
     */
    public final AccountDao database;

    /**
     * statement.release() runs only from finalize, never after call() returns, so the statement stays
     * with this object for its whole life.
     */
    public AccountQueryCallable(final AccountDao dao, final RoomSQLiteQuery query, final int queryType) {
        this.queryType = queryType;
        this.database = dao;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        // finalize runs only when the garbage collector reclaims this object, at no fixed time, so
        // the statement is held until then.
        statement.release();
    }

    @Override
    public final Object call() {
        // Runs on whichever thread invokes it; the result is always a new ArrayList, empty when no
        // row matches.
        return query();
    }

    // 类型2到5读取两列的汇总结果，其余类型读取完整的账目记录
    public final ArrayList query() {
        switch (queryType) {
            case 5: {
                // false tells DBUtil not to copy the cursor into memory, and null means no
                // cancellation signal, so rows are read from the live cursor.
                Cursor _cursor = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    // getCount() sizes the list to the exact row count, so it does not regrow
                    // while rows are added.
                    ArrayList<AccountSummary> _result = new ArrayList<AccountSummary>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last.
                    while (_cursor.moveToNext()) {
                        final AccountSummary _item;
                        _item = new AccountSummary();
                        final String _tmp;
                        // Column 0 may be SQL NULL, which is kept as a null string instead of
                        // being read with getString.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        // One text value fills all four label fields. Example: a row ("food",
                        // 1200) sets name, key, period and category all to "food".
                        _item.name = _item.key = _item.period = _item.category = _tmp;
                        // Column 1 is read as a long into both total and amount, so the example
                        // row puts 1200 in each.
                        _item.total = _item.amount = _cursor.getLong(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a getter throws mid-loop.
                    _cursor.close();
                }
            }
            // Within this class, case 4 reads rows exactly as case 5 does; the summary types
            // differ only in the statement supplied.
            case 4: {
                Cursor _cursor_1 = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    ArrayList<AccountSummary> _result_1 = new ArrayList<AccountSummary>(_cursor_1.getCount());
                    while (_cursor_1.moveToNext()) {
                        final AccountSummary _item_1;
                        _item_1 = new AccountSummary();
                        final String _tmp_1;
                        if (_cursor_1.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor_1.getString(0);
                        }
                        _item_1.name = _item_1.key = _item_1.period = _item_1.category = _tmp_1;
                        _item_1.total = _item_1.amount = _cursor_1.getLong(1);
                        _result_1.add(_item_1);
                    }
                    return _result_1;
                } finally {
                    _cursor_1.close();
                }
            }
            case 3: {
                Cursor _cursor_2 = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    ArrayList<AccountSummary> _result_2 = new ArrayList<AccountSummary>(_cursor_2.getCount());
                    while (_cursor_2.moveToNext()) {
                        final AccountSummary _item_2;
                        _item_2 = new AccountSummary();
                        final String _tmp_2;
                        if (_cursor_2.isNull(0)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor_2.getString(0);
                        }
                        _item_2.name = _item_2.key = _item_2.period = _item_2.category = _tmp_2;
                        _item_2.total = _item_2.amount = _cursor_2.getLong(1);
                        _result_2.add(_item_2);
                    }
                    return _result_2;
                } finally {
                    _cursor_2.close();
                }
            }
            // Case 2 uses the same mapping again, so any change to the summary mapping has to be
            // made in all four branches.
            case 2: {
                Cursor _cursor_3 = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    ArrayList<AccountSummary> _result_3 = new ArrayList<AccountSummary>(_cursor_3.getCount());
                    while (_cursor_3.moveToNext()) {
                        final AccountSummary _item_3;
                        _item_3 = new AccountSummary();
                        final String _tmp_3;
                        if (_cursor_3.isNull(0)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor_3.getString(0);
                        }
                        _item_3.name = _item_3.key = _item_3.period = _item_3.category = _tmp_3;
                        _item_3.total = _item_3.amount = _cursor_3.getLong(1);
                        _result_3.add(_item_3);
                    }
                    return _result_3;
                } finally {
                    _cursor_3.close();
                }
            }
            case 1: {
                Cursor _cursor_4 = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    // Column positions are looked up by name once per query, before the loop,
                    // rather than once per row. Each name matches a column of the DataAccount
                    // table.
                    final int _cursorIndexOfUid = AppUtils.getColumnIndexOrThrow(_cursor_4, "uid");
                    final int _cursorIndexOfAccountName = AppUtils.getColumnIndexOrThrow(_cursor_4, "account_name");
                    final int _cursorIndexOfTimestamp = AppUtils.getColumnIndexOrThrow(_cursor_4, "timestamp");
                    final int _cursorIndexOfStringTime = AppUtils.getColumnIndexOrThrow(_cursor_4, "String_time");
                    final int _cursorIndexOfTypeTag = AppUtils.getColumnIndexOrThrow(_cursor_4, "type_tag");
                    final int _cursorIndexOfTypeDetail = AppUtils.getColumnIndexOrThrow(_cursor_4, "type_detail");
                    final int _cursorIndexOfTypeDescribe = AppUtils.getColumnIndexOrThrow(_cursor_4, "type_describe");
                    final int _cursorIndexOfMoney = AppUtils.getColumnIndexOrThrow(_cursor_4, "money");
                    final int _cursorIndexOfUnit = AppUtils.getColumnIndexOrThrow(_cursor_4, "unit");
                    final int _cursorIndexOfColor = AppUtils.getColumnIndexOrThrow(_cursor_4, "color");
                    final int _cursorIndexOfRemark = AppUtils.getColumnIndexOrThrow(_cursor_4, "remark");
                    final int _cursorIndexOfColorIndex = AppUtils.getColumnIndexOrThrow(_cursor_4, "colorIndex");
                    // Sized from getCount(); an empty result gives an empty list.
                    final ArrayList<AccountData> _result_4 = new ArrayList<AccountData>(_cursor_4.getCount());
                    while (_cursor_4.moveToNext()) {
                        final AccountData _item_4;
                        final String _tmpAccountName;
                        // account_name is a nullable TEXT column, so NULL is checked before
                        // reading; the same check guards String_time, type_detail, type_describe,
                        // unit and remark.
                        if (_cursor_4.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _cursor_4.getString(_cursorIndexOfAccountName);
                        }
                        final long _tmpTimestamp;
                        // timestamp is declared NOT NULL in the DataAccount table, so it is read
                        // directly; type_tag, money, color, uid and colorIndex are handled the
                        // same way.
                        _tmpTimestamp = _cursor_4.getLong(_cursorIndexOfTimestamp);
                        final String _tmpStringTime;
                        if (_cursor_4.isNull(_cursorIndexOfStringTime)) {
                            _tmpStringTime = null;
                        } else {
                            _tmpStringTime = _cursor_4.getString(_cursorIndexOfStringTime);
                        }
                        final boolean _tmpTypeTag;
                        final int _tmp_4;
                        _tmp_4 = _cursor_4.getInt(_cursorIndexOfTypeTag);
                        // type_tag is stored as an integer: 0 becomes false and any other value
                        // becomes true, so 1 and 2 both give true.
                        _tmpTypeTag = _tmp_4 != 0;
                        final String _tmpTypeDetail;
                        if (_cursor_4.isNull(_cursorIndexOfTypeDetail)) {
                            _tmpTypeDetail = null;
                        } else {
                            _tmpTypeDetail = _cursor_4.getString(_cursorIndexOfTypeDetail);
                        }
                        final String _tmpTypeDescribe;
                        if (_cursor_4.isNull(_cursorIndexOfTypeDescribe)) {
                            _tmpTypeDescribe = null;
                        } else {
                            _tmpTypeDescribe = _cursor_4.getString(_cursorIndexOfTypeDescribe);
                        }
                        final long _tmpMoney;
                        _tmpMoney = _cursor_4.getLong(_cursorIndexOfMoney);
                        final String _tmpUnit;
                        if (_cursor_4.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor_4.getString(_cursorIndexOfUnit);
                        }
                        final int _tmpColor_1;
                        // color is a NOT NULL integer column read straight with getInt.
                        _tmpColor_1 = _cursor_4.getInt(_cursorIndexOfColor);
                        final String _tmpRemark_1;
                        if (_cursor_4.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark_1 = null;
                        } else {
                            _tmpRemark_1 = _cursor_4.getString(_cursorIndexOfRemark);
                        }
                        // The constructor takes ten values in this fixed order; uid and colorIndex
                        // are not constructor arguments, so they are set on the fields afterwards.
                        _item_4 = new AccountData(_tmpAccountName,_tmpTimestamp,_tmpStringTime,_tmpTypeTag,_tmpTypeDetail,_tmpTypeDescribe,_tmpMoney,_tmpUnit,_tmpColor_1,_tmpRemark_1);
                        _item_4.uid = (_cursor_4.getInt(_cursorIndexOfUid));
                        // colorIndex, like uid, is filled from its own column after construction.
                        _item_4.colorIndex = _cursor_4.getInt(_cursorIndexOfColorIndex);
                        _result_4.add(_item_4);
                    }
                    return _result_4;
                } finally {
                    // Closed in finally, as in the summary branches.
                    _cursor_4.close();
                }
            }
            // Catches 0, negative values and anything above 5. Its body repeats case 1 line for
            // line, so both must change together.
            default: {
                Cursor _cursor_5 = DBUtil.query((RoomDatabase) database.db, statement, false, null);
                try {
                    // Indexes are resolved again against this branch's own cursor.
                    final int _cursorIndexOfUid_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "uid");
                    final int _cursorIndexOfAccountName_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "account_name");
                    final int _cursorIndexOfTimestamp_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "timestamp");
                    final int _cursorIndexOfStringTime_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "String_time");
                    final int _cursorIndexOfTypeTag_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "type_tag");
                    final int _cursorIndexOfTypeDetail_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "type_detail");
                    final int _cursorIndexOfTypeDescribe_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "type_describe");
                    final int _cursorIndexOfMoney_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "money");
                    final int _cursorIndexOfUnit_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "unit");
                    final int _cursorIndexOfColor_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "color");
                    final int _cursorIndexOfRemark_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "remark");
                    final int _cursorIndexOfColorIndex_1 = AppUtils.getColumnIndexOrThrow(_cursor_5, "colorIndex");
                    final ArrayList<AccountData> _result_5 = new ArrayList<AccountData>(_cursor_5.getCount());
                    while (_cursor_5.moveToNext()) {
                        final AccountData _item_5;
                        final String _tmpAccountName_1;
                        if (_cursor_5.isNull(_cursorIndexOfAccountName_1)) {
                            _tmpAccountName_1 = null;
                        } else {
                            _tmpAccountName_1 = _cursor_5.getString(_cursorIndexOfAccountName_1);
                        }
                        final long _tmpTimestamp_1;
                        _tmpTimestamp_1 = _cursor_5.getLong(_cursorIndexOfTimestamp_1);
                        final String _tmpStringTime_1;
                        if (_cursor_5.isNull(_cursorIndexOfStringTime_1)) {
                            _tmpStringTime_1 = null;
                        } else {
                            _tmpStringTime_1 = _cursor_5.getString(_cursorIndexOfStringTime_1);
                        }
                        final boolean _tmpTypeTag_1;
                        final int _tmp_5;
                        _tmp_5 = _cursor_5.getInt(_cursorIndexOfTypeTag_1);
                        // Same 0/nonzero rule for type_tag as in case 1.
                        _tmpTypeTag_1 = _tmp_5 != 0;
                        final String _tmpTypeDetail_1;
                        if (_cursor_5.isNull(_cursorIndexOfTypeDetail_1)) {
                            _tmpTypeDetail_1 = null;
                        } else {
                            _tmpTypeDetail_1 = _cursor_5.getString(_cursorIndexOfTypeDetail_1);
                        }
                        final String _tmpTypeDescribe_1;
                        if (_cursor_5.isNull(_cursorIndexOfTypeDescribe_1)) {
                            _tmpTypeDescribe_1 = null;
                        } else {
                            _tmpTypeDescribe_1 = _cursor_5.getString(_cursorIndexOfTypeDescribe_1);
                        }
                        final long _tmpMoney_1;
                        _tmpMoney_1 = _cursor_5.getLong(_cursorIndexOfMoney_1);
                        final String _tmpUnit_1;
                        if (_cursor_5.isNull(_cursorIndexOfUnit_1)) {
                            _tmpUnit_1 = null;
                        } else {
                            _tmpUnit_1 = _cursor_5.getString(_cursorIndexOfUnit_1);
                        }
                        final int _tmpColor_2;
                        _tmpColor_2 = _cursor_5.getInt(_cursorIndexOfColor_1);
                        final String _tmpRemark_2;
                        if (_cursor_5.isNull(_cursorIndexOfRemark_1)) {
                            _tmpRemark_2 = null;
                        } else {
                            _tmpRemark_2 = _cursor_5.getString(_cursorIndexOfRemark_1);
                        }
                        // Built with the same argument order as in case 1.
                        _item_5 = new AccountData(_tmpAccountName_1,_tmpTimestamp_1,_tmpStringTime_1,_tmpTypeTag_1,_tmpTypeDetail_1,_tmpTypeDescribe_1,_tmpMoney_1,_tmpUnit_1,_tmpColor_2,_tmpRemark_2);
                        _item_5.uid = (_cursor_5.getInt(_cursorIndexOfUid_1));
                        _item_5.colorIndex = _cursor_5.getInt(_cursorIndexOfColorIndex_1);
                        _result_5.add(_item_5);
                    }
                    return _result_5;
                } finally {
                    // Releases the cursor only; the statement stays open until finalize releases
                    // it.
                    _cursor_5.close();
                }
            }
        }
    }
}
