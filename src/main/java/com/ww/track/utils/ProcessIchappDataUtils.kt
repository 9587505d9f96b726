/*
 * Sorts a flat list of device maps into buckets by group and by status code: all, online, offline,
 * and three offline-age bands. It then builds the list to show for the current tab. Callers set
 * the groups, the devices, the grouping flag and the tab code, then call processDeviceList. That
 * call rebuilds the buckets in groupDevices and fills mDeviceList. getChangeTabDeviceList can be
 * called again on its own after a tab or expand change, and it reuses the buckets. Each device map
 * also gets a statusTimeLabel entry written into it.
 */
package com.ww.track.utils

import android.content.Context
import android.util.Log
import com.ww.appcore.bean.GroupBean
import com.ww.appcore.bean.GroupDataBean
import com.ww.track.R

/**
 * 按分组和在线状态整理设备列表
 */
class ProcessIchappDataUtils(val context: Context?) {
    //当前在线 1102 全部设备 1101 离线1103 离线1天内 1104  离线<7天 1105  离线>=7天 1106
    private var currentType = 1101
    /**
     * When true, the result is a flat list taken from the overall bucket for currentType. When
     * false, each group header is followed by its devices if expanded.
     */
    private var isCloseGroup = false
    private val groupList = mutableListOf<GroupBean>()
    /**
     * Keys are "<groupId>_<code>" for per-group buckets and "<code>" for overall buckets. Only
     * keys created by initGroupCache exist.
     */
    private val groupDevices: MutableMap<String, MutableList<GroupDataBean>> =
        mutableMapOf()
    /**
     * Returned by reference from getDeviceList and getChangeTabDeviceList, and cleared and
     * refilled in place on each rebuild.
     */
    private val mDeviceList: MutableList<GroupDataBean> = mutableListOf()
    /**
     * Holds the caller's map objects themselves, so the labels added by setStatusTime appear in
     * the caller's maps too.
     */
    private val deviceList = mutableListOf<MutableMap<String, String>>()
    private var oneDayOffSetMills: Long = 0 //1天前
    private var sevenDayOffSetMills: Long = 0 //7天前

    fun setIsCloseGroup(isSearch: Boolean) {
        isCloseGroup = isSearch
    }

    fun setCurrentType(currentType: Int) {
        this.currentType = currentType
    }

    fun getGroupList(groupId: String): MutableList<GroupDataBean>? {
        return groupDevices[groupId]
    }

    fun setDeviceList(deviceList: List<MutableMap<String, String>>) {
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
    }

    /**
     * Only stores the groups; the buckets and the shown list are not rebuilt until
     * processDeviceList runs.
     */
    fun setGroupList(deviceList: MutableList<GroupBean>) {
        groupList.clear()
        groupList.addAll(deviceList)
    }

    fun getDeviceList(): MutableList<GroupDataBean> {
        return mDeviceList
    }

    /**
     * initGroupCache must run before initDeviceCache, because addCache only appends to buckets
     * that already exist.
     */
    fun processDeviceList() {
        val st = System.currentTimeMillis()
        groupDevices.clear()
        mDeviceList.clear()
        //初始化分组
        initGroupCache()
        //对设备进行分类
        initDeviceCache(deviceList)
        getChangeTabDeviceList()
        Log.e("TAG", "数据处理时间==> ${System.currentTimeMillis() - st}")
    }

    /**
     * Uses list equality, so it is true when the new groups differ in order or in any element's
     * equals.
     */
    fun isChangeGroup(deviceList: MutableList<GroupBean>): Boolean {
        return groupList != deviceList
    }

    /**
     * 处理设备分组数据
     */
    private fun initDeviceCache(deviceList: MutableList<MutableMap<String, String>>) {
        // 3600000 * 24 = 86,400,000 ms is one day, and seven days is 604,800,000 ms, which still
        // fits in Int before toLong. Both cutoffs are taken once per rebuild, so every device is
        // measured against the same moment.
        oneDayOffSetMills = System.currentTimeMillis() - (3600000 * 24).toLong() //1天前
        sevenDayOffSetMills = System.currentTimeMillis() - ((3600000 * 24) * 7).toLong() //7天前
        // A status other than the online or offline codes puts the device only in the 1101
        // buckets.
        deviceList.forEach {
            setStatusTime(it)
            val groupId = it["groupId"]
            //全部 1101
            addCache(getKey(1101), it)
            addCache(getKey(groupId, 1101), it)
            //在线 1102
            if (isOnLine(it)) {
                addCache(getKey(1102), it)
                addCache(getKey(groupId, 1102), it)
            }
            //离线 1103
            if (isOffLine(it)) {
                addCache(getKey(1103), it)
                addCache(getKey(groupId, 1103), it)
                val statusTimeMills = getStatusTime(it)
                //离线 1天内 1104
                if (isOffLineOneDay(statusTimeMills)) {
                    addCache(getKey(groupId, 1104), it)
                    addCache(getKey(1104), it)
                }
                //离线 <7天 1105
                if (isOffLineDown7(statusTimeMills)) {
                    addCache(getKey(groupId, 1105), it)
                    addCache(getKey(1105), it)
                }
                //离线 >=7天 1106
                if (isOffLineUp7(statusTimeMills)) {
                    addCache(getKey(groupId, 1106), it)
                    addCache(getKey(1106), it)
                }
            }
        }
    }

    /**
     * A key with no bucket, such as a groupId that matches no group, is dropped silently. Each
     * bucket gets its own GroupDataBean wrapping the same map.
     */
    private fun addCache(key: String, map: MutableMap<String, String>) {
        groupDevices[key]?.add(GroupDataBean(map))
    }

    private fun getKey(key1: Any?, key2: Any? = null): String {
        return if (key2 != null) {
            String.format("%s_%s", key1, key2)
        } else {
            String.format("%s", key1)
        }
    }

    fun isOffLine(map: MutableMap<String, String>?): Boolean {
        return map?.get("status") == "30" || map?.get("status") == "10"
    }

    fun isOnLine(map: MutableMap<String, String>?): Boolean {
        return map?.get("status") == "0" || map?.get("status") == "1" || map?.get("status") == "2"
    }

    fun isOffLineOneDay(statusTimeMills: Long): Boolean {
        return statusTimeMills >= oneDayOffSetMills
    }

    fun isOffLineDown7(statusTimeMills: Long): Boolean {
        return statusTimeMills >= sevenDayOffSetMills
    }

    /**
     * A missing or non-numeric statusTime makes the !! throw, and the catch returns 0. Zero is
     * below the seven-day cutoff, so such an offline device counts as offline 7 days or more.
     */
    private fun getStatusTime(it: MutableMap<String, String>?): Long {
        return try {
            val statusTime = it?.get("statusTime")
            statusTime?.toLongOrNull()!!
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun isOffLineUp7(statusTimeMills: Long): Boolean {
        return statusTimeMills < sevenDayOffSetMills
    }

    fun getChangeTabDeviceList(): MutableList<GroupDataBean> {
        mDeviceList.clear()
        if (isCloseGroup) {
            getGroupList(
                String.format("%s", currentType)
            )?.let {
               mDeviceList.addAll(it)
            }
        } else {
            //开启设备分组
            for (index in groupList.indices) {
                // groupNum is written on the GroupBean held in groupList, so it shows the bucket
                // size for the current tab after this call.
                val bean = groupList[index]
                val groupDataBean = GroupDataBean(bean)
                val devCache = getGroupList(
                    String.format("%s_%s", bean.groupId, currentType)
                )
                if (devCache != null) {
                    bean.groupNum = devCache.size
                }
                mDeviceList.add(groupDataBean)
                if (bean.expand) {
                    if (devCache != null) {
                        // The header was just appended, so inserting at indexOf + 1 puts its
                        // devices directly below it.
                        val indexOf = mDeviceList.indexOf(groupDataBean)
                        if (indexOf != -1) {
                            mDeviceList.addAll(indexOf + 1, devCache)
                        }
                    }
                } else {
                    devCache?.let { mDeviceList.removeAll(it)}
                }
            }
        }
        return mDeviceList
    }

    /**
     * 初始化分组
     */
    private fun initGroupCache() {
        // The overall 1101 to 1103 buckets are created inside this loop, so with an empty
        // groupList no bucket exists at all and every device is dropped. The overall 1104 to 1106
        // buckets exist only when isCloseGroup is true at rebuild time.
        groupList.forEach {
            val groupId = it.groupId
            //内存初始化
            groupDevices[String.format("%s_%s", groupId, 1101)] =
                mutableListOf()
            groupDevices[String.format("%s_%s", groupId, 1102)] =
                mutableListOf()
            groupDevices[String.format("%s_%s", groupId, 1103)] =
                mutableListOf()
            groupDevices[String.format("%s_%s", groupId, 1104)] =
                mutableListOf()
            groupDevices[String.format("%s_%s", groupId, 1105)] =
                mutableListOf()
            groupDevices[String.format("%s_%s", groupId, 1106)] =
                mutableListOf()
            groupDevices[String.format("%s", 1101)] = mutableListOf()
            groupDevices[String.format("%s", 1102)] = mutableListOf()
            groupDevices[String.format("%s", 1103)] = mutableListOf()
            if (isCloseGroup) {
                groupDevices[String.format("%s", 1104)] =
                    mutableListOf()
                groupDevices[String.format("%s", 1105)] =
                    mutableListOf()
                groupDevices[String.format("%s", 1106)] =
                    mutableListOf()
            }
        }
    }

    private fun setStatusTime(it: MutableMap<String, String>) {
        //设置时间
        if(it.containsKey("statusTime")){
            // A present but non-numeric statusTime gets no label and is left as it is.
            val statusTime = it["statusTime"]!!
            // statusTime is passed on as a number to ConvertUtils.getPeriodTime, and days, hours
            // and minutes come from that unit-named helper.
            if (statusTime.toLongOrNull() == null) return
            val days = ConvertUtils.getPeriodTime(statusTime.toLong(), "days")
            // Both day branches build the same "<days><day>" label. Only a zero-day period
            // switches to hours, and then to minutes when hours is below 1.
            if (days > 60) {
                it["statusTimeLabel"] =
                    "${days}${context?.getString(R.string.day)}"
            } else if (days == 0) {
                val hours = ConvertUtils.getPeriodTime(statusTime.toLong(), "hours")
                if (hours < 1) {
                    val minutes = ConvertUtils.getPeriodTime(statusTime.toLong(), "minutes")
                    it["statusTimeLabel"] =
                        "${minutes}${context?.getString(R.string.minute)}"
                } else {
                    it["statusTimeLabel"] =
                        "${hours}${context?.getString(R.string.hour)}"
                }
            } else {
                it["statusTimeLabel"] =
                    "${days}${context?.getString(R.string.day)}"
            }
        }
    }
}
