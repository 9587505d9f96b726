/*
 * Fills device detail screens from a DeviceDetailBean. Device code, activation time, owner and
 * model go into a BaseDeviceDetailBinding. The last heartbeat and GPS times go into a
 * DeviceInfoBinding, a title and a status line into a PersonInfoBinding, and expiry and device
 * type into plain TextViews. Missing values are normalised first, with a time of 0 treated as
 * absent, and then pass through valueOrNA so the screen shows "N/A" instead of blank text. Each
 * method leaves a null binding or view untouched, and the expiry logic reads two stored
 * preferences to choose which end time of the bean applies.
 */
package com.ww.tracknew.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.binding.BaseDeviceDetailBinding;
import app.binding.DeviceInfoBinding;
import app.binding.PersonInfoBinding;
import app.common.DateUtil;
import app.devicemenu.MarkerMenu;
import app.devicemenu.VehicleStatus;
import util.PreferenceHelper;
import app.text.StringUtils;

import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.iopgps.R;

public final class DeviceInfoRenderer {
    public Context context;

    public DeviceInfoRenderer(Context context) {
        this.context = context;
    }

    // Formats a time given in seconds; 0 and -1 are treated as unset.
    public final String formatSeconds(long value) {
        // Seconds are scaled to milliseconds for DateUtil.formatDay, e.g. 5 becomes 5000; a null
        // result is what keeps the expiry view hidden.
        if (value != 0 && value != -1) {
            return DateUtil.formatDay(value * 1000);
        } else {
            return null;
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either yields "N/A"; any other
     * string, even whitespace, is returned unchanged.
     */
    public final String valueOrNA(String value) {
        return TextUtils.isEmpty(value) ? "N/A" : value;
    }

    /**
     * Looks up a string resource through the shared ResourceUtils helper rather than through the
     * held context.
     */
    public final String getText(int id) {
        return ResourceUtils.resourceHelper.getStringById(id);
    }

    public final void bindDeviceDetail(DeviceDetailBean it, BaseDeviceDetailBinding binding) {
        if (binding != null) {
            binding.deviceCodeText.setText(it.getImei());
            Long activateTime = it.getActivateTime();
            // An activation time of 0 counts as absent, so setText is skipped and the active-time
            // text keeps whatever it showed before.
            if (activateTime.longValue() == 0L) {
                activateTime = null;
            }
            if(null != activateTime) {
                // The stored value is in seconds and is multiplied by 1000 before formatting.
                binding.activeTimeText.setText(valueOrNA(DateUtil.formatDay(activateTime * 1000)));
            }
            binding.activeOwnerText.setText(valueOrNA(it.getOwnerName()));
            DeviceDetailBean.DeviceTypeBean deviceTypeBean = it.getDeviceTypeBean();
            // A missing type bean gives null here, which valueOrNA turns into "N/A".
            binding.modeText.setText(valueOrNA(deviceTypeBean != null ? deviceTypeBean.getTypeName() : null));
        }
    }

    public final void bindDeviceStatus(DeviceDetailBean it, DeviceInfoBinding binding) {
        if(null != binding){
            Long heartTime = null;
            Long gpsTime = null;
            // Heartbeat and GPS times both come from the status bean; if it is null, both stay
            // null and both texts become "N/A".
            DeviceDetailBean.DeviceStatusBean deviceStatusBean = it.getDeviceStatusBean();
            if(null != deviceStatusBean){
                heartTime = deviceStatusBean.getHeartTime();
            }
            // A 0 timestamp counts as missing just like null, so it ends as an empty string and
            // then "N/A".
            if (heartTime != null && heartTime.longValue() == 0L) {
                heartTime = null;
            }
            String signTime = "";
            if(null != heartTime){
                signTime = DateUtil.formatDateTime((long)heartTime);
            }
            if(null != deviceStatusBean){
                gpsTime = deviceStatusBean.getGpsTime();
            }
            if (gpsTime != null && gpsTime.longValue() == 0L) {
                gpsTime = null;
            }
            String locationTime = "";
            if(null != gpsTime){
                locationTime = DateUtil.formatDateTime((long)gpsTime);
            }
            binding.locationTimeText.setText(valueOrNA(locationTime));
            binding.signTimeText.setText(valueOrNA(signTime));
        }
    }

    public final void bindStatusLabel(PersonInfoBinding binding, String name, String current, String car,
                                String heart, String status, String ls, String online, String other) {

        if (binding != null) {
            binding.titleText.setText(name);

            // The status object is built from the raw strings with the final flag false, and the
            // subtitle's text, text color and background color are all taken from this one
            // instance.
            VehicleStatus status1 = MarkerMenu.companion.createInfoBuilder(
                    current, car, heart, status,
                    ls, online, other, false);

            binding.subtitleText.setText(StringUtils.valueOrDefault(status1.buildText(), null, "", 1, null));
            binding.subtitleText.setTextColor(status1.getTextColor());
            binding.subtitleText.setBackgroundColor(status1.getBackgroundColor());
        }
    }

    public final void showExpireTime(DeviceDetailBean it, TextView textView, View view) {
        // The view is hidden first, so any branch below that sets no text leaves it hidden. This
        // includes an unknown account type, a zero platform end time or an unset end time.
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // When this preference flag is set, the bean's own dealer flag picks the end time;
        // otherwise the stored account type picks it.
        boolean singleDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");

        if (singleDeviceLogin) {
            // isDealer 0 uses the end time and 1 uses the platform end time; any other value
            // leaves the view hidden.
            if (it.getIsDealer() == 0) {
                // The end time is scaled from seconds to milliseconds and compared with the value
                // DateUtil.parseDay returns for a fixed cutoff day. The added 1 makes an end time
                // exactly at the cutoff also take this branch, which shows the rs10141 string
                // instead of a date.
                if (DateUtil.parseDay("2112-01-01") < 1+it.getEndTime()* 1000) {
                    if (textView != null) {
                        textView.setText(getText((R.string.rs10141)));
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Below the cutoff the end time is formatted as a date; an end time of 0 or -1
                    // makes formatSeconds return null, so the view stays hidden.
                    String expireText = formatSeconds(it.getEndTime());
                    if (expireText != null) {
                        if (textView != null) {
                            textView.setText(expireText);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (it.getIsDealer() == 1) {
                // A platform end time of 0 matches this empty branch, so the view stays hidden.
                if (it.getPlatformEndtime() == 0) {

                } else if (DateUtil.parseDay("2112-01-01") < 1+it.getPlatformEndtime() * 1000) {
                    if (textView != null) {
                        textView.setText(getText((R.string.rs10141)));
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    String expireText = formatSeconds(it.getPlatformEndtime());
                    if (expireText != null) {
                        if (textView != null) {
                            textView.setText(expireText);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // Account types 1, 3, 4, 7 and 8 use the end time, and 2, 5 and 6 use the platform end
            // time; a null or any other type leaves the view hidden. Both groups repeat the cutoff
            // checks used above.
            Integer accountType = PreferenceHelper.getInstance().getInt("band_account_type");

            if (accountType != null && (accountType == 1 || accountType == 8
                    || accountType == 4
                    || accountType == 3
                    || accountType == 7)) {
                if (DateUtil.parseDay("2112-01-01") < 1+it.getEndTime() * 1000) {
                    if (textView != null) {
                        textView.setText(getText((R.string.rs10141)));
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    String expireText = formatSeconds(it.getEndTime());
                    if (expireText != null) {
                        if (textView != null) {
                            textView.setText(expireText);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (accountType != null && (accountType == 5
                    || accountType == 2
                    || accountType == 6)) {
                if (it.getPlatformEndtime() == 0) {

                } else if (DateUtil.parseDay("2112-01-01") < 1+it.getPlatformEndtime() * 1000) {
                    if (textView != null) {
                        textView.setText(getText((R.string.rs10141)));
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    String expireText = formatSeconds(it.getPlatformEndtime());
                    if (expireText != null) {
                        if (textView != null) {
                            textView.setText(expireText);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the type name, a hyphen and the localized wired or wireless label; with no type bean
     * or no view, nothing changes.
     */
    @SuppressLint("SetTextI18n")
    public final void showDeviceType(DeviceDetailBean it, TextView textView) {
        DeviceDetailBean.DeviceTypeBean deviceTypeBean = it.getDeviceTypeBean();
        if (deviceTypeBean != null) {
            if (textView != null) {
                if(deviceTypeBean.isWireless()){
                    textView.setText(deviceTypeBean.getTypeName()+"-"+getText(R.string.wireless));
                }else{
                    textView.setText(deviceTypeBean.getTypeName()+"-"+getText(R.string.wired));
                }
            }
        }

    }
}
