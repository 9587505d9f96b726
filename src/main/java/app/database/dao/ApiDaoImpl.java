/*
 * Implements ApiDao with Room over table_api, whose rows hold an id, a createTime and text
 * content. The constructor builds an insert adapter and a reusable delete statement once, and the
 * methods share them with the database handle. Each write runs in a transaction that is marked
 * successful only after its statement returns, so a thrown error rolls it back. The read maps each
 * cursor row onto a new ApiBean.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.ApiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiDaoImpl implements ApiDao {
  public final RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<ApiBean> __insertAdapterOfApiBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public ApiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfApiBean = new androidx.room.EntityInsertionAdapter<ApiBean>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 becomes NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `table_api` (`id`,`createTime`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiBean value) {
        // Any nonzero id is written as given, so reusing an id already in the table makes the OR
        // ABORT insert throw instead of replacing the row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTime());
        // Content is nullable, so null is bound as SQL NULL rather than passed to bindString,
        // which does not take null.
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive: with 1000 bound, a row whose createTime is exactly 1000 is
        // deleted too.
        final String _query = "Delete  from table_api where createTime<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ApiBean apiBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfApiBean.insert(apiBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBefore(final long rightNowTime) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled delete statement, which must be released in the finally block
    // so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rightNowTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public List<ApiBean> queryRecent(final long duration) {
    // The argument is an absolute lower bound on createTime, not a span. Binding 500 returns rows
    // with createTime 500 or later, highest id first, and at most 100 of them.
    final String _sql = "select * from table_api t where createTime>=? order by t.id desc LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, duration);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<ApiBean> _result = new ArrayList<ApiBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApiBean _item;
        _item = new ApiBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object goes back to Room's pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }
}
