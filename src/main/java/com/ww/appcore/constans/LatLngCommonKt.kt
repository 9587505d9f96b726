package com.ww.appcore.constans

/**
 * 是否是同一个坐标
 * @receiver LatLngCommon?
 * @param to LatLngCommon
 * @return Boolean 允许为空，如果为null 返回false
 */
fun LatLngCommon?.isSame(to: LatLngCommon?): Boolean {
    // Uses exact double equality, so no tolerance is applied.
    return this != null && to != null && this.lat == to.lat && this.lng == to.lng
}
