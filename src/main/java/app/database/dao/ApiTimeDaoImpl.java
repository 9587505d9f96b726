/*
 * Implements ApiTimeDao with Room over table_api_time, where each row records one request: its
 * start time, URL, method, error message, cost in milliseconds, status code and several client
 * details. The constructor prepares an insert adapter and a shared delete statement once. insert
 * and deleteBefore each wrap their statement in a transaction that rolls back if it throws.
 * queryRecent reads at most 1000 rows from a given start time onward and maps every column back
 * onto a new ApiTimeBean. The column order in the insert query and the bind indexes must stay in
 * step.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.ApiTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiTimeDaoImpl implements ApiTimeDao {
  public final RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<ApiTimeBean> __insertAdapterOfApiTimeBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public ApiTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfApiTimeBean = new androidx.room.EntityInsertionAdapter<ApiTimeBean>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen columns and fourteen placeholders, and the bind method below fills
        // them by position, so adding a column means changing both.
        return "INSERT OR ABORT INTO `table_api_time` (`id`,`requestStartTime`,`url`,`method`,`errorMsg`,`costMillis`,`statusCode`,`sdk`,`appVersion`,`appType`,`lang`,`deviceModel`,`ip`,`loginName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiTimeBean value) {
        // Index 1 is the id, wrapped in nullif. A nonzero id that already exists makes the OR
        // ABORT insert throw.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRequestStartTime());
        // Every text column is nullable. Null is bound as SQL NULL, since bindString does not take
        // null, and the same pattern repeats for each string below.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMethod());
        }
        if (value.getErrorMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getErrorMsg());
        }
        // Cost and status are primitives, so they are bound directly with no null case.
        stmt.bindLong(6, value.getCostMillis());
        stmt.bindLong(7, value.getStatusCode());
        if (value.getSdk() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSdk());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppVersion());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppType());
        }
        if (value.getLang() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLang());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceModel());
        }
        if (value.getIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIp());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoginName());
        }
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive: binding 2000 removes rows whose requestStartTime is 2000 or
        // earlier, and the method returns how many were removed.
        final String _query = "Delete  from table_api_time where requestStartTime<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ApiTimeBean apiTimeBean) {
    // This is Room's guard against calling the blocking write from inside a suspending
    // transaction, and it runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared insert statement, binds the bean through bind above, and
      // executes it.
      __insertAdapterOfApiTimeBean.insert(apiTimeBean);
      // The transaction is marked successful only after the insert returns, so an exception skips
      // this line and endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBefore(final long rightNowTime) {
    __db.assertNotSuspendingTransaction();
    // All calls share this one compiled statement. It is released in finally so the next
    // deleteBefore can reuse it.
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
  public List<ApiTimeBean> queryRecent(final long duration) {
    // The argument is an absolute lower bound on requestStartTime, not a span. With 5000 bound,
    // rows starting at 5000 or later come back newest id first, capped at 1000.
    final String _sql = "select * from table_api_time t where requestStartTime>=? order by t.id desc LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, duration);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here rather than during a row.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequestStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestStartTime");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfErrorMsg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfCostMillis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "costMillis");
      final int _cursorIndexOfStatusCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfSdk = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sdk");
      final int _cursorIndexOfAppVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfAppType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfDeviceModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfIp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfLoginName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      // The list is presized from the row count, and no matching rows gives an empty list.
      final List<ApiTimeBean> _result = new ArrayList<ApiTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApiTimeBean _item;
        _item = new ApiTimeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRequestStartTime;
        _tmpRequestStartTime = _cursor.getLong(_cursorIndexOfRequestStartTime);
        _item.setRequestStartTime(_tmpRequestStartTime);
        final String _tmpUrl;
        // Text columns are checked for NULL and set to null explicitly, and the same pattern
        // repeats for every nullable string below.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        _item.setMethod(_tmpMethod);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        _item.setErrorMsg(_tmpErrorMsg);
        final long _tmpCostMillis;
        _tmpCostMillis = _cursor.getLong(_cursorIndexOfCostMillis);
        _item.setCostMillis(_tmpCostMillis);
        final int _tmpStatusCode;
        // statusCode is read as an int, while the other numeric columns are read as long.
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _item.setStatusCode(_tmpStatusCode);
        final String _tmpSdk;
        if (_cursor.isNull(_cursorIndexOfSdk)) {
          _tmpSdk = null;
        } else {
          _tmpSdk = _cursor.getString(_cursorIndexOfSdk);
        }
        _item.setSdk(_tmpSdk);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        _item.setAppType(_tmpAppType);
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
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
      // The cursor close and the release of the pooled query run even if mapping throws.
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
