/*
 * Stores and reads crash records in table_crash through the Room database handle passed to the
 * constructor. The constructor builds an insert adapter and a shared delete statement once, and
 * they are reused for the life of the object. insert and deleteCrash each run their single
 * statement inside a transaction that commits only when nothing throws. queryCrashList maps rows
 * back into CrashBean objects, while queryCrashAll hands back a raw Cursor. The delete keeps rows
 * with createTimeMills <= t and the list query reads rows with createTimeMills >= t, so for the
 * same t a row stamped exactly t is both listed and deleted.
 */
package com.ww.databaselibrary.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ww.databaselibrary.entity.CrashBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrashDao_Impl implements CrashDao {
  // Database handle shared by every adapter, statement and transaction in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CrashBean> __insertionAdapterOfCrashBean;

  // One compiled delete statement reused across calls; every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrash;

  public CrashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrashBean = new EntityInsertionAdapter<CrashBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean whose id is still 0 is inserted
        // without an explicit id; OR ABORT makes a constraint conflict throw rather than replace
        // an existing row.
        return "INSERT OR ABORT INTO `table_crash` (`id`,`createTimeMills`,`updateTimeMills`,`loginName`,`type`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CrashBean value) {
        // Parameter positions 1 to 6 follow the column order in the INSERT text, so changing one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateTimeMills());
        stmt.bindLong(3, value.getUpdateTimeMills());
        // String fields are checked first so that a null is bound as SQL NULL instead of being
        // passed to bindString.
        if (value.getLoginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteCrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows stamped exactly at the cutoff are removed too: with 1000, rows at 999 and 1000 are
        // deleted and a row at 1001 stays.
        final String _query = "Delete  from table_crash where createTimeMills<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CrashBean bean) {
    // Room's guard that rejects this blocking call while a suspending transaction is active on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfCrashBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCrash(final long createTimeMills) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in finally, so it
    // is free for the next caller even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrash.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createTimeMills);
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when no row is at or before the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCrash.release(_stmt);
    }
  }

  @Override
  public List<CrashBean> queryCrashList(final long createTimeMills) {
    // Newest ids come first and at most 100 rows return: with 250 matching rows, only the 100
    // highest ids are listed.
    final String _sql = "select * from table_crash t where createTimeMills>=? order by t.id desc LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTimeMills);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop, and a missing column throws
      // instead of letting the loop read the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
      final int _cursorIndexOfUpdateTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMills");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<CrashBean> _result = new ArrayList<CrashBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        // Type and content go through the constructor; id, both timestamps and loginName are
        // filled by setters afterwards.
        final CrashBean _item = new CrashBean(_tmpType,_tmpContent);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCreateTimeMills(_cursor.getLong(_cursorIndexOfCreateTimeMills));
        _item.setUpdateTimeMills(_cursor.getLong(_cursorIndexOfUpdateTimeMills));
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        _item.setLoginName(_tmpLoginName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor queryCrashAll() {
    final String _sql = "select * from table_crash t order by t.id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The caller receives an open Cursor over every row, newest id first, and must close it.
    return __db.query(_statement);
  }

  // Empty list: none of the crash columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
