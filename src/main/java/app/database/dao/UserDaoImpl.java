/*
 * Stores user session records in table_user through Room. The constructor builds insert and update
 * adapters keyed by userId and a shared delete statement; insertUser and updateUser each run one
 * adapter call inside its own transaction. getUsers and getUserCursor share one filter that binds
 * the same loginName to two placeholders, so a value matches that login name exactly and null
 * matches every row. getUsers maps at most 100 rows into UserBean objects, while getUserCursor
 * returns the open cursor unmapped; both order by loginTime, newest first.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.UserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    /**
     * Database that every adapter, shared statement and query here runs against; it is set once in
     * the constructor.
     */
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<UserBean> __insertAdapterOfUserBean;

    public final androidx.room.EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

    public final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserBean = new androidx.room.EntityInsertionAdapter<UserBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a userId of 0 into NULL, so a user without an id is inserted
                // without one; if userId is the integer primary key, SQLite then assigns it. OR
                // ABORT makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `table_user` (`userId`,`loginName`,`loginTime`,`logOutTime`,`deviceModel`,`sdkVersion`,`appVersion`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBean value) {
                // Indexes 1 to 8 follow the column order in the INSERT text; both must change
                // together.
                stmt.bindLong(1, value.getUserId());
                if (value.getLoginName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLoginName());
                }
                // loginTime and logOutTime come from primitive getters and are bound directly,
                // with no null check.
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
        this.__updateAdapterOfUserBean = new androidx.room.EntityDeletionOrUpdateAdapter<UserBean>(__db) {
            @Override
            public String createQuery() {
                // userId is written back to its own value and also selects the row, so only the
                // other seven columns change; an unknown userId updates nothing and raises no
                // error.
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
                // Parameter 9 fills the WHERE clause and must be the same userId as parameter 1.
                stmt.bindLong(9, value.getUserId());
            }
        };
        this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The second ? widens a null argument to every row: with NULL bound to both,
                // loginName==NULL is never true, but NULL IS NULL is.
                final String _query = "Delete  from table_user  where loginName==? or  ? IS NULL";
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
    public void insertUser(UserBean user) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A thrown conflict skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            __insertAdapterOfUserBean.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateUser(UserBean user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity and its changed-row count is discarded,
            // so a user whose id is not in the table is left unsaved without any signal.
            __updateAdapterOfUserBean.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Cursor getUserCursor(String loginName) {
        // Unlike getUsers, this query has no LIMIT, so the cursor can cover the whole table.
        final String _sql = "select * from table_user t where t.loginName==? or ? IS NULL  order by t.loginTime desc";
        // There are 2 slots because loginName appears twice in the SQL, and both must receive the
        // same value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (loginName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loginName);
        }
        // The second placeholder gets the same value as the first. For "x" the test becomes
        // loginName=='x' or 'x' IS NULL, which matches only rows for x; for null it becomes
        // loginName==NULL or NULL IS NULL, which holds for every row.
        _argIndex = 2;
        if (loginName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loginName);
        }
        // The open cursor goes straight to the caller, who must close it; no rows are read here.
        final Cursor _result = __db.query(_statement);
        return _result;
    }

    @Override
    public List<UserBean> getUsers(String loginName) {
        // Uses the same filter as getUserCursor but is capped at 100 rows. Example: with 150 users
        // and a null loginName, only the 100 with the latest loginTime come back.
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
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name; a missing column throws rather than
            // misreading a field.
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfLoginName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
            final int _cursorIndexOfLoginTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
            final int _cursorIndexOfLogOutTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logOutTime");
            final int _cursorIndexOfDeviceModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfSdkVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
            final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                // loginName, loginTime, logOutTime and token go in through the constructor, while
                // userId, deviceModel, sdkVersion and appVersion are set afterwards.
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
            // The cursor is closed and the pooled query returned even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
