/*
 * Implements CacheDataDao with Room over table_cache_data, where each row stores a JSON string
 * with a creation time, a type and an account id. The constructor prepares an insert adapter, an
 * id-keyed update adapter and a shared delete-by-type statement once. Each write runs in a
 * transaction that is marked successful only after its statement returns, so a thrown error rolls
 * it back. Lookups require both the type and the account to match and come back highest id first.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.CacheDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CacheDataDaoImpl implements CacheDataDao {
  public final RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<CacheDataBean> __insertAdapterOfCacheDataBean;

  public final androidx.room.EntityDeletionOrUpdateAdapter<CacheDataBean> __updateAdapterOfCacheDataBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public CacheDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCacheDataBean = new androidx.room.EntityInsertionAdapter<CacheDataBean>(__db) {
      @Override
      public String createQuery() {
        // Five columns and five placeholders are filled by position in bind. A nonzero id that
        // already exists makes OR ABORT throw.
        return "INSERT OR ABORT INTO `table_cache_data` (`id`,`createTime`,`type`,`accountId`,`json`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDataBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTime());
        // Text columns are nullable, so null goes in as SQL NULL because bindString does not take
        // null.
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
    this.__updateAdapterOfCacheDataBean = new androidx.room.EntityDeletionOrUpdateAdapter<CacheDataBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column from the bean, id included, and the row is chosen by
        // the same id, so the id never changes.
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
        // the id is bound again for the WHERE clause
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the given type, across all accounts.
        final String _query = "Delete  from table_cache_data where  type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CacheDataBean cacheDataBean) {
    // This guards against a blocking write inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfCacheDataBean.insert(cacheDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CacheDataBean cacheDataBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle gives the number of rows changed: 1 when the id exists and 0 when it does not.
      // Nothing is inserted in the 0 case.
      _total += __updateAdapterOfCacheDataBean.handle(cacheDataBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByType(final String type) {
    __db.assertNotSuspendingTransaction();
    // Reuses the shared compiled statement, which is released in finally so the next call can
    // acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type is bound as NULL, and type=NULL never matches in SQL, so the call then deletes
    // nothing and returns 0.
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
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public List<CacheDataBean> queryByTypeAndAccount(final String accountId, final String type) {
    // == is SQLite's equality, the same as =. With type "a" and accountId "b", only rows holding
    // both values match, newest id first. If either argument is null, no row matches and the list
    // is empty.
    final String _sql = "select * from table_cache_data t where t.type==? and t.accountId==? order by t.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // placeholders follow the query: type first, then accountId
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
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // The list is presized from the row count and is empty when nothing matches.
      final List<CacheDataBean> _result = new ArrayList<CacheDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      // The cursor close and the query release run even if mapping throws.
      _cursor.close();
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
