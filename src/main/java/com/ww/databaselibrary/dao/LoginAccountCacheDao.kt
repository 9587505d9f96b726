/*
 * Declares LoginAccountCacheBean operations: insert, update, delete by login name, two queryList
 * overloads (all rows or one login name), and a Cursor over all rows.
 */
package com.ww.databaselibrary.dao

import android.database.Cursor
import com.ww.databaselibrary.entity.LoginAccountCacheBean

interface LoginAccountCacheDao {
    fun insert(bean: LoginAccountCacheBean)
    fun delete(loginName: String): Int
    fun update(bean: LoginAccountCacheBean)
    fun queryList(): List<LoginAccountCacheBean>
    fun queryList(loginName: String): List<LoginAccountCacheBean>
    fun queryAll(): Cursor
}
