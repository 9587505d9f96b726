/*
 * Declares CacheDataBean storage operations: insert, update, a delete by nullable type, a list
 * query by account id and type, and a raw Cursor over all rows.
 */
package com.ww.databaselibrary.dao

import android.database.Cursor
import com.ww.databaselibrary.entity.CacheDataBean

/**
 * dao
 */
interface CacheDataDao {
    fun insert(cacheDataBean: CacheDataBean)
    fun update(cacheDataBean: CacheDataBean): Int
    fun delete(type: String?): Int
    fun queryList(accountId: String, type: String): List<CacheDataBean>
    fun queryAll(): Cursor
}
