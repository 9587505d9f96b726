/*
 * Contract for crash records: insert, recent query, deletion of older rows, and a query that
 * returns a raw Cursor.
 */
package app.database.dao;

import android.database.Cursor;

import com.ww.databaselibrary.entity.CrashBean;

import java.util.List;

public interface CrashDao {

    List<CrashBean> queryRecent(long duration);

    void insert(CrashBean crashBean);

    int deleteBefore(long rightNowTime);

    Cursor queryAll();
}
