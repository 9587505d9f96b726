/*
 * Saves and loads organisation tree JSON through AppFileUtils. The file is named from the account
 * id and type and kept under an "orgCache" folder. Both the save and the read finish in callbacks.
 * When a read completes, the file's stored time replaces the in-memory timestamp, and the JSON is
 * parsed only if that time is under two hours old. The caller's result callback is invoked exactly
 * once per read, with null when there is no file, the data has expired, the content is empty, or
 * parsing fails.
 */
package com.ww.tracknew.cache.orgtreeutils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TreeBean
import com.ww.databaselibrary.utils.AppFileUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/***
 * 机构树缓存文件的读写操作类
 */
class OrgTreeHelper {

    private var lastUpdateMills: Long = 0L

    /**
     * Set while a save is in flight; saveTreeData drops, rather than queues, any save requested
     * before the completion callback clears it.
     */
    private var fileWrite = false

    companion object {
        /*单例模式创建*/
        @JvmStatic
        val orgTreeHelper: OrgTreeHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OrgTreeHelper()
        }

        /**
         * 7,200,000 ms; checkIsNeedUpdate compares a timestamp's age against this.
         */
        const val CACHE_EXPIRE_MILLS = 2 * 60 * 60 * 1000 //缓存过期时间2小时
        const val MIN_CACHE_SIZE = 30 * 1000   //最小缓存文件大小
    }

    /*输出缓存文件的数据到sd卡中*/
    fun saveTreeData(
        context: Context?,
        accountId: String?,
        type: String,
        json: String?
    ) {
        if (!fileWrite) {
            fileWrite = true
            AppFileUtils.saveOrgCacheFile(
                context,
                json,
                "${accountId}_${type}",
                "orgCache"
            ) {
                fileWrite = false
                // Stamps the in-memory time when the save completes, so a later checkIsNeedUpdate
                // with no argument measures age from this save.
                lastUpdateMills = System.currentTimeMillis()
                Log.e("TAG-OrgTreeHelper", "getTreeData:机构树数据已经保存${it != null}")
            }
        }
    }

    /*读取本地缓存文件中的树状数据，并且判断是否过期了*/
    fun getTreeData(
        context: Context?,
        accountId: String?,
        type: String,
        result: (BaseBean<MutableList<TreeBean>>?) -> Unit
    ) {
        AppFileUtils.readOrgCacheFile(
            context, "${accountId}_${type}",
            "orgCache"
        ) {
            var resultData:BaseBean<MutableList<TreeBean>>?=null
            kotlin.run {
                //获取本地操作缓存文件当中的数据
                if (it == null) {
                    Log.e("TAG-OrgTreeHelper", "getTreeData:机构树无缓存数据")
                    // Leaves only the run block, so result is still invoked below, here with null.
                    return@run
                }
                // The time stored with the file replaces the in-memory stamp, so the expiry check
                // below judges the file's age.
                lastUpdateMills = it.second
                if (!checkIsNeedUpdate() && !TextUtils.isEmpty(it.first)) {
                    try {
                        // An anonymous TypeToken subclass keeps the generic list type that Gson
                        // needs to build TreeBean items.
                        val type =
                            object : TypeToken<BaseBean<MutableList<TreeBean>>>() {}.type
                        resultData = Gson().fromJson(it.first, type)
                        Log.e("TAG-OrgTreeHelper", "getTreeData:已读取机构树缓存")
                    } catch (e: Exception) {
                        // Malformed JSON leaves resultData null, so the caller gets null just as
                        // for a missing or expired cache.
                        e.printStackTrace()
                    }
                } else {
                    Log.e("TAG-OrgTreeHelper", "getTreeData:读取机构树缓存过期")
                }
            }
            result.invoke(resultData)
        }
    }

    //判断是否让在使用缓存中的数据
    @JvmOverloads
    fun checkIsNeedUpdate(mills: Long = lastUpdateMills): Boolean {
        // True when the stamp is zero or at least CACHE_EXPIRE_MILLS old; a stamp 7,199,999 ms ago
        // still counts as fresh, and one 7,200,000 ms ago needs an update.
        return !(mills != 0L && System.currentTimeMillis() - mills < CACHE_EXPIRE_MILLS)
    }
}
