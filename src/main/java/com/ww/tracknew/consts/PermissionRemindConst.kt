/*
 * Factories for the permission reminder beans used for location, scan and Bluetooth requests. Each
 * takes a title and content string resource id that default to the matching R.string pair. With
 * @JvmStatic and @JvmOverloads, Java callers can call these on the class with zero, one or two
 * arguments.
 */
package com.ww.tracknew.consts

import com.ww.track.R
import com.ww.track.aop.permission.bean.PermissionRemindBean

/**
 * Description:权限申请提醒
 *
 */
object PermissionRemindConst {

    /**
     *
     * 地图
     */
    @JvmStatic
    @JvmOverloads
    fun getLocationBean(
        title: Int = R.string.title_location_permission,
        content: Int = R.string.content_location_permission
    ): PermissionRemindBean {
        // A new bean is built on every call, so two callers never share one instance.
        return PermissionRemindBean()
    }

    /**
     *
     * 扫一扫
     */
    @JvmStatic
    @JvmOverloads
    fun getScanBean(title: Int = R.string.title_scan_permission, content: Int = R.string.content_scan_permission) = PermissionRemindBean()

    /**
     *
     * 蓝牙
     */
    @JvmStatic
    @JvmOverloads
    fun getBluetoothBean(
        title: Int = R.string.title_bluetooth_permission,
        content: Int = R.string.content_bluetooth_permission
    ) = PermissionRemindBean()

}
