/*
 * Maps a numeric alarm type code to the icon and display name that represent it, returned together
 * as a Pair of drawable resource id and localized string. The nested Companion holds the single
 * lookup method, and the static getAlarmInfo just forwards to one shared Companion instance. Codes
 * that are not listed fall back to a generic alarm icon and an empty name. Several codes set only
 * an icon, so callers must handle an empty name.
 */
package app.common;

import android.content.Context;

import com.ww.iopgps.R;

import kotlin.Pair;

public final class AlarmTypeInfo {
    /**
     * One shared instance created at class load. The static getAlarmInfo below delegates to it, so
     * both call styles give the same result.
     */
    public static final AlarmTypeInfo.Companion companion = new AlarmTypeInfo.Companion();

    public static final Pair<Integer, String> getAlarmInfo(Context context, int alarmType) {
        return companion.getAlarmInfo(context, alarmType);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts from the generic icon and an empty name, and each matched case overwrites one or
         * both. For example, 17 yields (ic_alarm_fence, text of alarm_type_17), 34 yields
         * (ic_alarm_speed_up, ""), and an unlisted code such as 5 yields (alarm_icon, ""). The
         * context is only read in cases that load a string, so icon-only and unknown codes never
         * touch it.
         */
        public final Pair<Integer, String> getAlarmInfo(Context context, int alarmType) {
            // These defaults survive for any code with no case, and for any case that leaves one
            // of the two values unassigned.
            String name = "";
            int resId = R.drawable.alarm_icon;
            switch(alarmType) {
                case 1:
                    name = context.getResources().getString(R.string.alarm_type_1);
                    resId = R.drawable.ic_alarm_remove;
                    break;
                case 2:
                    name = context.getResources().getString(R.string.alarm_type_2);
                    resId = R.drawable.ic_alarm_low_power;
                    break;
                case 3:
                    name = context.getResources().getString(R.string.alarm_type_3);
                    resId = R.drawable.ic_alarm_vibrate;
                    break;
                case 4:
                    name = context.getResources().getString(R.string.alarm_type_4);
                    resId = R.drawable.ic_alarm_displace;
                    break;
                case 10:
                    name = context.getResources().getString(R.string.alarm_type_10);
                    resId = R.drawable.ic_alarm_light_sensation;
                    break;
                case 11:
                    name = context.getResources().getString(R.string.alarm_type_11);
                    resId = R.drawable.ic_alarm_outage;
                    break;
                case 12:
                    name = context.getResources().getString(R.string.alarm_type_12);
                    resId = R.drawable.ic_alarm_speed;
                    break;
                // Codes 16 and 17 share one icon but get separate names. Codes 18 and 19 below
                // work the same way.
                case 16:
                    name = context.getResources().getString(R.string.alarm_type_16);
                    resId = R.drawable.ic_alarm_fence;
                    break;
                case 17:
                    name = context.getResources().getString(R.string.alarm_type_17);
                    resId = R.drawable.ic_alarm_fence;
                    break;
                case 18:
                    name = context.getResources().getString(R.string.alarm_type_18);
                    resId = R.drawable.ic_alarm_region;
                    break;
                case 19:
                    name = context.getResources().getString(R.string.alarm_type_19);
                    resId = R.drawable.ic_alarm_region;
                    break;
                case 21:
                    name = context.getResources().getString(R.string.alarm_type_21);
                    resId = R.drawable.ic_alarm_erya;
                    break;
                // Codes 22 and 23 have the same behaviour and produce the same name and icon.
                case 22:
                case 23:
                    name = context.getResources().getString(R.string.czd_alarm);
                    resId = R.drawable.ic_alarm_resident;
                    break;
                case 27:
                    name = context.getResources().getString(R.string.alarm_type_107);
                    resId = R.drawable.ic_alarm_offline_timeout;
                    break;
                case 28:
                    name = context.getResources().getString(R.string.alarm_type_108);
                    resId = R.drawable.ic_alarm_park_timeout;
                    break;
                // Only the name is set here, so this code keeps the generic alarm icon.
                case 29:
                    name = context.getResources().getString(R.string.alarm_type_109);
                    break;
                case 32:
                    name = context.getResources().getString(R.string.alarm_type_102);
                    resId = R.drawable.ic_alarm_turnover;
                    break;
                case 33:
                    name = context.getResources().getString(R.string.alarm_type_103);
                    resId = R.drawable.ic_alarm_hit;
                    break;
                // From here, many cases assign only an icon, which leaves the name as "". The same
                // holds for 34–40, 50–52, 56–62, 94 and the 9xx codes.
                case 34:
                    resId = R.drawable.ic_alarm_speed_up;
                    break;
                case 35:
                    resId = R.drawable.ic_alarm_slow_down;
                    break;
                case 36:
                    resId = R.drawable.ic_alarm_turn_around;
                    break;
                case 37:
                    resId = R.drawable.ic_alarm_left;
                    break;
                case 38:
                    resId = R.drawable.ic_alarm_right;
                    break;
                case 39:
                    resId = R.drawable.ic_alarm_road_up;
                    break;
                case 40:
                    resId = R.drawable.ic_alarm_road_down;
                    break;
                case 44:
                    name = context.getResources().getString(R.string.alarm_type_100);
                    resId = R.drawable.ic_alarm_acc_on;
                    break;
                case 45:
                    name = context.getResources().getString(R.string.alarm_type_101);
                    resId = R.drawable.ic_alarm_acc_off;
                    break;
                case 50:
                    resId = R.drawable.ic_alarm_path_offset;
                    break;
                case 51:
                    resId = R.drawable.alarm_52;
                    break;
                case 52:
                    resId = R.drawable.alarm_51;
                    break;
                case 54:
                    name = context.getResources().getString(R.string.door_open_alarm);
                    resId = R.drawable.door_open_alarm;
                    break;
                case 55:
                    name = context.getResources().getString(R.string.door_close_alarm);
                    resId = R.drawable.door_close_alarm;
                    break;
                case 56:
                    resId = R.drawable.ic_alarm_gps_error;
                    break;
                case 57:
                    resId = R.drawable.ic_alarm_adc;
                    break;
                case 58:
                    resId = R.drawable.ic_alarm_high_temperature;
                    break;
                case 59:
                    // Case 59 has no break, so it runs into default. Default only breaks, so the
                    // low-temperature icon assignment still stands.
                    resId = R.drawable.ic_alarm_low_tempeture;
                default:
                    break;
                case 61:
                    resId = R.drawable.alarm_61;
                    break;
                case 62:
                    resId = R.drawable.ic_alarm_move;
                    break;
                case 94:
                    resId = R.drawable.ic_alarm_device_ant_theft;
                    break;
                case 99:
                    name = context.getResources().getString(R.string.alarm_type_99);
                    resId = R.drawable.ic_alarm_sos;
                    break;
                case 901:
                    resId = R.drawable.ic_alarm_collision_front;
                    break;
                case 902:
                    resId = R.drawable.ic_alarm_distance_near;
                    break;
                case 903:
                    resId = R.drawable.ic_alarm_fatigue_driving;
                    break;
                case 904:
                    resId = R.drawable.ic_alarm_confused_driving;
                    break;
                case 905:
                    resId = R.drawable.ic_alarm_ring_phone;
                    break;
                case 906:
                    resId = R.drawable.ic_alarm_smoking_driving;
                    break;
                case 912:
                    resId = R.drawable.ic_alarm_no_driver;
                    break;
                case 913:
                    resId = R.drawable.ic_alarm_camera_cover;
                    break;
                case 914:
                    resId = R.drawable.ic_alarm_curb_mismatch;
                    break;
                case 915:
                    // This is the last case in the switch, so control reaches the return without a
                    // break. Codes with no case here keep the defaults.
                    resId = R.drawable.ic_alarm_pedestrian_collision;
            }

            // The first element is the drawable resource id and the second is the name. A caller
            // that needs both must read both fields.
            return new Pair<>(resId, name);
        }
    }
}
