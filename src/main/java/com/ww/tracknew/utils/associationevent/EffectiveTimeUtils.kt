/*
 * Builds EffectiveTime week schedules for the preset effective periods: all day, workdays, weekend
 * and operating hours. Each preset starts from a newly constructed EffectiveTime obtained through
 * base. It then appends one TimeBean to each weekday it includes, with start and end given in
 * seconds from midnight. Because each read creates a new object, a caller can edit the returned
 * schedule without affecting later reads.
 */
package com.ww.tracknew.utils.associationevent

import com.ww.appcore.bean.EffectiveTime
import com.ww.appcore.bean.TimeBean

object EffectiveTimeUtils {
    /**
     * 获取基础数据
     * */
    val base: EffectiveTime
        get() = EffectiveTime()

    /**
     * 全天 默认显示的星期中最外层时间是全是24小时
     * @return EffectiveTime
     */
    val all: EffectiveTime
        get() {
            // Each of the seven days gets one span from 0 to 86400 seconds (24*60*60), which
            // covers the whole day.
            val base = base
            // The safe call skips any day whose list is null, so that day gets no span instead of
            // throwing.
            base.thursday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.tuesday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.wednesday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.monday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.friday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.saturday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.sunday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })

            return base
        }

    /**
     * 工作日 默认显示的星期中最外层时间是全是24小时
     * @return EffectiveTime
     */
    val workdays: EffectiveTime
        get() {
            val base = base
            // Only Monday through Friday get the 0 to 86400 span; Saturday and Sunday keep
            // whatever EffectiveTime() starts them with.
            base.monday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.thursday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.tuesday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.wednesday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.friday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            return base
        }

    /**
     * 周末 默认显示的星期中最外层时间是全是24小时
     * @return EffectiveTime
     */
    val weekend: EffectiveTime
        get() {
            val base = base
            // Only Saturday and Sunday are filled, each covering 0 to 86400 seconds.
            base.saturday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            base.sunday?.add(TimeBean().apply {
                start = 0
                end = 24 * 60 * 60
            })
            return base
        }

    /**
     * 运营时段 默认显示的星期中最外层时间是6:00-18:00
     * @return EffectiveTime
     */
    val operatingHours: EffectiveTime
        get() {
            val base = base
            base.thursday?.add(TimeBean().apply {
                // 6:00 is 6*60*60 = 21600 and 18:00 is 18*60*60 = 64800, so each of the seven days
                // gets the span 21600 to 64800.
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.tuesday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.wednesday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.monday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.friday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.saturday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            base.sunday?.add(TimeBean().apply {
                start = 6 * 60 * 60
                end = 18 * 60 * 60
            })
            return base
        }


}
