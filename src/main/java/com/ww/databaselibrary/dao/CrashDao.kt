/*
 * Declares CrashBean operations: insert, delete and list query by time, plus a Cursor over all
 * rows.
 */
package com.ww.databaselibrary.dao

import android.database.Cursor
import com.ww.databaselibrary.entity.CrashBean

interface CrashDao {
    fun insert(crashBean: CrashBean)
    fun deleteCrash(time: Long): Int
    fun queryCrashList(time: Long): List<CrashBean?>
    fun queryCrashAll(): Cursor
}
