/*
 * Keeps one in-memory selected-account bean behind a process-wide singleton and pushes every saved
 * value to registered listeners. Callers save with saveAccountInfo and read either directly or
 * through a callback. Listeners stay in the list until removed, so each one added needs a matching
 * removal.
 */
package com.ww.tracknew.utils

import com.ww.track.bean.SelectAccountInfoBean

class AccountCacheHelper {
    private var info: SelectAccountInfoBean? = null
    private val list = arrayListOf<((SelectAccountInfoBean?) -> Unit)>()

    /**
     * Stores the value first, then calls every listener in the order they were added. A listener
     * that calls getAccountInfo therefore already sees the new value. A null save is passed on as
     * well.
     */
    fun saveAccountInfo(info: SelectAccountInfoBean?) {
        this.info = info
        list.forEach {
            it.invoke(info)
        }
    }

    fun getAccountInfo() = info

    /**
     * Calls the callback at once on the caller's thread with the current value, which is null
     * until the first save.
     */
    fun getAccountIfo(result: ((SelectAccountInfoBean?) -> Unit)) {
        result.invoke(info)
    }

    fun addInfoChangeListener(result: ((SelectAccountInfoBean?) -> Unit)) {
        list.add(result)
    }

    /**
     * ArrayList.remove matches by equals, which for lambdas means the same instance. The exact
     * object passed to addInfoChangeListener must be passed here, or nothing is removed.
     */
    fun removeInfoChangeListener(result: ((SelectAccountInfoBean?) -> Unit)) {
        list.remove(result)
    }

    companion object {
        //获取AccountCacheHelper实例
        @Volatile
        private var instance: AccountCacheHelper? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): AccountCacheHelper {
            return if (instance == null) {
                instance =
                    AccountCacheHelper()
                instance!!
            } else {
                instance!!
            }
        }
    }
}
