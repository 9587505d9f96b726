/*
 * Wraps backend calls for devices, accounts, stores, reports, POIs, renewal tips and mileage. Each
 * request goes through RetrofitProvider.getService(), and the observer's onSuccess or onFailure
 * hands the outcome to a ValueConsumer or IndexedCallback. The constructor fills the parallel
 * arrays sourceKeys and targetKeys from a string-array resource. The device search, page and
 * status-list methods parse raw JSON into string maps and pass them through mapFields, which
 * renames keys by that table and then has applyStatusLabels add a readable statusLabel. Failure
 * handling differs per method: some deliver an empty list or null, others deliver nothing.
 */
package app.vehicle.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountLoginBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.PoiBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.bean.ReportFormRecordBean;
import com.ww.iopgps.R;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.AccountEventBus;
import com.ww.tracknew.utils.ResourceUtils;

import util.Logger;
import util.PreferenceHelper;
import app.callback.IndexedCallback;
import app.callback.ValueConsumer;
import app.common.AppUtil;
import app.common.JsonUtil;
import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.personalize.PersonalizeReader;
import app.text.UnitConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车辆/设备相关接口封装：请求后台并通过回调返回结果。
 * <p>
 * 设备列表通过 {@link #mapFields(List, boolean)} 按字段对照表把后台字段名转换为本地字段名。
 */
public class VehicleRepository extends BaseRepository {

    /**
     * Parallel arrays built by initFieldMapping: index i pairs the backend key sourceKeys[i] with
     * the local key targetKeys[i], so both have the same length after that call. They are public,
     * so code that replaces one must replace the other with a matching length, because mapFields
     * indexes sourceKeys with bounds taken from targetKeys.
     */
    public String[] sourceKeys, targetKeys;

    /**
     * “车辆原始列表”是否至少成功加载过一次（由 {@link #getDeviceStatusRaw} 写入）。
     * 未在本类其它逻辑中读取。
     */
    public boolean loaded = false;

    /**
     * 未在本类中使用。
     */
    public boolean ready = false;

    /** @param context 上下文，用于网络请求与资源读取。 */
    public VehicleRepository(Context context) {
        super(context);
        // The mapping is built once here, so later mapFields calls use the table chosen at
        // construction. A later change to the personalize type only takes effect if
        // initFieldMapping is called again.
        initFieldMapping();
    }

    /**
     * 获取当前账号（或指定账号 id）的详情，成功时同时发送 {@link SelectAccountInfoBean}。
     * <p>
     * 回调 {@link ValueConsumer#accept(Object)} 仅在成功时传入 {@link AccountInfoBean}；出错时不回调。
     */
    public void getAccountInfo(String userId, ValueConsumer callback) {
        // The query always starts with "?", even when no id is added. For userId "42" the URL
        // becomes "/rest/account?id=42" before appendVersion runs; for a null or empty userId it
        // stays "/rest/account?".
        String urlStr = "/rest/account?";
        if (!TextUtils.isEmpty(userId)) {
            urlStr = urlStr + "id=" + userId;
        }

        urlStr = AppUtil.appendVersion(urlStr);

        RetrofitProvider.getService().getAccountInfoByUrl(urlStr).compose(RxTransformers.applySchedulers(context)).subscribe(new ApiObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean result) {
                // Any exception thrown while reading the result, or thrown inside the callback, is
                // caught and printed here, and in that case the caller gets no callback at all.
                try {
                    if (result != null && result.getResultBean() != null && result.getResultBean().getCode() == 0) {
                        // The selected-account event is posted only for a result whose code is 0.
                        // It is posted before the callback, so AccountEventBus listeners see the
                        // new account before the caller does.
                        AccountEventBus.getInstance().updateSelectedAccount(
                                new SelectAccountInfoBean(result.getAccountId(), result.getUserName(), result.getType()));
                    }
                    if (result != null && result.getResultBean().getCode() == 0 && callback != null) {
                        callback.accept(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Delivers only the data part of the response, and only when the callback is non-null, the
     * code is 0 and data is present. A network failure is only logged, so the caller receives
     * nothing then or when the code is non-zero. The false passed to NetworkObserver is the flag
     * that other methods here take from their isLoading parameter.
     */
    public void getCardStatistics(HashMap<String, String> params, ValueConsumer<CardStatisticsBean> callback) {
        String lang = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getCardStatistics(params, lang)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<CardStatisticsBean>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        Logger.error("getStoresError:" + e);
                    }

                    @Override
                    public void onSuccess(BaseBean<CardStatisticsBean> cardStatisticsBean) {
                        try {
                            if (callback != null && cardStatisticsBean.getCode() == 0
                                    && cardStatisticsBean.getData() != null) {
                                callback.accept(cardStatisticsBean.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 从 string-array 资源读取字段对照表，每项为“本地字段名,后台字段名”；
     * ichapp 类型时改用 device_ichapp 表。
     */
    public void initFieldMapping() {
        // Each entry is split on commas and only the first two parts are used: "deviceName,name"
        // gives targetKeys[i] = "deviceName" and sourceKeys[i] = "name". Anything after a second
        // comma is ignored, and an entry without a comma throws ArrayIndexOutOfBoundsException.
        String[] mapper = getResources().getStringArray(R.array.fieldMapper);

        PersonalizeReader personalizeReader = PersonalizeReader.Companion.getInstance();
        // When the personalize type is 1, the device_ichapp table replaces fieldMapper entirely
        // rather than being merged with it.
        if (personalizeReader.getIchacheappType() == 1)
            mapper = getResources().getStringArray(R.array.device_ichapp);

        // Fresh arrays are allocated on every call, so calling this again discards the previous
        // mapping.
        targetKeys = new String[mapper.length];
        sourceKeys = new String[mapper.length];

        for (int i = 0; i < mapper.length; i++) {
            String[] keys = mapper[i].split(",");
            targetKeys[i] = keys[0];
            sourceKeys[i] = keys[1];
        }
    }

    /**
     * 门店列表（原始 BaseBean 上抛）。
     * 成功时 msg 为 null；失败时回传错误码与后台返回的消息。
     */
    public void getStoreList(HashMap<String, String> params, final IndexedCallback<BaseBean<Map<String, Object>>> callback) {
        // Results go to onItem(code, bean, message). A network failure gives (-1, null, error
        // text) and a code of 0 gives (0, bean, null). Any other code gives that code, the bean
        // and the message from its result bean, and a null bean gives (-1, null, ""). The callback
        // is not null-checked, so it must be non-null.
        String lang = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getClientAccount(params, lang)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<Map<String, Object>>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.onItem(-1, null, e);
                        Logger.error("getStoresError:" + e);
                    }

                    @Override
                    public void onSuccess(BaseBean<Map<String, Object>> mapBaseBean) {

                        if (mapBaseBean != null) {
                            if (mapBaseBean.getCode() == 0) {
                                callback.onItem(mapBaseBean.getCode(), mapBaseBean, null);
                            } else {
                                callback.onItem(mapBaseBean.getCode(), mapBaseBean, mapBaseBean.getResultBean().getResult());
                            }
                        } else {
                            callback.onItem(-1, null, "");
                        }
                    }
                });
    }

    /**
     * Same flow and callback contract as getStoreList, but the request goes to getDealerParent
     * instead of getClientAccount.
     */
    public void getStoreData(HashMap<String, String> params, final IndexedCallback<BaseBean<Map<String, Object>>> callback) {
        String lang = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getDealerParent(params, lang)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<Map<String, Object>>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.onItem(-1, null, e);
                        Logger.error("getStoresError:" + e);
                    }

                    @Override
                    public void onSuccess(BaseBean<Map<String, Object>> mapBaseBean) {

                        if (mapBaseBean != null) {
                            if (mapBaseBean.getCode() == 0) {
                                callback.onItem(mapBaseBean.getCode(), mapBaseBean, null);
                            } else {
                                callback.onItem(mapBaseBean.getCode(), mapBaseBean, mapBaseBean.getResultBean().getResult());
                            }
                        } else {
                            callback.onItem(-1, null, "");
                        }
                    }
                });
    }

    /**
     * 设备分组列表。
     * 失败时回传空列表。
     */
    public void getDeviceGroups(String userId, ValueConsumer<List<GroupBean>> callback) {

        // Unlike most URLs here, this one has no leading slash. userId is appended as given, so a
        // null id becomes the text "null" in the query.
        String urlStr = "rest/device/group?mapType=1&lang=" + LanguageUtils.getStoredLanguage() + "&id=" + userId;
        urlStr = AppUtil.appendVersion(urlStr);
        RetrofitProvider.getService().getRawByUrl(urlStr).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<ResponseBody>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.accept(new ArrayList<>());
                        Logger.error("listPage:" + e);
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        // The list is created before the try and delivered after it, so a parse
                        // error part-way keeps the groups already added. For example, if the third
                        // group lacks groupName, getString throws and the callback receives the
                        // first two. A missing deviceGroupBeans key yields an empty list.
                        List<GroupBean> list = new ArrayList<>();
                        try {
                            String json = body.string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("deviceGroupBeans")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("deviceGroupBeans");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    GroupBean groupBean = new GroupBean(jsonObject1.getString("groupId"), jsonObject1.getString("groupName"));
                                    list.add(groupBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.accept(list);
                    }
                });
    }

    public void searchDevices(String keyword, String userId, final boolean isLoading, ValueConsumer callback) {
        // The keyword is concatenated into the query as given, and the account goes in the id
        // parameter; searchDevicesByAccount uses accountId instead.
        String url = "/rest/device/search/device?mapType=1&id=" + userId + "&content=" + keyword;
        url = AppUtil.appendVersion(url);
        RetrofitProvider.getService().getRawByUrl(url).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<ResponseBody>(context, isLoading) {
                    @Override
                    public void onFailure(String e) {
                        callback.accept(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            List<Map<String, String>> echo = JsonUtil.parseJsonArray(body.string());
                            // A non-empty parse result is mapped with showMoveSpeed true and
                            // delivered directly, so the caller can receive null when mapFields
                            // finds no mapped key in any item. An empty or unparsable response, or
                            // a failure, falls through to an empty list. Those empty-list calls
                            // have no null check, so the callback must be non-null.
                            if (echo != null && echo.size() > 0 && callback != null) {
                                callback.accept(mapFields(echo, true));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.accept(new ArrayList<>());
                    }
                });
    }

    /**
     * 设备总数与各状态计数。
     */
    public void getDeviceCount(final boolean isLoading, String accountId, ValueConsumer callback) {
        // The failure path only logs and a null count is dropped, so the callback fires only with
        // a non-null DevListCount.
        String urlStr = "/rest/app/device/count?mapType=1&accountId=" + accountId;
        urlStr = AppUtil.appendVersion(urlStr);
        RetrofitProvider.getService().getDevListCountByUrl(urlStr)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<DevListCount>(context, isLoading) {
                    @Override
                    public void onFailure(String e) {
                        Logger.error("countError:" + e);
                    }

                    @Override
                    public void onSuccess(DevListCount devListCount) {
                        try {
                            if (devListCount == null) return;
                            if (callback != null) callback.accept(devListCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设备状态列表（按字段表映射），过滤掉 isNeedPay 为 "1" 的设备；出错时不回调。
     */
    public void getDeviceStatusList(String accountId, ValueConsumer callback) {
        // mapType comes from AppUtil.getMapMode() here, while most other device URLs fix it at 1.
        String url = "/rest/device/status/list?mapType=" + AppUtil.getMapMode() + "&accountId=" + accountId;
        url = AppUtil.appendVersion(url);
        RetrofitProvider.getService().getRawByUrl(url).compose(RxTransformers.applySchedulers(context))
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        try {
                            List<Map<String, String>> resultList = JsonUtil.parseJsonArray(result.string());
                            // Nothing is delivered for an empty response or when the callback is
                            // null, in addition to the error cases.
                            if (resultList != null && resultList.size() > 0) {
                                if (callback != null) {
                                    resultList = mapFields(resultList, false);
                                    int account = PreferenceHelper.getInstance().getInt("band_account_type");
                                    // needPayList holds the items that are kept. An item with
                                    // isNeedPay "1" is dropped, while "0", any other value or a
                                    // missing key is kept, because TextUtils.equals(null, "1") is
                                    // false.
                                    List<Map<String, String>> needPayList = new ArrayList<>();
                                    for (int i = 0; i < resultList.size(); i++) {
                                        Map<String, String> item = resultList.get(i);
                                        if (!TextUtils.equals(item.get("isNeedPay"), "1")) {
                                            needPayList.add(item);
                                        }
                                    }
                                    callback.accept(needPayList);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    /**
     * 按组织分页获取账号登录信息。
     */
    public void getAccountLogins(String accountId, String currentPage, String pageSize, final IndexedCallback<BaseBean<List<AccountLoginBean>>> callback) {
        // v is the current time in whole seconds, so 123456789 ms gives "123456"; the account id
        // is sent as organizationId.
        String lang = LanguageUtils.getStoredLanguage();
        Map<String, String> params = new HashMap<>();
        params.put("v", (new Date().getTime() / 1000) + "");
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        params.put("organizationId", accountId);
        params.put("lang", lang);
        // Schedulers are set directly, IO for the request and the Android main thread for results,
        // instead of through applySchedulers(context), so callbacks still arrive on the main
        // thread.
        RetrofitProvider.getService().getUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<List<AccountLoginBean>>>() {
                    @Override
                    public void onFailure(String error) {
                        Logger.error(error);
                        callback.onItem(-1, null, error);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<AccountLoginBean>> loginBeans) {
                        if (loginBeans != null) {
                            // Unlike the store methods, the result message is passed even when the
                            // code is 0. A null bean gives (-1, null, "").
                            callback.onItem(loginBeans.getCode(), loginBeans, loginBeans.getResult());
                        } else {
                            callback.onItem(-1, null, "");
                        }
                    }
                });
    }

    /**
     * POI 列表；失败时回传 null。
     */
    public void getPoiList(String content, String accountId, ValueConsumer<List<PoiBean>> callback) {
        // Success hands over getData() without checking the response code, so a non-zero code
        // still reaches the caller as whatever data the bean holds. Failure hands over null.
        RetrofitProvider.getService().getPoiList(content, accountId)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new ApiObserver<BaseBean<List<PoiBean>>>() {
                    @Override
                    public void onFailure(String error) {
                        callback.accept(null);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<PoiBean>> poiList) {
                        callback.accept(poiList.getData());
                    }
                });
    }

    /**
     * 续费信息；失败时回传 null。
     */
    public void getRenewalInfo(final ValueConsumer<RenewalInfoBean> callback) {
        // An empty parameter map is sent alongside the stored language. Success passes getData()
        // whatever the code.
        HashMap<String, String> params = new HashMap<>();
        String lang = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getRenewalTips(lang, params)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<RenewalInfoBean>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.accept(null);
                        Logger.error("listPage:" + e);
                    }

                    @Override
                    public void onSuccess(BaseBean<RenewalInfoBean> renewalInfoBeanBaseBean) {
                        callback.accept(renewalInfoBeanBaseBean.getData());
                    }
                });
    }

    /**
     * Uses the same code/bean/message contract as getStoreList, applied to the report task list.
     */
    public void getReportRecords(HashMap<String, String> data, final IndexedCallback<BaseBean<List<ReportFormRecordBean>>> callback) {
        RetrofitProvider.getService().getReportTaskList(data)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<List<ReportFormRecordBean>>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.onItem(-1, null, e);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<ReportFormRecordBean>> listBaseBean) {
                        if (listBaseBean != null) {
                            if (listBaseBean.getCode() == 0) {
                                callback.onItem(listBaseBean.getCode(), listBaseBean, null);
                            } else {
                                callback.onItem(listBaseBean.getCode(), listBaseBean, listBaseBean.getResultBean().getResult());
                            }
                        } else {
                            callback.onItem(-1, null, "");
                        }
                    }
                });
    }

    /**
     * 按账号 id 搜索设备（{@link #searchDevices} 使用 id 参数）；无结果或出错时不回调。
     */
    public void searchDevicesByAccount(String keyword, String accountId, final boolean isLoading, ValueConsumer callback) {
        // Same request and mapping as searchDevices, except that the account goes in accountId.
        // The callback is skipped entirely when the result is empty, the request fails or parsing
        // throws.
        String url = "/rest/device/search/device?mapType=1&accountId=" + accountId + "&content=" + keyword;
        url = AppUtil.appendVersion(url);
        RetrofitProvider.getService().getRawByUrl(url).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<ResponseBody>(context, isLoading) {
                    @Override
                    public void onFailure(String e) {

                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            List<Map<String, String>> echo = JsonUtil.parseJsonArray(body.string());
                            if (echo != null && echo.size() > 0 && callback != null) {
                                callback.accept(mapFields(echo, true));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设备状态列表（后台原始字段，不做映射）；失败时回传 null。
     */
    public void getDeviceStatusMaps(String accountId, Object isTakeSub, ValueConsumer<List<Map<String, String>>> callback) {
        // accountId is left out when null or empty. isTakeSub is turned into text by
        // concatenation, so Boolean.TRUE sends "true" and null sends "null".
        String url = "/rest/device/status/list?mapType=" + AppUtil.getMapMode();
        if (!TextUtils.isEmpty(accountId)) {
            url += "&accountId=" + accountId;
        }

        url = url + "&isTakeSub=" + isTakeSub;
        url = AppUtil.appendVersion(url);
        RetrofitProvider.getService().getRawByUrl(url).compose(RxTransformers.applySchedulers(context))
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onFailure(String error) {
                        callback.accept(null);
                    }

                    @Override
                    public void onSuccess(ResponseBody value) {
                        // Gson parses the body as a list of string maps that keep the backend's
                        // own keys, with no mapFields or status labels. A parse error, including a
                        // body that is not a JSON array, leaves list null, and that null is then
                        // delivered.
                        List<Map<String, String>> list = null;
                        try {
                            String jsonStr = value.string();
                            Type type = new TypeToken<List<Map<String, String>>>() {
                            }.getType();
                            list = new Gson().fromJson(jsonStr, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.accept(list);
                    }
                });
    }

    /**
     * 分页设备列表。
     * 要求 JSON 中 resultStatusBean.code 为 0，否则或出错时回传空列表。
     */
    public void getDevicePage(boolean isLoading, int pageSize, int currentPage, String accountId, int online, int leaveDays, ValueConsumer callback) {
        // A null or empty accountId becomes an empty value, and a leaveDays of 0 leaves that
        // parameter out. For example, pageSize 20, currentPage 1, accountId null, online 1 and
        // leaveDays 0 give "...&pageSize=20&currentPage=1&accountId=&online=1".
        String urlStr = "/rest/app/device/page?mapType=1&lang=" + LanguageUtils.getStoredLanguage() + "&pageSize=" + pageSize + "&currentPage=" + currentPage + "&accountId=" + (TextUtils.isEmpty(accountId) ? "" : accountId) + "&online=" + online;
        if (leaveDays != 0) {
            urlStr = urlStr + "&leaveDays=" + leaveDays;
        }

        urlStr = AppUtil.appendVersion(urlStr);

        RetrofitProvider.getService().getRawByUrl(urlStr).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<ResponseBody>(context, isLoading) {
                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                        callback.accept(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            String json = body.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // The body must be an object whose resultStatusBean.code is 0 and
                            // whose data array holds the devices. A missing status, any other code
                            // or a null map list ends in an empty list.
                            if (jsonObject.has("resultStatusBean") && jsonObject.getJSONObject("resultStatusBean").getInt("code") == 0) {
                                List<Map<String, String>> mapList;
                                mapList = JsonUtil.toMapList(jsonObject.getJSONArray("data"));
                                if (mapList != null) {
                                    mapList = mapFields(mapList, true);
                                    // mapFields returns null when no item has a mapped key, so
                                    // this turns that case into an empty list before delivery.
                                    if (mapList == null) mapList = new ArrayList<>();
                                    callback.accept(mapList);
                                    return;
                                }
                            }
                            callback.accept(new ArrayList<>());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 设备状态列表（按字段表映射，不过滤付费状态）；解析成功后置 {@link #loaded}。
     *
     * @param isLoading 是否显示加载状态。
     */
    public void getDeviceStatusRaw(String stringExtra, ValueConsumer callback, boolean isLoading) {
        // Here the body is a top-level JSON array rather than the paged object of getDevicePage.
        // The account id is appended as given, and the path has no leading slash.
        String urlStr = "rest/device/status/list?mapType=1&lang=" + LanguageUtils.getStoredLanguage() + "&accountId=" + stringExtra;
        urlStr = AppUtil.appendVersion(urlStr);
        RetrofitProvider.getService().getRawByUrl(urlStr).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<ResponseBody>(context, isLoading) {
                    @Override
                    public void onFailure(String e) {
                        Logger.error("listPage:" + e);
                        callback.accept(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            String json = body.string();
                            JSONArray jsonArray = new JSONArray(json);
                            List<Map<String, String>> mapList = JsonUtil.toMapList(jsonArray);
                            if (mapList != null) {
                                mapList = mapFields(mapList, true);
                                if (mapList == null) mapList = new ArrayList<>();
                                callback.accept(mapList);
                            } else {
                                callback.accept(new ArrayList<>());
                            }
                            // loaded is set after the callback has run, so the callback itself
                            // still sees the previous value. It is set whenever parsing succeeds,
                            // even when an empty list was delivered, and stays unchanged on
                            // failure or on a parse error.
                            loaded = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(new ArrayList<>());
                        }
                    }
                });
    }

    /** 将 status 码转为可读标签（静止/行驶/休眠等），直接写回传入的 Map。 */
    public List<Map<String, String>> applyStatusLabels(List<Map<String, String>> list, boolean showMoveSpeed) {
        // Every map must hold a numeric status under the local key "status", since parseInt throws
        // on null or non-numeric text. Codes other than 0, 1, 2, 10, 20 and 30 leave the map
        // without a statusLabel. The maps are changed in place and the same list is returned.
        for (Map<String, String> map : list) {
            switch (Integer.parseInt(map.get("status"))) {
                case 0:
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_static));
                    break;
                case 1:
                    // A moving device gets the moving text, a space, the converted speed and the
                    // converted unit label, with no space between speed and unit. The speed comes
                    // from the mapped "speed" key.
                    String speed = UnitConverter.convertDistance(map.get("speed"), true);
                    String unit = UnitConverter.convertUnitLabel("km/h");
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_moving) + " " + speed + unit);
                    break;
                case 2:
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_dormancy));
                    break;
                case 10:
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_off_net));
                    break;
                case 20:
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_not_enable));
                    break;
                case 30:
                    map.put("statusLabel", AppUtil.getStringRes(context, R.string.vehicle_expired));
                    break;
            }
        }

        return list;
    }

    /**
     * 将后台返回的 Map 键名按 {@link #initFieldMapping()} 的对照表重命名。
     * 只保留在资源表里声明过的字段；结果为空时返回 null。
     */
    public List<Map<String, String>> mapFields(List<Map<String, String>> list, boolean showMoveSpeed) {
        // The table is rebuilt lazily, and only if either array is null.
        if (targetKeys == null || sourceKeys == null) initFieldMapping();
        List<Map<String, String>> mapList = new ArrayList<>();

        for (Map<String, String> sourceMap : list) {
            Map<String, String> mapItem = new HashMap<>();
            // Each backend key is looked up by a linear scan of sourceKeys, and the first matching
            // index wins; keys absent from the table are dropped. For a table entry
            // "imei,deviceImei" and a source {deviceImei: "123", foo: "x"}, the result is {imei:
            // "123"}. If two backend keys map to the same local key, the one visited later
            // overwrites the other.
            for (String sourceKey : sourceMap.keySet()) {
                for (int i = 0; i < targetKeys.length; i++) {
                    if (!sourceKeys[i].equals(sourceKey)) {
                        continue;
                    }
                    mapItem.put(targetKeys[i], sourceMap.get(sourceKey));
                    break;
                }
            }

            // Items with no mapped key are skipped, so the output can be shorter than the input.
            // If every item is skipped, the method returns null instead of an empty list.
            if (mapItem.size() > 0) mapList.add(mapItem);
        }

        // Status labels are added only here, so every mapped item needs a status value, which
        // means the table must map some backend key to "status".
        if (mapList.size() > 0) return applyStatusLabels(mapList, showMoveSpeed);
        return null;
    }

    /**
     * 按 userId 获取用户数据。
     */
    public void getUserData(String userId, final IndexedCallback<BaseBean<String>> callback) {
        String lang = LanguageUtils.getStoredLanguage();
        Map<String, String> params = new HashMap<>();
        // v is the current time in whole seconds. userId is sent as given, and the request goes to
        // the resetPassword service method.
        params.put("v", (new Date().getTime() / 1000) + "");
        params.put("userId", userId);

        RetrofitProvider.getService().resetPassword(params, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onFailure(String error) {
                        Logger.error(error);
                        callback.onItem(-1, null, error);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> value) {
                        // A null response is reported as code -1 with the text of string resource
                        // rs10157 rather than an empty message.
                        if (value != null) callback.onItem(value.getCode(), value, value.getResult());
                        else callback.onItem(-1, null, ResourceUtils.getString(R.string.rs10157));
                    }
                });
    }

    /**
     * params are serialized to a JSON body with Gson and posted through updateClientAccount.
     * Results follow the same code/bean/message contract as getStoreList.
     */
    public void postJsonData(Map<String, Object> params, final IndexedCallback<BaseBean<String>> callback) {
        String lang = LanguageUtils.getStoredLanguage();
        //请求体: application/json
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().updateClientAccount(requestBody, lang).compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<BaseBean<String>>(context, false) {
                    @Override
                    public void onFailure(String e) {
                        callback.onItem(-1, null, e);
                        Logger.error("getStoresError:" + e);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                callback.onItem(baseBean.getCode(), baseBean, null);
                            } else {
                                callback.onItem(baseBean.getCode(), baseBean, baseBean.getResultBean().getResult());
                            }
                        } else {
                            callback.onItem(-1, null, "");
                        }
                    }
                });
    }

    /**
     * 上传设备总里程；回调传入 code、data 与后台消息。
     */
    public void uploadMileage(String imei, String totalMile, final IndexedCallback<String> callback) {
        // imei and totalMile are sent as string fields of a JSON request body.
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("totalMile", totalMile);

        //请求体: application/json
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().updateDeviceMileage(requestBody).compose(RxTransformers.applySchedulers(context))
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onFailure(String error) {
                        callback.onItem(-1, null, error);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        // On success the callback gets the code, the data and the result message,
                        // whatever the code value; failure gives (-1, null, error).
                        callback.onItem(baseBean.getCode(), baseBean.getData(), baseBean.getResult());
                    }
                });
    }
}
