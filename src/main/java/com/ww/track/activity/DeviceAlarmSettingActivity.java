/*
 * Shows and edits the alarm settings of one device, identified by the imei extra: an over-speed
 * switch, door-open and door-close switches, and entries into the electric and regional fence
 * screens. On start it loads the account's roles. Only after those arrive does it load the device
 * summary, so the over-speed permission is known before updateAlarmViews draws the rows. Each
 * switch tap sends a JSON update to the server. The door switches change their checked state only
 * when the server answers code 0, while the over-speed path redraws everything from the shared
 * fields after success. The warn fields hold 1 for on and 0 for off and are shared by the loaders,
 * the click handlers and the requests.
 */
package com.ww.track.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import settings2.CacheHelper;

import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.SwitchButton;

import dialog.AlertInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.common.ToolbarHelper;

import app.text.UnitConverter;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

public class DeviceAlarmSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.over_speed_layout)
    public View overSpeedLayout;
    @BindView(R.id.door_open_layout)
    public View doorOpenLayout;
    @BindView(R.id.door_close_layout)
    public View doorCloseLayout;
    @BindView(R.id.over_speed_btn)
    public SwitchButton overSpeedBtn;
    @BindView(R.id.door_open_btn)
    public SwitchButton doorOpenBtn;
    @BindView(R.id.door_close_btn)
    public SwitchButton doorCloseBtn;
    @BindView(R.id.elect_layout)
    public View electLayout;
    @BindView(R.id.area_layout)
    public View areaLayout;
    @BindView(R.id.over_speed_txt)
    public TextView overSpeedTxt;

    /**
     * Rebuilt on each tap that turns over-speed on, so it holds only the most recent dialog.
     */
    public AlertInputDialog overSpeedDialog;
    /**
     * Device type taken from the summary and matched exactly against the door-alarm list in
     * updateAlarmViews; null or any other spelling leaves the door rows as the layout declares
     * them.
     */
    public String deviceTypeName;
    public String imei;
    /**
     * Stays false until fetchPermission succeeds, which keeps the over-speed row hidden if the
     * roles never load.
     */
    public boolean overSpeedPermitted = false;
    /**
     * 1 means the over-speed alarm is on and 0 off; it is sent as overspeedWarn and read by
     * updateAlarmViews.
     */
    public int overSpeedWarn = 0;
    /**
     * Speed limit kept as text; empty until the summary loads, and replaced by the converted user
     * entry before an over-speed request.
     */
    public String speedLimit = "";
    /**
     * Door flags use 1 for on and 0 for off and change only after the server accepts a request.
     */
    public int doorOpenWarn = 0;
    public int doorCloseWarn = 0;

    @Override
    public int getLayoutId() {
        getApplicationContext();
        return R.layout.activity_device_alarm_setting;
    }

    /**
     * The imei must be read before fetchPermission, because its success path loads the device
     * summary for that imei.
     */
    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, activity.getResources().getColor(R.color.white));
        ToolbarHelper helper = new ToolbarHelper(this, mToolbar);
        helper.showBackButton(true);
        helper.setTitle(getStringValue(R.string.alarm_setting));
        readImeiFromIntent();
        bindClickListeners();
        fetchPermission();
    }

    /**
     * Null when the extra is absent; the summary is then never loaded and each request method
     * returns without calling the server.
     */
    public final void readImeiFromIntent() {
        imei = getIntent().getStringExtra("imei");
    }

    /**
     * On success it records the over-speed permission and then chains to fetchDeviceBrief. A
     * failed or null response only dismisses the loading indicator and leaves the screen without
     * device data.
     */
    public final void fetchPermission() {
        showLoading();
        RetrofitProvider.getService().getAccountRoles(CacheHelper.getAccountId()).compose(RxTransformers.applySchedulers(this)).subscribe(new ApiObserver<DevicePermission>() {
            @Override
            public void onFailure(String msg) {
                dismissLoading();
                Logger.log("getPermission ==>" + msg);
            }

            @Override
            public void onSuccess(DevicePermission result) {
                dismissLoading();
                if (result != null) {
                    overSpeedPermitted = result.isSpeedLimit(result.getRoles());
                    if (!TextUtils.isEmpty(imei)) {
                        fetchDeviceBrief(imei);
                    } else {
                        Logger.log("设备imei号不可为空！");
                    }
                }
            }
        });
    }

    /**
     * The switch callbacks receive isOn as the state before the tap, so each handler asks for the
     * opposite state.
     */
    public final void bindClickListeners() {
        overSpeedBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton view, boolean isOn) {
                // Turning the alarm on first asks for a limit; the flag is set to 1 here so the
                // request sent after confirmation carries it. Turning it off sends 0 together with
                // the stored limit.
                if (!isOn) {
                    overSpeedWarn = 1;
                    String unit = UnitConverter.convertUnitLabel("km/h");
                    // The input is prefilled with the stored limit converted for display, and the
                    // message shows the converted unit.
                    overSpeedDialog = new AlertInputDialog(activity).build().setTitle(getStringValue(R.string.over_speed_setting))
                            .setNumericInputType().setInputText(UnitConverter.convertDistance(speedLimit, true))
                            .setMessage(getStringValue(R.string.speed_limit) + "（" + unit + "）:")
                            .setRightListener(new AlertInputDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String content, Dialog dialog) {
                                    // An empty entry only shows a toast and the dialog is not
                                    // dismissed here; a non-empty entry is converted back, stored
                                    // and sent.
                                    if (TextUtils.isEmpty(content)) {
                                        showToast(getStringValue(R.string.rs10021) + "！");
                                    } else {
                                        dialog.dismiss();
                                        speedLimit = UnitConverter.convertDigits(content, true);
                                        requestOverSpeedWarn(imei, overSpeedBtn);
                                    }
                                }
                            }).show();
                } else {
                    overSpeedWarn = 0;
                    requestOverSpeedWarn(imei, overSpeedBtn);
                }
            }
        });
        doorCloseBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton view, boolean isOn) {
                // Door switches pass !isOn as the requested state; the switch itself changes only
                // after the server accepts.
                requestDoorCloseWarn(imei, !isOn, view);
            }
        });
        doorOpenBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton view, boolean isOn) {
                requestDoorOpenWarn(imei, !isOn, view);
            }
        });
        electLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("imei", imei);
                // The imei is posted before the fence screen is opened, so it is posted sticky for
                // the screen to read when it registers; 4 selects the electric fence.
                EventBus.getDefault().postSticky(new IEvent(4, map));
                openActivity(ElectricFenceActivity.class);
            }
        });
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sticky hand-off of the imei before RegionalFenceActivity opens, under event
                // type 5.
                Map<String, String> map = new HashMap<>();
                map.put("imei", imei);
                EventBus.getDefault().postSticky(new IEvent(5, map));
                openActivity(RegionalFenceActivity.class);
            }
        });
    }

    /**
     * Copies the device type, limit and alarm flags into the fields and then redraws. On failure
     * or a null result the fields keep their defaults and nothing is redrawn.
     */
    public final void fetchDeviceBrief(String imei) {
        showLoading();
        RetrofitProvider.getService().getDeviceBrief(imei).compose(RxTransformers.applySchedulers(this)).subscribe(new ApiObserver<DeviceBriefBean>() {
            @Override
            public void onFailure(String msg) {
                dismissLoading();
                Logger.log("getDeviceBrief ==>" + msg);
            }

            @Override
            public void onSuccess(DeviceBriefBean result) {
                dismissLoading();
                if (result != null) {
                    deviceTypeName = result.getDeviceTypeBean().getTypeName();
                    // Stored as text because it is shown in the dialog and sent as a string.
                    speedLimit = result.getSpeedLimit() + "";
                    doorOpenWarn = result.getDoorOpenWarn();
                    doorCloseWarn = result.getDoorCloseWarn();
                    overSpeedWarn = result.getOverspeedWarn();
                    updateAlarmViews();
                }
            }
        });
    }

    /**
     * Draws every row from the fields alone and makes no request, so it can be rerun after any
     * change.
     */
    public final void updateAlarmViews() {
        overSpeedLayout.setVisibility(overSpeedPermitted ? View.VISIBLE : View.GONE);
        // device types that support door alarms
        List<String> box304aList = new ArrayList<String>() {
            {
                add("GS03");
                add("gs03");
                add("N304B");
            }
        };
        // The match is case-sensitive, hence both spellings of GS03; the door rows are only ever
        // shown here, never hidden.
        if (box304aList.contains(deviceTypeName)) {
            doorCloseLayout.setVisibility(View.VISIBLE);
            doorOpenLayout.setVisibility(View.VISIBLE);
        }
        // Only the stored language zh shows the regional fence row; the electric fence row is
        // shown in both cases.
        String language = PreferenceHelper.getInstance().getString("language");
        if (TextUtils.equals(language, "zh")) {
            electLayout.setVisibility(View.VISIBLE);
            areaLayout.setVisibility(View.VISIBLE);
        } else {
            electLayout.setVisibility(View.VISIBLE);
            areaLayout.setVisibility(View.GONE);
        }

        // When the alarm is on, the label is followed by the converted limit and unit in
        // parentheses; when it is off, the bare label is shown.
        if (overSpeedWarn == 1) {
            overSpeedBtn.setChecked(true);
            String speedStr = "";
            if (overSpeedWarn == 1) {
                speedStr = "(" + UnitConverter.convertDistance(speedLimit, true) + UnitConverter.convertUnitLabel("km/h") + ")";
            }
            overSpeedTxt.setText(activity.getResources().getString(R.string.over_speed_alarm) + speedStr);
        } else {
            overSpeedBtn.setChecked(false);
            overSpeedTxt.setText(activity.getResources().getString(R.string.over_speed_alarm));
        }
        doorOpenBtn.setChecked(doorOpenWarn == 1);
        doorCloseBtn.setChecked(doorCloseWarn == 1);
    }

    /**
     * Posts imei, speedLimit and overspeedWarn read from the fields, so both must be set before
     * the call. Code 0 shows a success toast and redraws from the fields, any other code shows the
     * server's text, and a null result bean shows nothing.
     */
    public final void requestOverSpeedWarn(String imei, final SwitchButton btn) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("imei", imei);
        params.put("speedLimit", speedLimit);
        params.put("overspeedWarn", overSpeedWarn);
        String json = new Gson().toJson(params);
        Logger.log("设置超速报警 = " + json);

        // The body is raw JSON with an explicit UTF-8 charset, not form fields.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        showLoading();
        RetrofitProvider.getService().updateSpeedLimit(body, LanguageUtils.getStoredLanguage()).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<MessageResult>(this, false) {
            @Override
            public void onFailure(String msg) {
                dismissLoading();
                Logger.log("getPermission ==>" + msg);
            }

            @Override
            public void onSuccess(MessageResult result) {
                dismissLoading();
                if (result != null) {
                    MessageResult.ResultBean rb = result.getResultBean();
                    if (null != rb && rb.getCode() == 0) {
                        showToast(getStringValue(R.string.rs10038));
                        updateAlarmViews();
                    } else if (null != rb) {
                        showToast(rb.getResult());
                    }
                }
            }
        });
    }

    /**
     * Sends only the imei and the doorOpenWarn flag, with isOn as the requested state. The field
     * and the switch change only on code 0, so a refused or failed request leaves the switch as it
     * was.
     */
    public final void requestDoorOpenWarn(String imei, final boolean isOn, SwitchButton btn) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("imei", imei);
        params.put("doorOpenWarn", isOn ? 1 : 0);
        String json = new Gson().toJson(params);
        Logger.log("设置车门开启报警 = " + json);

        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        showLoading();
        RetrofitProvider.getService().updateDeviceAlarmSetting(body).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<MessageResult>(this, false) {
            @Override
            public void onFailure(String msg) {
                dismissLoading();
                Logger.log("getPermission ==>" + msg);
            }

            @Override
            public void onSuccess(MessageResult result) {
                dismissLoading();
                if (result != null) {
                    MessageResult.ResultBean rb = result.getResultBean();
                    if (null != rb) {
                        if (rb.getCode() == 0) {
                            doorOpenWarn = isOn ? 1 : 0;
                            // Set through runOnUiThread so the switch changes on the main thread
                            // whatever thread delivers the callback.
                            runOnUiThread(() -> btn.setChecked(isOn));
                        } else {
                            showToast(rb.getResult());
                        }
                    } else {
                        // A result with no bean gets a fixed toast here, whereas the over-speed
                        // path stays silent in that case.
                        showToast("未知错误，服务端无返回");
                    }
                }
            }
        });
    }

    /**
     * Mirrors requestDoorOpenWarn for the doorCloseWarn flag, with the same handling of an empty
     * imei, code 0 and failures.
     */
    public final void requestDoorCloseWarn(String imei, final boolean isOn, SwitchButton btn) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("imei", imei);
        params.put("doorCloseWarn", isOn ? 1 : 0);
        String json = new Gson().toJson(params);
        Logger.log("设置车门关闭报警 = " + json);

        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        showLoading();
        RetrofitProvider.getService().updateDeviceAlarmSetting(body).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<MessageResult>(this, false) {
            @Override
            public void onFailure(String msg) {
                dismissLoading();
                Logger.log("getPermission ==>" + msg);
            }

            @Override
            public void onSuccess(MessageResult result) {
                dismissLoading();
                if (result != null) {
                    MessageResult.ResultBean rb = result.getResultBean();
                    if (null != rb) {
                        if (rb.getCode() == 0) {
                            doorCloseWarn = isOn ? 1 : 0;
                            runOnUiThread(() -> btn.setChecked(isOn));
                        } else {
                            showToast(rb.getResult());
                        }
                    } else {
                        showToast("未知错误，服务端无返回");
                    }
                }
            }
        });
    }
}
