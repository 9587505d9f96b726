/*
 * Turns a device's status data into a display string, and formats the time elapsed since a
 * timestamp as day, hour, minute or second text. The two formatting overloads differ only in how
 * they look up unit strings.
 */
package com.ww.track.utils;

import android.content.Context;

import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.track.R;
import com.ww.tracknew.utils.DevicesUtils;

public class TracingUtil {

    public static String getStatus(DeviceDetailBean deviceDetailBean, Context context) {
        // These defaults are sent when the device has no status bean, so status -1 is formatted
        // instead of failing.
        int status = -1;
        int speed = 0;
        long statusTime = 0;
        try {
            if (deviceDetailBean.getDeviceStatusBean() != null) {
                status = deviceDetailBean.getDeviceStatusBean().getStatus();
                speed = deviceDetailBean.getDeviceStatusBean().getSpeed();
                statusTime = deviceDetailBean.getDeviceStatusBean().getStatusTime();
            }
            // The three numbers are passed as strings, along with isNeedPay and an empty last
            // argument; only the first element of the result is used.
            return DevicesUtils.getStatusMsg(status + "", deviceDetailBean.getIsNeedPay(), speed + "", statusTime + "", "").getFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return "N/A";
        }
    }

    private static String getFormattedTime(Long targetTimeStamp) {
        if (targetTimeStamp == null) {
            return "";
        }
        // The timestamp is in milliseconds, and integer division drops the sub-second part, so
        // 1999 ms ago gives 1.
        Long time = (System.currentTimeMillis() - targetTimeStamp) / 1000;
        if (time == null) {
            return "0" + CommonUtils.getString(R.string.second);
        }
        long hour = time / 3600;
        // Example: 90061 s gives hour 25, minute 1 and second 1; day is 1, so the result is 1 day
        // plus 25 % 24 = 1 hour, and the minutes are dropped.
        long minute = (time - hour * 3600) / 60;
        long second = (time - hour * 3600) % 60;

        if (time > 0) {

            if (hour > 0) {
                long day = hour / 24;
                if (day > 0) {
                    return day + CommonUtils.getString(R.string.day) + hour % 24 + CommonUtils.getString(R.string.hour);
                } else {
                    return hour + CommonUtils.getString(R.string.hour) + minute + CommonUtils.getString(R.string.minute);
                }
            } else {
                // Example: 125 s gives minute 2 and second 5, and both are shown; under a minute,
                // only seconds are shown.
                if (minute > 0) {
                    return minute + CommonUtils.getString(R.string.minute) + second + CommonUtils.getString(R.string.second);
                }
                return second + CommonUtils.getString(R.string.second);
            }

        } else {
            // Reached when the timestamp is less than one second ago or in the future.
            return "NaN";
        }
    }

    /**
     * Same steps as the overload above, but unit strings come from the given context.
     */
    private static String getFormattedTime(Long targetTimeStamp, Context context) {
        if (targetTimeStamp == null) {
            return "";
        }
        Long time = (System.currentTimeMillis() - targetTimeStamp) / 1000;
        if (time == null) {
            return "0" + CommonUtils.getString(context, R.string.second);
        }
        long hour = time / 3600;
        long minute = (time - hour * 3600) / 60;
        long second = (time - hour * 3600) % 60;

        if (time > 0) {

            if (hour > 0) {
                long day = hour / 24;
                if (day > 0) {
                    return day + CommonUtils.getString(context, R.string.day) + hour % 24 + CommonUtils.getString(context, R.string.hour);
                } else {
                    return hour + CommonUtils.getString(context, R.string.hour) + minute + CommonUtils.getString(context, R.string.minute);
                }
            } else {
                if (minute > 0) {
                    return minute + CommonUtils.getString(context, R.string.minute) + second + CommonUtils.getString(context, R.string.second);
                }
                return second + CommonUtils.getString(context, R.string.second);
            }

        } else {
            return "NaN";
        }
    }
}
