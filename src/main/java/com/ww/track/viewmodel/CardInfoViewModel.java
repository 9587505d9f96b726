/*
 * Holds the LiveData streams behind screens for card recharge, card and device transfer, customer
 * creation and account lookups, and fills them from network calls. Each request method sets
 * isLoading to true on the calling thread, builds a parameter map or JSON body with the API
 * language and usually a seconds-based "v" value, and subscribes on the IO scheduler. Results are
 * delivered on the main thread through an ApiObserver, which posts isLoading false and pushes any
 * non-null result into the matching LiveData. Disposables are passed to addDisposable so the base
 * class can track them. getRoleData and isShowChargeCardType are pure helpers with no network
 * calls.
 */
package com.ww.track.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import util.Logger;
import util.ToastUtil;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountStoresBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardRechargeJournal;
import com.ww.appcore.bean.CardSubmitInfo;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.DevAllBean;
import com.ww.appcore.bean.DevTypeBean;
import com.ww.appcore.bean.LiveDataBean;
import app.net.ApiObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.track.App;
import com.ww.track.R;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.LanguageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardInfoViewModel extends BaseViewModel {
    /**
     * Written by both submitData and submitRenewData, so an observer cannot tell from the value
     * alone which request produced it.
     */
    public MutableLiveData<CardSubmitInfo> submitLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferCardLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountInfoBean> createCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<DevAllBean> devAllLiveData = new MutableLiveData<>();
    public MutableLiveData<CardInfoBean> cardInfoLiveData = new MutableLiveData<>();
    /**
     * Carries the same result as cardInfoLiveData but paired with the caller's tag, so several
     * callers sharing this ViewModel can tell their own response apart.
     */
    public MutableLiveData<LiveDataBean<CardInfoBean>> cardInfoLiveDataMore = new MutableLiveData<>();
    public MutableLiveData<BaseBean<List<CardRechargeJournal>>> cardRechargeJournalLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountStoresBean> accountStoresLiveData = new MutableLiveData<>();
    public MutableLiveData<CardTypeBean> cardTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<DevTypeBean> devTypeLiveData = new MutableLiveData<>();

    /**
     * Set true synchronously when a request starts and posted false when it ends. Because
     * postValue is queued to the main thread, observers of the result LiveData see the data before
     * they see isLoading turn false.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Never assigned in the code shown, so it stays null until something outside this class sets
     * it.
     */
    public MutableLiveData<String> devAddress;
    /**
     * Receives the raw string result, or an empty string on failure, so observers are always
     * notified once per request.
     */
    public MutableLiveData<String> orgLoginAccountCountObserve = new MutableLiveData<>();

    public CardInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Uses an empty string as the tag, so cardInfoLiveDataMore still emits, with "" as its tag.
     */
    public void getCardInfo(String accountId) {
        getCardInfo(accountId, "");
    }

    /**
     * setValue on isLoading must run on the main thread, so this method is meant to be called from
     * the UI thread. On success both card-info streams are updated in order, first the plain one,
     * then the tagged one.
     */
    public void getCardInfo(String accountId, Object tag) {
        String lanStr = LanguageUtils.getLanguageToApi();
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        // Unix time in whole seconds, for example 1700000000123 ms becomes 1700000000, sent as a
        // string.
        long v = new Date().getTime() / 1000;
        map.put("v", v + "");
        map.put("accountId", accountId);
        map.put("lang", lanStr);

        // The raw Map cast lets the map of Object values be passed where the service expects a
        // differently typed map.
        RetrofitUtil.getNetSrvice().getCardInfo((Map) map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<CardInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardInfoBean result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            cardInfoLiveData.setValue(result);
                            cardInfoLiveDataMore.setValue(new LiveDataBean<>(result, tag));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error(msg);
                        isLoading.postValue(false);
                    }
                });
    }

    /**
     * All paging and time filters are passed through as strings without checks, so the caller must
     * format them as the server expects.
     */
    public void getCardChargeJournal(
            String accountId,
            String currentPage,
            String pageSize,
            String endTime,
            String startTime,
            String isTakeSub) {
        isLoading.setValue(true);
        String lanStr = LanguageUtils.getLanguageToApi();
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("v", v + "");
        map.put("accountId", accountId);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("endTime", endTime);
        map.put("startTime", startTime);
        map.put("isTakeSub", isTakeSub);
        map.put("lang", lanStr);
        RetrofitUtil.getNetSrvice().getCardChargeJournal((Map) map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<List<CardRechargeJournal>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CardRechargeJournal>> result) {
                        isLoading.postValue(false);
                        // A null result only clears the loading flag, and the journal LiveData
                        // keeps its previous value.
                        if (result != null) {
                            cardRechargeJournalLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error(msg);
                        isLoading.postValue(false);
                    }
                });
    }

    /**
     * Unlike the other fetches, the result is posted rather than set, and a failure still emits an
     * empty string so waiting observers are notified.
     */
    public void getOrgLoginAccountCount(String organizationId) {
        isLoading.setValue(true);
        String lanStr = LanguageUtils.getLanguageToApi();
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("v", v + "");
        map.put("organizationId", organizationId);
        map.put("lang", lanStr);
        RetrofitUtil.getNetSrvice().getOrgLoginAccountCount((Map) map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String result) {
                        isLoading.postValue(false);
                        orgLoginAccountCountObserve.postValue(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.error(msg);
                        orgLoginAccountCountObserve.postValue("");
                        isLoading.postValue(false);
                    }
                });
    }


    /**
     * Always requests the first page of 20 devices with counts and sub-accounts included, so
     * callers cannot page through larger lists with this method.
     */
    public void getDevAll(String accountId) {
        isLoading.setValue(true);
        String lanStr = LanguageUtils.getLanguageToApi();
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("platform", 15);
        map.put("needCount", true);
        map.put("isTakeSub", 1);
        map.put("currentPage", 1);
        map.put("pageSize", 20);
        map.put("accountId", accountId);
        map.put("lang", lanStr);
        RetrofitUtil.getNetSrvice().getDevAll((Map) map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<DevAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DevAllBean result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            devAllLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        Logger.error(msg);
                    }
                });
    }

    /**
     * Shows the loading indicator by default.
     */
    public void getCardTypeList(String accountId) {
        getCardTypeList(accountId, true);
    }

    /**
     * @param isShowLoading 是否需要显示dialog
     */
    public void getCardTypeList(String accountId, boolean isShowLoading) {
        // When isShowLoading is false, the loading flag is left untouched at both start and end,
        // so a quiet refresh does not flicker a dialog.
        if (isShowLoading) {
            isLoading.setValue(true);
        }
        String lanStr = LanguageUtils.getLanguageToApi();
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("accountId", accountId);
        map.put("importType", 1);
        // Here v is stored as a number, not as a string as in getCardInfo.
        map.put("v", v);
        map.put("lang", lanStr);
        RetrofitUtil.getNetSrvice().getCardTypeList((Map) map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardTypeBean result) {
                        if (isShowLoading) {
                            isLoading.postValue(false);
                        }
                        if (result != null) {
                            cardTypeLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isShowLoading) {
                            isLoading.postValue(false);
                        }
                        Logger.error(msg);
                    }
                });
    }

    /**
     * 获取设备类型列表
     */
    public void getDevListTypeList(String accountId) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        String lanStr = LanguageUtils.getLanguageToApi();
        map.put("accountId", accountId);
        map.put("importType", 1);
        map.put("v", v);
        map.put("lang", lanStr);
        RetrofitUtil.getNetSrvice().getDevTypeList((Map) map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<DevTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DevTypeBean result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            devTypeLiveData.setValue(result);
                        } else {
                            devTypeLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        devTypeLiveData.setValue(null);
                        Logger.error(msg);
                    }
                });
    }

    /**
     * -9999 acts as a marker meaning "no type filter".
     */
    public void getStoresData(int accountId) {
        getStoresData(accountId, -9999);
    }

    /**
     * Builds a GET path by hand instead of a parameter map. For example, accountId 12 and type 3
     * give "/rest/account/subtree?parentId=12&lang=<lang>&type=3", while type -9999 leaves off the
     * type part.
     */
    public void getStoresData(int accountId, int type) {
        isLoading.setValue(true);
        String baseParams = "/rest/account/subtree?parentId=" + accountId + "&lang=" + LanguageUtils.getLanguageToApi();
        if (type != -9999) {
            baseParams += "&type=" + type;
        }
        // The finished path goes through CommonUtils.getNoCacheURL before it reaches the service.
        String url = CommonUtils.getNoCacheURL(baseParams);
        RetrofitUtil.getNetSrvice().getAccountStoresInfo(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<AccountStoresBean>() {

            @Override
            public void onSuccess(AccountStoresBean result) {
                isLoading.postValue(false);
                if (result != null) {
                    // Any exception thrown while observers handle the new value is caught and
                    // printed here, so it does not reach the observer's failure path.
                    try {
                        accountStoresLiveData.setValue(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                isLoading.postValue(false);
                // Failures on this and the write requests below are shown to the user as a toast,
                // while the read fetches above only log them.
                ToastUtil.show(App.getAppContext(), msg);
                Logger.error("getStoresError:" + msg);
            }
        });
    }

    /**
     * Sends a JSON body, with v and lang passed separately to the service. cardAccountId is sent
     * as a string, while cardType, devId and cardYear stay numbers.
     */
    public void submitData(
            int cardType,
            int devId,
            List<String> deviceImeiList,
            int cardAccountId,
            String obmileAccountId,
            int cardYear) {
        isLoading.setValue(true);
        String lanStr = LanguageUtils.getLanguageToApi();
        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("dealerRechargeCardTypeCode", cardType);
        map.put("deviceTypeId", devId);
        map.put("imeiSet", deviceImeiList);
        map.put("rechargeCardAccountId", String.valueOf(cardAccountId));
        map.put("targetAccountId", obmileAccountId);
        // A cardYear of 0 means the field is left out of the body entirely, not sent as zero.
        if (cardYear != 0) {
            map.put("rechargeYear", cardYear);
        }
        map.put("importType", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(map));
        RetrofitUtil.getNetSrvice().submitCardInfo(v + "", lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardSubmitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            submitLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);
                    }
                });
    }

    /**
     * The caller's map is serialized as-is to the JSON body, so its keys must already match what
     * the server expects.
     */
    public void transferCardInfo(HashMap<String, String> map) {
        isLoading.setValue(true);
        long v = new Date().getTime() / 1000;
        String lanStr = LanguageUtils.getLanguageToApi();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(map));
        RetrofitUtil.getNetSrvice().transferCardInfo(v + "", lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            transferCardLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);
                    }
                });
    }

    /**
     * param must already be a JSON string, because it is wrapped into the body without checks. No
     * v value is sent with this call.
     */
    public void createCusomer(
            String param
    ) {
        isLoading.setValue(true);
        String lanStr = LanguageUtils.getLanguageToApi();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                param);
        RetrofitUtil.getNetSrvice().createCustomer(lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AccountInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(AccountInfoBean result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            createCustomerLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);
                    }

                });

    }

    /**
     * json is sent unchanged as the request body. v here is taken straight from getTime() without
     * dividing by 1000.
     */
    public void transferCustomer(String json) {
        isLoading.setValue(true);
        long v = new Date().getTime();
        String lanStr = LanguageUtils.getLanguageToApi();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);
        RetrofitUtil.getNetSrvice().transferCustomer(v + "", lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            transferCustomerLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);
                    }

                });

    }

    /**
     * Same flow as transferCustomer, but the result goes to transferDevicesLiveData. v again comes
     * from getTime() without dividing by 1000.
     */
    public void transferDevices(String json) {
        isLoading.setValue(true);
        long v = new Date().getTime();
        String lanStr = LanguageUtils.getLanguageToApi();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);
        RetrofitUtil.getNetSrvice().transferDevices(v + "", lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            transferDevicesLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);
                    }
                });
    }

    /**
     * Uses different field names from submitData ("rechargeCardType", "rechargeCardYear",
     * "imeis"), and again leaves out the year when cardYear is 0.
     */
    public void submitRenewData(
            int cardType,
            List<String> deviceImeiList,
            int cardAccountId,
            int cardYear) {
        isLoading.setValue(true);

        Map<String, Object> map = new HashMap<>();
        long v = new Date().getTime() / 1000;
        map.put("rechargeCardType", cardType);
        if (cardYear != 0) {
            map.put("rechargeCardYear", cardYear);
        }
        map.put("accountId", String.valueOf(cardAccountId));
        map.put("imeis", deviceImeiList);
        String lanStr = LanguageUtils.getLanguageToApi();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(map));
        RetrofitUtil.getNetSrvice().submitRenew(v + "", lanStr, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardSubmitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo result) {
                        isLoading.postValue(false);
                        if (result != null) {
                            submitLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.error(msg);

                    }

                });
    }

    /**
     * Returns two parallel arrays: index 0 holds display names and index 1 holds role ids, with
     * the same position in each matching. Roles are added in tiers, and each condition is a
     * superset of the one before it, so the lists grow cumulatively. For example, account type
     * "10" gives ids 7, 6, 5, 2, 1, 8. Role "5" gives 5, 2, 1, 8. Role "2" gives 2, 1, 8. Anything
     * else gives 1, 8.
     */
    public String[][] getRoleData(Context context,String currentAccountType,String currentRoleId){
        List<String> roleNames = new ArrayList<>();
        List<String> roleIds = new ArrayList<>();
        // TextUtils.equals returns false when only one argument is null, so null inputs fall
        // through to the ids "1" and "8" that are always added, just as unknown values do.
        if (TextUtils.equals(currentAccountType,"10000234") || TextUtils.equals(currentAccountType,"10")||TextUtils.equals(currentRoleId,"6")){
            roleNames.add(context.getResources().getString(R.string.rs10198));
            roleIds.add("7");
            roleNames.add(context.getResources().getString(R.string.rs10199));
            roleIds.add("6");
        }
        if (TextUtils.equals(currentAccountType,"10000234") || TextUtils.equals(currentAccountType,"10")
                ||TextUtils.equals(currentRoleId,"6")
                || TextUtils.equals(currentRoleId,"5")){
            roleNames.add(context.getResources().getString(R.string.rs10200));
            roleIds.add("5");
        }
        if (TextUtils.equals(currentAccountType,"10000234") || TextUtils.equals(currentAccountType,"10")
                || TextUtils.equals(currentRoleId,"6")
                || TextUtils.equals(currentRoleId,"5")
                || TextUtils.equals(currentRoleId,"2")){
            roleNames.add(context.getResources().getString(R.string.rs10203));
            roleIds.add("2");
        }
        // These two entries are added whatever the inputs, so the result always has at least two
        // roles.
        roleNames.add(context.getResources().getString(R.string.rs10204));
        roleIds.add("1");

        roleNames.add(context.getResources().getString(R.string.rs102041));
        roleIds.add("8");
        return new String[][]{roleNames.toArray(new String[0]), roleIds.toArray(new String[0])};
}

    /**
     * 是否跳转选择卡类型page
     */
    public boolean isShowChargeCardType(String currentRoleId) {
        boolean isShowChargeCardType;
        // A switch on a String throws NullPointerException when currentRoleId is null, so callers
        // must pass a non-null id. Only "6", "5", "7" and "2" return true.
        switch (currentRoleId) {
            case "6":
            case "5":
            case "7":
            case "2":
                isShowChargeCardType = true;
                break;
            default:
                isShowChargeCardType = false;
                break;
        }
        return isShowChargeCardType;
    }
}
