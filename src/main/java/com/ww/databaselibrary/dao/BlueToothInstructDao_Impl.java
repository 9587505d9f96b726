/*
 * Maps BlueToothInstructBean objects to and from rows of the SQLite table table_bluetooth_instruct
 * through Room. Insert and update bind every bean field to a positional parameter of a reusable
 * statement, delete removes rows up to a creation-time cutoff, and two reads turn cursor rows back
 * into new beans. Every write runs inside a transaction opened and closed on the same
 * RoomDatabase, and every method first checks that it is not running inside a suspending
 * transaction. The adapters and the delete statement are built once in the constructor and shared
 * by all later calls on this instance.
 */
package com.ww.databaselibrary.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ww.databaselibrary.entity.BlueToothInstructBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlueToothInstructDao_Impl implements BlueToothInstructDao {
  // Database that every statement and query in this class runs against; transactions begin and end
  // on it.
  private final RoomDatabase __db;

  // Binds a bean to the INSERT statement; used only by insert.
  private final EntityInsertionAdapter<BlueToothInstructBean> __insertionAdapterOfBlueToothInstructBean;

  // Binds a bean to the UPDATE statement and reports how many rows changed; used only by update.
  private final EntityDeletionOrUpdateAdapter<BlueToothInstructBean> __updateAdapterOfBlueToothInstructBean;

  // Single compiled DELETE statement shared between calls, so each use must pair acquire with
  // release, as delete does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The statements are only described here; Room compiles each one lazily on first use and reuses
  // it afterwards.
  public BlueToothInstructDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlueToothInstructBean = new EntityInsertionAdapter<BlueToothInstructBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean that has not been given an id yet
        // lets SQLite pick one when id is the table's integer key, while any other id is inserted
        // as given. OR ABORT makes a constraint conflict, such as a duplicate id, fail the
        // statement and throw.
        return "INSERT OR ABORT INTO `table_bluetooth_instruct` (`id`,`createTimeMills`,`upload`,`loginName`,`content`,`instructName`,`imei`,`sendingTime`,`commandStatus`,`deviceName`,`commandMessage`,`responseTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlueToothInstructBean value) {
        // Parameter indexes must follow the column order in createQuery, from 1 for id to 12 for
        // responseTime. Each String field is checked first because bindString does not accept
        // null, so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTimeMills());
        stmt.bindLong(3, value.getUpload());
        if (value.getLoginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getInstructName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImei());
        }
        stmt.bindLong(8, value.getSendingTime());
        if (value.getCommandStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCommandStatus());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceName());
        }
        if (value.getCommandMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommandMessage());
        }
        stmt.bindLong(12, value.getResponseTime());
      }
    };
    this.__updateAdapterOfBlueToothInstructBean = new EntityDeletionOrUpdateAdapter<BlueToothInstructBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the row is chosen by the bean's own id. A
        // bean whose id matches no row changes nothing, and update then returns 0.
        return "UPDATE OR ABORT `table_bluetooth_instruct` SET `id` = ?,`createTimeMills` = ?,`upload` = ?,`loginName` = ?,`content` = ?,`instructName` = ?,`imei` = ?,`sendingTime` = ?,`commandStatus` = ?,`deviceName` = ?,`commandMessage` = ?,`responseTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlueToothInstructBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTimeMills());
        stmt.bindLong(3, value.getUpload());
        if (value.getLoginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getInstructName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImei());
        }
        stmt.bindLong(8, value.getSendingTime());
        if (value.getCommandStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCommandStatus());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceName());
        }
        if (value.getCommandMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommandMessage());
        }
        stmt.bindLong(12, value.getResponseTime());
        // Parameter 13 fills the WHERE clause, so both uses of id come from the same getter.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row created at or before the cutoff: with a cutoff of 1000, rows with
        // createTimeMills 999 and 1000 go and a row with 1001 stays.
        final String _query = "Delete  from table_bluetooth_instruct  where createTimeMills<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BlueToothInstructBean bean) {
    // Throws if this blocking call is made from inside a suspending transaction, where it could
    // block that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id that the adapter could report is discarded. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      __insertionAdapterOfBlueToothInstructBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BlueToothInstructBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the UPDATE changed, which is the value passed back to
      // the caller.
      _total +=__updateAdapterOfBlueToothInstructBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final long createTimeMills) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and the cutoff is
    // its only parameter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createTimeMills);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and that count is the method's
      // result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<BlueToothInstructBean> queryList(final String loginName, final String imei,
      final long startNum, final long pageSize) {
    // loginName must match exactly, so a null loginName binds NULL and, because NULL never equals
    // anything, the method returns an empty list. LIMIT ?,? means offset then count: startNum 20
    // with pageSize 10 returns the 21st to 30th newest rows.
    final String _sql = "select * from table_bluetooth_instruct t where t.loginName=? and (? is null or t.imei=?) order by t.createTimeMills desc LIMIT ?,?";
    // 5 is the number of placeholders. The query object is taken from a pool and is handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    // imei fills two placeholders: a null imei makes "? is null" true and drops the device filter,
    // while any other value keeps only rows whose imei equals it.
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    _argIndex = 3;
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, startNum);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it, and null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column the bean needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfInstructName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCommandStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStatus");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCommandMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "commandMessage");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      // The list is sized to the cursor's row count, and it comes back empty, not null, when no
      // row matches.
      final List<BlueToothInstructBean> _result = new ArrayList<BlueToothInstructBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlueToothInstructBean _item;
        _item = new BlueToothInstructBean();
        final long _tmpId;
        // Numeric columns are read with getLong without an isNull check, while each text column is
        // checked so that SQL NULL becomes a null field.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTimeMills;
        _tmpCreateTimeMills = _cursor.getLong(_cursorIndexOfCreateTimeMills);
        _item.setCreateTimeMills(_tmpCreateTimeMills);
        final long _tmpUpload;
        _tmpUpload = _cursor.getLong(_cursorIndexOfUpload);
        _item.setUpload(_tmpUpload);
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        _item.setLoginName(_tmpLoginName);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpInstructName;
        if (_cursor.isNull(_cursorIndexOfInstructName)) {
          _tmpInstructName = null;
        } else {
          _tmpInstructName = _cursor.getString(_cursorIndexOfInstructName);
        }
        _item.setInstructName(_tmpInstructName);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final long _tmpSendingTime;
        _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
        _item.setSendingTime(_tmpSendingTime);
        final String _tmpCommandStatus;
        if (_cursor.isNull(_cursorIndexOfCommandStatus)) {
          _tmpCommandStatus = null;
        } else {
          _tmpCommandStatus = _cursor.getString(_cursorIndexOfCommandStatus);
        }
        _item.setCommandStatus(_tmpCommandStatus);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpCommandMessage;
        if (_cursor.isNull(_cursorIndexOfCommandMessage)) {
          _tmpCommandMessage = null;
        } else {
          _tmpCommandMessage = _cursor.getString(_cursorIndexOfCommandMessage);
        }
        _item.setCommandMessage(_tmpCommandMessage);
        final long _tmpResponseTime;
        _tmpResponseTime = _cursor.getLong(_cursorIndexOfResponseTime);
        _item.setResponseTime(_tmpResponseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when building
      // a bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BlueToothInstructBean> query(final long createTimeMills) {
    // Returns every row whose createTimeMills equals the argument exactly, or an empty list if
    // none does. Rows become beans exactly as in queryList.
    final String _sql = "select * from table_bluetooth_instruct t where t.createTimeMills=? order by t.createTimeMills desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTimeMills);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfInstructName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCommandStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStatus");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCommandMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "commandMessage");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final List<BlueToothInstructBean> _result = new ArrayList<BlueToothInstructBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlueToothInstructBean _item;
        _item = new BlueToothInstructBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTimeMills;
        _tmpCreateTimeMills = _cursor.getLong(_cursorIndexOfCreateTimeMills);
        _item.setCreateTimeMills(_tmpCreateTimeMills);
        final long _tmpUpload;
        _tmpUpload = _cursor.getLong(_cursorIndexOfUpload);
        _item.setUpload(_tmpUpload);
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        _item.setLoginName(_tmpLoginName);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpInstructName;
        if (_cursor.isNull(_cursorIndexOfInstructName)) {
          _tmpInstructName = null;
        } else {
          _tmpInstructName = _cursor.getString(_cursorIndexOfInstructName);
        }
        _item.setInstructName(_tmpInstructName);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final long _tmpSendingTime;
        _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
        _item.setSendingTime(_tmpSendingTime);
        final String _tmpCommandStatus;
        if (_cursor.isNull(_cursorIndexOfCommandStatus)) {
          _tmpCommandStatus = null;
        } else {
          _tmpCommandStatus = _cursor.getString(_cursorIndexOfCommandStatus);
        }
        _item.setCommandStatus(_tmpCommandStatus);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpCommandMessage;
        if (_cursor.isNull(_cursorIndexOfCommandMessage)) {
          _tmpCommandMessage = null;
        } else {
          _tmpCommandMessage = _cursor.getString(_cursorIndexOfCommandMessage);
        }
        _item.setCommandMessage(_tmpCommandMessage);
        final long _tmpResponseTime;
        _tmpResponseTime = _cursor.getLong(_cursorIndexOfResponseTime);
        _item.setResponseTime(_tmpResponseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is read and written as a long or a String, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
