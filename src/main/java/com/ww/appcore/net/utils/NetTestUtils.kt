/*
 * Records per-request timings for network testing in shared static state. setTime starts a new
 * record holding the request time, set fills that record and appends it to list, and getString
 * renders every record as numbered text. Calls must pair in that order, because set always writes
 * to whichever record setTime created last.
 */
package com.ww.appcore.net.utils

import com.ww.appcore.bean.NetWorkBean
import java.text.SimpleDateFormat

class NetTestUtils {
    companion object {
        /**
         * Stays null until the first setTime, so any set call before that records nothing.
         */
        var bean: NetWorkBean? = null
        val list: ArrayList<NetWorkBean> = ArrayList()
        /**
         * Returns the same list object, not a copy.
         */
        val mList: ArrayList<NetWorkBean>
            get() = list

        @JvmStatic
        fun setTime(time: Long) {
            bean = NetWorkBean()
            bean?.reqTime = time
        }

        @JvmStatic
        fun clear() {
            list.clear()
        }

        @JvmStatic
        fun set(code: Int, mills: Long, requestTime: Long, responseTime: Long) {
            bean?.code = code
            bean?.startMills = requestTime
            bean?.endMills = responseTime
            bean?.timeMills = mills
            // For example, reqTime 1000 and responseTime 1250 give 250.
            bean?.timeDuring = responseTime - (bean?.reqTime ?: 0L)
            bean?.let {
                list.add(it)
            }
        }

        @JvmStatic
        fun getString(): String {
            val builder = StringBuilder()
            val format = SimpleDateFormat("HH:mm:ss.SSS")
            var index = 0
            list.forEach {
                val startB = format.format(it.startMills.toLong())
                val endE = format.format(it.endMills.toLong())
                index++
                builder.append(index).append("----").append(it.code).append("----").append("总时-" + (it.endMills - it.reqTime.toLong()).also { l -> it.timeDuring = l }).append("ms").append("---")
                        .append("响应-" + (it.timeMills)).append("ms").append('\n')
                        .append("开始->" + format.format(it.reqTime)).append("---").append(startB).append("---").append(endE).append('\n').append('\n')
            }
            return builder.toString()
        }
    }
}
