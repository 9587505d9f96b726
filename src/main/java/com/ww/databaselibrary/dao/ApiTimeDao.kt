/*
 * Declares an insert, a delete by time that returns a count, and a list query by time for
 * ApiTimeBean records.
 */
package com.ww.databaselibrary.dao

import com.ww.databaselibrary.entity.ApiTimeBean

interface ApiTimeDao {
    fun insert(apiTimeBean: ApiTimeBean)
    fun delete(time: Long): Int
    fun queryList(time: Long): List<ApiTimeBean>
}
