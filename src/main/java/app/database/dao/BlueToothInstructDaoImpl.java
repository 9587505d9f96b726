/*
 * Implements BlueToothInstructDao with Room over table_bluetooth_instruct, whose rows hold an
 * instruction's content and name, the target device, sending and response times, a status, a
 * message and an upload value. The constructor builds three reusable pieces once: an insert
 * adapter, an update adapter keyed on id, and a shared delete statement, all tied to the same
 * database handle. Each write opens a transaction and marks it successful only after its statement
 * returns, so a thrown error rolls it back. Both queries map every column onto a fresh
 * BlueToothInstructBean in the same order. queryFiltered also adds a login filter, an optional
 * device filter and offset paging.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.BlueToothInstructBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlueToothInstructDaoImpl implements BlueToothInstructDao {
  /**
   * The adapters, the delete statement and both queries share this handle, and all their compiled
   * statements belong to this database.
   */
  public final RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<BlueToothInstructBean> __insertAdapterOfBlueToothInstructBean;

  /**
   * Writes every column of a bean back to the row that has the same id.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<BlueToothInstructBean> __updateAdapterOfBlueToothInstructBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public BlueToothInstructDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBlueToothInstructBean = new androidx.room.EntityInsertionAdapter<BlueToothInstructBean>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns and twelve placeholders are filled by position in bind below. A nonzero
        // id that already exists makes OR ABORT throw.
        return "INSERT OR ABORT INTO `table_bluetooth_instruct` (`id`,`createTimeMills`,`upload`,`loginName`,`content`,`instructName`,`imei`,`sendingTime`,`commandStatus`,`deviceName`,`commandMessage`,`responseTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlueToothInstructBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTimeMills());
        // upload is bound as a long, like the time columns. Only the text columns have a null
        // case.
        stmt.bindLong(3, value.getUpload());
        // A null string goes in as SQL NULL, since bindString does not take null, and the same
        // holds for each text column below.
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
        // sendingTime is a primitive and is bound directly.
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
        // responseTime is bound as a long with no null case.
        stmt.bindLong(12, value.getResponseTime());
      }
    };
    this.__updateAdapterOfBlueToothInstructBean = new androidx.room.EntityDeletionOrUpdateAdapter<BlueToothInstructBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 set every column, id included, and the thirteenth selects the row.
        // Because the bean's id fills both, the id itself never changes.
        return "UPDATE OR ABORT `table_bluetooth_instruct` SET `id` = ?,`createTimeMills` = ?,`upload` = ?,`loginName` = ?,`content` = ?,`instructName` = ?,`imei` = ?,`sendingTime` = ?,`commandStatus` = ?,`deviceName` = ?,`commandMessage` = ?,`responseTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlueToothInstructBean value) {
        // The bind order must match the SET list exactly, or values would be written into the
        // wrong columns.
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
        // the id is bound again for the WHERE clause
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive on createTimeMills: with 1000 bound, rows created at 1000 or
        // earlier are removed.
        final String _query = "Delete  from table_bluetooth_instruct  where createTimeMills<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BlueToothInstructBean blueToothInstructBean) {
    // This guards against a blocking write inside a suspending Room transaction, and the
    // transaction opens only after it passes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds through bind above, executes it, and releases
      // it.
      __insertAdapterOfBlueToothInstructBean.insert(blueToothInstructBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BlueToothInstructBean blueToothInstructBean) {
    // This guards against calling the blocking update from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when the id exists and 0 when it does not. No
      // row is inserted in the 0 case.
      _total += __updateAdapterOfBlueToothInstructBean.handle(blueToothInstructBean);
      // This line is reached only if the update did not throw. An OR ABORT failure skips it, and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBefore(final long rightNowTime) {
    // The same suspending-transaction guard runs before the shared statement is acquired.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and released in finally so a later call can
    // acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rightNowTime);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when nothing is at or before the bound.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public List<BlueToothInstructBean> queryByCreateTime(final long createTime) {
    // Matches createTimeMills exactly, so the bound value must equal a stored creation time. No
    // match gives an empty list.
    final String _sql = "select * from table_bluetooth_instruct t where t.createTimeMills=? order by t.createTimeMills desc ";
    // Borrows a query object sized for one argument from Room's pool, and release in finally
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, so a missing column throws before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMills = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
      final int _cursorIndexOfUpload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfLoginName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfInstructName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "instructName");
      final int _cursorIndexOfImei = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSendingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCommandStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandStatus");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCommandMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandMessage");
      final int _cursorIndexOfResponseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      // The list is presized from the cursor's row count.
      final List<BlueToothInstructBean> _result = new ArrayList<BlueToothInstructBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlueToothInstructBean _item;
        _item = new BlueToothInstructBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTimeMills;
        _tmpCreateTimeMills = _cursor.getLong(_cursorIndexOfCreateTimeMills);
        _item.setCreateTimeMills(_tmpCreateTimeMills);
        final long _tmpUpload;
        // Numeric columns are read with getLong and no null check, while text columns check isNull
        // first.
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
      // The cursor close and the query release run even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<BlueToothInstructBean> queryFiltered(final String loginName, final String imei,
      final long start, final long limit) {
    // LIMIT ?,? takes an offset and then a count, so start 20 with limit 10 skips the 20 newest
    // rows and returns the next 10. With imei null, the "? is null" test is true and every device
    // for the login matches.
    final String _sql = "select * from table_bluetooth_instruct t where t.loginName=? and (? is null or t.imei=?) order by t.createTimeMills desc LIMIT ?,?";
    // Five placeholders in order: login, imei twice, offset, count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null loginName is bound as NULL, and t.loginName=NULL is never true in SQL, so the query
    // then returns an empty list.
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    // imei fills both the null check and the comparison
    _argIndex = 2;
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
    // Indexes 4 and 5 feed the LIMIT offset and count, in that order.
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The query runs on the database without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // This column lookup matches the one in queryByCreateTime, so the two mapping loops must
      // change together if the table gains a column.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMills = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
      final int _cursorIndexOfUpload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfLoginName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfInstructName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "instructName");
      final int _cursorIndexOfImei = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSendingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCommandStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandStatus");
      final int _cursorIndexOfDeviceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCommandMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandMessage");
      final int _cursorIndexOfResponseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      // Gives an empty list, never null, when no row matches.
      final List<BlueToothInstructBean> _result = new ArrayList<BlueToothInstructBean>(_cursor.getCount());
      // Rows arrive newest createTimeMills first, and the list keeps that order.
      while(_cursor.moveToNext()) {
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
      // The cursor close and the pooled query release run even if mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }
}
