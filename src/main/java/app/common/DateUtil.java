/*
 * Static helpers that turn millisecond timestamps into date strings in the default time zone,
 * parse yyyy-MM-dd back to millis, format decimals to one place, and write a duration as a compact
 * d/h/min/s string.
 */
package app.common;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * The caller supplies the pattern. An invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String formatDate(String pattern, long dateInMillis) {
        Date date = new Date(dateInMillis);
        String time = (new SimpleDateFormat(pattern)).format(date);
        return time;
    }

    /**
     * 12.100000001  --->  12.1
     * 12.000000001  --->  12
     * 13.101  --->  13.1
     */
    public static String formatDoubleTrimmed(double value) {
        // Rounds to one decimal place first, then drops a trailing ".0". For example, 12.000000001
        // becomes "12.0" and then "12".
        String str = formatOneDecimal(value);
        if(!TextUtils.isEmpty(str) && str.endsWith(".0")){
            return str.substring(0, str.length()-2);
        }
        return str;
    }

    public static String formatOneDecimal(double value){
        DecimalFormat format = new DecimalFormat("0.0");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Forcing '.' as the separator makes the ".0" check in formatDoubleTrimmed work in locales
        // that use a comma.
        symbols.setDecimalSeparator('.');
        format.setDecimalFormatSymbols(symbols);

        // DecimalFormat rounds half-even by default, so 12.25 gives "12.2" and 12.35 gives "12.4".
        return format.format(value); //format 返回的是字符串  
    }

    /**
     * 毫秒数转化为 yyyy-MM-dd HH:mm 格式
     */
    public static String formatDateTime(long timeInMillis) {
        String pattern = "yyyy-MM-dd HH:mm";
        Date date = new Date(timeInMillis);
        String time = (new SimpleDateFormat(pattern)).format(date);
        return time;
    }

    /**
     * 毫秒数转化为 yyyy-MM-dd 格式
     */
    public static String formatDay(long timeInMillis) {
        String pattern = "yyyy-MM-dd";
        Date date = new Date(timeInMillis);
        String time = (new SimpleDateFormat(pattern)).format(date);
        return time;
    }

    /**
     * Example: 90,061,000 ms gives 1501 minutes, 1 day, (1501 % 1440) / 60 = 1 hour, 1 minute and
     * 1 second, so the result is "1d1h1min1s". Zero parts are left out, so equal times give "". A
     * negative span gives negative parts, for example "-1min-1s".
     */
    public static String formatDuration(long beginTime, long endTime) {
        long duration = endTime - beginTime;
        int mime = (int)(duration / 60000L);
        int day = mime / 1440;
        int hour;
        if (day != 0) {
            hour = (int)(duration / 60000L % 1440L) / 60;
        } else {
            hour = mime / 60;
        }

        int minute = mime % 60;
        int second = (int)(duration / 1000L % 60L);
        StringBuffer sb = new StringBuffer();
        if (day != 0) {
            sb.append(day);
            sb.append("d");
        }

        if (hour != 0) {
            sb.append(hour);
            sb.append("h");
        }

        if (minute != 0) {
            sb.append(minute);
            sb.append("min");
        }

        if (second != 0) {
            sb.append(second);
            sb.append("s");
        }

        return sb.toString();
    }

    /**
     * Returns midnight local time for the given day, or null when the text does not parse.
     */
    public static Long parseDay(String strDate) {
        Long date = null;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = format.parse(strDate);
            date = myDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}
