/*
 * Keeps received push messages in table_push through Room. The constructor builds insert and
 * update adapters keyed by pushId and a shared delete statement. getPushesSince maps rows at or
 * after a given time into PushBean objects, and deletePushesBefore removes rows at or before a
 * given time inside its own transaction. Both compare against pushReceiverTime with inclusive
 * bounds, so a row received exactly at the given time is both returned and deleted.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.PushBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PushDaoImpl implements PushDao {
    /**
     * Database that every adapter, shared statement and query here runs against; it is set once in
     * the constructor.
     */
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<PushBean> __insertAdapterOfPushBean;

    public final androidx.room.EntityDeletionOrUpdateAdapter<PushBean> __updateAdapterOfPushBean;

    public final SharedSQLiteStatement __preparedStmtOfDeletePushesBefore;

    public PushDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPushBean = new androidx.room.EntityInsertionAdapter<PushBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a pushId of 0 into NULL, so a push without an id is inserted
                // without one; if pushId is the integer primary key, SQLite then assigns it. OR
                // ABORT makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `table_push` (`pushId`,`pushReceiverTime`,`pushContent`,`pushTitle`,`pushName`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushBean value) {
                // Indexes 1 to 5 follow the column order in the INSERT text; both must change
                // together.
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
            }
        };
        this.__updateAdapterOfPushBean = new androidx.room.EntityDeletionOrUpdateAdapter<PushBean>(__db) {
            @Override
            public String createQuery() {
                // pushId is written back to its own value and also selects the row, so only the
                // other four columns change; an unknown pushId updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `table_push` SET `pushId` = ?,`pushReceiverTime` = ?,`pushContent` = ?,`pushTitle` = ?,`pushName` = ? WHERE `pushId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushBean value) {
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
                // Parameter 6 fills the WHERE clause and must be the same pushId as parameter 1.
                stmt.bindLong(6, value.getPushId());
            }
        };
        this.__preparedStmtOfDeletePushesBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bound is inclusive, so a push received exactly at the deadline is deleted
                // too.
                final String _query = "Delete  from table_push  where pushReceiverTime<=? ";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<PushBean> getPushesSince(long deadline) {
        // There is no ORDER BY and no LIMIT, so every matching push comes back in whatever order
        // SQLite yields. Example: pushes received at 50, 100 and 150 with a deadline of 100 give
        // the two at 100 and 150.
        final String _sql = "select * from table_push t where t.pushReceiverTime>=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deadline);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name; a missing column throws rather than
            // misreading a field.
            final int _cursorIndexOfPushId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
            final int _cursorIndexOfPushReceiverTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pushReceiverTime");
            final int _cursorIndexOfPushContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
            final int _cursorIndexOfPushTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pushTitle");
            final int _cursorIndexOfPushName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pushName");
            final List<PushBean> _result = new ArrayList<PushBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PushBean _item;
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
                // Content, title and name go through the constructor, while pushId and
                // pushReceiverTime are applied with setters afterwards.
                _item = new PushBean(_tmpPushContent,_tmpPushTitle,_tmpPushName);
                final long _tmpPushId;
                _tmpPushId = _cursor.getLong(_cursorIndexOfPushId);
                _item.setPushId(_tmpPushId);
                final long _tmpPushReceiverTime;
                _tmpPushReceiverTime = _cursor.getLong(_cursorIndexOfPushReceiverTime);
                _item.setPushReceiverTime(_tmpPushReceiverTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query returned even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deletePushesBefore(long deadline) {
        __db.assertNotSuspendingTransaction();
        // The compiled delete is reused across calls and is released in the finally block so the
        // next call can take it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePushesBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deadline);
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when no push is at or before the
            // deadline.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs before the statement is released, and it commits only if
            // setTransactionSuccessful was reached.
            __db.endTransaction();
            __preparedStmtOfDeletePushesBefore.release(_stmt);
        }
    }
}
