/*
 * Maps a numeric alarm type id to the drawable and localized title shown for that alarm. The
 * single static lookup is a when over fixed ids. Each branch builds a Pair of drawable id and
 * text, reading the text from the given Context's resources where there is one. Ids without a
 * branch fall back to the generic alarm icon with an empty title.
 */
package com.ww.track.utils

import android.content.Context
import com.ww.track.R

class AlarmIconHelper {
    companion object {
        /**
         * 根据告警类型获取图标和标题
         */
        @JvmStatic
        fun getIconFromId(context: Context, alarmTypeId: Int): Pair<Int, String> {
            // First of the pair is a drawable resource id and second the title. For example, 12
            // gives ic_alarm_speed with alarm_type_12, while 5 has no branch and yields alarm_icon
            // with an empty string. Titled branches read the string from context.resources on
            // every call, so the text follows that context's configuration.
            return when (alarmTypeId) {
                1 -> {
                    Pair(R.drawable.ic_alarm_remove,
                        context.resources.getString(R.string.alarm_type_1)
                    )
                }
                2 -> {
                    Pair(R.drawable.ic_alarm_low_power,
                        context.resources.getString(R.string.alarm_type_2)
                    )
                }
                3 -> {
                    Pair(R.drawable.ic_alarm_vibrate,
                        context.resources.getString(R.string.alarm_type_3)
                    )
                }
                4 -> {
                    Pair(R.drawable.ic_alarm_displace,
                        context.resources.getString(R.string.alarm_type_4)
                    )
                }
                // Ids jump from 4 to 10 here; 5 through 9 and 13 through 15 reach the else branch.
                10 -> {
                    Pair(R.drawable.ic_alarm_light_sensation,
                        context.resources.getString(R.string.alarm_type_10)
                    )
                }
                11 -> {
                    Pair(R.drawable.ic_alarm_outage,
                        context.resources.getString(R.string.alarm_type_11)
                    )
                }
                12 -> {
                    Pair(R.drawable.ic_alarm_speed,
                        context.resources.getString(R.string.alarm_type_12)
                    )
                }
                // Fence ids 16 and 17 share ic_alarm_fence and differ only in their title, as 18
                // and 19 do with ic_alarm_region.
                16 -> {
                    Pair(R.drawable.ic_alarm_fence,
                        context.resources.getString(R.string.alarm_type_16)
                    )
                }
                17 -> {
                    Pair(R.drawable.ic_alarm_fence,
                        context.resources.getString(R.string.alarm_type_17)
                    )
                }
                18 -> {
                    Pair(R.drawable.ic_alarm_region,
                        context.resources.getString(R.string.alarm_type_18)
                    )
                }
                19 -> {
                    Pair(R.drawable.ic_alarm_region,
                        context.resources.getString(R.string.alarm_type_19)
                    )
                }
                21 -> {
                    Pair(R.drawable.ic_alarm_erya,
                        context.resources.getString(R.string.alarm_type_21)
                    )
                }
                // Ids 22 and 23 return identical pairs: the same icon and the shared czd_alarm
                // string.
                22 -> {
                    Pair(R.drawable.ic_alarm_resident,
                        context.resources.getString(R.string.czd_alarm)
                    )
                }
                23 -> {
                    Pair(R.drawable.ic_alarm_resident,
                        context.resources.getString(R.string.czd_alarm)
                    )
                }
                // From here the string key no longer matches the id: 27 reads alarm_type_107 and
                // 32 reads alarm_type_102, so the title key cannot be derived from the id.
                27 -> {
                    Pair(R.drawable.ic_alarm_offline_timeout,
                        context.resources.getString(R.string.alarm_type_107)
                    )
                }
                28 -> {
                    //超时停留
                    Pair(R.drawable.ic_alarm_park_timeout,
                        context.resources.getString(R.string.alarm_type_108)
                    )
                }
                // Uses the same generic alarm_icon as the fallback but, unlike the fallback,
                // carries a title.
                29 -> {
                    Pair(R.drawable.alarm_icon, context.resources.getString(R.string.alarm_type_109))
                }
                32 -> {
                    Pair(R.drawable.ic_alarm_turnover,
                        context.resources.getString(R.string.alarm_type_102)
                    )
                }
                33 -> {
                    Pair(R.drawable.ic_alarm_hit, context.resources.getString(R.string.alarm_type_103))
                }
                // Ids 34 through 40 return only an icon; their title is an empty string.
                34 -> {
                    //急加速
                    Pair(R.drawable.ic_alarm_speed_up, "")
                }
                35 -> {
                    //急刹车
                    Pair(R.drawable.ic_alarm_slow_down, "")
                }
                36 -> {
                    //急转弯
                    Pair(R.drawable.ic_alarm_turn_around, "")
                }
                37 -> {
                    //急左转
                    Pair(R.drawable.ic_alarm_left, "")
                }
                38 -> {
                    //急右转
                    Pair(R.drawable.ic_alarm_right, "")
                }
                39 -> {
                    Pair(R.drawable.ic_alarm_road_up, "")
                }
                40 -> {
                    Pair(R.drawable.ic_alarm_road_down, "")
                }
                44 -> {
                    // ACC ON
                    Pair(R.drawable.ic_alarm_acc_on, context.resources.getString(R.string.alarm_type_100))
                }
                45 -> {
                    // ACC OFF
                    Pair(R.drawable.ic_alarm_acc_off, context.resources.getString(R.string.alarm_type_101))
                }
                // 61 and 62 sit before 50 in the source, but a when on constants matches by value,
                // so this order has no effect on the result.
                61 -> {
                    //进入静置
                    Pair(R.drawable.alarm_61, ""
                    )
                }
                62 -> {
                    //退出静置
                    Pair(R.drawable.ic_alarm_move, ""
                    )
                }
                50 -> {
                    Pair(R.drawable.ic_alarm_path_offset, "")
                }
                51 -> {
                    Pair(R.drawable.alarm_52, "")
                }
                52 -> {
                    Pair(R.drawable.alarm_51, "")
                }
                54 -> {
                    Pair(R.drawable.door_open_alarm, context.resources.getString(R.string.door_open_alarm))
                }
                55 -> {
                    Pair(R.drawable.door_close_alarm, context.resources.getString(R.string.door_close_alarm))
                }
                // Ids 56 through 59, and 94 below, are also icon-only with empty titles.
                56 -> {
                    //GPS数据不合法
                    Pair(R.drawable.ic_alarm_gps_error, "")
                }
                57 -> {
                    //ADC报警
                    Pair(R.drawable.ic_alarm_adc, "")
                }
                58 -> {
                    //高温报警
                    Pair(R.drawable.ic_alarm_high_temperature, "")
                }
                59 -> {
                    //低温报警
                    Pair(R.drawable.ic_alarm_low_tempeture, "")
                }
                94 -> {
                    //防拆报警
                    Pair(R.drawable.ic_alarm_device_ant_theft, "")
                }
                // 99 reads alarm_type_99, matching its id as the ids up to 21 do.
                99 -> {
                    //sos
                    Pair(R.drawable.ic_alarm_sos,
                        context.resources.getString(R.string.alarm_type_99)
                    )
                }
                else -> Pair(R.drawable.alarm_icon, "")
            }
        }
    }
}
