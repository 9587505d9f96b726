/*
 * Static helpers that format millisecond timestamps with SimpleDateFormat patterns, format doubles
 * to one decimal with a '.' separator, turn a time span into compact "1d2h3min4s" text, and parse
 * "yyyy-MM-dd" back to milliseconds. Each call creates its own formatter.
 */
package com.ww.track.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
* 类描述： 时间转换工具类
 */
public class TimeUtils {

    public static final String FORMAT_TYPE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_TYPE_2 = "yyyy-MM-dd";

    /**
    * 将时间戳转为"yyyy-MM-dd HH:mm"格式的时间字符串
    *
    * @param timeMillis 以毫秒为单位的时间长度
    * @return
    */
    public static String getSimpleTime(long timeMillis) {
        // Formats in the device's default time zone and locale; getSimpleTime2 and getDayTime do
        // the same.
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TYPE);
        return format.format(date);
    }

    /**
     * 将时间戳转为"yyyy-MM-dd"格式的时间字符串
     *
     * @param timeMillis 以毫秒为单位的时间长度
     * @return
     */
    public static String getSimpleTime2(long timeMillis) {
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TYPE_2);
        return format.format(date);
    }


    /**
     * 保留1为小数
     * @param value
     * @return
     */
    public static String getDoubleFormat(double value){
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // Forces '.' as the decimal separator whatever the locale. For example, 2.46 gives "2.5"
        // and 7 gives "7.0".
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(value);
    }

    /**
     * 保留小数，除去小数点后面的一位0的情况
     * @param value
     * @return
     */
    public static String getDefaultDoubleFormat(double value){
        String doubleFormat = getDoubleFormat(value);
        // Strips a trailing ".0", so 7 gives "7" while 2.46 stays "2.5".
        if (!TextUtils.isEmpty(doubleFormat) && doubleFormat.endsWith(".0")){
            doubleFormat = doubleFormat.substring(0,doubleFormat.length()-2);
        }

        return doubleFormat;
    }

    /**
     * 根据指定的格式将毫秒数的时间转换为日期格式的字符串
     *
     * @param format (如：yyyy-MM-dd HH:mm:ss)
     * @param msInt  总的毫秒数
     * @return
     */
    public static String getDayTime(String format, long msInt) {
        Date date = new Date(msInt);
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(date);
    }

    /**
     * 获取指定时间戳的格式化字符串
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    public static String getStringPeriod(long startTime, long endTime) {
        // For a 90061000 ms span: 1501 minutes, day 1, 61 % 60 gives hour 1, 1501 % 60 gives
        // minute 1, 90061 % 60 gives second 1, so the result is "1d1h1min1s". Zero parts are
        // omitted, so equal times give an empty string.
        long timeMillis = endTime - startTime;
        long minuteValue = timeMillis / (1000 * 60);
        int totalMinute = (int) minuteValue;
        int day, hour, minute, second;
        day = totalMinute / 1440;
        if (day != 0) {
            long value = minuteValue % 1440;
            hour = (int) value / 60;
        } else {
            hour = totalMinute / 60;
        }
        minute = (int) minuteValue % 60;
        second = (int) ((timeMillis / 1000) % 60);
        StringBuffer stringBuffer = new StringBuffer();
        if (day != 0) {
            stringBuffer.append(day);
            stringBuffer.append("d");
        }
        if (hour != 0) {
            stringBuffer.append(hour);
            stringBuffer.append("h");
        }
        if (minute != 0) {
            stringBuffer.append(minute);
            stringBuffer.append("min");
        }
        if (second != 0) {
            stringBuffer.append(second);
            stringBuffer.append("s");
        }
        return stringBuffer.toString();
    }

    /**
     * 将"yyyy-MM-dd"格式的字符串转换为毫秒数
     * @param timeStamp
     * @return
     */
    public static Long getTimestamp(String timeStamp){
        // The date is parsed at midnight in the default time zone; on a ParseException the method
        // returns null rather than throwing.
        Long timestamp = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            timestamp = format.parse(timeStamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 判断时间差是否不小于315360000
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return true代表不小于，false代表小于
     */
    public static boolean isAllLife(Long startTime, Long endTime) {
        // Both arguments are unboxed, so neither may be null; they must be in the same unit as the
        // constant.
        return endTime - startTime >= 315360000L;
    }

}
