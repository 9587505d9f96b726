/*
 * Builds device-information tiles in a FlexboxLayout from a JSON device record, with the setting
 * list held by InformationSettingUtils deciding which fields appear and how they are labelled.
 * loadDeviceInfo fills the upper area with settings whose detail has atAboveInPage 1 and keeps the
 * layout's first three children. loadDeviceInfoBottom rebuilds the lower area from settings with
 * atAboveInPage 0 and keeps that layout so loadMileage can update it later. Mileage arrives
 * separately for one IMEI through setCurrentImei, setMileageTotal and setMileageToday, so
 * setCurrentImei must be called first. Unit-less fields are read as on/off flags and shown as open
 * or close text, while km and km/h values pass through CommonUnitsHelper conversion.
 */
package com.ww.track.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.bean.InformationSettingDetailBean;
import com.ww.appcore.utils.CommonUnitsHelper;
import com.ww.track.R;
import com.ww.track.constans.NetConfig;
import com.ww.track.utils.interfaces.InformationSettingInterface;

import java.util.Iterator;
import java.util.Objects;

public class InformationSettingViewUtils {

    /**
     * These strings serve both as valueField names of the mileage settings and as the view tags
     * loadMileage looks for; bottom tiles are tagged with the setting's code, so a tile is only
     * updated when its code equals one of these strings.
     */
    public static final String TOTAL_MILEAGE = "mileage";
    public static final String TODAY_MILEAGE = "todayMileage";
    /**
     * 设备累计里程
     */
    private String mileageTotal = "-";
    /**
     * 当日里程
     */
    private String mileageToday = "-";
    /**
     * Device whose mileage values are cached; mileage setters given any other IMEI are ignored.
     */
    private String imei = "";
    /**
     * Set only by loadDeviceInfoBottom; until then loadMileage does nothing.
     */
    private FlexboxLayout settingLayout;
    private Context mContext;
    /**
     * Receives edit-button clicks from bottom tiles; while null, a click does nothing.
     */
    private InformationSettingInterface informationSettingInterface;

    public InformationSettingViewUtils(Context context) {
        this.mContext = context;
    }


    /**
     * Children from index 3 onward are removed so repeated calls replace the generated tiles
     * instead of appending more; with 8 children, 5 views are removed starting at index 3.
     */
    public void loadDeviceInfo(String deviceInfoBuffer, FlexboxLayout settingLayout, String type) {
        if (settingLayout.getChildCount() > 3) {
            settingLayout.removeViews(3, settingLayout.getChildCount() - 3);
        }
        try {
            // An empty buffer leaves only the three kept children; a parse failure is swallowed by
            // the outer catch with the same result.
            if (TextUtils.isEmpty(deviceInfoBuffer)) {
                return;
            }
            JsonObject deviceInfo = new JsonParser().parse(deviceInfoBuffer).getAsJsonObject();
            Iterator<InformationSettingBean> iterator = InformationSettingUtils.getInstance().getSettingInfo().iterator();
            InformationSettingDetailBean detail;
            InformationSettingBean informationSettingBean;
            boolean isShow;
            // The same drawable serves as Glide placeholder and error image for every upper tile.
            int imgResourceId = R.mipmap.device_icon_holder;
            while (iterator.hasNext()) {
                informationSettingBean = iterator.next();
                try {
                    detail = informationSettingBean.getDetail();
                    // Only settings marked for the upper area are handled here; lower ones go
                    // through loadDeviceInfoBottom.
                    if (detail.getAtAboveInPage() != 1) {
                        continue;
                    }
                    isShow = true;
                    // Null when the field is missing or not a primitive; null then falls to the
                    // hidden branches below.
                    String value = getJsonString(deviceInfo, detail.getValueField());
                    if (TextUtils.isEmpty(detail.getUnit())) {
                        // accStatus maps "1" to openDesc and "0" to closeDesc, and any other value
                        // hides the tile.
                        if (TextUtils.equals(detail.getValueField(), "accStatus")) {
                            if (TextUtils.equals(value, "1")) {
                                value = detail.getOpenDesc();
                            } else if (TextUtils.equals(value, "0")) {
                                value = detail.getCloseDesc();
                            } else {
                                isShow = false;
                                value = "";
                            }
                            // Type "10" forces the close text but leaves isShow unchanged, so an
                            // unknown status stays hidden.
                            if (TextUtils.equals(type, "10")) {
                                value = detail.getCloseDesc();
                            }
                            // A present duration is appended in brackets, so openDesc "X" with
                            // duration "D" becomes "X(D)".
                            String accTime = getJsonString(deviceInfo, "accDurationDesc");
                            if (!TextUtils.isEmpty(accTime)) {
                                value += "(" + accTime + ")";
                            }
                        } else {
                            if (TextUtils.equals(value, "1")) {
                                value = detail.getOpenDesc();
                            } else if (TextUtils.equals(value, "0")) {
                                value = detail.getCloseDesc();
                            } else {
                                isShow = false;
                                value = "";
                            }
                        }
                    } else {
                        // Fields with a unit show the raw value, and are hidden when it is missing
                        // or empty.
                        if (TextUtils.isEmpty(value)) {
                            isShow = false;
                        }
                    }
                    renderDefault(settingLayout, imgResourceId, informationSettingBean,
                            value, isShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns null instead of throwing when the key is absent (get returns null) or the element
     * has no string form, such as a JSON object or JSON null.
     */
    private String getJsonString(JsonObject json, String code) {
        try {
            return json.get(code).getAsString();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * True when any setting for today's mileage has value 1; an exception, such as a null detail,
     * returns false even if a later item would match.
     */
    public boolean isShowTodayMileage() {
        try {
            Iterator<InformationSettingBean> iterator = InformationSettingUtils.getInstance().getSettingInfo().iterator();
            InformationSettingBean informationSettingBean;
            while (iterator.hasNext()) {
                informationSettingBean = iterator.next();
                if (TextUtils.equals(informationSettingBean.getDetail().getValueField(), TODAY_MILEAGE)
                        && informationSettingBean.getValue() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Same search as isShowTodayMileage, but for the total mileage setting.
     */
    public boolean isShowMileage() {
        try {
            Iterator<InformationSettingBean> iterator = InformationSettingUtils.getInstance().getSettingInfo().iterator();
            InformationSettingBean informationSettingBean;
            while (iterator.hasNext()) {
                informationSettingBean = iterator.next();
                if (TextUtils.equals(informationSettingBean.getDetail().getValueField(), TOTAL_MILEAGE)
                        && informationSettingBean.getValue() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Clears every child, unlike the upper loader, and stores the layout for loadMileage.
     */
    public void loadDeviceInfoBottom(String deviceInfoBuffer, FlexboxLayout settingLayout) {
        this.settingLayout = settingLayout;
        settingLayout.removeAllViews();
        if (TextUtils.isEmpty(deviceInfoBuffer)) {
            return;
        }
        try {
            JsonObject deviceInfo = new JsonParser().parse(deviceInfoBuffer).getAsJsonObject();
            Iterator<InformationSettingBean> iterator = InformationSettingUtils.getInstance().getSettingInfo().iterator();
            while (iterator.hasNext()) {
                InformationSettingBean informationSettingBean = iterator.next();
                try {
                    InformationSettingDetailBean detail = informationSettingBean.getDetail();
                    // Only settings for the lower area are handled here.
                    if (detail.getAtAboveInPage() != 0) {
                        continue;
                    }
                    String value = getJsonString(deviceInfo, detail.getValueField());
                    // Unit-less flags become openDesc or closeDesc; any other value becomes "",
                    // which renderDefaultBottom skips.
                    if (TextUtils.isEmpty(detail.getUnit())) {
                        if (TextUtils.equals(value, "1")) {
                            value = detail.getOpenDesc();
                        } else if (TextUtils.equals(value, "0")) {
                            value = detail.getCloseDesc();
                        } else {
                            value = "";
                        }
                    }
                    // With this flag on, both mileage tiles start as "-" and are then filled from
                    // the cached mileage values by loadMileage.
                    if (NetConfig.isAllSupportTodayMileage) {
                        if (TextUtils.equals(detail.getValueField(), TODAY_MILEAGE)) {
                            value = "-";
                        }
                        if (TextUtils.equals(detail.getValueField(), TOTAL_MILEAGE)) {
                            value = "-";
                        }
                    }

                    renderDefaultBottom(settingLayout, informationSettingBean, value, detail.getValueField());

                    if (NetConfig.isAllSupportTodayMileage) {
                        // Runs after each item is added, so a mileage tile gets its cached value
                        // as soon as it exists; every child is scanned each time.
                        loadMileage();
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * An unchanged or empty IMEI keeps the current state; a new one resets both cached mileages to
     * "-" so the previous device's figures are not shown.
     */
    public void setCurrentImei(String imei) {
        if (TextUtils.equals(imei, this.imei)) {
            return;
        }

        if (TextUtils.isEmpty(imei)) {
            return;
        }

        this.imei = imei;
        mileageTotal = "-";
        mileageToday = "-";
    }

    public void setMileageTotal(String imei, String mileageTotal) {
        // Values for any IMEI but the current one are dropped.
        if (!TextUtils.equals(imei, this.imei)) return;
        this.mileageTotal = mileageTotal;
        loadMileage();
    }

    public void setMileageToday(String imei, String mileageToday) {
        if (!TextUtils.equals(imei, this.imei)) return;

        this.mileageToday = mileageToday;

        setCurrentImei(imei);
        loadMileage();
    }

    /**
     * Matches children by tag; today's mileage goes through convertNumber and the total through
     * convertNumberInteger. Each child must contain an R.id.value TextView.
     */
    public void loadMileage() {
        if (settingLayout == null) return;
        int count = settingLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = settingLayout.getChildAt(i);
            TextView textViewValue = view.findViewById(R.id.value);
            if (TextUtils.equals(String.valueOf(view.getTag()), TODAY_MILEAGE)) {
                textViewValue.setText(CommonUnitsHelper.convertNumber(mileageToday));
            } else if (TextUtils.equals(String.valueOf(view.getTag()), TOTAL_MILEAGE)) {
                textViewValue.setText(CommonUnitsHelper.convertNumberInteger(mileageTotal));
            }
        }
    }

    /**
     * Each tile is half the layout width, giving two per row; nothing is added when hasPermission
     * is false or the view is null because the setting's value is not 1.
     */
    private void renderDefault(FlexboxLayout settingLayout, int imgResourceId, InformationSettingBean informationSettingBean,
                               String informationSetting, boolean hasPermission) {
        View view = getDeviceInfoView(informationSettingBean, imgResourceId, informationSetting);
        if (hasPermission && view != null) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(settingLayout.getWidth() / 2, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            settingLayout.addView(view, lp);
        }
    }

    /**
     * An empty value or a null view adds nothing, so unknown flags and disabled settings leave no
     * tile.
     */
    private void renderDefaultBottom(FlexboxLayout settingLayout, InformationSettingBean informationSettingBean,
            String informationSetting, String key) {
        View view = getDeviceInfoBottomView(informationSettingBean, informationSetting, key);
        if (!TextUtils.isEmpty(informationSetting) && (view != null)) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(settingLayout.getWidth() / 2, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            settingLayout.addView(view, lp);
        }
    }

    /**
     * The value text goes into the name view. Returns null unless the setting's value is 1.
     */
    private View getDeviceInfoView(InformationSettingBean informationSettingBean, int imgResourceId, String deviceInfoBuffer) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_devices_information, null);
        ImageView image = view.findViewById(R.id.image);
        TextView name = view.findViewById(R.id.name);
        TextView unit = view.findViewById(R.id.unit);
        if (informationSettingBean != null && informationSettingBean.getValue() == 1) {
            String icon = checkIconUrl(informationSettingBean.getDetail().getIcon());
            Glide.with(mContext).load(icon).placeholder(imgResourceId)
                    .error(imgResourceId).into(image);
            name.setText(deviceInfoBuffer);
            String unitValue = informationSettingBean.getDetail().getUnit();
            unit.setText(unitValue);

            // For km or km/h units, the number and the unit are both converted, overwriting the
            // raw text set above.
            if (CommonUnitsHelper.checkIsKm(unitValue) || CommonUnitsHelper.checkIsKmh(unitValue)) {
                name.setText(CommonUnitsHelper.convertNumber(deviceInfoBuffer));
                unit.setText(CommonUnitsHelper.convertUnit(unitValue));
            }

        } else {
            return null;
        }
        return view;
    }

    /**
     * A URL not starting with "http", such as one starting with "//", gets "https:" in front; a
     * null URL throws inside the try and is returned as null.
     */
    private String checkIconUrl(String iconUrl) {
        try {
            if (!iconUrl.startsWith("http")) {
                iconUrl = "https:" + iconUrl;
            }
        } catch (Exception e) {

        }
        return iconUrl;
    }


    public void setInformationSettingInterface(InformationSettingInterface informationSettingInterface) {
        this.informationSettingInterface = informationSettingInterface;
    }

    /**
     * 底部视图
     */
    private View getDeviceInfoBottomView(InformationSettingBean informationSettingBean, String deviceInfoBuffer, String key) {
        // Any failure during inflation or binding returns null, which renderDefaultBottom treats
        // as nothing to add.
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_devices_information_bottom, null);
            TextView textViewTitle = view.findViewById(R.id.name);
            TextView textViewValue = view.findViewById(R.id.value);
            TextView textViewUnit = view.findViewById(R.id.unit);
            View btnEdit = view.findViewById(R.id.btn_edit);
            if (informationSettingBean != null && informationSettingBean.getValue() == 1) {
                // The code tag is what loadMileage matches against TODAY_MILEAGE and
                // TOTAL_MILEAGE.
                view.setTag(informationSettingBean.getCode());
                textViewValue.setText(deviceInfoBuffer);
                textViewTitle.setText(informationSettingBean.getDetail().getName());
                String unitValue = informationSettingBean.getDetail().getUnit();
                textViewUnit.setText(unitValue);

                // Only the total-mileage tile shows the edit button.
                if (Objects.equals(key, TOTAL_MILEAGE)) {
                    btnEdit.setVisibility(View.VISIBLE);
                } else {
                    btnEdit.setVisibility(View.GONE);
                }

                // The listener reads the shown text and the imei field when clicked, not when
                // built, so it passes the converted or mileage-updated text and the IMEI current
                // at that moment.
                btnEdit.setOnClickListener(v -> {
                    if (informationSettingInterface != null) {
                        informationSettingInterface.bottomViewClick(key, textViewValue.getText().toString().trim(), imei, CommonUnitsHelper.isConvertUnit());
                    }
                });


                if (CommonUnitsHelper.checkIsKm(unitValue) || CommonUnitsHelper.checkIsKmh(unitValue)) {
                    textViewValue.setText(CommonUnitsHelper.convertNumber(deviceInfoBuffer));
                    textViewUnit.setText(CommonUnitsHelper.convertUnit(unitValue));
                }

            } else {
                return null;
            }
            return view;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 找到某条信息的信息角标
     *
     * @param code 角标
     * @return 返回这个实体类
     */
    public InformationSettingBean getSettingInfo(String code) {
        // Returns the first setting whose code equals the argument, or null when none matches.
        Iterator<InformationSettingBean> iterator = InformationSettingUtils.getInstance().getSettingInfo().iterator();
        InformationSettingBean informationSettingBean;
        while (iterator.hasNext()) {
            informationSettingBean = iterator.next();
            if (TextUtils.equals(informationSettingBean.getCode(), code)) {
                return informationSettingBean;
            }
        }
        return null;
    }
}
