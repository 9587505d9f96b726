/*
 * Shows a device's settings list and saves changes to it on a server. The imei, vin and owner
 * arrive in a sticky event delivered when initViews registers. Account roles are fetched next, and
 * on success the device brief is loaded. The brief's fields decide which rows rebuildSettingItems
 * puts into the list it shares with SettingItemAdapter. Listener classes reach the fields and save
 * methods through the static get, set and request helpers, and each save posts a JSON body and
 * updates the stored flag or row only when the server answers with code 0.
 */
package com.ww.track.activity;

import app.ui.adapter.ItemAdapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import settings2.CacheHelper;

import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.SettingBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.SwitchButton;

import dialog.AlertInputDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

import app.common.ToolbarHelper;

import util.DarkModeUtils;
import util.Logger;

@Deprecated
public class SettingActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;

  /**
   * Handed to SettingItemAdapter by reference, so rebuildSettingItems edits it in place and then
   * only has to notify the adapter.
   */
  public List<SettingBean> settingItems = new ArrayList<>();

  /**
   * imei starts empty rather than null so the TextUtils.isEmpty guards work before the sticky
   * event fills it; vin and carOwner are only sent back by saveSimNumber.
   */
  public String imei = "", carOwner, vin;

  /**
   * Null until the overspeed dialog is first shown.
   */
  public AlertInputDialog speedLimitDialog;

  /**
   * Held as text, both from the brief and from the dialog input.
   */
  public String speedLimit = "";

  public int overspeedWarn = 0;//1报警 0不报警

  /**
   * From the account roles; gates the overspeed row here and the wiring of its switch in the
   * adapter.
   */
  public boolean speedLimitPermission = false;

  /**
   * From the device brief, not the roles; gates the instructions row.
   */
  public boolean instructionPermission = false;

  /**
   * From the account roles; only forwarded as isSend in the event posted for the instructions
   * screen.
   */
  public boolean sendInstruction = false;

  public boolean hasSim = false;

  /**
   * Filled from the device brief; deviceType decides whether the door alarm rows appear, and
   * deviceName and licenseNumber are resent unchanged when the SIM number is saved.
   */
  public String simNumber, deviceName, licenseNumber, deviceType;

  public int doorOpenWarn = 0;//1报警 0不报警

  public int doorCloseWarn = 0;//1报警 0不报警


  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public void initViews() {
    // Registering first matters: EventBus delivers the sticky type-2 event during register, so
    // imei is set before loadPermission needs it.
    EventBus.getDefault().register(this);
    DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

    ToolbarHelper helper = new ToolbarHelper(SettingActivity.this, mToolbar);
    helper.showBackButton(true);
    helper.setTitle(getStringValue(R.string.setting));

    // The list is built once with default flags, so the unconditional rows show before the network
    // answers.
    initRecyclerView();
    loadPermission();
    Log.e("-------asdadadada--", "" +isServiceRunning("com.ww.track.fcm.FCMMessagingService",this));
  }

  public final void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    ItemAdapter mAdapter = new SettingItemAdapter(this, this,
        R.layout.layout_setting_item, settingItems);
    mRecyclerView.setAdapter(mAdapter);

    rebuildSettingItems();
  }

  /**
   * Fills the device fields from the brief and rebuilds the rows; a null bean leaves everything as
   * it was, and a failure is only logged.
   */
  public final void loadDeviceBrief(String imei) {
    RetrofitProvider.getService().getDeviceBrief(imei)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new ApiObserver<DeviceBriefBean>() {
          @Override
          public void onSuccess(DeviceBriefBean bean) {
            if (bean != null) {
              deviceName = bean.getName();
              licenseNumber = bean.getLicenseNumber();
              instructionPermission = bean.hasInstructionPermission();
              hasSim = bean.hasSIM();

              simNumber = bean.getDeviceMobile();
              // Concatenation with an empty string stores the limit as text, e.g. 80 becomes "80".
              speedLimit = bean.getSpeedLimit() + "";
              overspeedWarn = bean.getOverspeedWarn();
              deviceType = bean.getDeviceTypeBean().getTypeName();
              doorOpenWarn = bean.getDoorOpenWarn();
              doorCloseWarn = bean.getDoorCloseWarn();

              // Rebuilt only after every field is set, since the permission and device type decide
              // which rows exist.
              rebuildSettingItems();
            }
          }

          @Override
          public void onFailure(String strMessage) {
            Logger.log("getDeviceBrief ==>" + strMessage);
          }
        });
  }

  /**
   * 加载权限
   */
  public final void loadPermission() {
    // Roles are read for the cached account, not the device; the brief is requested only after
    // this succeeds, so a roles failure leaves the list at its default rows.
    final String strAccountId = CacheHelper.getAccountId();
    RetrofitProvider.getService().getAccountRoles(strAccountId)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new ApiObserver<DevicePermission>() {
          @Override
          public void onSuccess(DevicePermission permission) {
            if (permission != null) {
              speedLimitPermission = permission.isSpeedLimit(permission.getRoles());
              sendInstruction = permission.hasSendInstruction(permission.getRoles());

              Logger.log("hasSetSpeedLimitPermission = " + speedLimitPermission);
              Logger.log("hasSendInstruction = " + sendInstruction);

              // An empty imei means no type-2 event arrived, so the brief is skipped and only a
              // log line is written.
              if (!TextUtils.isEmpty(imei)) {
                loadDeviceBrief(imei);
              } else {
                Logger.log("设备imei号不可为空！");
              }
            }
          }

          @Override
          public void onFailure(String strMessage) {
            Logger.log("getPermission ==>" + strMessage);
          }
        });
  }

  /**
   * 保存车门开启报警
   *
   * @param doorOpenWarn true报警 false不报警
   */
  public final void saveDoorOpenWarn(String imei, boolean doorOpenWarn,
      final SwitchButton button) {
    // Without an imei nothing is sent and the switch is left unchanged.
    if (TextUtils.isEmpty(imei)) {
      return;
    }

    // The body is a JSON object with imei and doorOpenWarn, the flag sent as 1 or 0, e.g. true
    // gives doorOpenWarn 1.
    Map paramMap = new HashMap();
    paramMap.put("imei", imei);
    paramMap.put("doorOpenWarn", doorOpenWarn ? 1 : 0);
    String strContent = new Gson().toJson(paramMap);
    Logger.log("设置车门开启报警 = " + strContent);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
            strContent);

    RetrofitProvider.getService().updateDeviceAlarmSetting(requestBody)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new NetworkObserver<MessageResult>(this) {
          @Override
          public void onSuccess(MessageResult data) {
            if (data != null) {
              MessageResult.ResultBean result = data.getResultBean();
              if (result != null) {
                // Only code 0 commits: the stored flag and the switch both take the requested
                // value, while any other code shows the server's result text and leaves them
                // alone.
                if (result.getCode() == 0) {
                  setDoorOpenWarn(SettingActivity.this, doorOpenWarn ? 1 : 0);

                  // runOnUiThread keeps the view change on the main thread whichever thread the
                  // callback runs on.
                  runOnUiThread(() -> button.setChecked(doorOpenWarn));
                } else {
                  showDoorOpenError(SettingActivity.this, result.getResult());
                }
              } else {
                // A null result bean gets a fixed message; a null response body shows nothing at
                // all.
                showDoorOpenNoResponse(SettingActivity.this, "未知错误，服务端无返回");
              }
            }
          }

          @Override
          public void onFailure(String strMessage) {
            // Network failures are only logged, so the switch keeps its previous state.
            Logger.log("getPermission ==>" + strMessage);
          }
        });
  }

  /**
   * 保存车门关闭报警
   *
   * @param doorCloseWarn true报警 false不报警
   */
  public final void saveDoorCloseWarn(String imei, boolean doorCloseWarn,
      final SwitchButton button) {
    // Mirrors saveDoorOpenWarn with the doorCloseWarn key and field; the same empty-imei, code 0
    // and failure rules apply.
    if (TextUtils.isEmpty(imei)) {
      return;
    }

    Map paramMap = new HashMap();
    paramMap.put("imei", imei);
    paramMap.put("doorCloseWarn", doorCloseWarn ? 1 : 0);
    String strContent = new Gson().toJson(paramMap);
    Logger.log("设置车门关闭报警 = " + strContent);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
            strContent);

    RetrofitProvider.getService().updateDeviceAlarmSetting(requestBody)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new NetworkObserver<MessageResult>(this) {
          @Override
          public void onSuccess(MessageResult data) {
            if (data != null) {
              MessageResult.ResultBean result = data.getResultBean();
              if (result != null) {
                if (result.getCode() == 0) {
                  setDoorCloseWarn(SettingActivity.this, doorCloseWarn ? 1 : 0);

                  runOnUiThread(() -> button.setChecked(doorCloseWarn));
                } else {
                  showDoorCloseError(SettingActivity.this, result.getResult());
                }
              } else {
                showDoorCloseNoResponse(SettingActivity.this, "未知错误，服务端无返回");
              }
            }
          }

          @Override
          public void onFailure(String strMessage) {
            Logger.log("getPermission ==>" + strMessage);
          }
        });
  }

  /**
   * 保存设置超速报警
   */
  public final void saveSpeedLimit(String imei, final SwitchButton button) {
    // Sends whatever speedLimit and overspeedWarn hold at call time, so callers set them first, as
    // OverspeedSwitchListener and SpeedLimitInputListener do.
    if (TextUtils.isEmpty(imei)) {
      return;
    }

    Map paramMap = new HashMap();
    paramMap.put("imei", imei);
    paramMap.put("speedLimit", speedLimit);
    paramMap.put("overspeedWarn", overspeedWarn);
    String strContent = new Gson().toJson(paramMap);
    Logger.log("设置超速报警 = " + strContent);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
            strContent);

    // The stored app language goes along with the body, whereas saveSimNumber passes a fixed "en".
    RetrofitProvider.getService().updateSpeedLimit(requestBody,LanguageUtils.getStoredLanguage())
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new NetworkObserver<MessageResult>(this) {
          @Override
          public void onSuccess(MessageResult data) {
            if (data != null) {
              MessageResult.ResultBean result = data.getResultBean();
              // On code 0 the list is redrawn, so the overspeed title gains or drops its limit
              // suffix.
              if (result != null && result.getCode() == 0) {
                showSpeedLimitSaved(SettingActivity.this, getStringValue(R.string.rs10038));
                mRecyclerView.getAdapter().notifyDataSetChanged();
              } else {
                // A null result bean falls back to a fixed message; a non-zero code shows the
                // server's text.
                showSpeedLimitError(SettingActivity.this,
                    result != null ? result.getResult() : "未知错误，服务端无返回");
              }
            }
          }

          @Override
          public void onFailure(String strMessage) {
            Logger.log("getPermission ==>" + strMessage);
          }
        });
  }

  /**
   * Sends the device brief fields with the new number as deviceMobile; unlike the alarm saves, it
   * does not check imei first.
   */
  public final void saveSimNumber(SettingBean settingBean, String content) {
    Map paramMap = new HashMap();
    paramMap.put("imei", imei);
    paramMap.put("name", deviceName);
    paramMap.put("licenseNumber", licenseNumber);
    paramMap.put("vin", vin);
    paramMap.put("carOwner", carOwner);
    paramMap.put("deviceMobile", content);
    String strContent = new Gson().toJson(paramMap);
    Logger.log("修改sim卡号：" + strContent);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
            strContent);

    RetrofitProvider.getService().updateDeviceBrief("en", requestBody)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(new NetworkObserver<MessageResult>(this) {
          @Override
          public void onSuccess(MessageResult data) {
            if (data != null) {
              MessageResult.ResultBean result = data.getResultBean();
              if (result != null && result.getCode() == 0) {
                showSimSaved(SettingActivity.this, getStringValue(R.string.rs10038));
                // Only the tapped row's content changes, in place, so the list redraws with the
                // new number without a rebuild.
                settingBean.content = content;
                mRecyclerView.getAdapter().notifyDataSetChanged();
              } else {
                showSimSaveError(SettingActivity.this,
                    result != null ? result.getResult() : "未知错误，服务端无返回");
              }
            }
          }

          @Override
          public void onFailure(String strMessage) {
            Logger.log("saveFence ==>" + strMessage);
          }
        });
  }

  /**
   * Clears and refills the shared list in display order. The instructions and overspeed rows
   * depend on flags, and the door rows depend on the device type. The fence, SIM, icon and data
   * report rows always appear. Before the brief arrives, only the unconditional rows and those
   * whose flags are already set show.
   */
  public final void rebuildSettingItems() {
    settingItems.clear();
    if (instructionPermission) {
      settingItems.add(
          new SettingBean("instructions_issued", getStringValue(R.string.instructions_issued), "", false));
    }

    if(speedLimitPermission){
      settingItems.add(new SettingBean("over_speed_alarm", getStringValue(R.string.over_speed_alarm), "", true));
    }

    settingItems.add(new SettingBean("electronic_fence", getStringValue(R.string.electronic_fence), "", false));

    // Both branches add the SIM row with simNumber or an empty string; when isLoggedIn is true the
    // regional fence row comes before it.
    if(LanguageUtils.isLoggedIn()){
      settingItems.add(new SettingBean("regional_fence", getStringValue(R.string.regional_fence), "", false));
      settingItems.add(new SettingBean("sim_card_number", getStringValue(R.string.sim_card_number),TextUtils.isEmpty(simNumber)?"":simNumber, false));
    }else{
      settingItems.add(new SettingBean("sim_card_number", getStringValue(R.string.sim_card_number),TextUtils.isEmpty(simNumber)?"":simNumber, false));
    }

    settingItems.add(new SettingBean("switch_icon", getStringValue(R.string.switch_icon), "", false));
    // Membership is exact string matching: "GS03" and "gs03" qualify, "Gs03" does not, and a null
    // deviceType before the brief loads matches none.
    List<String> listSwitch = new ArrayList<String>() {{
      add("GS03");
      add("gs03");
      add("N304B");
    }};
    if (listSwitch.contains(deviceType)) {
      settingItems.add(new SettingBean("door_open_alarm",
          getStringValue(R.string.door_open_alarm), "", true));
      settingItems.add(new SettingBean("door_close_alarm",
          getStringValue(R.string.door_close_alarm), "", true));
    }


    settingItems.add(new SettingBean("data_report", getStringValue(R.string.rs10227), "", false));

    // The adapter holds this same list, so a notify is enough for it to redraw.
    mRecyclerView.getAdapter().notifyDataSetChanged();

  }

  /**
   * Sticky, so an event posted before this screen started is still delivered at register; only
   * type 2 is read and other types are ignored.
   */
  @Subscribe(
      sticky = true
  )
  public void onEvent(IEvent event) {
    if (event != null && event.getType() == 2) {
      imei = event.getString("imei");
      vin = event.getString("vin");
      carOwner = event.getString("carOwner");
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register in initViews so the bus drops its reference to this activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Night and day modes both refresh the speed dialog if one was shown; an undefined mode does
    // nothing.
    switch (newConfig.uiMode &
        Configuration.UI_MODE_NIGHT_MASK) {
      case Configuration.UI_MODE_NIGHT_YES:
        if(speedLimitDialog!=null){
          speedLimitDialog.refreshTheme();
        }
        break;

      case Configuration.UI_MODE_NIGHT_NO:
        if(speedLimitDialog!=null){
          speedLimitDialog.refreshTheme();
        }
        break;
    }
  }

  /**
   * Each show helper only toasts the given text on the activity.
   */
  public static void showDoorOpenError(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showDoorCloseError(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showDoorOpenNoResponse(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showDoorCloseNoResponse(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showSpeedLimitError(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showSimSaveError(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showSpeedLimitInputError(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showSpeedLimitSaved(SettingActivity activity, String string){
    activity.showToast(string);
  }

  public static void showSimSaved(SettingActivity activity, String string){
    activity.showToast(string);
  }

  // Accessors used by the adapter and its listeners
  public static String getSpeedLimitSavedText(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  /**
   * Each of these text getters returns the resource string for the resId passed; the method name
   * does not restrict which id that is.
   */
  public static String getSpeedLimitInputHint(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  public static String getSpeedLimitLabel(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  public static String getOverspeedSettingTitle(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  public static String getSimCardTip(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  public static String getTipsTitle(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  public static String getSimSavedText(SettingActivity activity, int resId){
    return activity.getStringValue(resId);
  }

  /**
   * The static accessors read or write the activity's public fields, and each setter returns the
   * value it stored.
   */
  public static String getImei(SettingActivity activity){
    return activity.imei;
  }

  public static List<SettingBean> getSettingItems(SettingActivity activity){
    return activity.settingItems;
  }

  /**
   * The request helpers forward straight to the instance methods, so those methods' guards and
   * server rules apply unchanged.
   */
  public static void requestSpeedLimit(SettingActivity activity, String imei, SwitchButton button){
    activity.saveSpeedLimit(imei, button);
  }

  public static void requestDoorOpenWarn(SettingActivity activity, String imei, boolean doorOpenWarn, SwitchButton button){
    activity.saveDoorOpenWarn(imei, doorOpenWarn, button);
  }

  public static void requestDoorCloseWarn(SettingActivity activity, String imei, boolean doorCloseWarn, SwitchButton button){
    activity.saveDoorCloseWarn(imei, doorCloseWarn, button);
  }

  public static void requestDeviceBrief(SettingActivity activity, String imei){
    activity.loadDeviceBrief(imei);
  }

  public static void requestSimNumberSave(SettingActivity activity, SettingBean settingBean, String content){
    activity.saveSimNumber(settingBean, content);
  }

  public static void requestRebuildSettingItems(SettingActivity activity){
    activity.rebuildSettingItems();
  }

  public static String setDeviceName(SettingActivity activity, String deviceName){
    activity.deviceName = deviceName;
    return deviceName;
  }

  public static String setLicenseNumber(SettingActivity activity, String licenseNumber){
    activity.licenseNumber = licenseNumber;
    return licenseNumber;
  }

  public static boolean setInstructionPermission(SettingActivity activity, boolean instructionPermission){
    activity.instructionPermission = instructionPermission;
    return instructionPermission;
  }

  public static boolean setHasSim(SettingActivity activity, boolean hasSim){
    activity.hasSim = hasSim;
    return hasSim;
  }

  public static String setSimNumber(SettingActivity activity, String simNumber){
    activity.simNumber = simNumber;
    return simNumber;
  }

  public static String getSpeedLimit(SettingActivity activity){
    return activity.speedLimit;
  }

  public static String setSpeedLimit(SettingActivity activity, String speedLimit){
    activity.speedLimit = speedLimit;
    return speedLimit;
  }

  public static boolean getSpeedLimitPermission(SettingActivity activity){
    return activity.speedLimitPermission;
  }

  public static boolean setSpeedLimitPermission(SettingActivity activity, boolean speedLimitPermission){
    activity.speedLimitPermission = speedLimitPermission;
    return speedLimitPermission;
  }

  public static boolean getSendInstruction(SettingActivity activity){
    return activity.sendInstruction;
  }

  public static boolean setSendInstruction(SettingActivity activity, boolean sendInstruction){
    activity.sendInstruction = sendInstruction;
    return sendInstruction;
  }

  public static int getOverspeedWarn(SettingActivity activity){
    return activity.overspeedWarn;
  }

  public static int setOverspeedWarn(SettingActivity activity, int overspeedWarn){
    activity.overspeedWarn = overspeedWarn;
    return overspeedWarn;
  }

  public static String setDeviceType(SettingActivity activity, String deviceType){
    activity.deviceType = deviceType;
    return deviceType;
  }

  public static int getDoorOpenWarn(SettingActivity activity){
    return activity.doorOpenWarn;
  }

  public static int setDoorOpenWarn(SettingActivity activity, int doorOpenWarn){
    activity.doorOpenWarn = doorOpenWarn;
    return doorOpenWarn;
  }

  public static int getDoorCloseWarn(SettingActivity activity){
    return activity.doorCloseWarn;
  }

  public static int setDoorCloseWarn(SettingActivity activity, int doorCloseWarn){
    activity.doorCloseWarn = doorCloseWarn;
    return doorCloseWarn;
  }

  public static boolean isServiceRunning(String serviceClassName,Context context) {
    final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Looks at no more than 100 entries returned by the system and compares class names exactly.
    final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(100);

    for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
      if (runningServiceInfo.service.getClassName().equals(serviceClassName)){
        return true;
      }
    }
    return false;
  }

}
