/*
 * Declares PushBean insert and update, plus delete and list query keyed on push receiver time.
 */
package com.ww.databaselibrary.dao

import com.ww.databaselibrary.entity.PushBean

interface PushDao {
    fun insert(pushBean: PushBean)
    fun update(pushBean: PushBean)
    fun deletePush(pushReceiverTime: Long): Int
    fun queryPushList(pushReceiverTime: Long): List<PushBean>
}
