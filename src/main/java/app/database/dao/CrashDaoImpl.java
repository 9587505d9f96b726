/*
 * Stores crash records in table_crash through Room and reads them back. The constructor builds one
 * insert adapter and one shared delete statement against the given RoomDatabase, and the DAO
 * methods reuse them. insert and deleteBefore each run inside their own transaction, queryRecent
 * maps cursor rows into CrashBean objects, and queryAll hands the raw cursor to the caller. The
 * delete and recent-query paths both filter on createTimeMills, and both treat the deadline as
 * inclusive.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.CrashBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CrashDaoImpl implements CrashDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against; it is
     * set once in the constructor.
     */
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<CrashBean> __insertAdapterOfCrashBean;

    public final SharedSQLiteStatement __preparedStmtOfDeleteCrash;

    public CrashDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCrashBean = new androidx.room.EntityInsertionAdapter<CrashBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a CrashBean without an id is inserted
                // without one; if id is the table's integer primary key, SQLite then assigns it.
                // OR ABORT makes a constraint conflict throw and undoes this statement.
                return "INSERT OR ABORT INTO `table_crash` (`id`,`createTimeMills`,`updateTimeMills`,`loginName`,`type`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrashBean value) {
                // Parameter indexes follow the column order in the INSERT text above; reordering
                // one without the other stores values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreateTimeMills());
                stmt.bindLong(3, value.getUpdateTimeMills());
                // bindString is never given null here; a null field is written as SQL NULL
                // instead.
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
                // The bound is inclusive, so rows whose createTimeMills equals the deadline are
                // deleted too.
                final String _query = "Delete  from table_crash where createTimeMills<=?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, because every column maps to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(CrashBean message) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back before the exception leaves the method.
            __insertAdapterOfCrashBean.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteBefore(long deadline) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and reused; it is released in the finally block so
        // the next call can take it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrash.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deadline);
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when no crash is at or before the
            // deadline.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCrash.release(_stmt);
        }
    }

    @Override
    public List<CrashBean> queryRecent(long deadline) {
        // Returns at most 100 rows with createTimeMills at or after the deadline, highest id
        // first. Example: with rows created at 900, 1000 and 1100 and a deadline of 1000, the rows
        // at 1000 and 1100 come back; the one at 1000 is also one that deleteBefore(1000) would
        // remove.
        final String _sql = "select * from table_crash t where createTimeMills>=? order by t.id desc LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deadline);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTimeMills = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMills");
            final int _cursorIndexOfUpdateTimeMills = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMills");
            final int _cursorIndexOfLoginName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<CrashBean> _result = new ArrayList<CrashBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final CrashBean _item;
                // type and content go through the constructor, and the other fields are set
                // afterwards, so any change to the constructor must keep this split in step.
                _item = new CrashBean(_tmpType,_tmpContent);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpCreateTimeMills;
                _tmpCreateTimeMills = _cursor.getLong(_cursorIndexOfCreateTimeMills);
                _item.setCreateTimeMills(_tmpCreateTimeMills);
                final long _tmpUpdateTimeMills;
                _tmpUpdateTimeMills = _cursor.getLong(_cursorIndexOfUpdateTimeMills);
                _item.setUpdateTimeMills(_tmpUpdateTimeMills);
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
            // Closing the cursor and returning the pooled query in finally keeps both from leaking
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor queryAll() {
        // Returns an open cursor over every crash, highest id first; the caller owns it and must
        // close it.
        final String _sql = "select * from table_crash t order by t.id desc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.query(_statement);
    }
}
