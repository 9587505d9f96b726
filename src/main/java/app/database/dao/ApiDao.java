/*
 * Contract for API records: insert, time-bounded query, and deletion of older rows.
 */
package app.database.dao;

import com.ww.databaselibrary.entity.ApiBean;

import java.util.List;

public interface ApiDao {

    List<ApiBean> queryRecent(long duration);

    void insert(ApiBean apiBean);

    int deleteBefore(long rightNowTime);

}
