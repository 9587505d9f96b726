/*
 * Defines integer alarm codes and the source-only @Alarm annotation that lets Android lint check
 * int values against them. The codes are neither contiguous nor declared in numeric order: VIBRATE
 * is 3 but sits after 29, and values jump, for example from 62 to 94 and 99, so they cannot index
 * an array or be walked as a range. Every constant declared here appears in the @Alarm list.
 */
package com.ww.appcore.constans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlarmType {


    public static final int REMOVE = 1;//拆除报警

    public static final int LOW_POWER = 2;//低电量

    public static final int DISPLACE = 4;//位移

    public static final int LIGHT_SENSATION = 10;//光敏

    public static final int OUTAGE = 11;//断电

    public static final int SPEED = 12;//超速

    public static final int ALARM_OFFLINE_TIMEOUT = 27;//离线超时报警
    public static final int ALARM_PARK_TIMEOUT = 28;//停车超时报警
    public static final int DEVICE_PARK_TIMEOUT = 29;//终端休眠（长时间熄火）

    public static final int VIBRATE = 3;//震动

    public static final int ALARM_SPEED_UP = 34;//急加速

    public static final int ALARM_HIT = 33;//碰撞

    public static final int ALARM_TURNOVER = 32;//侧翻

    public static final int ALARM_SLOW_DOWN = 35;//急减速

    public static final int ALARM_TURN_AROUND = 36;//急转弯

    public static final int ALARM_SHARP_LEFT = 37;//急左转

    public static final int ALARM_SHARP_RIGHT = 38;//急右转

    public static final int ALARM_SHARP_BUMPS_UP = 39;//急上坡

    public static final int ALARM_SHARP_BUMPS_DOWN = 40;//急下坡

    public static final int ACC_ON = 44;//ACC on

    public static final int ACC_OFF = 45;//ACC OFF

    public static final int ALARM_OFFSET_PATH = 50;//偏离路径

    public static final int ALARM_OIL_LEAKAGE = 51;//漏油

    public static final int ALARM_ADD_OIL = 52;//加油预警

    public static final int ALARM_GPS = 56;//开关盖报警

    public static final int DOOR_OPEN_WARN = 54;//开门报警

    public static final int DOOR_CLOSE_WARN = 55;//关门报警

    public static final int ALARM_ADC = 57;//ADC

    public static final int ALARM_HIGN_TEMPERATURE = 58;//高温报警

    public static final int ALARM_LOW_TEMPERATURE = 59;//低温报警


    public static final int ALARM_PARKING_WITHOUT_STALLING = 61;//停车不熄火

    public static final int ALARM_MOVE = 62;//防盗报警

    /**
     * Carries the same label as ALARM_MOVE (62) but is a separate code, 94, so a check for either
     * kind of event has to compare against the value it means.
     */
    public static final int ALARM_DEVICE_ANTI_THEFT = 94;//防盗报警
    public static final int SOS = 99;//sos报警


    public static final int FENCE_OUT = 16;//出围栏

    public static final int FENCE_IN = 17;//进围栏

    public static final int REGION_OUT = 18;//出区域

    public static final int REGION_IN = 19;//进区域

    /**
     * Labelled the same as OUTAGE, but the code is 21 rather than 11, so the two are distinct
     * values both to the annotation and to any comparison.
     */
    public static final int ER_YA = 21;//断电

    public static final int RESIDENT_1 = 22;//连续驾驶

    public static final int RESIDENT_2 = 23;//疲劳驾驶

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ALARM_MOVE, REMOVE, LOW_POWER, DISPLACE, ALARM_PARKING_WITHOUT_STALLING,
            LIGHT_SENSATION, OUTAGE, SPEED, VIBRATE, ALARM_OFFLINE_TIMEOUT,
            ALARM_PARK_TIMEOUT, ALARM_OFFSET_PATH, ALARM_OIL_LEAKAGE,
            ER_YA, ALARM_SPEED_UP, ALARM_HIT, ALARM_TURNOVER, ALARM_SLOW_DOWN, ALARM_TURN_AROUND,
            ALARM_SHARP_LEFT, ALARM_SHARP_RIGHT, ALARM_SHARP_BUMPS_UP, ALARM_SHARP_BUMPS_DOWN,
            ACC_ON, ACC_OFF, ALARM_GPS, ALARM_ADD_OIL, DOOR_OPEN_WARN, DOOR_CLOSE_WARN,
            ALARM_HIGN_TEMPERATURE, ALARM_LOW_TEMPERATURE, ALARM_ADC, FENCE_IN, FENCE_OUT, REGION_IN,
            REGION_OUT, RESIDENT_1, RESIDENT_2, DEVICE_PARK_TIMEOUT, SOS, ALARM_DEVICE_ANTI_THEFT})
    public @interface Alarm {

    }
}
