/*
 * Stores and reads local logs and caches through the DataBase singleton's DAOs: crash, user, push,
 * API-error, API-timing, login-account, JSON cache and Bluetooth instruction records. Most writes
 * and queries start their own Thread. Results go back through callbacks, which run on that worker
 * thread unless the method posts them to the main looper. Time cutoffs pass through checkMills, so
 * 13-digit millisecond values become seconds before reaching the DAO. Several save and query paths
 * also prune old rows as a side effect, so calling a query can remove data.
 */
package com.ww.databaselibrary.utils

import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ixbevel.utilslibrary.MLog
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.ww.databaselibrary.database.DataBase
import com.ww.databaselibrary.entity.ApiBean
import com.ww.databaselibrary.entity.ApiTimeBean
import com.ww.databaselibrary.entity.BlueToothInstructBean
import com.ww.databaselibrary.entity.CacheDataBean
import com.ww.databaselibrary.entity.CrashBean
import com.ww.databaselibrary.entity.JourBean
import com.ww.databaselibrary.entity.LoginAccountCacheBean
import com.ww.databaselibrary.entity.PushBean
import com.ww.databaselibrary.entity.UserBean
import com.ww.databaselibrary.interfaces.CrashBeanResultInterface
import java.text.SimpleDateFormat

/**
 * 数据库管理类
 */
class DataBaseUtils {

    /**
     * Every member is static-style state or a function here, and the only shared mutable field is
     * format.
     */
    companion object {


        const val TAG = "DataBaseUtils"


        /**
         * Used only to render the cutoff in deleteApiTimeJour's log line.
         */
        private var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        /**
         * 保存崩溃日志信息
         */
        fun saveCrashLog(type: String?, content: String?) {
            // Inserts on a fresh thread and then prunes old crash rows in that same thread, so
            // each save also triggers cleanup.
            Thread {
                DataBase.getInstance().crashDao
                    ?.insert(CrashBean(type, content))

                MLog.e(TAG, "数据插入成功=>size=${content?.length}")

                //删除历史数据
                delete10DayCrashLog()

            }.start()
        }


        /**
         * 保存用户信息
         */
        @JvmStatic
        fun saveUserLogin(loginName: String?, loginTime: Long, logOutTime: Long, token: String?) {

            // Runs on a worker thread; whether a row already exists for loginName decides between
            // update and insert.
            Thread {

                //查询是否已经存在用户信息
                val query = DataBase.getInstance().userDao?.queryUserList(loginName)

                val userBean = UserBean(
                    loginName,
                    checkMills(loginTime),
                    checkMills(logOutTime),
                    token
                )

                // Copying userId makes update target the stored row, and a zero time means "keep
                // the stored value", so passing 0 for logOutTime leaves the previous logout time
                // in place.
                if (!query.isNullOrEmpty()) {
                    val userBean1 = query.first()
                    userBean.userId = userBean1.userId

                    if (userBean.loginTime == 0L) {
                        userBean.loginTime = userBean1.loginTime
                    }
                    if (userBean.logOutTime == 0L) {
                        userBean.logOutTime = userBean1.logOutTime
                    }

                    DataBase.getInstance().userDao?.update(userBean)
                    MLog.e(TAG, "用户数据更新成功")
                } else {
                    DataBase.getInstance().userDao?.insert(userBean)
                    MLog.e(TAG, "用户数据插入成功==>$userBean")
                }


                // This full query only feeds the log count; its result is not returned.
                val queryUserListAll = DataBase.getInstance().userDao?.queryUserList(null)
                //查询所有用户信息
                MLog.e(TAG, "查询所有用户数据=>${queryUserListAll?.size}")

            }.start()

        }


        /**
         * 保存推送日志
         */
        fun savePushLog(title: String?, name: String?, content: String?) {

            Thread {
                DataBase.getInstance().pushDao?.insert(PushBean(content, title, name))
                MLog.e(TAG, "推送数据插入成功=>size=${content?.length}")

            }.start()

        }


        /**
         * 保存接口调用异常日志
         */
        @JvmStatic
        fun saveApiJour(content: String?) {
            Thread {
                DataBase.getInstance().apiDao?.insert(ApiBean(content))
                MLog.e(TAG, "保存api调用异常日志插入成功=>文本大小=${content?.length}")
            }.start()
        }


        /**
         * 查询崩溃日志，同时包含用户、推送和接口日志
         */
        fun queryCrashLog(loginName: String?, timeSecond: Long, interfaces: () -> CrashBeanResultInterface?) {

            // All four sources are gathered on one worker thread, and the callback also runs there
            // rather than on the main thread.
            Thread {

                //崩溃日志
                val query1 = DataBase.getInstance().crashDao?.queryCrashList(checkMills(timeSecond))

                // init is called on each crash row before it is packaged into the JourBean.
                query1?.forEach {
                    it.init()
                }

                //用户信息
                val queryUserList = DataBase.getInstance().userDao?.queryUserList(null)

                // Only loginTimeStr is filled in; the other fields stay as the DAO returned them.
                queryUserList?.forEach {
                    it.loginTimeStr = JourTimeParse.parseTime(it.loginTime)
                }


                //推送日志
                val queryPushLog = queryPushLog()

                //api日志
                val queryApiData = queryApiJour(timeSecond)


                // Argument order is users, crashes, push logs, then API logs.
                val jourBean = JourBean(queryUserList, query1, queryPushLog, queryApiData)
                // timeSecond is normalised to seconds and multiplied back to milliseconds only for
                // the human-readable log text.
                MLog.e(TAG, "查询崩溃日志数据${mills2String((checkMills(timeSecond) * 1000))}成功=>${query1?.size}条")

                // The provider is invoked here on the worker thread; if it returns null, no result
                // is delivered but cleanup still runs.
                interfaces()?.result(jourBean)

                //删除2天前的日志
                delete10DayCrashLog()

            }.start()

        }

        /**
         * 更新用户信息
         */
        @JvmStatic
        fun updateUserInfo(userBean: UserBean?, token: String?) {
            // Passing 0 for both times makes saveUserLogin keep the stored login and logout times
            // and replace only the token. If no row exists, a new one is inserted with zero times.
            saveUserLogin(userBean?.loginName, 0, 0, token)
        }

        /**
         * 查询用户信息
         */
        @JvmStatic
        fun queryUserInfo(loginName: String?, result: (UserBean?) -> Unit) {
            Thread {
                var query = DataBase.getInstance().userDao?.queryUserList(loginName)
                MLog.e(
                    TAG,
                    "↓↓↓↓↓↓↓查询到用户信息↓↓↓↓↓↓↓\n\n $query\n\n↑↑↑↑↑↑查询到用户信息↑↑↑↑↑↑"
                )
                // Delivers the first match or null, on the worker thread.
                result(query?.firstOrNull())
            }.start()
        }


        /**
         * 查询所有登录账号信息
         */
        fun queryLoginAccountAllList(): MutableList<LoginAccountCacheBean>? {
            return queryLoginAccount()
        }


        /**
         * 删除登录账号缓存信息
         */
        fun deleteLoginAccountInfo(loginName: String?) {
            // Runs synchronously on the caller's thread.
            DataBase.getInstance().loginAccountCacheDao?.delete(loginName)
        }


        /**
         * 保存登录的账号信息
         */
        fun saveLoginAccountInfo(loginName: String?, pwd: String?) {
            // A missing name or password saves nothing.
            if (loginName.isNullOrEmpty() || pwd.isNullOrEmpty()) {
                return
            }

            DataBase.getInstance().loginAccountCacheDao.apply {

                // loginName is non-empty here, so this is a lookup by name, never the full list.
                val list = queryLoginAccountInfo(loginName)

                if (list.isNullOrEmpty()) {
                    this?.insert(
                        LoginAccountCacheBean().apply {
                            this.pwd = pwd
                            this.loginTime = System.currentTimeMillis()
                            this.userName = loginName
                            this.loginCount = 1
                        }
                    )
                } else {
                    // Only the first matching record is refreshed; loginCount grows by one per
                    // save, for example from 3 to 4.
                    val first = list.first()

                    first.pwd = pwd
                    first.loginTime = System.currentTimeMillis()
                    first.loginCount += 1
                    first.userName = loginName

                    this?.update(first)
                }

            }
        }


        /**
         * 查询登录账号缓存信息
         */
        fun queryLoginAccountInfo(loginName: String?): MutableList<LoginAccountCacheBean>? {
            // An empty name returns null here, unlike queryLoginAccount, which would list every
            // account.
            if (loginName.isNullOrEmpty()) {
                return null
            }
            val queryLoginAccount = queryLoginAccount(loginName)
            return queryLoginAccount
        }


        /**
         * 查询登录账号缓存，用户名为空时查询全部
         */
        private fun queryLoginAccount(loginName: String? = null): MutableList<LoginAccountCacheBean>? {

            return DataBase.getInstance().loginAccountCacheDao
                .run {
                    // A null or empty name selects the no-argument query, which returns all cached
                    // accounts.
                    if (loginName.isNullOrEmpty()) {
                        this?.queryList()
                    } else {
                        this?.queryList(loginName)
                    }
                }
        }


        /**
         * 查询推送日志
         */
        fun queryPushLog(): MutableList<PushBean>? {
            val indexOf = 24 * 3 //3天
            // 72 hours × 3,600,000 ms = 259,200,000 ms before now.
            val minus = System.currentTimeMillis() - indexOf * 60 * 60 * 1000

            // The read happens before deletePush, so the returned list is captured before the
            // cleanup call runs.
            val queryPushList = DataBase.getInstance().pushDao
                ?.queryPushList(checkMills(minus))

            //3天数据清理
            DataBase.getInstance().pushDao?.deletePush(minus)

            return queryPushList
        }


        /**
         * 查询用户信息
         */
        fun queryUserListCursor(): Cursor? {
            return DataBase.getInstance().userDao?.queryUserListCursor(null)
        }


        /**
         * 根据type查询缓存信息
         */
        @JvmStatic
        fun queryCacheInfo(
            accountId: String?,
            type: String,
            result: (List<CacheDataBean>?) -> Unit
        ) {
            // Synchronous: the DAO runs and the callback fires on the caller's thread before this
            // returns.
            var cacheData = DataBase.getInstance().cacheData
            result(cacheData?.queryList(accountId, type))
        }


        /**
         * 保存缓存信息
         */
        @JvmStatic
        fun saveCacheInfo(accountId: String?, type: String, any: Any?) {
            // The object is serialised to JSON and handed to the String overload.
            saveCacheInfo(accountId, type, GsonParser.stringify(any))
        }

        /**
         * 保存缓存信息
         */
        @JvmStatic
        fun saveCacheInfo(accountId: String?, type: String, json: String?) {

            var cacheData = DataBase.getInstance().cacheData

            // Because queryCacheInfo is synchronous, this lambda finishes before saveCacheInfo
            // returns.
            queryCacheInfo(
                accountId,
                type,
            ) {
                // No row for this accountId and type means a new row is inserted, with createTime
                // set to now.
                if (it.isNullOrEmpty()) {

                    //新增
                    val cacheDataBean =
                        CacheDataBean().apply {
                            this.accountId = accountId
                            this.type = type
                            this.json = json
                            this.createTime = System.currentTimeMillis()
                        }

                    MLog.e("TAG", "新增缓存信息==>: ${cacheData?.insert(cacheDataBean)}  $cacheDataBean")

                } else {

                    //更新
                    it.first()
                        .apply {
                            // Only the first matching row is overwritten, and its createTime is
                            // refreshed.
                            this.json = json
                            this.createTime = System.currentTimeMillis()
                        }.run {
                            MLog.e("TAG", "更新缓存信息==>: ${cacheData?.update(this)}  $this")

                        }
                }
            }

        }


        /**
         * 删除缓存信息
         */
        fun deleteCacheInfo(type: String) {
            // Deletes by type alone, across all accounts, on a worker thread; the returned count
            // is only logged.
            Thread {
                MLog.e(
                    "TAG",
                    "删除缓存信息==>:  $type 数量=>${DataBase.getInstance().cacheData?.delete(type)}"
                )
            }.start()
        }


        /**
         * 查询全部崩溃日志
         */
        fun queryAllCrashLog(): Cursor? {
            return DataBase.getInstance().crashDao?.queryCrashAll()

        }


        /**
         * 查询最近两天的崩溃日志
         */
        fun queryTodayCrashLog(
            loginName: String?,
            interfaces: () -> CrashBeanResultInterface?
        ) {
            // getParamsMills(2) gives now minus 172,800,000 ms; queryCrashLog then converts it to
            // seconds.
            val time = getParamsMills(2)
            queryCrashLog(loginName, time, interfaces)

        }

        /**
         * 获取查询参数 时间戳
         */
        private fun getParamsMills(day: Int): Long {
            // day × 86,400,000 is computed in Int before being subtracted from the Long time.
            return System.currentTimeMillis() - day * 24 * 60 * 60 * 1000
        }

        /**
         * 清除2天前的数据
         */
        fun delete10DayCrashLog() {
            // Cutoff is two days before now, passed in milliseconds.
            val time = getParamsMills(2)
            deleteCrashLog(time)
        }


        /**
         *  删除崩溃日志
         */
        fun deleteCrashLog(timeSecond: Long) {
            // checkMills converts the cutoff to seconds before the DAO call; the work runs on a
            // worker thread.
            Thread {
                val delete = DataBase.getInstance().crashDao?.deleteCrash(checkMills(timeSecond))
                MLog.e(
                    TAG,
                    "删除数据${mills2String((checkMills(timeSecond) * 1000))}成功=>${delete}条"
                )
            }.start()
        }


        /**
         * 保存接口请求耗时日志
         */
        @JvmStatic
        fun saveApiTimeJour(bean: ApiTimeBean?) {
            // A null bean is ignored; the insert runs on the caller's thread.
            bean?.run {
                DataBase.getInstance().apiTimeDao?.insert(bean)
                Log.d(TAG, "接口请求耗时日志数据库保存! ${bean.url}")
            }
        }


        /**
         * 查询接口请求耗时日志
         */
        fun queryApiTimeJour(time: Long, result: (MutableList<ApiTimeBean>?) -> Unit) {

            // The query runs off the main thread, and the result is posted to the main looper.
            Thread {
                val queryList = DataBase.getInstance().apiTimeDao?.run {
                    queryList(time)
                }

                MLog.e(TAG, "接口请求耗时日志查询=> ${queryList?.size}")

                //切换到主线程
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    result(queryList)
                }

            }.start()

        }

        /**
         * 删除接口请求耗时日志
         */
        fun deleteApiTimeJour(time: Long) {
            // Synchronous; time is formatted as yyyy-MM-dd HH:mm:ss only for the log.
            val delete = DataBase.getInstance().apiTimeDao?.run {
                delete(time)
            }

            MLog.e(TAG, "接口请求耗时日志删除${format.format(time)}之前数据，条目为=> $delete")

        }


        /**
         * Runs on the caller's thread, and inside queryCrashLog that is the worker thread. The
         * same second-based cutoff is passed to delete after the read.
         */
        fun queryApiJour(timeSecond: Long): List<ApiBean>? {
            val queryList = DataBase.getInstance().apiDao?.queryList(checkMills(timeSecond))


            // createTimeStr is derived from createTime for display.
            queryList?.forEach {
                it.createTimeStr =
                    JourTimeParse.parseTime(it.createTime)
            }

            //删除
            DataBase.getInstance().apiDao?.delete(checkMills(timeSecond))

            return queryList

        }

        /**
         * 蓝牙发送指令保存
         */
        fun blueToothSaveSendInstruct(bean: BlueToothInstructBean?) {

            // createTimeMills identifies the record: no match means insert, otherwise update. The
            // 30-day cleanup below starts its own thread, with no ordering against this one.
            Thread {
                bean?.run {

                    bean.run {
                        val queryList =
                            DataBase.getInstance().blueToothInstructDao?.query(createTimeMills)

                        //不存在则插入，否则更新
                        val firstOrNull = queryList?.firstOrNull()
                        if (firstOrNull == null) {
                            DataBase.getInstance().blueToothInstructDao?.insert(bean)
                        } else {
                            DataBase.getInstance().blueToothInstructDao?.update(bean)
                        }

                    }
                    MLog.e(TAG, "蓝牙发送指令已保存 $bean")
                }
            }.start()

            // 删除一个月前的数据
            blueToothDeleteHistoryInstruct()
        }


        /**
         * 蓝牙指令数据查询
         */
        fun blueToothQueryInstruct(
            createTimeMills: Long?,
            result: (BlueToothInstructBean?) -> Unit
        ) {

            Thread {
                // A null createTimeMills skips the query and never calls result.
                createTimeMills?.run {

                    //查询
                    val firstOrNull =
                        DataBase.getInstance().blueToothInstructDao?.query(createTimeMills)
                    MLog.e(TAG, "蓝牙发送指令记录查询$firstOrNull ")

                    // The callback gets the first match or null, on the worker thread.
                    result(firstOrNull?.firstOrNull())
                }

            }.start()

        }


        /**
         * 蓝牙指令数据查询
         */
        fun blueToothQuerySendInstruct(
            loginName: String?,
            imei: String?,
            pageNo: Long,
            pageSize: Long,
            result: (MutableList<BlueToothInstructBean>?) -> Unit
        ) {

            // pageNo is 1-based: page 3 with size 20 gives offset (3 − 1) × 20 = 40.
            Thread {
                //查询
                val firstOrNull =
                    DataBase.getInstance().blueToothInstructDao?.queryList(
                        loginName, imei, (pageNo - 1) * pageSize, pageSize
                    )
                MLog.e(TAG, "蓝牙发送指令记录查询$firstOrNull ")
                //切换到主线程
                val handler = Handler(Looper.getMainLooper())
                // The result is delivered on the main thread.
                handler.post {
                    result(firstOrNull)
                }

            }.start()

        }


        /**
         * 删除蓝牙发送指令记录
         */
        fun blueToothDeleteHistoryInstruct() {
            // 30 × 24 × 60 × 60 × 1000L = 2,592,000,000 exceeds the Int range, so the L keeps the
            // arithmetic in Long.
            Thread {
                //删除30天前的记录
                val firstOrNull =
                    DataBase.getInstance().blueToothInstructDao
                        ?.delete(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L)

                MLog.e(TAG, "删除蓝牙发送指令记录${firstOrNull}条 ")
            }.start()
        }


        /**
         * 13位毫秒时间戳转为10位秒级时间戳
         */
        private fun checkMills(time: Long): Long {
            // Decides by digit count: 1234567890123 (13 digits) becomes 1234567890, while any
            // other length is returned unchanged, so 0 stays 0.
            return if (time.toString().length == 13) time / 1000 else time
        }


        private fun mills2String(mills: Long): String {
            // Formatting is delegated to TimeUtils with its default pattern.
            return TimeUtils.millis2String(mills)
        }


        /**
         * A serialisation failure prints the stack trace and returns an empty string instead of
         * throwing.
         */
        fun toGson(any: Any?): String {
            try {
                return Gson().toJson(any)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return ""
            }
        }

    }
}
