/*
 * Binds the rows of the home vehicle list from a field map keyed by numeric code strings and a
 * VehicleStatus. Each section bind method asks HomeListManager for that section's HomeListSetting
 * list, shows or hides its view depending on whether the list is empty, and turns the setting plus
 * the raw field into display text through formatValue, which dispatches on the setting's field
 * type to the date, duration, speed, mileage and switch formatters. In survey mode the settings'
 * example values replace live data, and tapping a bound view toasts the setting's remark. Calls go
 * through the shared instance, which holds no per-row state.
 */
package app.ui.homelist;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.appcore.bean.homelist.HomeListSetting;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.bumptech.glide.Glide;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.devicemenu.VehicleStatus;
import app.devicemenu.MarkerMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import api.ApiConfig;

import app.text.StringUtils;
import app.text.ToastHelper;
import app.text.UnitConverter;
import app.text.ViewUtils;

import home.HomeListManager;

/**
 * 首页车辆列表通用绑定辅助，集中处理各字段的绑定逻辑。
 */
public final class HomeListBinder {

    /**
     * Shared instance used by buildBackground and for the icon URL in bindTitleLines.
     */
    public static final HomeListBinder instance = new HomeListBinder();

    /**
     * Returns null for a null status; otherwise an outlined shape whose stroke uses the status
     * text color.
     */
    public static GradientDrawable buildBackground(VehicleStatus info) {
        if (info == null) return null;
        int color = info.getTextColor() ;
        return instance.createRoundedBackground(color);
    }

    /**
     * 绑定状态标签。
     */
    public void bindText(VehicleStatus status, TextView textView) {
        if (status == null || textView == null) return;
        CharSequence text = status.getStatusTextOrEmpty();
        // An empty status text hides the label entirely; otherwise the text, the text color and
        // the outlined background all take the status color, so the label and its border match.
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.setTextColor(status.getTextColor());
        textView.setBackground(HomeListBinder.buildBackground(status));
    }

    public void bindStatusLine(VehicleStatus info,
                                TextView tvStatusLine,
                                boolean isSurvey) {
        if (info == null || tvStatusLine == null) return;

        // 从配置中获取状态行的配置信息（固定抓取"statusLine"）
        ArrayList<HomeListSetting> setList = HomeListManager.getList("statusLine");
        // Visibility follows the configuration only: an empty "statusLine" list hides the view and
        // returns before any text is set.
        ViewUtils.INSTANCE.setViewsVisible(this, !setList.isEmpty(), tvStatusLine);

        if (setList.isEmpty()) return;

        // 获取状态行的第一个配置项
        HomeListSetting set = CollectionsKt.firstOrNull(setList);

        // The text comes from the string resource for the status code and the color from the
        // status; the setting itself only supplies the remark for the survey click.
        int serverTextColor = info.getTextColor();
        CharSequence text = ResourceUtils
                .getString(info.getStatusCode());
        tvStatusLine.setText(text);
        tvStatusLine.setTextColor(serverTextColor);

        // 设置点击事件
        if (isSurvey) {
            // Attached only in survey mode; onStatusLineClick checks the captured setting for null
            // before reading its remark.
            tvStatusLine.setOnClickListener(v -> onStatusLineClick(set, v));
        }

    }

    /**
     * 绑定副标题。
     */
    public void bindSubTitle(
            HashMap<String, String> data,
            TextView textView,
            boolean isSurvey) {
        ArrayList<HomeListSetting> setList = HomeListManager.getList("subTitleLine");
        ViewUtils.INSTANCE.setViewsVisible(this, !setList.isEmpty(), textView);
        if (setList.isEmpty()) return;

        HomeListSetting set = CollectionsKt.firstOrNull(setList);
        // Only the first setting is used. With null data or a null setting the raw value is null,
        // and formatValue then returns "" for a null setting.
        String value = data != null ? data.get(set != null ? set.getCompressFields() : null) : null;
        CharSequence subText = formatValue(data, set, value, isSurvey);

        // Empty text hides the view, but the text is still written below, so a recycled view does
        // not keep an older value.
        if (subText == null || subText.length() == 0) {
            ViewUtils.INSTANCE.setViewsVisible(this, false, textView);
        }
        if (textView != null) {
            textView.setText(String.valueOf(subText));
        }
        if (isSurvey && textView != null) {
            textView.setOnClickListener(v -> onSubTitleClick(set, v));
        }
    }

    /**
     * 绑定标题三行。
     */
    @SuppressLint("SetTextI18n")
    public void bindTitleLines(
            VehicleStatus info,
            HashMap<String, String> data,
            ViewGroup layoutContainer,
            String titleType,
            boolean isSurvey
    ) {
        // The container must hold three LinearLayouts tagged "first", "second" and "third"; a
        // missing tag yields null and the following setVisibility call fails.
        if (layoutContainer == null) return;
        ArrayList<HomeListSetting> setList = HomeListManager.getList(titleType);
        ViewUtils.INSTANCE.setViewsVisible(this, !setList.isEmpty(), layoutContainer);

        LinearLayout llLineOne = (LinearLayout) layoutContainer.findViewWithTag("first");
        // All three lines are reset to INVISIBLE on every bind, so lines left from a previous row
        // disappear while still keeping their layout space.
        llLineOne.setVisibility(View.INVISIBLE);
        LinearLayout llLineTwo = (LinearLayout) layoutContainer.findViewWithTag("second");
        llLineTwo.setVisibility(View.INVISIBLE);
        LinearLayout llLineThree = (LinearLayout) layoutContainer.findViewWithTag("third");
        llLineThree.setVisibility(View.INVISIBLE);

        ArrayList<LinearLayout> linearLayouts = CollectionsKt.arrayListOf(new LinearLayout[]{llLineOne, llLineTwo, llLineThree});

        // showCounts counts only the lines actually shown and indexes the next free slot, so
        // skipped settings leave no gaps: if the first setting is hidden and the second shown, the
        // second fills "first".
        int showCounts = 0;
        // 最多3行
        for (int i = 0; i < setList.size(); i++) {
            if (showCounts >= 3) break;
            HomeListSetting set = CollectionsKt.getOrNull(setList, i);
            // A null element ends the loop, so later settings are ignored; every setting past this
            // point is non-null, which onTitleLineClick relies on.
            if (set == null) break;
            String rawValue = ViewUtils.INSTANCE.getMapValue(data, set.getCompressFields(), null);
            String rawIcon = resolveIcon(set, info, rawValue);
            // Hidden travel lines and settings whose formatted value is empty are skipped without
            // using a slot.
            if (shouldHideLine(set, info, isSurvey)) continue;
            String compositeValue = formatValue(data, set, rawValue, isSurvey);
            if (TextUtils.isEmpty(compositeValue)) continue;
            LinearLayout line = linearLayouts.get(showCounts);
            line.setVisibility(View.VISIBLE);
            // 更新标题和图标
            TextView tvLineTitle = null;
            ImageView img = null;
            // Children are scanned from last to first, so when a line holds several text views,
            // the one with the lowest index is assigned last and receives the text; the same holds
            // for images.
            for (int o= line.getChildCount() ; -1 < o; --o) {
                View childView = line.getChildAt(o);
                if (childView instanceof ImageView) {
                    img = (ImageView)childView;
                }

                if (childView instanceof TextView) {
                    tvLineTitle = (TextView)childView;
                }
            }

            if (tvLineTitle != null) {
                // 设置标题
                tvLineTitle.setText(String.valueOf(compositeValue));
            }

            // Loading with the application context keeps the request independent of the hosting
            // Activity; the holder image shows while loading and on error, and an empty icon
            // resolves to the API base URL.
            if (img != null) {
                // 加载图标
                Glide.with(layoutContainer.getContext().getApplicationContext())
                        .load(HomeListBinder.instance.resolveUrl(rawIcon))
                        .error(R.mipmap.device_icon_holder)
                        .placeholder(R.mipmap.device_icon_holder).into(img);
            }

            if (isSurvey) {
                line.setOnClickListener(v -> onTitleLineClick(set, v));
            }
            showCounts++;

        }

        // 如果没有显示任何标题行，隐藏容器
        if (showCounts == 0) {
            // With no visible line the whole container is hidden, even when the configuration list
            // was not empty.
            ViewUtils.INSTANCE.setViewsVisible(this, false, layoutContainer);
        }
    }

    /**
     * 绑定底部标题。
     */
    public void bindBottomTitle(
            HashMap<String, String> data,
            TextView textView,
            boolean isSurvey) {
        ArrayList<HomeListSetting> setList = HomeListManager.getList("bottomTitleLine");
        ViewUtils.INSTANCE.setViewsVisible(this, !setList.isEmpty(), textView);
        if (setList.isEmpty()) return;

        HomeListSetting set = CollectionsKt.firstOrNull(setList);
        String rawValue = data != null ? data.get(set != null ? set.getCompressFields() : null) : null;
        CharSequence bottomText = formatValue(data, set, rawValue, isSurvey);

        if (bottomText == null || bottomText.length() == 0) {
            ViewUtils.INSTANCE.setViewsVisible(this, false, textView);
        }
        if (textView != null) {
            textView.setText(String.valueOf(bottomText));
        }

        if (isSurvey && textView != null) {
            textView.setOnClickListener(v -> onBottomTitleClick(set, v));
        }
    }

    /**
     * 绑定设备图标
     */
    public void bindIcon(HashMap<String, String> data, ImageView imageView) {
        // The only difference from bindSwitchIcon is the false flag passed to
        // computeMarkerIconFor; the icon is computed even when imageView is null.
        int iconRes = MarkerMenu.companion.computeMarkerIconFor(data, false);
        if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
    }

    /**
     * 绑定设备图标
     */
    public void bindSwitchIcon(HashMap<String, String> data, ImageView imageView) {
        int iconRes = MarkerMenu.companion.computeMarkerIconFor(data, true);
        if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
    }

    /**
     * 绑定主标题
     */
    public void bindMainTitle(HashMap<String, String> data, TextView textView, boolean isSurvey) {
        ArrayList<HomeListSetting> setList = HomeListManager.getList("mainTitleLine");
        ViewUtils.INSTANCE.setViewsVisible(this, !setList.isEmpty(), textView);
        if (setList.isEmpty()) return;

        HomeListSetting set = CollectionsKt.firstOrNull(setList);
        String rawValue = data != null ? data.get(set != null ? set.getCompressFields() : null) : null;
        CharSequence mainTitle = formatValue(data, set, rawValue, isSurvey);

        // An empty formatted title falls back to data field "2" through
        // StringUtils.valueOrDefault, so a blank configured field still shows field "2".
        if (mainTitle == null || mainTitle.length() == 0) {
            mainTitle = StringUtils.valueOrDefault$default(data != null ? data.get("2") : null, null, "", 1, null);
        }
        if (textView != null) {
            textView.setText(String.valueOf(mainTitle));
        }

        if (isSurvey && textView != null) {
            textView.setOnClickListener(v -> onMainTitleClick(set, v));
        }
    }

    // 点击事件处理方法
    public static void onMainTitleClick(HomeListSetting set, View view) {
        if (set != null) {
            String remark = set.getRemark();
            if (remark != null) {
                ToastHelper.INSTANCE.showToast(remark);
            }
        }
    }

    public static void onBottomTitleClick(HomeListSetting set, View view) {
        if (set != null) {
            String remark = set.getRemark();
            if (remark != null) {
                ToastHelper.INSTANCE.showToast(remark);
            }
        }
    }

    public static void onTitleLineClick(HomeListSetting set, View view) {
        // No null check on the setting here: bindTitleLines only attaches this handler for
        // settings that passed its null check.
        String remark = set.getRemark();
        if (remark != null) {
            ToastHelper.INSTANCE.showToast(remark);
        }
    }

    public static void onSubTitleClick(HomeListSetting set, View view) {
        if (set != null) {
            String remark = set.getRemark();
            if (remark != null) {
                ToastHelper.INSTANCE.showToast(remark);
            }
        }
    }

    public static void onStatusLineClick(HomeListSetting set, View view) {
        if (set != null) {
            String remark = set.getRemark();
            if (remark != null) {
                ToastHelper.INSTANCE.showToast(remark);
            }
        }
    }


    public GradientDrawable createRoundedBackground(int strokeColor) {
        // A 2dp corner radius and a 0.6dp stroke, both converted to pixels for the screen density
        // by SizeUtils.dp2px; no fill color is set.
        GradientDrawable shape = new GradientDrawable();
        // 设置圆角半径
        shape.setCornerRadius(SizeUtils.dp2px(2.0f));
        // 设置描边颜色和宽度
        shape.setStroke(SizeUtils.dp2px(0.6f), strokeColor);
        return shape;
    }

    public String resolveUrl(String url) {
        // A null or empty URL falls back to the API base URL.
        if (TextUtils.isEmpty(url)) {
            return ApiConfig.baseUrl;
        }
        String actualUrl = url;
        boolean isHttpUrl = StringsKt.startsWith(actualUrl, "http", false);
        return isHttpUrl ? actualUrl : "http://" + actualUrl;
    }

    /**
     * trans data -> VehicleStatus via builder
     */
    public VehicleStatus parseInfo(Map<String, String> data, boolean showSleep) {
        // Null data gives null; otherwise MarkerMenu builds the status, with showSleep passed
        // through.
        if (data == null) return null;
        return MarkerMenu.companion.newInfoBuilderFor(data, showSleep);
    }

    public boolean shouldHideLine(HomeListSetting set,
                                   VehicleStatus info,
                                   boolean isSurvey) {
        String locationType = set != null ? set.getViewLocation() : null;
        // Only settings placed on "travelLine" can be hidden here; any other placement, or a null
        // setting, returns false.
        if (!Intrinsics.areEqual(locationType, "travelLine")) return false;
        String sub = set.getViewLocationSubdivide();
        // For "stop", a line shows only when the device code is "0", and field "59" additionally
        // needs status key "900"; e.g. field "12" with code "1" reaches the final true and is
        // hidden.
        if ((Intrinsics.areEqual(sub, "stop"))) {
            if (Intrinsics.areEqual(set.getCompressFields(), "59")
                    && !Intrinsics.areEqual(info != null ? info.getStatusKey() : null , "900")) {
                return true;
            }
            if (Intrinsics.areEqual(info != null ? info.getDeviceCode() : null, "0")) {
                return false;
            }
        } else if ((Intrinsics.areEqual(sub, "move"))) {
            // For "move", the line shows only when the device code is "1"; any other subdivision
            // reaches the final true and is hidden.
            return !ArraysKt.contains(new String[]{"1"}, (info != null ? info.getDeviceCode() : null));
        }
        return true;
    }

    public boolean isToday(long timeMillis) {
        long now = System.currentTimeMillis();
        // The day is counted from local midnight, using the device's default timezone offset.
        long startOfDay = now - ((now + TimeZone.getDefault().getOffset(now)) % 86400000L);
        // now plus the offset, modulo one day, is the local time since midnight, so startOfDay is
        // local midnight as an instant and the range covers one 24-hour day. E.g. at 01:00 local
        // with a +8 h offset the remainder is 1 h, so startOfDay is an hour before now.
        long endOfDay = startOfDay + 86400000L;
        return timeMillis >= startOfDay && timeMillis < endOfDay;
    }

    public long parseTimestamp(String raw) {
        try {
            long l = Long.parseLong(raw);
            if (l <= 0) return 0L;
            // Fewer than 13 characters are taken as seconds and scaled to milliseconds:
            // "1234567890" becomes 1234567890000, while a 13-digit value is already milliseconds.
            // Zero, negative, null and non-numeric input all give 0.
            if (raw.length() < 13) {
                return l * 1000L;
            }
            return l;
        } catch (Exception ignore) {
            return 0L;
        }
    }

    // formatters
    public String formatMileage(HomeListSetting set, String value, String unit) {
        String mileage = "";
        if (TextUtils.isEmpty(value)) {
            return mileage;
        }
        // With rule "km" the value goes through UnitConverter and gets the converted unit label,
        // ignoring the setting's unit; otherwise the raw value is joined with the unit, and an
        // empty value gives "".
        if (Intrinsics.areEqual("km", set.getFormatRule())) {
            mileage = UnitConverter.convertDistance(value, false) +
                    UnitConverter.convertUnitLabel("km");
        } else {
            mileage = value + unit;
        }
        return mileage;
    }

    public String formatSpeed(HomeListSetting set, String value, String unit) {
        String mileage = "";
        if (TextUtils.isEmpty(value)) {
            return mileage;
        }
        // Same pattern as formatMileage, keyed on rule "kmh" and labelled with the converted
        // "km/h" unit.
        if (Intrinsics.areEqual("kmh", set.getFormatRule())) {
            mileage = UnitConverter.convertDistance(value, false) +
                    UnitConverter.convertUnitLabel("km/h");
        } else {
            mileage = value + unit;
        }
        return mileage;
    }

    public String formatSwitch(HomeListSetting set, HashMap<String, String> data, String value) {
        String suffix = "";

        // Only field "14" gets a suffix, taken from field "57" in parentheses when that field is
        // non-empty: value "1" with field 57 = "3" gives the open description followed by "(3)".
        // Values other than "1" and "0" give "".
        if (Intrinsics.areEqual(set.getCompressFields(), "14")) {
            CharSequence charSequence = ViewUtils.INSTANCE.getMapValue(data, "57", null);
            if (!(charSequence == null || charSequence.length() == 0)) {
                suffix = "(" + ViewUtils.INSTANCE.getMapValue(data,  "57", null) + ")";
            }
        }

        if (Intrinsics.areEqual(value, "1")) {
            return set.getOpenDesc() + suffix;
        } else if (Intrinsics.areEqual(value, "0")) {
            return set.getCloseDesc() + suffix;
        } else {
            return "";
        }
    }

    public String formatDuration(String value, String formatRule) {
        // "mills" treats the value as a start timestamp and formats the seconds elapsed since
        // then; "during" formats the value as given; any other rule, or a non-positive timestamp,
        // gives "".
        if (Intrinsics.areEqual(formatRule, "mills")) {
            long millis = parseTimestamp(value);
            if (millis <= 0L) return "";
            return MarkerMenu.companion.formatDuration(String.valueOf(
                            (System.currentTimeMillis() - millis) / 1000));
        } else if (Intrinsics.areEqual(formatRule, "during")) {
            return MarkerMenu.companion.formatDuration(String.valueOf(value));
        }
        return "";
    }

    public String formatDateOrTime(String value) {
        try {
            // Today's timestamps show only the time, older ones only the date; an unparsable value
            // parses to 0, is not today, and formatDate then returns "".
            if (isToday(parseTimestamp(value))) {
                return formatDate(value, "HH:mm:ss");
            } else {
                return formatDate(value, "yyyy-MM-dd");
            }
        } catch (Exception es) {
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDate(String value, String formatRule) {
        try {
            long newValue = parseTimestamp(value);
            if (newValue <= 0L) return "";

            // The pattern comes from the setting, so an invalid pattern throws and is caught,
            // giving ""; formatting uses the device's default locale and time zone.
            String dateStr = TimeUtils.millis2String(newValue, new SimpleDateFormat(formatRule));
            return dateStr;

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" for a null setting or for a field type not handled below, so callers can test for
     * emptiness; in survey mode each branch formats the setting's example value instead of the
     * live one.
     */
    @SuppressLint("SimpleDateFormat")
    public String formatValue(HashMap<String, String> data,
                               HomeListSetting set,
                               String rawValue,
                               boolean isSurvey) {
        // 特殊字段进行转换处理
        if (CollectionsKt.contains(CollectionsKt.arrayListOf(new String[]{
                "408", "407", "402", "400", "401", "403", "404", "405"})
                , (set != null ? set.getCompressFields() : null))) {
            // Fields 400 to 408 ignore the raw value and are looked up in HomeListManager by data
            // field "1" and the field code.
            rawValue = HomeListManager.getValueForField(ViewUtils.INSTANCE.getMapValue(data, "1", null), (set != null ? set.getCompressFields() : null));
        }

        String unit = StringUtils.valueOrDefault$default(set != null ? set.getUnit() : null, null, "", 1, null);
        String type = set != null ? set.getFieldType() : null;
        if (type != null) {
            switch (type) {
                case "normalType": {
                    // ---------------- normal ----------------
                    if (isSurvey) {
                        // In survey mode the example value is shown, with field "11" mapped
                        // through mapLocationType first.
                        if (Intrinsics.areEqual(set.getCompressFields(), "11")) {
                            return MarkerMenu.companion.mapLocationType(set.getExampleValue()) + unit;
                        } else {
                            return StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null) + unit;
                        }
                    } else if (Intrinsics.areEqual(set.getCompressFields(), "9") ||
                            Intrinsics.areEqual(set.getCompressFields(), "10")) {
                        // Fields "9" and "10" both display the pair from fields 9 and 10 joined by
                        // a comma; the result is "" only when both are empty.
                        String lat = ViewUtils.INSTANCE.getMapValue(data,  "9", null);
                        String lon = ViewUtils.INSTANCE.getMapValue(data,  "10", null);
                        if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lon)) return "";
                        return lat + "," + lon + unit;
                    } else if (Intrinsics.areEqual(set.getCompressFields(), "11")) {
                        // 定位方式
                        Log.e("TAG", "processValueData: 定位方式");
                        // Field "11" builds a status from the data with showSleep true and shows
                        // its extra text.
                        VehicleStatus info = MarkerMenu.companion.newInfoBuilderFor(data, true);
                        return StringUtils.valueOrDefault$default(info != null ? info.getExtraText() : null, null, "", 1, null);
                    } else if (Intrinsics.areEqual(set.getCompressFields(), "52")) {
                        return HomeListManager.getTextForField52(ViewUtils.INSTANCE.getMapValue(data,  "1", null));
                    } else {
                        if (TextUtils.isEmpty(rawValue)) return "";
                        return rawValue + unit;
                    }
                }

                case "timeDuringType": {
                    // ---------------- time 持续时间计算----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : rawValue;
                    // newValue is a String in both branches, since valueOrDefault returns a
                    // String, so this cast and those in the later cases hold.
                    String idleText = formatDuration((String) newValue, set.getFormatRule());
                    if (TextUtils.isEmpty(idleText)) return "";
                    return idleText + unit;
                }

                case "dateType": {
                    // ---------------- date ----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : rawValue;

                    String result = formatDate((String) newValue, set.getFormatRule());
                    if (TextUtils.isEmpty(result)) return "";
                    return result + unit;
                }

                case "speedType": {
                    // ---------------- mileage kmh----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : rawValue;
                    return formatSpeed(set, (String) newValue, unit);
                }

                // Fields "79" and "78" ignore the raw value and take mileage from HomeListManager
                // by data field "1"; survey mode still uses the example value.
                case "mileageType": {
                    // ---------------- mileage ----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : (Intrinsics.areEqual(set.getCompressFields(), "79")
                            ? HomeListManager.getMileageForField79(
                                    ViewUtils.INSTANCE.getMapValue(data, "1", null))
                            : (Intrinsics.areEqual(set.getCompressFields(), "78")
                            ? HomeListManager.getMileageForField78(
                                    ViewUtils.INSTANCE.getMapValue(data, "1", null))
                            : rawValue));
                    return formatMileage(set, (String) newValue, unit);
                }

                case "dateOrTimeType": {
                    // ---------------- timeValue ----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : rawValue;
                    String text = formatDateOrTime((String)newValue);
                    if (TextUtils.isEmpty(text)) return "";
                    return text + unit;
                }

                case "switchType": {
                    // ---------------- switch desc ----------------
                    CharSequence newValue = isSurvey
                            ? StringUtils.valueOrDefault$default(set.getExampleValue(), null, "", 1, null)
                            : rawValue;
                    String desc = formatSwitch(set, data, (String) newValue);
                    return desc + unit;
                }
            }
        }

        return "";
    }

    public String resolveIcon(HomeListSetting set, VehicleStatus info, String rawValue) {
        // Switch fields use iconOther for value "0" and iconDefault otherwise, falling back to
        // iconDefault when iconOther is null or empty.
        if (Intrinsics.areEqual(set != null ? set.getFieldType() : null, "switchType")) {
            String switchIconUrl = set.getIconDefault();
            if (Intrinsics.areEqual(rawValue, "1")) {
                switchIconUrl = set.getIconDefault();
            } else if (Intrinsics.areEqual(rawValue, "0")) {
                switchIconUrl = set.getIconOther();
            }
            if (switchIconUrl == null || switchIconUrl.length() == 0) {
                switchIconUrl = set.getIconDefault();
            }
            return switchIconUrl;
        }
        String compressFields = set != null ? set.getCompressFields() : null;
        // Field "213" picks iconDefault for device code "1" and iconOther for "0" or "900"; any
        // other code, field or setting falls through to the default icon, which is null when the
        // setting is null.
        if (!Intrinsics.areEqual(compressFields, "8") && Intrinsics.areEqual(compressFields, "213")) {
            if (Intrinsics.areEqual(info != null ? info.getDeviceCode() : null , "1")) {
                return set.getIconDefault();
            } else if (Intrinsics.areEqual(info != null ? info.getDeviceCode() : null , "0")
                    || Intrinsics.areEqual(info != null ? info.getDeviceCode() : null ,"900")) {
                return set.getIconOther();
            }
        }
        return set != null ? set.getIconDefault() : null;
    }


}
