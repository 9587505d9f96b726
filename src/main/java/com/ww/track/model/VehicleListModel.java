/*
 * Wraps calls to a device-tracking REST service: each public method builds a request as a URL
 * string, a parameter map or a Gson-serialized JSON body, sends it through RetrofitUtil's service
 * with Rx scheduling, and hands the outcome to a listener supplied by the caller. Device lists
 * pass through handleServerData, which renames server fields to app-side keys using the parallel
 * strFieldKeys and strFieldValues arrays. handleDeviceList then adds a localized statusLabel to
 * each device map. getConfigData fills those arrays from a string-array resource in the
 * constructor, and they are refilled lazily if null, so they are the state every list method
 * shares. Methods differ on failure: some deliver an empty list, some null, some a (-1, null,
 * message) triple, and some only log and never call back.
 */
package com.ww.track.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import util.PreferenceHelper;
import util.Logger;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountLoginBean;
import com.ww.appcore.bean.AccountStoresBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.PoiBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.appcore.net.callback.OnHttpResultListenerV2;
import app.net.ApiObserver;
import app.net.NetworkObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import app.net.RxTransformers;
import com.ww.appcore.utils.CommonUnitsHelper;
import com.ww.track.R;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.ConvertUtils;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.utils.personalutils.PersonalizeUtils;
import com.ww.tracknew.utils.AccountCacheHelper;
import com.ww.tracknew.utils.CurrentAppResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseModel, which supplies the context field and getResources() used throughout. Each
 * request method returns at once; its result arrives later through the listener passed in.
 */
public class VehicleListModel extends BaseModel {

    public VehicleListModel(Context ctx) {
        super(ctx);
        // Loads the field-name mapping before any response can be mapped. It reads resources, so
        // it needs the context already handed to super.
        getConfigData();
    }

    /**
     * 通过imei号获取登录信息
     */
    public void getImeiLoginData(String imei, OnHttpResultListener onHttpResultListener) {
        // The map type also picks the language: type 1 sends lang "zh" and any other value sends
        // "en". For example, a map type of 2 produces mapType=2 and lang=en.
        int type = CommonUtils.getMapType();
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", type + "");
        // The address is explicitly not requested for this lookup.
        params.put("isNeedAddress", "false");
        String strLang = type == 1 ? "zh" : "en";
        params.put("lang", strLang);
        Observable<DeviceDetailBean> observable = RetrofitUtil.getNetSrvice().getDeviceInfo(params);
        observable.compose(RxTransformers.applySchedulers(context)).subscribe(new NetworkObserver<DeviceDetailBean>(context, false) {
            @Override
            public void onSuccess(DeviceDetailBean deviceDetailBean) {
                // The listener is called only for a non-null bean. handleImeiData turns that bean
                // into a one-device list with a status label. A failed request is only logged, so
                // the caller receives no callback on error.
                if (deviceDetailBean != null) {
                    List<Map<String, String>> strs = handleImeiData(deviceDetailBean);
                    if (strs != null && strs.size() != 0) {
                        if (onHttpResultListener != null) {
                            onHttpResultListener.onResult(strs);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                Logger.error("getDeviceInfo ==>" + e);
            }
        });
    }


    public void getAccountInfo(int accountId, OnHttpResultListener onHttpResultListener) {
        // Queries the single account with this id. For accountId 42, the relative URL is
        // "/rest/account?id=42" before getNoCacheURL processes it.
        String url = "/rest/account?id=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getAccountInfo(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new ApiObserver<AccountInfoBean>() {
                    @Override
                    public void onSuccess(AccountInfoBean accountInfoBean) {
                        try {
                            // The account id, user name and type are cached in AccountCacheHelper
                            // only when the result status code is 0. Any other code leaves the
                            // cache untouched.
                            if (accountInfoBean != null&&accountInfoBean.getResultBean()!=null&& accountInfoBean.getResultBean().getCode() == 0) {
                                AccountCacheHelper.getInstance().saveAccountInfo(new
                                        SelectAccountInfoBean(accountInfoBean.getAccountId(), accountInfoBean.getUserName(), accountInfoBean.getType()));
                            }

                            // The listener receives the whole bean on code 0. Any exception thrown
                            // by the cache write or the listener is caught and printed, so it does
                            // not reach the observer.
                            if (accountInfoBean != null&&accountInfoBean.getResultBean().getCode() == 0) {
                                if (onHttpResultListener != null) {
                                    onHttpResultListener.onResult(accountInfoBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                    }
                });
    }


    public void getStoresData(int accountId, OnHttpResultListener onHttpResultListener) {
        // Requests the account subtree whose parent is this account.
        String url = "/rest/account/subtree?parentId=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getAccountStoresInfo(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<AccountStoresBean>(context) {
                    @Override
                    public void onSuccess(AccountStoresBean bean) {
                        try {
                            // The bean is passed on as received, without looking at a result code,
                            // so the listener must check success itself.
                            if (onHttpResultListener != null) {
                                onHttpResultListener.onResult(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getStoresError:" + e);
                    }
                });
    }


    public void getCardStatistics(HashMap<String, String> map, OnHttpResultListener<CardStatisticsBean> onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().getCardStatistics(map, lang)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<BaseBean<CardStatisticsBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseBean<CardStatisticsBean> bean) {
                        try {
                            if (onHttpResultListener != null) {
                                // Only the data payload is delivered, and only when the code is 0
                                // and the data is non-null. Any other outcome, including a network
                                // failure, produces no callback.
                                if (bean.getCode() == 0 && bean.getData() != null) {
                                    onHttpResultListener.onResult(bean.getData());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getStoresError:" + e);
                    }
                });
    }

    public void saveDealerInfo(Map<String, Object> map, OnHttpResultListenerV2<BaseBean<String>> onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        // The map is serialized with Gson and posted as a UTF-8 JSON body. The language travels as
        // a separate argument.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(mediaType, jsonParams);

        RetrofitUtil.getNetSrvice().saveDealerInfo(requestBody, lang)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<BaseBean<String>>(context, false) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // Listener contract: a null bean gives (-1, null, ""), code 0 gives (0,
                        // bean, null), and any other code gives the code, the bean and the
                        // result-bean message. A network failure gives (-1, null, error text). The
                        // listener is called without a null check, so it must not be null.
                        if (bean == null) {
                            onHttpResultListener.onResult(-1, null, "");
                            return;
                        }
                        if (bean.getCode() == 0) {
                            onHttpResultListener.onResult(bean.getCode(), bean, null);
                        } else {
                            onHttpResultListener.onResult(bean.getCode(), bean, bean.getResultBean().getResult());
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        onHttpResultListener.onResult(-1, null, e);
                        Logger.error("getStoresError:" + e);
                    }
                });
    }

    public void getDealerInfo(HashMap<String, String> hashMap, OnHttpResultListenerV2<BaseBean<Map<String, Object>>> onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().getDealerInfo(hashMap, lang)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<BaseBean<Map<String, Object>>>(context, false) {
                    @Override
                    public void onSuccess(BaseBean<Map<String, Object>> bean) {
                        // Follows the same (code, bean, message) contract as saveDealerInfo: -1
                        // with an empty message for a null bean, a null message on code 0, and the
                        // result-bean message otherwise.
                        if (bean == null) {
                            onHttpResultListener.onResult(-1, null, "");
                            return;
                        }
                        if (bean.getCode() == 0) {
                            onHttpResultListener.onResult(bean.getCode(), bean, null);
                        } else {
                            onHttpResultListener.onResult(bean.getCode(), bean, bean.getResultBean().getResult());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        onHttpResultListener.onResult(-1, null,e);
                        Logger.error("getStoresError:" + e);
                    }
                });
    }


    /**
     * 设备总览（列表）
     *
     * @param accountId
     * @param onHttpResultListener
     */
    public void getVehicleList(boolean showProgress, int pageSize, int currentPage, int accountId, int online, int leaveDays, OnHttpResultListener onHttpResultListener) {
        // mapType is fixed at 1 here, whatever the user's map setting. Paging, account and online
        // filters go straight into the query string.
        String url = "/rest/app/device/page?mapType=1&lang=" + LanguageUtils.getLanguageToApi() + "&pageSize=" + pageSize+ "&currentPage=" + currentPage + "&accountId=" + accountId + "&online=" + online;
        // leaveDays is added only when non-zero. A value of 0 omits it, while 7 appends
        // "&leaveDays=7".
        if (leaveDays != 0) {
            url += "&leaveDays=" + leaveDays;
        }
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, showProgress) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // The body is parsed by hand and must be an object holding
                            // resultStatusBean.code and a data array. Data is delivered only when
                            // the code is 0. A missing status, a non-zero code, a conversion
                            // returning null, a parse exception or a network failure each deliver
                            // a fresh empty list. handleServerData can still return null when no
                            // field matches the mapping.
                            String content = response.string();
                            JSONObject obj=new JSONObject(content);
                            if(obj.has("resultStatusBean")){
                                int code=obj.getJSONObject("resultStatusBean").getInt("code");
                                if(code==0){
                                    JSONArray objarary=obj.getJSONArray("data");
                                    List<Map<String, String>> maps = ConvertUtils.jsonArrayToListMap(objarary);
                                    if (maps != null) {
                                        List<Map<String, String>> list = handleServerData(maps, true);
                                        onHttpResultListener.onResult(list);
                                    } else {
                                        List<Map<String, String>> list = new ArrayList<>();
                                        onHttpResultListener.onResult(list);
                                    }
                                }else{
                                    List<Map<String, String>> list = new ArrayList<>();
                                    onHttpResultListener.onResult(list);
                                }

                            }else{
                                List<Map<String, String>> list = new ArrayList<>();
                                onHttpResultListener.onResult(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            List<Map<String, String>> list = new ArrayList<>();
                            onHttpResultListener.onResult(list);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                        List<Map<String, String>> list = new ArrayList<>();
                        onHttpResultListener.onResult(list);
                    }
                });
    }

    /**
     * 设备总览（列表）
     *
     * @param accountId
     * @param onHttpResultListener
     */
    public void getSelectAllDeviceImei(int accountId, int online, int leaveDays, String name, OnHttpResultListener<List<String>> onHttpResultListener) {
        HashMap<String, String> map = new HashMap<>();
        // Every filter is sent as a string. leaveDays is sent even when it is 0, unlike
        // getVehicleList, which omits it.
        map.put("accountId", accountId + "");
         map.put("online", online + "");
        map.put("leaveDays", leaveDays + "");
        // The search text goes under "content" only when non-empty. A null or "" name searches
        // without a text filter.
        if(!TextUtils.isEmpty(name)){
            map.put("content", name + "");
        }
        String lang = LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().getSelectAllDeviceImei(lang, map)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<BaseBean<List<String>>>(context, true) {
                    @Override
                    public void onSuccess(BaseBean<List<String>> bean) {
                        // The IMEI list is delivered only on code 0. Other codes and network
                        // failures produce no callback.
                        if (bean != null && bean.getCode() == 0) {
                            onHttpResultListener.onResult(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                    }
                });
    }
    /**
     * 续费风险
     *
     * @param onHttpResultListener
     */
    public void getRenewalTips( OnHttpResultListener<RenewalInfoBean> onHttpResultListener) {
        // No query parameters are sent beyond the language argument.
        HashMap<String, String> map = new HashMap<>();
        String lang = LanguageUtils.getLanguageToApi();
        RetrofitUtil.getNetSrvice().getRenewalTips(lang, map)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<BaseBean<RenewalInfoBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseBean<RenewalInfoBean> bean) {
                        // The data is passed without checking the code. A network failure delivers
                        // null, so the listener must handle a null result.
                        onHttpResultListener.onResult(bean.getData());
                    }

                    @Override
                    public void onFailure(String e) {
                        onHttpResultListener.onResult(null);
                        Logger.error("listPage:" + e);
                    }
                });
    }

    /**
     * 获取机构登陆账号列表
     *
     * @param organizationId
     * @param onHttpResultListener
     */
    public void getOrgLoginAccountList(String organizationId, String currentPage, String pageSize, OnHttpResultListenerV2<BaseBean<List<AccountLoginBean>>> onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        // v is the current time in whole seconds. For example, 12,345,678 ms becomes 12345, so
        // requests made in different seconds carry different query strings.
        long v = (new Date()).getTime() / 1000;
        Map<String, String> map = new HashMap<>();
        map.put("v", v + "");
        map.put("pageSize", pageSize);
        map.put("currentPage", currentPage);
        map.put("organizationId", organizationId);
        map.put("lang", lang);
        Observable<BaseBean<List<AccountLoginBean>>> observable = RetrofitUtil.getNetSrvice().getOrgLoginAccountList(map);
        // Scheduling is set up directly, work on the IO scheduler and results on the Android main
        // thread, instead of through RxTransformers. The ApiObserver takes no context.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<List<AccountLoginBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AccountLoginBean>> bean) {
                        if (bean != null) {
                            // For a non-null bean, the listener gets the code, the bean and its
                            // result message whatever the code is. It must therefore test the code
                            // itself.
                            onHttpResultListener.onResult(bean.getCode(), bean, bean.getResult());
                        } else {
                            onHttpResultListener.onResult(-1, null, "");
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error(e);
                        onHttpResultListener.onResult(-1, null, e);
                    }
                });
    }


    /**
     * 重置密码
     *
     * @param userId
     * @param onHttpResultListener
     */
    public void pwdReset(String userId, OnHttpResultListenerV2<BaseBean<String>> onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        // Timestamp parameter in seconds, built the same way as in getOrgLoginAccountList.
        long v = (new Date()).getTime() / 1000;
        Map<String, String> map = new HashMap<>();
        map.put("v", v + "");
        map.put("userId", userId);
        Observable<BaseBean<String>> observable = RetrofitUtil.getNetSrvice().pwdReset(map, lang);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        if (bean != null) {
                            onHttpResultListener.onResult(bean.getCode(), bean, bean.getResult());
                        } else {
                            // A null bean reports -1 with a localized message from the app's
                            // string resources. A network failure reports -1 with the error text
                            // instead.
                            onHttpResultListener.onResult(-1, null, CurrentAppResUtils.getString(R.string.rs10157));
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error(e);
                        onHttpResultListener.onResult(-1, null, e);
                    }
                });
    }
    /**
     * 根据imei获取车辆状态
     */
    public void getVehicleStatusList(List<String> imeiList, OnHttpResultListener<List<Map<String, String>>> onHttpResultListener) {
        HashMap<String, List<String>> map = new HashMap<>();
        // The body is a JSON object with one key. The list ["A","B"] is sent as
        // {"imeiSet":["A","B"]}.
        map.put("imeiSet", imeiList);
        String lang = LanguageUtils.getLanguageToApi();
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(mediaType, jsonParams);
        RetrofitUtil.getNetSrvice().getVehicleStatusList(lang,requestBody)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, false) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String content = response.string();
                            JSONObject obj=new JSONObject(content);
                            // Parsing and empty-list fallbacks match getVehicleList. Here, though,
                            // a parse exception or a network failure only logs and delivers
                            // nothing.
                            if(obj.has("resultStatusBean")){
                                int code=obj.getJSONObject("resultStatusBean").getInt("code");
                                if(code==0){
                                    JSONArray objarary=obj.getJSONArray("data");
                                    List<Map<String, String>> maps = ConvertUtils.jsonArrayToListMap(objarary);
                                    if(maps !=null){
                                        List<Map<String, String>> list = handleServerData(maps, true);
                                        onHttpResultListener.onResult(list);
                                    }else{
                                        List<Map<String, String>> list = new ArrayList<>();
                                        onHttpResultListener.onResult(list);
                                    }

                                }else{
                                    List<Map<String, String>> list = new ArrayList<>();
                                    onHttpResultListener.onResult(list);
                                }

                            }else{
                                List<Map<String, String>> list = new ArrayList<>();
                                onHttpResultListener.onResult(list);
                            }
                            // Reached only after the listener has been called without an
                            // exception.
                            hasEntered1 = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                    }
                });
    }

    /**
     * Starts false. It becomes true after getVehicleStatusList or getVehicleListIchapp has handled
     * a response without throwing.
     */
    private boolean hasEntered1 = false;

    /**
     * 设备总览（列表）
     *
     * @param onHttpResultListener
     */
    public void getVehicleListIchapp(int accountId, OnHttpResultListener onHttpResultListener, boolean showProgress) {
        // This endpoint returns a bare JSON array rather than an object wrapped with
        // resultStatusBean. mapType is fixed at 1.
        String url = "rest/device/status/list?mapType=1&lang=" + LanguageUtils.getLanguageToApi() + "&accountId=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, showProgress) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String content = response.string();
                            // A body that is not a JSON array throws here. The catch then delivers
                            // an empty list, as a network failure does.
                            JSONArray objarary=new JSONArray(content);
                            List<Map<String, String>> maps = ConvertUtils.jsonArrayToListMap(objarary);
                            if (maps != null) {
                                List<Map<String, String>> list = handleServerData(maps, true);
                                onHttpResultListener.onResult(list);
                            } else {
                                List<Map<String, String>> list = new ArrayList<>();
                                onHttpResultListener.onResult(list);
                            }
                            hasEntered1 = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            List<Map<String, String>> list = new ArrayList<>();
                            onHttpResultListener.onResult(list);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                        List<Map<String, String>> list = new ArrayList<>();
                        onHttpResultListener.onResult(list);
                    }
                });
    }

    /**
     * 根据账号ID获取车组列表列表
     *
     * @param onHttpResultListener
     */
    public void getGroupList(int accountId, OnHttpResultListener<List<GroupBean>> onHttpResultListener) {
        // Requests the vehicle groups of an account through the same generic GET call used for
        // device lists.
        String url = "rest/device/group?mapType=1&lang=" + LanguageUtils.getLanguageToApi() + "&id=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, false) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The list is created before parsing, and the listener always receives it
                        // after the try block. If the 3rd entry lacks groupName, the first two
                        // groups are still delivered and the rest are dropped.
                        List<GroupBean> groupBeans = new ArrayList<>();
                        try {
                            String content = response.string();
                            JSONObject obj = new JSONObject(content);
                            // A response without "deviceGroupBeans" yields an empty list, not an
                            // error.
                            if (obj.has("deviceGroupBeans")) {
                                JSONArray array = obj.getJSONArray("deviceGroupBeans");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject groupObj = array.getJSONObject(i);
                                    groupBeans.add(new GroupBean(groupObj.getString("groupId"), groupObj.getString("groupName")));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onHttpResultListener.onResult(groupBeans);
                    }

                    @Override
                    public void onFailure(String e) {
                        onHttpResultListener.onResult(new ArrayList<>());
                        Logger.error("listPage:" + e);
                    }
                });
    }


    /**
     * 设备列表数量统计
     *
     * @param accountId,onHttpResultListener
     */
    public void getListCount(boolean showProgress, int accountId, OnHttpResultListener onHttpResultListener) {
        // Returns only the counts, with mapType fixed at 1. The device list itself comes from
        // getVehicleList.
        String url = "/rest/app/device/count?mapType=1&accountId=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getDevListAccount(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<DevListCount>(context, showProgress) {
                    @Override
                    public void onSuccess(DevListCount session) {
                        // A null result and a network failure both produce no callback. Exceptions
                        // from the listener are caught and printed.
                        if (session != null) {
                            try {
                                if (onHttpResultListener != null) {
                                    onHttpResultListener.onResult(session);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("countError:" + e);
                    }
                });
    }


    /**
     * 设备搜索
     *
     * @param content,accountId,onHttpResultListener
     */
    public void getSearchList(String content, int accountId, boolean showProgress, OnHttpResultListener onHttpResultListener) {
        // The search text is appended to the query as given. The result is read as a bare JSON
        // array of device objects.
        String url = "/rest/device/search/device?mapType=1&accountId=" + accountId + "&content=" + content;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, showProgress) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String json = response.string();

                            List<Map<String, String>> maps = ConvertUtils.jsonArrayStrToListMap(json);
                            // A callback happens only when at least one device is found. An empty
                            // result, a parse error or a network failure leaves the caller without
                            // any call.
                            if (maps != null && maps.size() > 0) {
                                if (onHttpResultListener != null) {
                                    List<Map<String, String>> devices = handleServerData(maps, true);
                                    onHttpResultListener.onResult(devices);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                    }
                });
    }
    /**
     * 设备搜索
     *
     * @param content,accountId,onHttpResultListener
     */
    public void getIchacheSearchList(String content, int accountId, boolean showProgress, OnHttpResultListener onHttpResultListener) {
        // Same endpoint as getSearchList, but the account goes under "id" instead of "accountId".
        String url = "/rest/device/search/device?mapType=1&id=" + accountId + "&content=" + content;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new NetworkObserver<ResponseBody>(context, showProgress) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String json = response.string();

                            List<Map<String, String>> maps = ConvertUtils.jsonArrayStrToListMap(json);
                            if (maps != null && maps.size() > 0) {
                                if (onHttpResultListener != null) {
                                    List<Map<String, String>> devices = handleServerData(maps, true);
                                    onHttpResultListener.onResult(devices);
                                    // Returning here keeps the fallback below from sending a
                                    // second, empty result after the real one.
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached on an empty result or a caught exception, so in this variant the
                        // caller always gets a list.
                        onHttpResultListener.onResult(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                        onHttpResultListener.onResult(new ArrayList<>());
                    }
                });
    }


    /**
     * 地图 设备总览（列表）
     *
     * @param accountId
     * @param onHttpResultListener
     */
    public void getMapListData(int accountId, OnHttpResultListener onHttpResultListener) {
        // Unlike the list methods, mapType follows CommonUtils.getMapType(), so coordinates match
        // the map in use.
        String url = "/rest/device/status/list?mapType=" + CommonUtils.getMapType() + "&accountId=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new ApiObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String json = response.string();

                            List<Map<String, String>> maps = ConvertUtils.jsonArrayStrToListMap(json);
                            if (maps != null && maps.size() > 0 && onHttpResultListener != null) {
                                // Fields are mapped without requesting addresses, and the labelled
                                // list is then filtered.
                                List<Map<String, String>> list = handleServerData(maps, false);
                                int type = PreferenceHelper.get().getInt("band_account_type");
                                List<Map<String, String>> lists = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Map<String, String> item = list.get(i);
                                    // Devices whose mapped isNeedPay equals "1" are dropped. For
                                    // entries with isNeedPay "0", "1" and missing, the first and
                                    // third are kept. The test only works if the field mapping
                                    // includes an isNeedPay key.
                                    if (!TextUtils.equals(item.get("isNeedPay"), "1")) {
                                        lists.add(item);
                                    }
                                }

                                // Called only when the server returned at least one device. An
                                // empty response or a network failure produces no callback.
                                onHttpResultListener.onResult(lists);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                    }
                });
    }


    /**
     * 设备总览（列表）
     *
     * @param onHttpResultListener
     */
    public void getVehicleAllListData(String accountId, OnHttpResultListener<List<Map<String, String>>> onHttpResultListener) {
        String url = "/rest/device/status/list?mapType=" + CommonUtils.getMapType() + "&accountId=" + accountId;
        String urlStr = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getVehicleList(urlStr)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new ApiObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // No field mapping or status labels are applied: maps keep the server's
                        // own key names. The list stays null if parsing fails.
                        List<Map<String, String>> latestList = null;
                        try {
                            String content = response.string();
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<Map<String, String>>>() {
                            }.getType();
                            latestList = gson.fromJson(content, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onHttpResultListener.onResult(latestList);
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                        // A network failure also delivers null, so callers treat null as "no data"
                        // in both cases.
                        onHttpResultListener.onResult(null);
                    }
                });
    }

    public void getPoiList(String lat, String lng, OnHttpResultListener<List<PoiBean>> onHttpResultListener) {
        RetrofitUtil.getNetSrvice().getPoiList(lat, lng)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new ApiObserver<BaseBean<List<PoiBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PoiBean>> bean) {
                        // The data is passed without checking the code or whether the bean is
                        // null. A network failure delivers null.
                        onHttpResultListener.onResult(bean.getData());
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                        onHttpResultListener.onResult(null);
                    }
                });
    }

    public void updateMileage(String imei, String totalMile, OnHttpResultListenerV2<String> onHttpResultListener) {

        // The body becomes {"imei":..., "totalMile":...}, with both values sent as strings exactly
        // as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("totalMile", totalMile);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(mediaType, jsonParams);
        RetrofitUtil.getNetSrvice().updateMileage(requestBody)
                .compose(RxTransformers.applySchedulers(context)).subscribe(
                new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // The listener receives the code, the data string and the result message.
                        // A network failure maps to (-1, null, error text).
                        onHttpResultListener.onResult(bean.getCode(), bean.getData(), bean.getResult());
                    }

                    @Override
                    public void onFailure(String e) {
                        Logger.error("getVehicleListError:" + e);
                        onHttpResultListener.onResult(-1, null, e);
                    }
                });
    }


    /**
     * 车辆地址
     *
     * @param onHttpResultListener
     */
    public void getVehicleAddress(String imei, OnHttpResultListener onHttpResultListener) {
        String lang = LanguageUtils.getLanguageToApi();
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("lang", lang);
        Observable<ResponseBody> observable = RetrofitUtil.getNetSrvice().getDeviceAddress(params);
        observable.compose(RxTransformers.applySchedulers(context)).subscribe(new NetworkObserver<ResponseBody>(context, false) {
            @Override
            public void onSuccess(ResponseBody detailBean) {
                try {
                    if (detailBean != null) {
                        // The raw response is logged at error level before parsing.
                        String detailJson = detailBean.string();
                        Logger.error("接口详情----:" + detailJson);
                        if (!TextUtils.isEmpty(detailJson)) {
                            JSONObject obj = new JSONObject(detailJson);
                            // Only gpsAddress is read, and it is delivered only when present and
                            // non-empty. Other outcomes, including a network failure, produce no
                            // callback.
                            if(obj.has("gpsAddress")){
                                String gpsAddress=obj.getString("gpsAddress");
                                if (!TextUtils.isEmpty(gpsAddress)) {
                                    if (onHttpResultListener != null) {
                                        onHttpResultListener.onResult(gpsAddress);
                                    }
                                }
                            }
                            }
                     }
                } catch (Exception e) {
                    e.printStackTrace();
                   }
            }

            @Override
            public void onFailure(String e) {
                Logger.error("getDeviceInfo ==>" + e);
            }
        });
    }

    /**
     * For each server map, every key is looked up by linear scan in strFieldValues and stored
     * under the strFieldKeys entry at the same index. Unmatched keys are dropped, and maps with no
     * matched key are skipped. For example, a mapping entry "lat,latitude" turns
     * {"latitude":"22.5","foo":"x"} into {"lat":"22.5"}. The method returns null, not an empty
     * list, when nothing survives.
     */
    public  List<Map<String, String>>  handleServerData(List<Map<String, String>> originList, boolean isNeedAddress) {

        // Reloads the mapping if either array is null, so the loops below can rely on both being
        // set.
        if (strFieldKeys == null || strFieldValues == null) {
            getConfigData();
        }

        //映射关系--在配置文件里
        List<Map<String, String>> latestList = new ArrayList<>();
        for (int i = 0; i < originList.size(); i++) {
            Map<String, String> map = originList.get(i);
            Map<String, String> latestMap = new HashMap<>();
            for (String key : map.keySet()) {
                for (int j = 0; j < strFieldKeys.length; j++) {
                    if (strFieldValues[j].equals(key)) {
                        latestMap.put(strFieldKeys[j], map.get(key));
                        break;
                    }
                }
            }
            if (latestMap.size() > 0) {
                latestList.add(latestMap);
            }
        }
        if (latestList.size() > 0) {
            // Every surviving map needs a numeric "status" after mapping, because handleDeviceList
            // parses it. A missing status throws NumberFormatException to the caller's catch.
            List<Map<String, String>> devices = handleDeviceList(latestList, isNeedAddress);
            return devices;
        }
        return null;

    }

    /**
     * Builds one device map straight from the detail bean using app-side key names, bypassing the
     * field mapping. The result is then labelled like any list entry.
     */
    public  List<Map<String, String>> handleImeiData(DeviceDetailBean deviceDetailBean) {
        Map<String, String> deviceItem = new HashMap<>();
        deviceItem.put("imei", deviceDetailBean.getImei());
        deviceItem.put("name", deviceDetailBean.getName());
        if (deviceDetailBean.getDeviceStatusBean() != null) {
            deviceItem.put("status", deviceDetailBean.getDeviceStatusBean().getStatus() + "");
            deviceItem.put("lat", deviceDetailBean.getDeviceStatusBean().getLat());
            deviceItem.put("lng", deviceDetailBean.getDeviceStatusBean().getLng());
            deviceItem.put("course", deviceDetailBean.getDeviceStatusBean().getCourse() + "");
            deviceItem.put("speed", deviceDetailBean.getDeviceStatusBean().getSpeed() + "");
            deviceItem.put("statusTime", deviceDetailBean.getDeviceStatusBean().getStatusTime() + "");
        } else {
            // With no status bean, no position fields are set and the status defaults to 20, which
            // receives the not-enabled label.
            deviceItem.put("status", "20");
        }
        // A pay-required device is forced to status 10. A moving device, status 1, with isNeedPay
        // "1" is therefore labelled offline.
        if(TextUtils.equals("1",deviceDetailBean.getIsNeedPay())){
            deviceItem.put("isNeedPay", "1");
            deviceItem.put("status", 10+"");
        }

        deviceItem.put("iconType", deviceDetailBean.getIconId() + "");
        List<Map<String, String>> deviceList = new ArrayList<>();
        deviceList.add(deviceItem);

        List<Map<String, String>> devices = handleDeviceList(deviceList, true);
       return devices;
    }

    /**
     * 处理设备数据
     */
    public List<Map<String, String>> handleDeviceList(List<Map<String, String>> data, boolean isNeedAddress) {
        // Updates each map in place and returns the same list object, so the caller's maps gain
        // "statusLabel" directly.
        for (Map<String, String> item : data) {
            int status = Integer.parseInt(item.get("status"));
            // Only codes 0, 1, 2, 10, 20 and 30 receive a label. Any other numeric status is left
            // without a "statusLabel".
            switch (status) {
                case 0: // 静止
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_static));
                    break;
                case 1: // 运动
                    // Moving devices show the label, a space, then the speed and unit as formatted
                    // by CommonUnitsHelper from a km/h value. The map needs a "speed" entry for
                    // this.
                    String speed = CommonUnitsHelper.convertNumber(item.get("speed"));
                    String speedUnit = CommonUnitsHelper.convertUnit("km/h");
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_moving) + " " + speed + speedUnit);
                    break;
                case 2: // 休眠
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_dormancy));
                    break;
                case 10: // 离线
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_off_net));
                    break;
                case 20: // 未启用
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_not_enable));
                    break;
                case 30: // 到期
                    item.put("statusLabel", CommonUtils.getString(context, R.string.vehicle_expired));
                    break;
            }
        }
        return data;
    }

    //配置文件里获取key
    public String[] strFieldKeys;
    //服务器返回结果的key
    public String[] strFieldValues;

    /**
     * Picks the fieldMapper array, or device_ichapp when getIchacheAppType() is 1. Each call
     * replaces both public arrays.
     */
    public void getConfigData() {
        //根据app类型获取数组
        String[] strFields = getResources().getStringArray(R.array.fieldMapper);
        if (PersonalizeUtils.Companion.getInstance().getIchacheAppType() == 1) {
            strFields = getResources().getStringArray(R.array.device_ichapp);
        }
        strFieldKeys = new String[strFields.length];
        strFieldValues = new String[strFields.length];
        // Each entry is split on commas. The first part becomes the app-side key and the second
        // part the server field name, kept at the same index in both arrays. An entry without a
        // comma would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < strFields.length; i++) {
            String strField = strFields[i];
            String[] split = strField.split(",");
            strFieldKeys[i] = split[0];
            strFieldValues[i] = split[1];
        }
    }

    private boolean hasEntered = false;

}
