/*
 * Saves cached login accounts in table_login_account and reads them back, using one Room database
 * handle shared by every method. The constructor prepares an insert adapter, an update adapter
 * keyed on id and a shared delete-by-userName statement. insert, update and delete each run one
 * statement inside a transaction that commits only when it finishes without throwing. The two
 * queryList variants map rows into LoginAccountCacheBean objects with the latest loginTime first,
 * one over all rows and one for a single userName, while queryAll returns a raw Cursor ordered by
 * id. A null userName matches no row in either delete or the filtered query, because comparing
 * with NULL in SQL is never true.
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

import com.ww.databaselibrary.entity.LoginAccountCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginAccountCacheDao_Impl implements LoginAccountCacheDao {
  // Database handle shared by both adapters, the delete statement and every transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginAccountCacheBean> __insertionAdapterOfLoginAccountCacheBean;

  private final EntityDeletionOrUpdateAdapter<LoginAccountCacheBean> __updateAdapterOfLoginAccountCacheBean;

  // Compiled once and handed out through acquire/release, so calls to delete share one statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LoginAccountCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginAccountCacheBean = new EntityInsertionAdapter<LoginAccountCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new bean with id 0 is inserted without an
        // explicit id; OR ABORT makes a conflicting row throw instead of overwriting.
        return "INSERT OR ABORT INTO `table_login_account` (`id`,`userName`,`pwd`,`loginCount`,`loginTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LoginAccountCacheBean value) {
        // Positions 1 to 5 must follow the column list in the INSERT text exactly.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPwd());
        }
        // loginCount and loginTime are bound with bindLong and no null check, unlike the string
        // columns above.
        stmt.bindLong(4, value.getLoginCount());
        stmt.bindLong(5, value.getLoginTime());
      }
    };
    this.__updateAdapterOfLoginAccountCacheBean = new EntityDeletionOrUpdateAdapter<LoginAccountCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches, with id set to its own value so the
        // row keeps its key; OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `table_login_account` SET `id` = ?,`userName` = ?,`pwd` = ?,`loginCount` = ?,`loginTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LoginAccountCacheBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPwd());
        }
        stmt.bindLong(4, value.getLoginCount());
        stmt.bindLong(5, value.getLoginTime());
        // Parameter 6 feeds the WHERE clause and comes from the same getter as parameter 1, so the
        // update always targets the bean's current id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose userName equals the argument exactly are deleted, every cached entry for
        // that name at once.
        final String _query = "Delete  from table_login_account where userName==?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginAccountCacheBean bean) {
    // Room's guard that rejects this blocking call while a suspending transaction is active on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown conflict skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfLoginAccountCacheBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoginAccountCacheBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this bean and its affected-row count is dropped, so a bean
      // whose id matches no row silently changes nothing.
      __updateAdapterOfLoginAccountCacheBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String userName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back in finally, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null userName binds SQL NULL, and userName == NULL is never true, so delete(null) removes
    // nothing and returns 0.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched the name, 0 if none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LoginAccountCacheBean> queryList() {
    // All accounts, with the most recent loginTime first.
    final String _sql = "select * from table_login_account t  order by t.loginTime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal; the finally block closes
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfLoginCount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCount");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final List<LoginAccountCacheBean> _result = new ArrayList<LoginAccountCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginAccountCacheBean _item;
        // Each row becomes a fresh bean filled only through setters, with null-checked reads for
        // the two string columns.
        _item = new LoginAccountCacheBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        _item.setPwd(_tmpPwd);
        final int _tmpLoginCount;
        // loginCount is read as an int while loginTime and id are read as longs.
        _tmpLoginCount = _cursor.getInt(_cursorIndexOfLoginCount);
        _item.setLoginCount(_tmpLoginCount);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoginAccountCacheBean> queryList(final String userName) {
    // Same mapping as queryList(), limited to one userName; passing null returns an empty list for
    // the same reason delete(null) removes nothing.
    final String _sql = "select * from table_login_account t where t.userName==? order by t.loginTime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfLoginCount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCount");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final List<LoginAccountCacheBean> _result = new ArrayList<LoginAccountCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginAccountCacheBean _item;
        _item = new LoginAccountCacheBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        _item.setPwd(_tmpPwd);
        final int _tmpLoginCount;
        _tmpLoginCount = _cursor.getInt(_cursorIndexOfLoginCount);
        _item.setLoginCount(_tmpLoginCount);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor queryAll() {
    // Ordered by id, not by loginTime as the list queries are.
    final String _sql = "select * from table_login_account t order by t.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The caller receives an open Cursor over every account and must close it.
    return __db.query(_statement);
  }

  // Empty list: none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
