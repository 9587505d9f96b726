/*
 * Persists and reads login records in the table_user table through Room, as the implementation
 * behind UserDao. The constructor builds three reusable statement helpers from the shared
 * RoomDatabase: an insert adapter, an update adapter and a shared delete statement. insert, update
 * and deleteUser each run their one statement inside their own transaction on that database.
 * queryUserList copies up to 100 matching rows into UserBean objects and closes its cursor itself.
 * queryUserListCursor hands back an open, unlimited cursor instead, which the caller must close.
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

import com.ww.databaselibrary.entity.UserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement here is compiled against and run on; each write method begins
   * and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  private final EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 into userId. A bean with userId 0 is stored with a
        // NULL key, while userId 5 is stored as 5. OR ABORT makes a constraint conflict fail the
        // statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `table_user` (`userId`,`loginName`,`loginTime`,`logOutTime`,`deviceModel`,`sdkVersion`,`appVersion`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getLoginName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginName());
        }
        stmt.bindLong(3, value.getLoginTime());
        stmt.bindLong(4, value.getLogOutTime());
        if (value.getDeviceModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceModel());
        }
        if (value.getSdkVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSdkVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
      }
    };
    this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // The row is located by its current userId, which is also written back unchanged into the
        // userId column. A bean whose userId matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `table_user` SET `userId` = ?,`loginName` = ?,`loginTime` = ?,`logOutTime` = ?,`deviceModel` = ?,`sdkVersion` = ?,`appVersion` = ?,`token` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getLoginName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginName());
        }
        stmt.bindLong(3, value.getLoginTime());
        stmt.bindLong(4, value.getLogOutTime());
        if (value.getDeviceModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceModel());
        }
        if (value.getSdkVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSdkVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        // Placeholder 9 is the WHERE userId = ? key, bound from the same getter as placeholder 1.
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same loginName is bound to both placeholders. For a name such as "bob", only rows
        // with loginName "bob" match. For null, loginName == NULL is never true, but ? IS NULL is,
        // so every row in the table is deleted.
        final String _query = "Delete  from table_user  where loginName==? or  ? IS NULL";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserBean bean) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a constraint conflict under OR ABORT,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      __insertionAdapterOfUserBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the UPDATE; the number of rows it affected is not passed
      // back to the caller.
      __updateAdapterOfUserBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUser(final String loginName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and must be returned by release in the finally block
    // below, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    if (loginName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, loginName);
    }
    if (loginName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, loginName);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted: 0 when no login name matches, or the whole row count
      // when loginName is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public List<UserBean> queryUserList(final String loginName) {
    // Filters with the same loginName-or-null pattern as deleteUser, so null lists every user.
    // Results are ordered newest loginTime first and capped at 100 rows.
    final String _sql = "select * from table_user t where t.loginName==? or ? IS NULL order by t.loginTime desc LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read completely and then closed in the finally block, so the returned list
    // holds no database resources.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final int _cursorIndexOfLogOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logOutTime");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // Sized from the row count, which is at most 100 because of LIMIT; an empty result gives an
      // empty list, not null.
      final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserBean _item;
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        final long _tmpLogOutTime;
        _tmpLogOutTime = _cursor.getLong(_cursorIndexOfLogOutTime);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        // Only four columns go through the constructor; userId, deviceModel, sdkVersion and
        // appVersion are filled afterwards through setters. NULL text columns become null fields,
        // while NULL number columns read as 0 through getLong.
        _item = new UserBean(_tmpLoginName,_tmpLoginTime,_tmpLogOutTime,_tmpToken);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        _item.setSdkVersion(_tmpSdkVersion);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back for reuse, whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor queryUserListCursor(final String loginName) {
    // Same filter and ordering as queryUserList, but with no row limit.
    final String _sql = "select * from table_user t where t.loginName==? or ? IS NULL  order by t.loginTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    // The cursor is returned open and unread; the caller owns it and must close it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  /**
   * Returns an empty list, so no type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
