/*
 * Renders a device's JSON record as labeled items in two FlexboxLayouts, driven by the shared
 * setting list in InformationSettingHolder. Each setting's detail decides whether the item goes to
 * the top layout (atAboveInPage 1) or the bottom one (0), how a raw "1"/"0" becomes its open or
 * close text, and which unit is shown. Bottom items carry tags, so mileage and today's mileage can
 * be repainted later from cached text when updates arrive for the current device code. Edit taps
 * on the bottom mileage item go to the registered InfoEditListener with the shown text and the
 * device code.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.track.constans.NetConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.listener.InfoEditListener;
import app.text.UnitConverter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.bean.InformationSettingDetailBean;
import com.ww.iopgps.R;

import java.util.List;
import java.util.Objects;

/**
 * 构建设备信息面板
 * - 填充Header的自设信息
 * - 填充Body的自设信息
 */
public class DeviceInfoPanel {

    /**
     * Used to inflate item layouts and as the Glide request context.
     */
    public Context context;
    /**
     * Bottom layout last filled by fillBottomItems; refreshMileageValues repaints its children and
     * does nothing while this is null.
     */
    public FlexboxLayout flexLayout;

    /**
     * Receives edit taps from the bottom mileage item; with none set, taps are ignored.
     */
    public InfoEditListener editListener;

    /**
     * Cached total mileage for deviceCode, shown through UnitConverter.formatDistance; it is "-"
     * until updateMileage delivers a value, and again after the device code changes.
     */
    public String mileageText = "-";
    /**
     * Cached mileage for today, shown through UnitConverter.convertDistance; it is reset to "-"
     * like mileageText.
     */
    public String todayMileageText = "-";
    /**
     * Device whose mileage updates are accepted; updates that carry any other code are dropped.
     */
    public String deviceCode = "";

    public DeviceInfoPanel(Context context) {
        this.context = context;
    }

    /**
     * Returns the named field as a string, or null when reading it throws, for example when the
     * field is absent so get returns null, or when it holds a JSON object.
     */
    public final String getJsonString(JsonObject deviceObj, String name) {
        try {
            String content = deviceObj.get(name).getAsString();
            return content;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * 填充上部信息
     */
    public void fillTopItems(String deviceInfoString, FlexboxLayout flexLayout, String deviceStatus) {
        // =========== first to remove old content
        if (flexLayout.getChildCount() > 3) {
            // The first three children are kept and everything after them is removed, so repeated
            // calls don't stack items; with three or fewer children nothing is removed.
            flexLayout.removeViews(3, flexLayout.getChildCount() - 3);
        }

        // Parse errors end the fill silently, leaving the layout cleared past its first three
        // children.
        try {
            // An empty or null record leaves only the kept leading children.
            if (TextUtils.isEmpty(deviceInfoString)) {
                return;
            }

            // =========== get bean
            JsonObject deviceObj = new JsonParser().parse(deviceInfoString).getAsJsonObject();

            // Both are reassigned in every branch below before addItem reads them, so nothing
            // carries over from one setting to the next.
            boolean isValued = false; //是否存在属性值
            String valueOfField = "";

            // =========== loop
            for (InformationSettingBean item : InformationSettingHolder.getInstance().getSettings()) {
                // A setting that throws, such as one with a null detail, is logged and skipped so
                // the remaining settings still render.
                try {
                    InformationSettingDetailBean detailBean = item.getDetail();

                    // Only settings marked 1 belong to the top layout; fillBottomItems takes those
                    // marked 0.
                    if (detailBean.getAtAboveInPage() != 1) {
                        continue;// 判断是在上部
                    }

                    String jsonValue = getJsonString(deviceObj, detailBean.getValueField());

                    // A setting without a unit is treated as a switch whose "1"/"0" value maps to
                    // its open or close description.
                    if (TextUtils.isEmpty(detailBean.getUnit())) {
                        // =========== 0/1判断
                        if (TextUtils.equals(detailBean.getValueField(), "accStatus")) {
                            // accStatus is always shown: any value other than "1", a missing one
                            // included, yields the close description.
                            if (TextUtils.equals(jsonValue, "1")) {
                                valueOfField = detailBean.getOpenDesc();
                            } else if (TextUtils.equals(jsonValue, "0")) {
                                valueOfField = detailBean.getCloseDesc();
                            } else {
                                valueOfField = detailBean.getCloseDesc();
                            }

                            // A device status of "10" forces the close description whatever
                            // accStatus says.
                            if (TextUtils.equals(deviceStatus, "10")) {
                                valueOfField = detailBean.getCloseDesc();
                            }

                            // When present, the duration is appended in parentheses, e.g. open
                            // description "ON" with duration "2h" becomes "ON(2h)".
                            String accStatusDuration = getJsonString(deviceObj, "accDurationDesc");
                            if (TextUtils.isEmpty(accStatusDuration) == false) {
                                valueOfField = valueOfField + "(" + accStatusDuration + ")";
                            }

                            isValued = true;
                        } else if (TextUtils.equals(jsonValue, "1")) {
                            // Other switch fields show only for "1" or "0"; any other value,
                            // including a missing field, hides the item.
                            isValued = true;
                            valueOfField = detailBean.getOpenDesc();
                        } else if (TextUtils.equals(jsonValue, "0")) {
                            isValued = true;
                            valueOfField = detailBean.getCloseDesc();
                        } else {
                            isValued = false;
                            valueOfField = "";
                        }
                    } else {
                        // Fields with a unit show their raw value and are hidden when it is
                        // missing or empty.
                        if (TextUtils.isEmpty(jsonValue)) {
                            isValued = false;
                            valueOfField = jsonValue;
                        } else {
                            isValued = true;
                            valueOfField = jsonValue;
                        }
                    }

                    // The placeholder icon shows while the remote icon loads and also if loading
                    // fails.
                    addItem(flexLayout, R.mipmap.device_icon_holder, item, valueOfField, isValued);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 填充下部信息
     */
    public void fillBottomItems(String deviceInfoString, FlexboxLayout flexLayout) {
        // Kept so that later mileage updates can find the bottom items.
        this.flexLayout = flexLayout;

        // =========== first to remove old content
        flexLayout.removeAllViews();

        // Checked after clearing, so an empty record leaves the layout empty.
        if (TextUtils.isEmpty(deviceInfoString)) {
            return;
        }

        // =========== get bean
        JsonObject deviceObj = null;
        try {
            // A record that is not a JSON object ends the fill with the layout cleared.
            deviceObj = new JsonParser().parse(deviceInfoString).getAsJsonObject();
        } catch (Exception e) {
            return;
        }

        // =========== loop
        try {
            for (InformationSettingBean item : InformationSettingHolder.getInstance().getSettings()) {
                try {
                    InformationSettingDetailBean detailBean = item.getDetail();

                    // Only settings marked 0 belong to the bottom layout.
                    if (detailBean.getAtAboveInPage() != 0) {
                        continue;// 判断是否在下部
                    }

                    String jsonValue = getJsonString(deviceObj, detailBean.getValueField());
                    // With a unit the raw value is shown as is, a null included, which
                    // addBottomItem then drops.
                    String valueOfField = jsonValue;// 自定义列表中展示的值

                    // Unitless switch fields map "1"/"0" to open or close text; any other value
                    // becomes empty and the item is dropped.
                    if (TextUtils.isEmpty(detailBean.getUnit())) {
                        // =========== 0/1判断
                        if (TextUtils.equals(jsonValue, "1")) {
                            valueOfField = detailBean.getOpenDesc();
                        } else if (TextUtils.equals(jsonValue, "0")) {
                            valueOfField = detailBean.getCloseDesc();
                        } else {
                            valueOfField = "";
                        }
                    }

                    // With this flag on, both mileage fields start as "-" and get their real text
                    // from the cached mileage strings via refreshMileageValues, so they appear
                    // even when the record lacks them.
                    if (NetConfig.isAllSupportTodayMileage) {
                        if (TextUtils.equals(detailBean.getValueField(), "todayMileage")) {
                            valueOfField = "-";
                        }
                        if (TextUtils.equals(detailBean.getValueField(), "mileage")) {
                            valueOfField = "-";
                        }
                    }

                    addBottomItem(flexLayout, item, valueOfField, detailBean.getValueField());

                    if (NetConfig.isAllSupportTodayMileage) {
                        // Runs after each added item and repaints every mileage item already in
                        // the layout, so the newest one also gets the cached text.
                        refreshMileageValues();
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Walks the stored bottom layout and rewrites the value of any child whose tag equals
     * "todayMileage" or "mileage"; buildBottomItem sets the tag from the setting code, so a match
     * needs that code to equal one of these strings.
     */
    public void refreshMileageValues() {
        if (flexLayout == null) {
            return;
        }

        for (int i = 0; i < flexLayout.getChildCount(); i++) {
            View itemView = flexLayout.getChildAt(i);
            // Each child is expected to hold a value TextView, as the bottom item layout does.
            TextView valueTV = itemView.findViewById(R.id.value);

            if (TextUtils.equals(String.valueOf(itemView.getTag()), "todayMileage")) {
                valueTV.setText(UnitConverter.convertDistance(todayMileageText, true));
            } else if (TextUtils.equals(String.valueOf(itemView.getTag()), "mileage")) {
                valueTV.setText(UnitConverter.formatDistance(mileageText));
            }
        }
    }

    /**
     * Builds the item first and adds it only if the value counts as present and a view came back;
     * each item gets half the layout's current width, giving two columns.
     */
    public final void addItem(FlexboxLayout flexLayout, int iconResId, InformationSettingBean item, String valueOfField, boolean isValued) {
        View itemView = buildItem(item, iconResId, valueOfField);
        if (isValued == false || itemView == null) {
            return;
        }
        flexLayout.addView(itemView, new FlexboxLayout.LayoutParams(flexLayout.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds a bottom item only when its value text is non-empty and a view was built, at half the
     * layout width.
     */
    public final void addBottomItem(FlexboxLayout flexLayout, InformationSettingBean item, String valueOfField, String valueField) {
        View itemView = buildBottomItem(item, valueOfField, valueField);
        if (TextUtils.isEmpty(valueOfField) || itemView == null) {
            return;
        }
        flexLayout.addView(itemView, new FlexboxLayout.LayoutParams(flexLayout.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns null for a null setting or one whose getValue() isn't 1; otherwise fills in the
     * icon, value and unit.
     */
    public final View buildItem(InformationSettingBean item, int iconResId, String valueOfField) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_devices_information, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        TextView nameTV = (TextView) itemView.findViewById(R.id.name);
        TextView unitTV = (TextView) itemView.findViewById(R.id.unit);

        if (item == null || item.getValue() != 1) {
            return null;
        }

        //image
        String icon = normalizeIconUrl(item.getDetail().getIcon());
        // Glide loads the normalized icon URL and uses iconResId as both the placeholder and the
        // error image.
        RequestBuilder request = (RequestBuilder) Glide.with(context)
                .load(icon)
                .placeholder(iconResId);
        request = (RequestBuilder) request.error(iconResId);
        request.into(imageView);

        //value
        nameTV.setText(valueOfField);

        String unit = item.getDetail().getUnit();
        unitTV.setText(unit);

        // For kilometer or km/h units, UnitConverter converts the value and replaces the unit
        // label.
        if (UnitConverter.isKilometers(unit) || UnitConverter.isKmPerHour(unit)) {
            nameTV.setText(UnitConverter.convertDistance(valueOfField, true));
            unitTV.setText(UnitConverter.convertUnitLabel(unit));
        }

        return itemView;
    }

    /**
     * Any exception while inflating or filling yields null, which addBottomItem treats as nothing
     * to add.
     */
    public final View buildBottomItem(final InformationSettingBean item, String valueOfField, final String valueField) {
        try {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_devices_information_bottom, null);
            TextView nameTV = (TextView) itemView.findViewById(R.id.name);
            TextView valueTV = (TextView) itemView.findViewById(R.id.value);
            TextView unitTV = (TextView) itemView.findViewById(R.id.unit);
            View btnEdit = itemView.findViewById(R.id.btn_edit);

            if (item == null || item.getValue() != 1) {
                return null;
            }

            //value
            itemView.setTag(item.getCode());

            valueTV.setText(valueOfField);

            //name
            nameTV.setText(item.getDetail().getName());

            //unit
            String unit = item.getDetail().getUnit();
            unitTV.setText(unit);

            // Only the mileage item shows the edit button; the click listener is set on every item
            // but can be reached only where the button is visible.
            if (Objects.equals(valueField, "mileage")) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.GONE);
            }

            // The handler reads valueTV at tap time, so it sends the text shown then, after any
            // unit conversion or mileage refresh.
            btnEdit.setOnClickListener(v -> onEditClicked(valueField, valueTV, v));

            // Same kilometer conversion as buildItem, overriding the raw value set above.
            if (UnitConverter.isKilometers(unit) || UnitConverter.isKmPerHour(unit)) {
                valueTV.setText(UnitConverter.convertDistance(valueOfField, true));
                unitTV.setText(UnitConverter.convertUnitLabel(unit));
            }

            return itemView;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Does nothing without a listener; otherwise passes the mode (the value field), the trimmed
     * shown text, the current device code and whether UnitConverter reports imperial units.
     */
    private void onEditClicked(String mode, TextView valueTV, View editBtn) {
        if (editListener != null) {
            final String inputText = valueTV.getText().toString().trim();
            boolean isImperial = UnitConverter.isImperial();
            editListener.onEdit(mode, inputText, deviceCode, isImperial);
        }
    }

    /**
     * Switching to a different, non-empty code clears both cached mileages so the previous
     * device's values don't show; a null or empty code, or the same code, changes nothing.
     */
    public void setDeviceCode(String deviceCode) {
        if (!TextUtils.equals(deviceCode, this.deviceCode) && !TextUtils.isEmpty(deviceCode)) {
            this.deviceCode = deviceCode;
            mileageText = "-";
            todayMileageText = "-";
        }
    }

    public void setEditListener(InfoEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Accepts the value only for the current device code, then repaints the bottom mileage items.
     */
    public void updateTodayMileage(String deviceCode, String distance) {
        if (!TextUtils.equals(deviceCode, this.deviceCode)) {
            return;
        }
        this.todayMileageText = distance;
        setDeviceCode(deviceCode);
        refreshMileageValues();
    }

    /**
     * Same guard as updateTodayMileage, applied to total mileage.
     */
    public void updateMileage(String deviceCode, String distance) {
        if (!TextUtils.equals(deviceCode, this.deviceCode)) {
            return;
        }
        this.mileageText = distance;
        refreshMileageValues();
    }

    /**
     * True when any setting targets the "mileage" field and has getValue() of 1; an exception
     * while scanning gives false.
     */
    public boolean hasMileageSetting() {
        try {
            List<InformationSettingBean> settings = InformationSettingHolder.getInstance().getSettings();
            for (InformationSettingBean item : settings) {
                if (TextUtils.equals(item.getDetail().getValueField(), "mileage") && item.getValue() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Same check as hasMileageSetting, for the "todayMileage" field.
     */
    public boolean hasTodayMileageSetting() {
        try {
            List<InformationSettingBean> settings = InformationSettingHolder.getInstance().getSettings();
            for (InformationSettingBean item : settings) {
                if (TextUtils.equals(item.getDetail().getValueField(), "todayMileage") && item.getValue() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public final String normalizeIconUrl(String url) {
        try {
            if (!url.startsWith("http")) {
                return "https:" + url;
            } else {
                return url;
            }
        } catch (Exception e) {
        }
        return url;
    }
}
