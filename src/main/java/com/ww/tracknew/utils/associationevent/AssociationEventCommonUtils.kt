/*
 * Holds the fixed option tables for linkage events: scope, condition, effective period, push
 * action and instruct. Each entry pairs a code string with a string resource, and helper functions
 * map between those codes and convert threshold values between units. Each table is a private list
 * that is filled the first time its public getter finds it empty. After that, the getter hands
 * back that same shared list every time, so a caller that edits it changes what every later caller
 * sees. The getById functions read through the getters, so they work even before anything else has
 * touched the tables.
 */
package com.ww.tracknew.utils.associationevent

import com.ww.appcore.utils.extraString2Long
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.associationevent.bean.EffectiveBean

/**
 * 联动事件 通用方法
 * 如果有多个引用地方使用了，则将数据单独写到这里
 */
object AssociationEventCommonUtils {
    /**
     * 缓存常用作用范围数据
     */
    private val scopeCommonList = arrayListOf<AssociationCommonKeyValueBean>()
    /**
     * Entries go in the order 2, 1, 4, 3, so pickers show fence-in before fence-out and path
     * offset before path correction; the ids are not sorted.
     */
    val scopeList: ArrayList<AssociationCommonKeyValueBean>
        get() {
            // The check tests for an empty list rather than using a flag, so a list that any
            // caller has cleared is rebuilt on the next read.
            if (scopeCommonList.isEmpty()) {
                //1：电子围栏出 2：电子围栏入 3：路线偏离报警 4：路线纠偏报警
                scopeCommonList.add(AssociationCommonKeyValueBean("2", R.string.rs10464))
                scopeCommonList.add(AssociationCommonKeyValueBean("1", R.string.rs10465))
                scopeCommonList.add(AssociationCommonKeyValueBean("4", R.string.rs10466))
                scopeCommonList.add(AssociationCommonKeyValueBean("3", R.string.rs10467))
            }
            return scopeCommonList
        }

    /**
     * 通过作用范围的id获取是哪一个范围
     */

    fun getScopeById(scopeId: String): AssociationCommonKeyValueBean? {
        // Reading the property here fills the cache if needed; the search is a linear scan by
        // exact string equality that returns the first hit, or null when nothing matches, so "5"
        // gives null.
        val scopeList = scopeList
        for (i in scopeList) {
            if (i.id == scopeId) {
                return i
            }
        }
        return null
    }


    /**
     * 缓存常用条件
     */
    private val conditionalCommonList = arrayListOf<AssociationCommonKeyValueBean>()
    /**
     * 0:或条件 1：与条件
     */
    val conditionalList: ArrayList<AssociationCommonKeyValueBean>
        get() {
            if (conditionalCommonList.isEmpty()) {
                // AND ("1") is added first, so it comes before OR ("0") in any list built from
                // this one.
                conditionalCommonList.add(AssociationCommonKeyValueBean("1", R.string.rs10471))
                conditionalCommonList.add(AssociationCommonKeyValueBean("0", R.string.rs10472))
            }
            return conditionalCommonList
        }

    /**
     * 通过id获取联动条件是哪一个
     */
    fun getConditionalById(id: String): AssociationCommonKeyValueBean? {
        for (i in conditionalList) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }


    /**
     * 缓存生效时段数据
     */
    private val effectiveTimeCommonList = arrayListOf<EffectiveBean>()
    val effectiveTimeList: ArrayList<EffectiveBean>
        /**
         * 0 ：全天 1：工作日 2：周末 3：运营时段(6:00-18:00) 4：自定义
         */
        get() {
            if (effectiveTimeCommonList.isEmpty()) {
                // Ids 0 to 4 match the codes in AssociationEventConst.AssociationEffectiveTime, in
                // the same order.
                effectiveTimeCommonList.add(EffectiveBean("0", R.string.vehicle_all))
                effectiveTimeCommonList.add(EffectiveBean("1", R.string.rs10474))
                effectiveTimeCommonList.add(EffectiveBean("2", R.string.rs10475))
                effectiveTimeCommonList.add(EffectiveBean("3", R.string.rs10476))
                effectiveTimeCommonList.add(EffectiveBean("4", R.string.rs10477))
            }
            return effectiveTimeCommonList
        }

    /**
     * 通过id获取生效时段是哪一个
     */
    fun getEffectiveTimeById(id: String): EffectiveBean? {
        for (i in effectiveTimeList) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    /**
     * 缓存推送动作类型数据
     */
    private val pushActionTypeCommonList = arrayListOf<AssociationCommonKeyValueBean>()
    /**
     * The address-information type "1" is added first and is also the id that
     * pushActionTypeDefault looks up, so the default is the first entry.
     */
    val pushActionTypeList: java.util.ArrayList<AssociationCommonKeyValueBean>
        get() {
            if (pushActionTypeCommonList.isEmpty()) {
                pushActionTypeCommonList.add(
                    AssociationCommonKeyValueBean(
                        1.toString(),
                        R.string.rs10241
                    )
                )
                pushActionTypeCommonList.add(
                    AssociationCommonKeyValueBean(
                        0.toString(),
                        R.string.rs10488
                    )
                )
            }
            return pushActionTypeCommonList
        }

    /**
     * 获取默认推送动作类型
     * @return AssociationCommonKeyValueBean
     */
    val pushActionTypeDefault: AssociationCommonKeyValueBean?
        get() = getPushActionTypeById(AssociationEventConst.AssociationPushActionType.PUSH_ACTION_TYPE_LOCATION_ADDRESS)

    /**
     * Same first-match linear scan as the other lookups, returning null for an unknown id.
     */
    fun getPushActionTypeById(id: String): AssociationCommonKeyValueBean? {
        for (i in pushActionTypeList) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    /*
     * 缓存联动事件指令数据
     */
    private val instructCommonList = arrayListOf<AssociationCommonKeyValueBean>()
    val instructList: ArrayList<AssociationCommonKeyValueBean>
        get() {
            if (instructCommonList.isEmpty()) {
                instructCommonList.clear()
                // The instruct entries are added in the order 1, 2, 0.
                instructCommonList.add(AssociationCommonKeyValueBean("1", R.string.string_ww_23039))
                instructCommonList.add(AssociationCommonKeyValueBean("2", R.string.string_ww_23040))
                instructCommonList.add(
                    AssociationCommonKeyValueBean(
                        "0",
                        R.string.rs10377
                    )
                )
            }
            return instructCommonList
        }

    /**
     * 通过id获取联动事件指令是哪一个
     */
    fun getInstructById(id: String): AssociationCommonKeyValueBean? {
        for (i in instructList) {
            if (i.id == id) {
                return i
            }
        }

        return null
    }

    /**
     * 根据作用范围推断围栏路线类型
     */
    fun scopeFenceRouteType(scopeId: String): String {
        // Both fence scopes collapse to SCOPE_FENCE ("1") and both path scopes to SCOPE_PATH
        // ("4"), so "3" yields "4"; any other id yields SCOPE_ALL ("0"), the value used when
        // filtering.
        return when (scopeId) {
            "2", "1" -> AssociationEventConst.AssociationFenceRouteType.SCOPE_FENCE
            "4", "3" -> AssociationEventConst.AssociationFenceRouteType.SCOPE_PATH
            else -> AssociationEventConst.AssociationFenceRouteType.SCOPE_ALL
        }
    }

    /**
     * 根据作用范围id获取围栏路线类型名字
     */
    fun scopeFenceRouteTypeName(scopeId: String): String {
        // Uses the same grouping as scopeFenceRouteType but returns a localized label, and gives
        // an empty string for unknown ids instead of a catch-all value.
        return when (scopeId) {
            "2", "1" -> CurrentAppResUtils.getString(R.string.rs10453)
            "4", "3" -> CurrentAppResUtils.getString(R.string.rs10469)
            else -> ""
        }
    }

    /**
     * 根据报警类型获取围栏路线类型名字
     */
    fun scopeFenceRouteTypeNameByAlarmType(alarmType: String): String {
        return when (alarmType) {
            // Fence alarm types "16" and "17" share one label and path offset "50" gets the other;
            // these are alarm-type codes, not scope ids, so passing a scope id such as "1" falls
            // through to the empty result.
            AssociationEventConst.AssociationType.TYPE_ALARM_IN, AssociationEventConst.AssociationType.TYPE_ALARM_OUT -> CurrentAppResUtils.getString(R.string.rs10453)
            AssociationEventConst.AssociationType.TYPE_ALARM_PATH_OFFSET -> CurrentAppResUtils.getString(R.string.rs10469)
            else -> ""
        }
    }

    /**
     * 把秒转成小时
     */
    fun getShareThreshold2Hour(shareThreshold: String): String {
        // Integer division drops the remainder: "5400" gives 1 and "3000" gives 0, and a zero
        // result comes back as an empty string rather than "0".
        val threshold2Minute = extraString2Long(shareThreshold, 0L) / 60 / 60
        return if (threshold2Minute == 0L) "" else "$threshold2Minute"
    }

    /**
     * 把小时转成秒
     */
    fun getShareThreshold2Second(t: String): String {
        // "2" becomes "7200"; a zero result, for example from "0", comes back empty, which keeps
        // blank fields blank when converting back and forth with getShareThreshold2Hour.
        val threshold2Minute = extraString2Long(t, 0L) * 60 * 60
        return if (threshold2Minute == 0L) "" else "$threshold2Minute"
    }

    /*
     * 把秒转成分钟
     */
    fun getThreshold2Minute(threshold: String): String {
        // "150" gives 2 because the remainder is dropped, and anything under 60 seconds yields an
        // empty string.
        val threshold2Minute = extraString2Long(threshold, 0L) / 60
        return if (threshold2Minute == 0L) "" else "$threshold2Minute"
    }

    /*
     * 把分钟转成秒
     */
    fun getThreshold2Second(t: String): String {
        // "5" becomes "300"; as in getThreshold2Minute, a zero result yields an empty string.
        val threshold2Minute = extraString2Long(t, 0L) * 60
        return if (threshold2Minute == 0L) "" else "$threshold2Minute"
    }
}
