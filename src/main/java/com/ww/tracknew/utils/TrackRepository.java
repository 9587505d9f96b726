/*
 * Holds the server requests that pages make outside a view model. Each request runs on the io
 * scheduler. Most deliver on the main thread and call back with a success flag and data;
 * loadDeviceIp and uploadApiTiming stay on the io thread. Several also store the answer:
 * PreferenceHelper, ConfigHolder, CacheManager, HomeListManager or the database cache. Exceptions
 * thrown inside a success lambda go to that request's error lambda.
 */
package com.ww.tracknew.utils;

import android.content.Context;

import com.ww.appcore.net.utils.RetrofitUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AppVersionBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.BlueToothPermission;
import com.ww.appcore.bean.CommonAdBean;
import com.ww.appcore.bean.ReplayLastTimeBean;
import com.ww.appcore.bean.TreeBean;
import com.ww.appcore.bean.TreeNumBean;
import com.ww.appcore.bean.homelist.ServerHomeListBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.track.utils.LanguageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.RetrofitProvider;
import config.ConfigHolder;
import home.HomeListManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.cynevio.CacheManager;
import settings2.CacheHelper;
import io.reactivex.schedulers.Schedulers;
import util.Logger;
import util.PreferenceHelper;

/**
 * Server data the pages load outside a view model.
 */
public class TrackRepository {
    /**
     * Used for the package manager in checkAppVersion and for CacheManager in getAccountTree.
     */
    public Context context;

    public TrackRepository(Context context) {
        this.context = context;
    }

    /**
     * Asks the server which address this device reaches it from (path relative to the base URL)
     * and stores it as DEVICE_IP_ADDRESS for the request logs.
     */
    public void loadDeviceIp() {
        // There is no observeOn, so the value is stored on the io thread. On failure the value
        // stored earlier stays.
        RetrofitUtil.getNetSrvice().getIpAddress("ip")
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> PreferenceHelper.getInstance().putString("DEVICE_IP_ADDRESS", bean.getIp()),
                        e -> Logger.error("loadDeviceIp: " + e));
    }

    /**
     * Uploads the request timings of table_api_time and deletes the uploaded rows.
     */
    public void uploadApiTiming() {
        // Taken once and passed to both the query and the delete, so both use the same cut-off
        // even though the upload finishes later.
        long endTime = System.currentTimeMillis();
        DataBaseUtils.ops.queryApiTimeLogsAsync(endTime, list -> {
            // With nothing logged, no request is sent. Unit.INSTANCE is the return a Kotlin
            // function type needs when called from Java.
            if (list == null || list.isEmpty()) {
                return Unit.INSTANCE;
            }
            // All rows go in one JSON array body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(list));
            // Rows are deleted only after a successful reply; after a failure they stay for the
            // next call.
            RetrofitUtil.getNetSrvice().uploadApiTime(LanguageUtils.getStoredLanguage(), body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(bean -> DataBaseUtils.ops.deleteApiTimeLogsBefore(endTime), e -> Logger.error("uploadApiTiming: " + e));
            return Unit.INSTANCE;
        });
    }

    /**
     * Asks whether a newer app version exists; result is called only when one does.
     */
    public void checkAppVersion(Function2<Boolean, AppVersionBean, Unit> result) {
        Map<String, String> params = new HashMap<>();
        try {
            // If the package lookup throws, versionCode is left out and the request is still sent.
            params.put("versionCode", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (Exception ignored) {
        }
        params.put("appType", "73");
        RetrofitUtil.getNetSrvice().getAppVersion(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    AppVersionBean data = bean.getData();
                    // A null or false newAppears, an empty data field or a network error all end
                    // without a call, so result's first argument is always true.
                    if (data != null && Boolean.TRUE.equals(data.getNewAppears())) {
                        result.invoke(true, data);
                    }
                }, e -> Logger.error("checkAppVersion: " + e));
    }

    /**
     * Success means code 0, but data is passed on with any code. A network error gives false and
     * null.
     */
    public void getBluetoothPermission(Function2<Boolean, BlueToothPermission, Unit> result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", CacheHelper.getAccountId());
        RetrofitUtil.getNetSrvice().getBlueToothPermission(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(bean.getCode() == 0, bean.getData()),
                        e -> result.invoke(false, null));
    }

    /**
     * The reply is passed on as received. A failure is only logged and result is not called.
     */
    public void getAlarmSound(Function1<AlarmSoundBean, Unit> result) {
        RetrofitUtil.getNetSrvice().getAlarmSound()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::invoke, e -> Logger.error("getAlarmSound: " + e));
    }

    /**
     * The whole reply, message included, goes to result so the caller can read it. A network error
     * gives false and null.
     */
    public void getCommonAds(String adPosition, Function2<Boolean, BaseBean<List<CommonAdBean>>, Unit> result) {
        Map<String, String> params = new HashMap<>();
        params.put("adPosition", adPosition);
        params.put("lang", LanguageUtils.getStoredLanguage());
        RetrofitUtil.getNetSrvice().getCommonAd(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(bean.getCode() == 0, bean), e -> result.invoke(false, null));
    }

    /**
     * True only when data is exactly Boolean.TRUE; null data or a network error gives false.
     */
    public void getNetInstructPermission(Function1<Boolean, Unit> result) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", CacheHelper.getAccountId());
        RetrofitUtil.getNetSrvice().getInstructPermission(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(Boolean.TRUE.equals(bean.getData())), e -> result.invoke(false));
    }

    /**
     * Loads the account's customized-combo flag (/rest/combo/customized/register/permission) into
     * ConfigHolder; web pages read it as showCustomerAppInfo.
     */
    public void getAppConfig() {
        // The reply's code is not checked, so whatever getData() returns, null included, is
        // stored. A network error leaves ConfigHolder unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("accountId", CacheHelper.getAccountId());
        params.put("lang", LanguageUtils.getStoredLanguage());
        RetrofitUtil.getNetSrvice().getRegisterPermission(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ConfigHolder.StoreHolder().setValue(bean.getData()), e -> Logger.error("getAppConfig: " + e));
    }

    /**
     * Loads the org tree below accountId (/rest/account/subtree) and caches it for CacheManager
     * (TYPE_ALL_TREE, or TYPE_PERMISSION_TREE for type 1); a type of -1 asks for every type.
     */
    public void getAccountTree(String accountId, int type, Function2<Boolean, BaseBean<List<TreeBean>>, Unit> result) {
        // For accountId 12 and type 2 this gives /rest/account/subtree?parentId=12&type=2; for
        // type -1 it gives /rest/account/subtree?parentId=12.
        String url = "/rest/account/subtree?parentId=" + accountId + (type == -1 ? "" : "&type=" + type);
        RetrofitUtil.getNetSrvice().getOrgList(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // The body can be read only once, so the same text is both parsed and cached.
                    // Malformed JSON throws here and result gets false and null.
                    String json = body.string();
                    BaseBean<List<TreeBean>> bean = new Gson().fromJson(json, new TypeToken<BaseBean<List<TreeBean>>>() {
                    }.getType());
                    // Type 1 goes to the permission tree key; every other type, -1 included, goes
                    // to the all-tree key.
                    CacheManager.getInstance().cacheTreeData(context, accountId, type == 1 ? "TYPE_PERMISSION_TREE" : "TYPE_ALL_TREE", json);
                    result.invoke(true, bean);
                }, e -> result.invoke(false, null));
    }

    /**
     * Loads the device types the account supports in the given language; result gets them as JSON.
     */
    public void getDeviceTypes(String language, Function3<Boolean, String, String, Unit> result) {
        Map<String, String> params = new HashMap<>();
        params.put("lang", language);
        // The reply is turned back into JSON, and the language is passed back as the third
        // argument so the caller knows which language the list is in.
        RetrofitUtil.getNetSrvice().getDevTypeList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(true, new Gson().toJson(bean), language), e -> result.invoke(false, null, language));
    }

    /**
     * Reloads the stored device types when they were loaded in another language.
     */
    public void getDeviceInfo(String language, Function2<Boolean, String, Unit> result) {
        // The request is always sent. ConfigHolder is updated only on success, and result gets the
        // same flag and JSON.
        getDeviceTypes(language, (isSuccess, deviceTypes, lang) -> {
            if (isSuccess) {
                ConfigHolder.StoreHolder().update(deviceTypes);
            }
            return result.invoke(isSuccess, deviceTypes);
        });
    }

    /**
     * Loads the home list setting, keeps it in HomeListManager and in the KEY_HOME_LIST_CACHE cache.
     */
    public void getHomeList(Function1<ServerHomeListBean, Unit> result) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lang", LanguageUtils.getStoredLanguage());
        // Uses RetrofitProvider's service, unlike most methods here. The reply's code is not
        // checked.
        RetrofitProvider.getService().getDeviceListSetting(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ServerHomeListBean data = bean.getData();
                    if (data != null) {
                        HomeListManager.saveHomeList(data);
                        DataBaseUtils.saveCache(CacheHelper.getLoginId(), "KEY_HOME_LIST_CACHE", data.getSettingList());
                    }
                    // Called even when data is null. On a network error result is not called at
                    // all.
                    result.invoke(data);
                }, e -> Logger.error("getHomeList: " + e));
    }

    /**
     * Device counts of the given accounts (/rest/account/device/no/statistic).
     */
    public void queryTreeNums(List<String> accountIds, Function2<Boolean, List<TreeNumBean>, Unit> result) {
        // The ids go as a bare JSON array, e.g. ["1","2"].
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(accountIds));
        RetrofitUtil.getNetSrvice().getOrgDeviceNumInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(bean.getCode() == 0, bean.getData()), e -> result.invoke(false, null));
    }
    /**
     * Saves the home list setting: the chosen codes per line and the status switch as held now,
     * changed by paramUpdater, then keeps the answer in the KEY_HOME_LIST_CACHE cache. result gets
     * the saved setting, or null and the server's message.
     */
    public void updateHomeList(Function1<? super HashMap<String, Object>, Unit> paramUpdater, Function2<ServerHomeListBean, String, Unit> result) {
        HashMap<String, Object> params = new HashMap<>();
        ServerHomeListBean current = HomeListManager.getHomeList();
        // Starts from the setting held now, so lines the updater leaves alone are sent unchanged.
        // Without a held setting only lang and the updater's entries are sent.
        if (current != null) {
            params.put("mainTitleLine", current.getMainTitleLine());
            params.put("subTitleLine", current.getSubTitleLine());
            params.put("bottomTitleLine", current.getBottomTitleLine());
            params.put("travelLine", current.getTravelLine());
            params.put("sensorLine", current.getSensorLine());
            params.put("statusLine", current.getStatusLine());
        }
        params.put("lang", LanguageUtils.getStoredLanguage());
        // Runs after lang is put, so the updater can replace any entry, lang included.
        paramUpdater.invoke(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        RetrofitProvider.getService().saveDeviceListSetting(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ServerHomeListBean data = bean.getCode() == 0 ? bean.getData() : null;
                    if (data != null) {
                        // Only the database cache is written here; HomeListManager is updated by
                        // getHomeList.
                        DataBaseUtils.saveCache(CacheHelper.getLoginId(), "KEY_HOME_LIST_CACHE", data.getSettingList());
                    }
                    // The server's message goes along in both cases. A network error gives null
                    // and the exception's message.
                    result.invoke(data, bean.getResult());
                }, e -> result.invoke(null, e.getMessage()));
    }

    /**
     * Time of the device's last track point and last GPS-only point (/rest/device/track/last/time);
     * result gets false and null on failure.
     */
    public void getReplayLastTime(String imei, Function2<Boolean, ReplayLastTimeBean, Unit> result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", imei);
        RetrofitUtil.getNetSrvice().getReplayLastTime(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> result.invoke(bean.getCode() == 0, bean.getData()),
                        e -> result.invoke(false, null));
    }
}
