/*
 * Persists cached login accounts in table_login_account through Room. The constructor prepares an
 * insert adapter, an update adapter keyed by id, and a shared delete-by-userName statement; each
 * write method runs through its own transaction. The two read methods share the same
 * row-to-LoginAccountCacheBean mapping and differ only in their WHERE clause. Every read orders by
 * loginTime, newest first, and every userName match uses SQL equality, so a null userName never
 * matches a row.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.LoginAccountCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LoginAccountDaoImpl implements LoginAccountDao {
    /**
     * Database that every adapter, shared statement and query here runs against; it is set once in
     * the constructor.
     */
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<LoginAccountCacheBean> __insertAdapterOfLoginAccountCacheBean;

    public final androidx.room.EntityDeletionOrUpdateAdapter<LoginAccountCacheBean> __updateAdapterOfLoginAccountCacheBean;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByUserName;

    public LoginAccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLoginAccountCacheBean = new androidx.room.EntityInsertionAdapter<LoginAccountCacheBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an account without an id is inserted
                // without one; if id is the integer primary key, SQLite then assigns it. OR ABORT
                // makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `table_login_account` (`id`,`userName`,`pwd`,`loginCount`,`loginTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginAccountCacheBean value) {
                // Indexes 1 to 5 follow the column order in the INSERT text; both must change
                // together.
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
            }
        };
        this.__updateAdapterOfLoginAccountCacheBean = new androidx.room.EntityDeletionOrUpdateAdapter<LoginAccountCacheBean>(__db) {
            @Override
            public String createQuery() {
                // The id is both written and used in the WHERE clause, bound from the same getter,
                // so the row keeps its key and only the other four columns change. When no row has
                // that id, nothing is updated and no error is raised.
                return "UPDATE OR ABORT `table_login_account` SET `id` = ?,`userName` = ?,`pwd` = ?,`loginCount` = ?,`loginTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginAccountCacheBean value) {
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
                // Parameter 6 fills the WHERE clause and must be the same id as parameter 1.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByUserName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // == with a bound NULL is never true in SQL, so a null userName deletes nothing.
                final String _query = "Delete  from table_login_account where userName==?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a long, an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAccount(LoginAccountCacheBean message) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A thrown conflict skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            __insertAdapterOfLoginAccountCacheBean.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAccount(LoginAccountCacheBean message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity and its changed-row count is discarded,
            // so an account whose id is not in the table is left unsaved without any signal.
            __updateAdapterOfLoginAccountCacheBean.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByUserName(String userName) {
        __db.assertNotSuspendingTransaction();
        // The compiled delete is reused across calls and is released in the finally block so the
        // next call can take it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserName.acquire();
        int _argIndex = 1;
        // Null is bound as SQL NULL rather than passed to bindString; together with the == test,
        // this makes deleteByUserName(null) return 0.
        if (userName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userName);
        }
        __db.beginTransaction();
        try {
            // The number of rows removed is returned to the caller.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUserName.release(_stmt);
        }
    }

    @Override
    public List<LoginAccountCacheBean> getAllAccounts() {
        // There is no WHERE clause, so every cached account comes back, latest loginTime first;
        // rows with equal loginTime have no defined order.
        final String _sql = "select * from table_login_account t  order by t.loginTime desc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name; a missing column throws rather than
            // misreading a field.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfPwd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
            final int _cursorIndexOfLoginCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginCount");
            final int _cursorIndexOfLoginTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
            // The list is pre-sized to the row count so it does not grow while filling.
            final List<LoginAccountCacheBean> _result = new ArrayList<LoginAccountCacheBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LoginAccountCacheBean _item;
                // The bean is created empty and every column is copied in through its setter.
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
                // loginCount is read as an int to match its setter, while id and loginTime are
                // read as longs.
                _tmpLoginCount = _cursor.getInt(_cursorIndexOfLoginCount);
                _item.setLoginCount(_tmpLoginCount);
                final long _tmpLoginTime;
                _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                _item.setLoginTime(_tmpLoginTime);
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
    public List<LoginAccountCacheBean> getAccountsByUserName(String userName) {
        // Uses the same mapping as getAllAccounts but filters by exact userName; a null userName
        // yields an empty list because NULL never equals anything.
        final String _sql = "select * from table_login_account t where t.userName==? order by t.loginTime desc ";
        // The 1 is the number of ? placeholders in the SQL, which the bind below fills.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL instead of going to bindString.
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfPwd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
            final int _cursorIndexOfLoginCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginCount");
            final int _cursorIndexOfLoginTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
            final List<LoginAccountCacheBean> _result = new ArrayList<LoginAccountCacheBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
            // The cursor is closed and the pooled query returned even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
