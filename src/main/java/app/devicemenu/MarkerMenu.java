/*
 * Helpers behind a map marker's device menu, where each device is a map of numbered string fields:
 * "1" holds the IMEI, "2" the name, "4" the status, "9"/"10" the coordinates, "17" the icon type
 * and "21" the pay flag. The open* methods first consult hasPendingPay, then hand device data to
 * the target screen either through an EventBus IEvent or through a Bundle, and finally start that
 * screen through AppActions. The other methods turn the same fields into marker icons, marker
 * views, duration text and status builders. All of them run on the shared stateless Companion
 * instance.
 */
package app.devicemenu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.wkactivity.InstructionActivityV2;
import com.ww.tracknew.wkactivity.ReplayActivityV2;

import app.geo.LatLng2;
import app.map.icon.MapIconCache;
import state.NetworkState;
import app.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collection of helper utilities related to map marker menu actions.
 */
public final class MarkerMenu {

    /**
     * Single shared Companion; the static methods below delegate to it, so callers can use either
     * form.
     */
    public static final Companion companion = new Companion();

    /** True when the status field "4" holds 30, the expired status the list filters on. */
    public static boolean isExpired(Map<String, String> device) { return device != null && "30".equals(device.get("4")); }

    /**
     * Delegates to computeMarkerIcon, which always resolves the non-history icon variant.
     */
    public static int resolveIcon(String type, String status, String isSend, String version, String rfidSum) {
        return companion.computeMarkerIcon(type, status, isSend, version, rfidSum);
    }

    /**
     * Same builder chain as Companion.newInfoBuilder; arguments are passed through in order.
     */
    public static VehicleStatus createInfoBuilder(String direction, String speed, String unit, String distance, String time, String remark, String temper, boolean stopped) {
        return companion.newInfoBuilder(direction, speed, unit, distance, time, remark, temper, stopped);
    }

    public static final class Companion {

        public Companion() {
        }

        /** Opens the instruction screen if there are no pending payments. */
        public final void openInstruction(Context context, Map<String, String> device) {
            // A device needing payment opens nothing; a null device is not treated as pending and
            // falls through.
            if (hasPendingPay(device)) {
                return;
            }
            Map<String, Object> eventData = new HashMap<>();
            String deviceImei = String.valueOf(device != null ? device.get("1") : null);
            eventData.put("imei", deviceImei);
            eventData.put("isSend", Boolean.TRUE);

            // Posted as a plain (non-sticky) event with id 3 before the screen starts, so only
            // subscribers already registered receive it; the screen itself gets the IMEI from the
            // Bundle.
            EventBus.getDefault().post(new IEvent(3, eventData));

            Bundle options = new Bundle();
            options.putString("imei", String.valueOf(device != null ? device.get("1") : null));
            AppActions.startActivityWithOptions(context, InstructionActivityV2.class, false, options);
        }

        /** Opens the replay screen if there are no pending payments. */
        public final void openReplay(Context context, Map<String, String> device) {
            if (hasPendingPay(device)) {
                return;
            }
            Bundle options = new Bundle();
            String deviceImei = String.valueOf(device != null ? device.get("1") : null);
            options.putString("imei", deviceImei);
            String deviceName = String.valueOf(device != null ? device.get("2") : null);
            options.putString("gpsDevName", deviceName);
            String iconType = String.valueOf(device != null ? device.get("17") : null);
            options.putString("iconType", iconType);

            // The replay screen receives everything through the Bundle; no event is posted here.
            AppActions.startActivityWithOptions(context, ReplayActivityV2.class, false, options);
        }

        /** Opens the tracing screen if there are no pending payments. */
        public final void openTracing(Context context, Map<String, String> device) {
            if (hasPendingPay(device)) {
                return;
            }
            Map<String, Object> eventData = new HashMap<>();
            String deviceImei = String.valueOf(device != null ? device.get("1") : null);
            eventData.put("imei", deviceImei);
            // LatLng2 is built from the raw field strings "9" and "10", which may be null.
            eventData.put("point", new LatLng2(device != null ? device.get("9") : null, device != null ? device.get("10") : null));
            String deviceName = String.valueOf(device != null ? device.get("2") : null);
            eventData.put("gpsDevName", deviceName);
            String iconType = String.valueOf(device != null ? device.get("17") : null);
            eventData.put("iconType", iconType);
            String needPay = String.valueOf(device != null ? device.get("21") : null);
            eventData.put("isNeedPay", needPay);
            String iconCourse = String.valueOf(device != null ? device.get("12") : null);
            eventData.put("iconCourse", iconCourse);
            String iconStatus = String.valueOf(device != null ? device.get("4") : null);
            eventData.put("iconStatus", iconStatus);
            String parkTime = String.valueOf(device != null ? device.get("59") : null);
            eventData.put("parkingUnlightedTime", parkTime);
            String lockTime = String.valueOf(device != null ? device.get("58") : null);
            eventData.put("lockTime", lockTime);
            // Sticky post with id 21 happens before the activity starts; EventBus keeps sticky
            // events so TracingActivity can receive this data after it registers, since no Bundle
            // is passed.
            EventBus.getDefault().postSticky(new IEvent(21, eventData));
            AppActions.startActivityWithOptions(context, TracingActivity.class, false, null);
        }

        /** 将秒数格式化为最多两个单位的时长文本。 */
        public final String formatDuration(String seconds) {
            try {
                // A null input counts as zero seconds, while an unparseable string throws and ends
                // in the catch returning "".
                long total = seconds != null ? Long.parseLong(seconds) : 0L;
                long secs = total % 60;
                long minutes = total / 60 % 60;
                long hours = total / 3600 % 24;
                long days = total / 86400;
                // Values and labels are paired by position, largest unit first, and the loop walks
                // both lists together.
                List<Long> timeLong = new ArrayList<>(Arrays.asList(days, hours, minutes, secs));
                List<String> timeLabel = new ArrayList<>(Arrays.asList(
                        ResourceUtils.getStringById(R.string.string_ww_60001),
                        ResourceUtils.getStringById(R.string.string_ww_60002),
                        ResourceUtils.getStringById(R.string.string_ww_60003),
                        ResourceUtils.getStringById(R.string.string_ww_60004)
                ));
                StringBuilder sb = new StringBuilder();
                int number = 0;
                // Output starts at the first non-zero unit and takes at most two units, the second
                // even if it is zero. For 3725 seconds: days 0 is skipped, then hours 1 and
                // minutes 2 are appended, giving "1" + label[1] + "2" + label[2]; 3600 gives "1" +
                // label[1] + "0" + label[2].
                for (int i = 0; i < timeLong.size() && number < 2; i++) {
                    if (timeLong.get(i) != 0L || number != 0) {
                        number++;
                        sb.append(timeLong.get(i).longValue());
                        sb.append(timeLabel.get(i));
                    }
                }
                // Only reached when every unit is zero, for example an input of 0, so the result
                // becomes "0" followed by the last label.
                if (sb.length() == 0) {
                    sb.append(timeLong.get(timeLong.size() - 1).longValue());
                    sb.append(timeLabel.get(timeLabel.size() - 1));
                }
                return sb.toString();
            } catch (Exception e) {
                return "";
            }
        }

        /** 与 formatDuration 相同，但超过一天时只显示天数。 */
        public final String formatElapsed(String seconds) {
            try {
                long total = seconds != null ? Long.parseLong(seconds) : 0L;
                long secs = total % 60;
                long minutes = total / 60 % 60;
                long hours = total / 3600 % 24;
                long days = total / 86400;
                List<Long> timeLong = new ArrayList<>(Arrays.asList(days, hours, minutes, secs));
                List<String> timeLabel = new ArrayList<>(Arrays.asList(
                        ResourceUtils.getStringById(R.string.string_ww_60001),
                        ResourceUtils.getStringById(R.string.string_ww_60002),
                        ResourceUtils.getStringById(R.string.string_ww_60003),
                        ResourceUtils.getStringById(R.string.string_ww_60004)
                ));
                // Any count of a day or more short-circuits to days alone: 90000 seconds gives
                // days 1 and returns "1" + label[0], dropping the remaining hour.
                if (days > 0L) {
                    return days + timeLabel.get(0);
                }
                StringBuilder sb = new StringBuilder();
                int number = 0;
                for (int i = 0; i < timeLong.size() && number < 2; i++) {
                    if (timeLong.get(i) != 0L || number != 0) {
                        number++;
                        sb.append(timeLong.get(i).longValue());
                        sb.append(timeLabel.get(i));
                    }
                }
                if (sb.length() == 0) {
                    sb.append(timeLong.get(timeLong.size() - 1).longValue());
                    sb.append(timeLabel.get(timeLabel.size() - 1));
                }
                return sb.toString();
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * 判断设备是否处于待支付状态。
         */
        public final boolean isPayRequired(String status, String isPayed) {
            // Pending payment means the pay flag is exactly "1" and the status is not "20";
            // String.valueOf turns a null flag into "null", so that case is false.
            return TextUtils.equals(String.valueOf(isPayed), "1") && !TextUtils.equals(status, "20");
        }

        /**
         * 判断传入的设备信息是否包含待支付状态。
         */
        public final boolean hasPendingPay(Map<String, String> device) {
            if (device == null) {
                return false;
            }
            // Reads status from field "4" and the pay flag from field "21".
            return isPayRequired(device.get("4"), device.get("21"));
        }

        /** 根据资源 ID 获取字符串。 */
        public final String getStringById(int id) {
            return ResourceUtils.getStringById(id);
        }

        /** 判断当前系统是否处于深色模式。 */
        public final boolean isNightMode(Context context) {
            // 48 and 32 match Android's UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this is true
            // only when the night bits say night mode is on.
            return (context.getResources().getConfiguration().uiMode & 48) == 32;
        }

        /**
         * 根据 IMEI 号在设备列表中查找对应的设备信息。
         */
        public final Map<String, String> findDeviceByImei(List<? extends Map<String, String>> devices, String imei) {
            // Linear scan that returns the first device whose field "1" equals the IMEI; with
            // duplicate IMEIs, later entries are never returned.
            if (devices == null || imei == null) {
                return null;
            }
            for (Map<String, String> device : devices) {
                if (TextUtils.equals(device.get("1"), imei)) {
                    return device;
                }
            }
            return null;
        }

        /**
         * 将字符串转换为整数，转换失败时返回 Integer.MAX_VALUE。
         */
        public final int parseIntOrMax(String value) {
            try {
                // Integer.MAX_VALUE is the sentinel for null, blank or non-numeric input, since
                // Integer.parseInt throws on all of them.
                return Integer.parseInt(value);
            } catch (Exception e) {
                return Integer.MAX_VALUE;
            }
        }

        /**
         * 从设备信息中提取行驶方向（字段 12），解析失败时返回 Integer.MAX_VALUE。
         */
        public final int getCourseOrMax(Map<String, String> device) {
            try {
                // A missing device or field "12" reaches parseIntOrMax as null and comes back as
                // Integer.MAX_VALUE.
                return parseIntOrMax(device != null ? device.get("12") : null);
            } catch (Exception e) {
                return Integer.MAX_VALUE;
            }
        }

        /**
         * 在设备列表中查找对应 IMEI 号设备的索引，未找到返回 -1。
         */
        public final int indexOfImei(List<? extends Map<String, String>> devices, String imei) {
            // Same matching rule as findDeviceByImei, but returns the position; -1 covers null
            // arguments and no match.
            if (devices == null || imei == null) {
                return -1;
            }
            int index = 0;
            for (Map<String, String> device : devices) {
                if (TextUtils.equals(device.get("1"), imei)) {
                    return index;
                }
                index++;
            }
            return -1;
        }

        /**
         * 从设备数据中提取经纬度信息。
         */
        public final LatLng2 getLatLng(Map<String, String> device) {
            if (device != null) {
                // Returns null only for a null device; missing coordinate fields are passed on as
                // null strings.
                return new LatLng2(device.get("9"), device.get("10"));
            }
            return null;
        }

        /**
         * 生成仅显示名称的地图 Marker 视图。
         */
        public final View createDeviceNameMarker(Context context, String title) {
            // Inflated with no parent, so the caller owns the view, for example to render it into
            // a marker bitmap.
            View view = LayoutInflater.from(context).inflate(R.layout.marker_devices_info, null);
            if (view != null) {
                ((TextView) view.findViewById(R.id.name)).setText(title);
                // Unlike createMarkerView, this version always sets the text color: dark by
                // default and light when night mode is on, and it also sets a background image.
                int color = Color.parseColor("#16193C");
                if (context != null && isNightMode(context)) {
                    color = Color.parseColor("#CCCCCC");
                }
                ((TextView) view.findViewById(R.id.name)).setTextColor(color);
                view.findViewById(R.id.name).setBackgroundResource(R.mipmap.iter_icon_device_uncheck);
            }
            return view;
        }

        /**
         * 生成仅显示名称的地图 Marker 视图（设备映射重载）。
         */
        public final View createMarkerInfo(Context context, Map<String, String> device) {
            if (device == null) {
                return null;
            }
            // Uses the device name from field "2"; a null device yields no view at all.
            return createMarkerView(context, device.get("2"));
        }

        /**
         * 根据名称创建地图 Marker 视图，深色模式下调整文字颜色。
         */
        public final View createMarkerView(Context context, String title) {
            View view = LayoutInflater.from(context).inflate(R.layout.marker_devices_info, null);
            if (view != null) {
                ((TextView) view.findViewById(R.id.name)).setText(title);
                // Only night mode overrides the text color; otherwise the color from the layout is
                // kept.
                if (context != null && isNightMode(context)) {
                    int color = Color.parseColor("#CCCCCC");
                    ((TextView) view.findViewById(R.id.name)).setTextColor(color);
                }
            }
            return view;
        }

        /**
         * 根据设备类型与状态解析应展示的图标资源 ID。
         */
        public final int resolveIconType(String type, String status, String isSend, String version, String rfidSum, boolean history) {
            // Status "20" is kept as it is. Any other status is replaced in priority order:
            // payment pending gives "30", a parseable version with lock status enabled gives
            // "800", and a parseable rfidSum with parking status enabled gives "900". For example,
            // status "10" with isSend "1" becomes "30" whatever the other fields hold.
            if (!TextUtils.equals(status, "20")) {
                if (isPayRequired(status, isSend)) {
                    status = "30";
                } else if (StringUtils.parseLongOrDefault$default(version, null, -1L, 1, null) != -1L && NetworkState.isLockStatusEnabled()) {
                    status = "800";
                } else if (StringUtils.parseLongOrDefault$default(rfidSum, null, -1L, 1, null) != -1L && NetworkState.isParkingStatusEnabled()) {
                    status = "900";
                }
            }
            // Status, possibly remapped, goes through valueOrDefault with "10" as the default
            // before the icon lookup.
            String iconStatus = StringUtils.valueOrDefault$default(status, null, "10", 1, null);
            return MapIconCache.INSTANCE.getIconResId(type, iconStatus, history);
        }

        /**
         * 根据设备类型与状态解析应展示的图标资源 ID（history 为 false）。
         */
        public final int computeMarkerIcon(String iconType, String status, String isSend, String recentTime, String lastTime) {
            // Parameter names differ from resolveIconType's, but the positions line up: recentTime
            // is passed as version and lastTime as rfidSum.
            return resolveIconType(iconType, status, isSend, recentTime, lastTime, false);
        }

        /**
         * 根据设备数据映射图标资源 ID。
         */
        public final int computeMarkerIconFor(Map<String, String> device, boolean history) {
            // Field mapping for the icon: "17" type, "4" status, "21" pay flag, "58" version and
            // "59" rfidSum. These are the same fields openTracing sends as lockTime and
            // parkingUnlightedTime.
            return resolveIconType(device != null ? device.get("17") : null, device != null ? device.get("4") : null,
                    device != null ? device.get("21") : null, device != null ? device.get("58") : null,
                    device != null ? device.get("59") : null, history);
        }

        /**
         * Get the text of the location type.
         */
        public final String getLocationTypeText(int type) {
            // Converts the int to its decimal string so both overloads share one switch.
            return mapLocationType(String.valueOf(type));
        }

        /**
         * Map the location type code to text.
         */
        public final String mapLocationType(String type) {
            // Only codes "0", "1", "2" and "4" have text; "3", any other code and null all yield
            // "".
            if (type != null) {
                switch (type) {
                    case "0":
                        return getStringById(R.string.locationType_0);
                    case "1":
                        return getStringById(R.string.locationType_1);
                    case "2":
                        return getStringById(R.string.locationType_2);
                    case "4":
                        return getStringById(R.string.locationType_4);
                    default:
                        break;
                }
            }
            return "";
        }

        /**
         * 根据状态参数生成设备状态构建器。
         */
        public final VehicleStatus newInfoBuilder(String runStatus, String speed, String unit, String distance, String time, String remark, String temper, boolean stopped) {
            VehicleStatus builder = new VehicleStatus();
            // Order of steps: set the status parameters, then the time, then call update(stopped)
            // last, which produces the returned builder.
            return builder.setStatusParams(runStatus, speed, unit, distance, remark, temper)
                    .setTimeValue(time)
                    .update(stopped);
        }

        /**
         * 根据设备数据构造状态描述构建器。
         */
        public final VehicleStatus newInfoBuilderFor(Map<String, String> device, boolean stopped) {
            // Unlike newInfoBuilder, this returns null for a missing device instead of building
            // from null values.
            if (device == null) {
                return null;
            }
            VehicleStatus builder = new VehicleStatus();
            return builder
                    .setStatusParams(device.get("4"), device.get("21"), device.get("13"), device.get("8"), device.get("58"), device.get("59"))
                    .setTimeValue(device.get("11"))
                    .update(stopped);
        }

        /**
         * Convert the location timestamp into a relative display text.
         */
        public final String formatTimeAgo(String fiexd) {
            if (fiexd != null) {
                try {
                    long fiexdLong = Long.parseLong(fiexd);
                    // The timestamp is read as epoch milliseconds and the difference is truncated
                    // to whole seconds; a fix 90 seconds old gives 90, which formatDuration turns
                    // into "1" + minute label + "30" + second label.
                    long second = (System.currentTimeMillis() - fiexdLong) / 1000;
                    return formatDuration(String.valueOf(second));
                } catch (Exception e) {
                    return "";
                }
            }
            return "";
        }

        /**
         * 判断设备状态值是否等于 "1"。
         */
        public final boolean isEnabledFlag(String status) {
            // Exact match on "1"; null and any other value are false.
            return TextUtils.equals(status, "1");
        }

        /**
         * 判断设备是否已开启字段 82 标识。
         */
        public final boolean isFlag82Set(Map<String, String> device) {
            // Checks field "82" against the same "1" rule; a null device counts as not set.
            return device != null && isEnabledFlag(device.get("82"));
        }

        /**
         * 判断设备状态（字段 4）是否小于 10。
         */
        public final boolean isLowValue(Map<String, String> device) {
            if (device == null) {
                return false;
            }
            String status = device.get("4");
            try {
                // Compares field "4" numerically, so "8" is below 10 while "10" and "30" are not;
                // a null or non-numeric status falls into the catch and returns false.
                return Integer.parseInt(status) < 10;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /** 打开告警界面并携带设备信息。 */
        public final void openAlarm(Context context, Map<String, String> device) {
            if (hasPendingPay(device)) {
                return;
            }
            Map<String, Object> eventData = new HashMap<>();
            String deviceImei = String.valueOf(device != null ? device.get("1") : null);
            eventData.put("imei", deviceImei);
            String deviceName = String.valueOf(device != null ? device.get("2") : null);
            eventData.put("gpsDevName", deviceName);
            // Sticky post with id 25, done before starting AlarmActivity so the screen can read
            // the IMEI and name once it registers.
            EventBus.getDefault().postSticky(new IEvent(25, eventData));
            AppActions.startActivityWithOptions(context, AlarmActivity.class, false, null);
        }

    }
}
