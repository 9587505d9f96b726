/*
 * Declares UserBean insert, update and delete by login name, with the same login-name query
 * offered as a List or a raw Cursor.
 */
package com.ww.databaselibrary.dao

import android.database.Cursor
import com.ww.databaselibrary.entity.UserBean

interface UserDao {
    fun insert(userBean: UserBean)
    fun update(userBean: UserBean)
    fun deleteUser(loginName: String): Int
    fun queryUserList(loginName: String): List<UserBean>
    fun queryUserListCursor(loginName: String): Cursor
}
