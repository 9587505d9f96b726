/*
 * Contract for request timing records: insert, time-bounded recent query, and deletion of older
 * rows.
 */
package app.database.dao;

import com.ww.databaselibrary.entity.ApiTimeBean;

import java.util.List;

public interface ApiTimeDao {

    List<ApiTimeBean> queryRecent(long duration);

    void insert(ApiTimeBean apiTimeBean);

    int deleteBefore(long rightNowTime);
}
