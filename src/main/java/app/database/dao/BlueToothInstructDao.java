/*
 * Contract for Bluetooth instruction records: insert, update by id, exact creation-time lookup,
 * paged lookup by login and optional device, and deletion of older rows.
 */
package app.database.dao;

import com.ww.databaselibrary.entity.BlueToothInstructBean;

import java.util.List;

public interface BlueToothInstructDao {

    void insert(BlueToothInstructBean blueToothInstructBean);

    int update(BlueToothInstructBean blueToothInstructBean);

    List<BlueToothInstructBean> queryByCreateTime(long createTime);

    List<BlueToothInstructBean> queryFiltered(String loginName, String imei, long start, long limit);

    int deleteBefore(long rightNowTime);
}
