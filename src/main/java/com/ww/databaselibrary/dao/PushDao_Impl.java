/*
 * Keeps received push messages in table_push, keyed by pushId, through one Room database handle
 * shared by every method. The constructor prepares an insert adapter, an update adapter that
 * matches on pushId and a shared delete statement. insert, update and deletePush each run inside a
 * transaction that commits only when the statement finishes without throwing. deletePush removes
 * messages received at or before a time, and queryPushList returns those received at or after one,
 * so for the same time a message stamped exactly at it is covered by both. The list query rebuilds
 * each PushBean from its content, title and name, then sets its id and time.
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

import com.ww.databaselibrary.entity.PushBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDao_Impl implements PushDao {
  // Database handle shared by both adapters, the delete statement and every transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushBean> __insertionAdapterOfPushBean;

  private final EntityDeletionOrUpdateAdapter<PushBean> __updateAdapterOfPushBean;

  // Compiled once and reused; each acquire is paired with a release in deletePush.
  private final SharedSQLiteStatement __preparedStmtOfDeletePush;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushBean = new EntityInsertionAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pushId of 0 into NULL, so a new bean whose pushId is still 0 is
        // inserted without an explicit id; OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `table_push` (`pushId`,`pushReceiverTime`,`pushContent`,`pushTitle`,`pushName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PushBean value) {
        // Positions 1 to 5 must match the column list in the INSERT text.
        stmt.bindLong(1, value.getPushId());
        stmt.bindLong(2, value.getPushReceiverTime());
        // Each string field is checked so that null is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getPushContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPushContent());
        }
        if (value.getPushTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushTitle());
        }
        if (value.getPushName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPushName());
        }
      }
    };
    this.__updateAdapterOfPushBean = new EntityDeletionOrUpdateAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row whose pushId matches; pushId is set to its own value,
        // so the key is kept.
        return "UPDATE OR ABORT `table_push` SET `pushId` = ?,`pushReceiverTime` = ?,`pushContent` = ?,`pushTitle` = ?,`pushName` = ? WHERE `pushId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PushBean value) {
        stmt.bindLong(1, value.getPushId());
        stmt.bindLong(2, value.getPushReceiverTime());
        if (value.getPushContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPushContent());
        }
        if (value.getPushTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPushTitle());
        }
        if (value.getPushName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPushName());
        }
        // Parameter 6 is the WHERE pushId, read from the same getter as parameter 1.
        stmt.bindLong(6, value.getPushId());
      }
    };
    this.__preparedStmtOfDeletePush = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is inclusive: with 5000, messages received at 4999 and 5000 are removed and
        // one at 5001 stays.
        final String _query = "Delete  from table_push  where pushReceiverTime<=? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PushBean bean) {
    // Room's guard that rejects this blocking call while a suspending transaction is active on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      __insertionAdapterOfPushBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PushBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a bean whose pushId matches no row
      // changes nothing without any error.
      __updateAdapterOfPushBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePush(final long pushReceiverTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and released in finally, so a
    // failed delete still frees it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePush.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pushReceiverTime);
    __db.beginTransaction();
    try {
      // Number of messages removed; 0 when none were received at or before the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePush.release(_stmt);
    }
  }

  @Override
  public List<PushBean> queryPushList(final long pushReceiverTime) {
    // No ORDER BY or LIMIT, so every matching row comes back in whatever order SQLite produces.
    final String _sql = "select * from table_push t where t.pushReceiverTime>=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushReceiverTime);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal; the finally block closes
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
      final int _cursorIndexOfPushReceiverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pushReceiverTime");
      final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
      final int _cursorIndexOfPushTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTitle");
      final int _cursorIndexOfPushName = CursorUtil.getColumnIndexOrThrow(_cursor, "pushName");
      final List<PushBean> _result = new ArrayList<PushBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPushContent;
        if (_cursor.isNull(_cursorIndexOfPushContent)) {
          _tmpPushContent = null;
        } else {
          _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
        }
        final String _tmpPushTitle;
        if (_cursor.isNull(_cursorIndexOfPushTitle)) {
          _tmpPushTitle = null;
        } else {
          _tmpPushTitle = _cursor.getString(_cursorIndexOfPushTitle);
        }
        final String _tmpPushName;
        if (_cursor.isNull(_cursorIndexOfPushName)) {
          _tmpPushName = null;
        } else {
          _tmpPushName = _cursor.getString(_cursorIndexOfPushName);
        }
        // The three string columns go through the constructor, after null-checked reads; pushId
        // and pushReceiverTime are set afterwards.
        final PushBean _item = new PushBean(_tmpPushContent,_tmpPushTitle,_tmpPushName);
        _item.setPushId(_cursor.getLong(_cursorIndexOfPushId));
        _item.setPushReceiverTime(_cursor.getLong(_cursorIndexOfPushReceiverTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: none of the push columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
