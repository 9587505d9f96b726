/*
 * Builds the status shown for one vehicle in the device menu, including its label, colors, speed
 * or elapsed-time text and location-type text. A caller first fills the raw inputs through
 * setStatusParams and setTimeValue, then calls update. update reads deviceCode, deviceNumber,
 * flagA, flagB, alarmText, alarmSuffix and timeValue, and from them sets statusKey, statusCode,
 * the colors, statusText and extraText. buildText and the getters only read what update stored, so
 * calling them before update gives the field defaults. Every field is public and mutable, and
 * nothing guards concurrent use.
 */
package app.devicemenu;

import android.graphics.Color;

import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import app.text.NumberFormatter;
import app.text.StringUtils;
import app.text.UnitConverter;

import state.NetworkState;

/**
 * 车辆状态封装
 */
public final class VehicleStatus {
    public String alarmSuffix = "";
    public String alarmText = "";
    /**
     * Stays -1 until update calls setColors.
     */
    public int backgroundColor = -1;
    public String deviceCode = "";
    public String deviceNumber = "";
    public String extraText = "";
    public String flagA = "";
    public String flagB = "";
    public int mode = 1;
    /**
     * Holds a string resource id chosen by resolveStatusResId, not the raw device code, and stays
     * -1 until update runs.
     */
    public int statusCode = -1;
    /**
     * The priority-resolved key that update compares to pick colors and text.
     */
    public String statusKey = "";
    public String statusText = "";
    public String speedText = "";
    public String speedUnit = "";
    public boolean selected;
    /**
     * Default is opaque white until update picks a color for the key.
     */
    public int textColor = Color.parseColor("#FFFFFF");
    public String timeValue = "";

    /**
     * srcTime is stored as alarmSuffix and later handed to formatTimeAgo. For the moving key,
     * alarmText is read as the speed value. The method returns this so that update can be chained
     * after it.
     */
    public final VehicleStatus setStatusParams(String deviceCode, String deviceNumber, String alarmText, String srcTime, String flagA, String flagB) {
        this.deviceCode = deviceCode;
        this.deviceNumber = deviceNumber;
        this.alarmText = alarmText;
        this.alarmSuffix = srcTime;
        this.flagA = flagA;
        this.flagB = flagB;
        return this;
    }

    /**
     * update parses this string as an int to look up the location-type text, and a non-numeric
     * value is skipped.
     */
    public final VehicleStatus setTimeValue(String timeValue) {
        this.timeValue = timeValue;
        return this;
    }

    /**
     * Any exception from the resource lookup becomes an empty string, so buildText always gets a
     * non-null prefix.
     */
    public final String getStatusString(int resId) {
        try {
            return ResourceUtils.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Puts the resource label first, then statusText and extraText, each with a leading space, but
     * only when it is non-empty. For example, label "Static" with statusText "5 min" and an empty
     * extraText gives "Static 5 min" with no trailing space.
     */
    public final String buildText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getStatusString(this.statusCode));
        if (StringUtils.isNotEmpty$default(this.statusText, null, 1, null)) {
            sb.append(" " + this.statusText);
        }
        if (StringUtils.isNotEmpty$default(this.extraText, null, 1, null)) {
            sb.append(" " + this.extraText);
        }
        return sb.toString();
    }

    public final String getExtraText() {
        return this.extraText;
    }

    public final String getStatusKey() {
        return this.statusKey;
    }

    public final String getDeviceCode() {
        return this.deviceCode;
    }

    public final String getStatusTextOrEmpty() {
        return StringUtils.valueOrDefault$default(this.statusText, null, "", 1, null);
    }

    /**
     * Uses the same priority chain as update. Not-enabled code "20" wins first, then a required
     * payment, then flagA with lock status on, then flagB with parking status on. Otherwise the
     * raw deviceCode is used. The resulting key is then mapped to a string resource.
     */
    public final int resolveStatusResId(String deviceCode, String deviceNumber) {
        String state;
        int resId;
        if (Intrinsics.areEqual(deviceCode, "20")) {
            state = NumberFormatter.formatNumber$default(20, null, null, 3, null);
        } else if (MarkerMenu.companion.isPayRequired(deviceCode, deviceNumber)) {
            state = "30";
        } else if (StringUtils.isNotEmpty$default(this.flagA, null, 1, null) && NetworkState.isLockStatusEnabled()) {
            state = "800";
        } else if (!StringUtils.isNotEmpty$default(this.flagB, null, 1, null) || !NetworkState.isParkingStatusEnabled()) {
            state = deviceCode;
        } else {
            state = "900";
        }
        if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(1, null, null, 3, null))) {
            resId = R.string.vehicle_moving;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(0, null, null, 3, null))) {
            resId = R.string.vehicle_static;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(2, null, null, 3, null))) {
            resId = R.string.vehicle_dormancy;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(20, null, null, 3, null))) {
            resId = R.string.vehicle_not_enable;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(30, null, null, 3, null))) {
            resId = R.string.vehicle_expired;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(10, null, null, 3, null))) {
            resId = R.string.vehicle_off_net;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(800, null, null, 3, null))) {
            resId = R.string.rs10701;
        } else if (Intrinsics.areEqual(state, NumberFormatter.formatNumber$default(900, null, null, 3, null))) {
            resId = R.string.rs10702;
        } else {
            resId = R.string.vehicle_off_net;
        }
        return resId;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * The key chain below repeats resolveStatusResId's chain, so both must change together or the
     * label and the colors will disagree.
     */
    public final VehicleStatus update(boolean selected) {
        String str;
        this.selected = selected;
        // 解析状态对应的文字资源
        this.statusCode = resolveStatusResId(this.deviceCode, this.deviceNumber);
        // 状态键优先级：未启用 > 过期 > 800 > 900 > 原状态码
        if (Intrinsics.areEqual(this.deviceCode, "20")) {
            str = NumberFormatter.formatNumber$default(20, null, null, 3, null);
        } else if (MarkerMenu.companion.isPayRequired(this.deviceCode, this.deviceNumber)) {
            str = "30";
        } else if (StringUtils.isNotEmpty$default(this.flagA, null, 1, null) && NetworkState.isLockStatusEnabled()) {
            str = "800";
        } else if (!StringUtils.isNotEmpty$default(this.flagB, null, 1, null) || !NetworkState.isParkingStatusEnabled()) {
            str = this.deviceCode;
        } else {
            str = "900";
        }
        this.statusKey = str;
        // 未启用、过期及未知状态不显示定位类型
        boolean showLocationType = true;
        // Moving: statusText becomes the converted speed plus its unit label, separated by a
        // space.
        if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(1, null, null, 3, null))) {
            setColors("#70D15C", "#EFF9ED");
            this.speedText = UnitConverter.convertDistance$default(this.alarmText, false, 2, null);
            this.speedUnit = UnitConverter.convertUnitLabel("km/h");
            this.statusText = this.speedText + " " + this.speedUnit;
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(0, null, null, 3, null))) {
            setColors("#1A88FF", "#FFE7F2FE");
            // Static, dormant, 900, 800 and off-net all show the time elapsed since alarmSuffix.
            this.statusText = MarkerMenu.companion.formatTimeAgo(this.alarmSuffix);
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(2, null, null, 3, null))) {
            setColors("#FED036", "#FEF9EA");
            this.statusText = MarkerMenu.companion.formatTimeAgo(this.alarmSuffix);
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(20, null, null, 3, null))) {
            setColors("#A8AAAB", "#F5F5F5");
            showLocationType = false;
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(30, null, null, 3, null))) {
            setColors("#FF5F57", "#FEEEED");
            showLocationType = false;
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(900, null, null, 3, null))) {
            setColors("#FFFF50FF", "#FFFEEBFE");
            this.statusText = MarkerMenu.companion.formatTimeAgo(this.alarmSuffix);
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(800, null, null, 3, null))) {
            setColors("#FF00DFD6", "#FFE3FBFA");
            this.statusText = MarkerMenu.companion.formatTimeAgo(this.alarmSuffix);
        } else if (Intrinsics.areEqual(str, NumberFormatter.formatNumber$default(10, null, null, 3, null))) {
            setColors("#A8AAAB", "#FFF5F5F5");
            this.statusText = MarkerMenu.companion.formatTimeAgo(this.alarmSuffix);
        } else {
            setColors("#A8AAAB", "#FFF5F5F5");
            showLocationType = false;
        }

        // A timeValue that fails to parse is ignored, and extraText keeps its previous value.
        if (showLocationType) {
            try {
                this.extraText = MarkerMenu.companion.getLocationTypeText(Integer.parseInt(this.timeValue));
            } catch (Exception unused) {
            }
        }
        return this;
    }


    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for any
     * other form.
     */
    public final void setColors(String text, String background) {
        this.textColor = Color.parseColor(text);
        this.backgroundColor = Color.parseColor(background);
    }
}
