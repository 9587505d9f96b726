/*
 * Declares the Room database with eight entity tables, one DAO accessor each, and a process-wide
 * instance. init must run once before any getInstance call, because getInstance throws a
 * NullPointerException while the instance is still null. Room requires version to be raised from
 * 12 whenever an entity's schema changes.
 */
package com.ww.databaselibrary.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.ApiDao
import app.database.dao.ApiTimeDao
import app.database.dao.BlueToothInstructDao
import app.database.dao.CacheDataDao
import app.database.dao.CrashDao
import app.database.dao.LoginAccountDao
import app.database.dao.PushDao
import app.database.dao.UserDao
import com.ww.databaselibrary.entity.ApiBean
import com.ww.databaselibrary.entity.ApiTimeBean
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.entity.CacheDataBean
import com.ww.databaselibrary.entity.CrashBean
import com.ww.databaselibrary.entity.LoginAccountCacheBean
import com.ww.databaselibrary.entity.PushBean
import com.ww.databaselibrary.entity.UserBean

/**
 * 日志和缓存数据库，实现在 DataBase_Impl
 */
@Database(
    entities = [CrashBean::class, UserBean::class, PushBean::class, ApiBean::class, CacheDataBean::class,
        LoginAccountCacheBean::class, ApiTimeBean::class, BlueToothInstructBean::class],
    version = 12
)
abstract class DataBase : RoomDatabase() {
    abstract val crashDao: CrashDao
    abstract val userDao: UserDao
    abstract val pushDao: PushDao
    abstract val apiDao: ApiDao
    abstract val cacheDataDao: CacheDataDao
    abstract val loginAccountDao: LoginAccountDao
    abstract val apiTimeDao: ApiTimeDao
    abstract val blueToothInstructDao: BlueToothInstructDao

    /**
     * Deletes the rows of every table by name inside one transaction, so a failure rolls all
     * tables back together. The names must match the entities' table names, or the DELETE for that
     * table fails.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        runInTransaction {
            for (table in arrayOf("table_crash", "table_user", "table_push", "table_api", "table_cache_data",
                "table_login_account", "table_api_time", "table_bluetooth_instruct")) db.execSQL("DELETE FROM `$table`")
        }
    }

    companion object {
        private var instance: DataBase? = null

        /**
         * Uses the application context so the database holds no shorter-lived Context. Calling
         * init again replaces the instance with a newly built one.
         */
        fun init(context: Context) {
            // 缓存查询在调用线程执行（含主线程）
            instance = Room.databaseBuilder(context.applicationContext, DataBase::class.java, "data_base.db")
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): DataBase = instance!!
    }
}
