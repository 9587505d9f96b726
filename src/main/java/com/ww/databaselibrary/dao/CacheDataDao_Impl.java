/*
 * Stores and reads cached JSON strings in the SQLite table table_cache_data, each row tagged with
 * a type and an account id, through Room. Insert and update bind all five bean fields to reusable
 * statements inside transactions on the shared RoomDatabase, and delete clears every row of one
 * type. queryList builds beans for one account and type, while queryAll hands the caller an unread
 * cursor over the whole table, which that caller must close.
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

import com.ww.databaselibrary.entity.CacheDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDataDao_Impl implements CacheDataDao {
  // Database that every statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheDataBean> __insertionAdapterOfCacheDataBean;

  private final EntityDeletionOrUpdateAdapter<CacheDataBean> __updateAdapterOfCacheDataBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CacheDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheDataBean = new EntityInsertionAdapter<CacheDataBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite can assign one when id is the table's
        // integer key. OR ABORT makes a conflict such as a duplicate id throw.
        return "INSERT OR ABORT INTO `table_cache_data` (`id`,`createTime`,`type`,`accountId`,`json`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDataBean value) {
        // Parameter indexes follow the column order id, createTime, type, accountId, json, and a
        // null String field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTime());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJson());
        }
      }
    };
    this.__updateAdapterOfCacheDataBean = new EntityDeletionOrUpdateAdapter<CacheDataBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all columns of the row whose id equals the bean's id. Parameter 6 supplies that
        // id, and no matching row means update returns 0.
        return "UPDATE OR ABORT `table_cache_data` SET `id` = ?,`createTime` = ?,`type` = ?,`accountId` = ?,`json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDataBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTime());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJson());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows of the given type for all accounts at once. A null type binds NULL, matches
        // no row and deletes nothing.
        final String _query = "Delete  from table_cache_data where  type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CacheDataBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __insertionAdapterOfCacheDataBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheDataBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfCacheDataBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction and released in finally after
    // endTransaction, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CacheDataBean> queryList(final String accountId, final String type) {
    // == is equality in SQLite. Placeholder 1 is type and placeholder 2 is accountId, the reverse
    // of the method's parameter order. A null for either matches nothing, and rows come back
    // highest id first.
    final String _sql = "select * from table_cache_data t where t.type==? and t.accountId==? order by t.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // The list is sized to the row count and is empty, not null, when no row matches.
      final List<CacheDataBean> _result = new ArrayList<CacheDataBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CacheDataBean _item;
        _item = new CacheDataBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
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
    final String _sql = "select * from table_cache_data t order by t.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned unread over all rows, highest id first, and the caller is responsible
    // for closing it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
