/*
 * Contract for cached JSON per type and account: insert, update by id, lookup by type and account,
 * and deletion by type.
 */
package app.database.dao;

import com.ww.databaselibrary.entity.CacheDataBean;

import java.util.List;

public interface CacheDataDao {

    List<CacheDataBean> queryByTypeAndAccount(String accountId, String type);

    void insert(CacheDataBean cacheDataBean);

    int update(CacheDataBean cacheDataBean);

    int deleteByType(String type);
}
