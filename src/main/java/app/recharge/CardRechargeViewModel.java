/*
 * Sends the card recharge and account requests to the Retrofit service and publishes each reply
 * through its own LiveData field for the UI to observe. Every request follows one pattern: it sets
 * loading on the calling thread, runs the call on the IO scheduler and delivers the reply on the
 * main thread through an ApiObserver. The observer hands its Disposable to addDisposable, so the
 * shared CompositeDisposable of DisposableViewModel cancels pending calls when the ViewModel is
 * cleared. buildRechargeOptions and isCardTypeSupported work only on their arguments and make no
 * request.
 */
package app.recharge;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.net.ApiObserver;
import app.net.RetrofitProvider;

import com.google.gson.Gson;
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
import com.ww.iopgps.R;
import com.ww.track.App;
import com.ww.track.utils.LanguageUtils;

import util.Logger;
import util.ToastUtil;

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

/**
 * 统一管理续费/充值相关网络请求及结果
 */
public class CardRechargeViewModel extends DisposableViewModel {

    /**
     * Written by both submitRecharge and submitDealerRecharge, so an observer cannot tell from the
     * value alone which submission produced it.
     */
    public MutableLiveData<CardSubmitInfo> submitResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> batchResult = new MutableLiveData<>();
    public MutableLiveData<AccountInfoBean> accountInfo = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> modifyResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<DevAllBean> allDevices = new MutableLiveData<>();
    public MutableLiveData<CardInfoBean> cardInfo = new MutableLiveData<>();
    /**
     * Set together with cardInfo on each non-null reply, pairing the bean with the tag given to
     * fetchCardInfoWithTag so a caller can match a reply to its request.
     */
    public MutableLiveData<LiveDataBean<CardInfoBean>> cardInfoWithTag = new MutableLiveData<>();
    public MutableLiveData<BaseBean<List<CardRechargeJournal>>> rechargeJournals = new MutableLiveData<>();
    public MutableLiveData<AccountStoresBean> accountStores = new MutableLiveData<>();
    public MutableLiveData<CardTypeBean> cardTypes = new MutableLiveData<>();
    public MutableLiveData<DevTypeBean> deviceTypes = new MutableLiveData<>();
    /**
     * Every request sets this with setValue, so request methods must be called on the main thread.
     * Callbacks clear it with postValue, which is delivered later, so observers see the result
     * field change before loading turns false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public CardRechargeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The token string is sent unchanged as the JSON request body. On success a non-null bean goes
     * to accountInfo, and on failure the message is shown as a toast and logged.
     */
    public void fetchAccountInfo(String token) {
        loading.setValue(true);
        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), token);
        RetrofitProvider.getService().createClientAccount(lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AccountInfoBean>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        // Uses the application context, so the toast does not depend on any screen
                        // still being alive.
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(AccountInfoBean bean) {
                        loading.postValue(false);
                        // A null reply only clears loading and leaves accountInfo unchanged, so
                        // observers get no callback for it.
                        if (bean != null) {
                            accountInfo.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Delegates with an empty-string tag, so cardInfoWithTag still emits for these requests.
     */
    public void fetchCardInfo(String accountId) {
        fetchCardInfoWithTag(accountId, "");
    }

    /**
     * Failures are only logged and leave cardInfo and cardInfoWithTag unchanged, with no toast.
     */
    public void fetchCardInfoWithTag(String accountId, Object tag) {
        String lang = LanguageUtils.getStoredLanguage();
        loading.setValue(true);

        Map<String, Object> params = new HashMap<>();
        // Current Unix time in whole seconds, sent as a string, for example 1700000000123 ms
        // becomes "1700000000".
        params.put("v", new Date().getTime() / 1000 + "");
        params.put("accountId", accountId);
        params.put("lang", lang);

        RetrofitProvider.getService().getCardInfo((Map) params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardInfoBean>() {
                    @Override
                    public void onFailure(String msg) {
                        Logger.log(msg);
                        loading.postValue(false);
                    }

                    @Override
                    public void onSuccess(CardInfoBean bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            cardInfo.setValue(bean);
                            // Both fields get the same bean; cardInfo carries the bean alone and
                            // this one adds the tag.
                            cardInfoWithTag.setValue(new LiveDataBean<>(bean, tag));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * The fromColumnHome flag decides whether this call drives the shared loading indicator; when
     * it is false, loading is neither set nor cleared. A null or failed reply leaves cardTypes
     * unchanged.
     */
    public void fetchCardTypes(String accountId, boolean fromColumnHome) {
        if (fromColumnHome) {
            loading.setValue(true);
        }
        String lang = LanguageUtils.getStoredLanguage();
        Map<String, Object> params = new HashMap<>();
        long v = new Date().getTime() / 1000;
        params.put("accountId", accountId);
        params.put("importType", 1);
        // Sent as a number here, while fetchCardInfoWithTag sends the same key as a string.
        params.put("v", v);
        params.put("lang", lang);

        RetrofitProvider.getService().getRechargeTypeSupport((Map) params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardTypeBean>() {
                    @Override
                    public void onFailure(String msg) {
                        if (fromColumnHome) {
                            loading.postValue(false);
                        }
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(CardTypeBean bean) {
                        if (fromColumnHome) {
                            loading.postValue(false);
                        }
                        if (bean != null) {
                            cardTypes.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    public void fetchDeviceTypes(String accountId) {
        loading.setValue(true);
        Map<String, Object> params = new HashMap<>();
        long v = new Date().getTime() / 1000;
        String lang = LanguageUtils.getStoredLanguage();
        params.put("accountId", accountId);
        params.put("importType", 1);
        params.put("v", v);
        params.put("lang", lang);

        RetrofitProvider.getService().getDeviceTypeSupport((Map) params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DevTypeBean>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        // Unlike most requests here, a failure publishes null, so observers are
                        // always notified and must handle a null value.
                        deviceTypes.setValue(null);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(DevTypeBean bean) {
                        loading.postValue(false);
                        // A null reply is also published as null, matching the failure path.
                        if (bean != null) {
                            deviceTypes.setValue(bean);
                        } else {
                            deviceTypes.setValue(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Returns two parallel arrays: row 0 holds localized labels and row 1 the matching option
     * codes at the same index. Options are added from the most to the least restricted, and the
     * last two are always present. Example: deviceTypeId "10" gives codes 7, 6, 5, 2, 1, 8;
     * cardType "5" with another device type gives 5, 2, 1, 8; cardType "2" gives 2, 1, 8; anything
     * else gives only 1, 8.
     */
    public String[][] buildRechargeOptions(Context context, String deviceTypeId, String cardType) {
        ArrayList<String> li_name = new ArrayList<>();
        ArrayList<String> li_index = new ArrayList<>();

        // The non-short-circuit | evaluates every comparison; since TextUtils.equals has no side
        // effects, the result equals ||. TextUtils.equals accepts null arguments, so a null id or
        // type just fails the match.
        if (TextUtils.equals(deviceTypeId, "10000234")
                | TextUtils.equals(deviceTypeId, "10")
                | TextUtils.equals(cardType, "6")) {
            li_name.add(context.getResources().getString(R.string.rs10198));
            li_index.add("7");
            li_name.add(context.getResources().getString(R.string.rs10199));
            li_index.add("6");
        }
        // Each later condition repeats the earlier ones and adds one more cardType, so options
        // accumulate rather than replace each other.
        if (TextUtils.equals(deviceTypeId, "10000234")
                | TextUtils.equals(deviceTypeId, "10")
                | TextUtils.equals(cardType, "6")
                | TextUtils.equals(cardType, "5")) {
            li_name.add(context.getResources().getString(R.string.rs10200));
            li_index.add("5");
        }
        if (TextUtils.equals(deviceTypeId, "10000234")
                | TextUtils.equals(deviceTypeId, "10")
                | TextUtils.equals(cardType, "6")
                | TextUtils.equals(cardType, "5")
                | TextUtils.equals(cardType, "2")) {
            li_name.add(context.getResources().getString(R.string.rs10203));
            li_index.add("2");
        }

        // Added unconditionally, so the arrays always have at least two entries.
        li_name.add(context.getResources().getString(R.string.rs10204));
        li_index.add("1");

        li_name.add(context.getResources().getString(R.string.rs102041));
        li_index.add("8");

        // Both lists grow in lockstep, so the two arrays always have equal length.
        return new String[][]{li_name.toArray(new String[0]), li_index.toArray(new String[0])};
    }

    /**
     * Returns true only for "5", "6", "7" and "2"; "1", "3", "4" and every unlisted value return
     * false.
     */
    public boolean isCardTypeSupported(String cardType) {
        // Switching on a String throws NullPointerException when cardType is null, so callers must
        // pass a non-null value.
        switch (cardType) {
            case "5":
            case "6":
            case "7":
            case "2":
                return true;
            case "1":
            case "3":
            case "4":
                return false;
        }
        // Reached for values not named in any case label.
        return false;
    }

    /**
     * Serializes the parameters to JSON with Gson, so imeiList becomes a JSON array and the card
     * type and year become numbers. The time stamp in seconds and the language travel as separate
     * arguments to rechargeDevice. A non-null reply goes to submitResult, and a failure is shown
     * as a toast and logged.
     */
    public void submitRecharge(int cardType, List<String> imeiList, String accountNameText, int year) {
        loading.setValue(true);
        Map<String, Object> params = new HashMap<>();
        long v = new Date().getTime() / 1000;
        params.put("rechargeCardType", cardType);
        // A year of 0 leaves the key out of the body entirely rather than sending 0.
        if (year != 0) {
            params.put("rechargeCardYear", year);
        }
        // String.valueOf on a null reference yields the text "null", so a null account name is
        // sent as that string rather than omitted.
        params.put("accountId", String.valueOf(accountNameText));
        params.put("imeis", imeiList);
        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().rechargeDevice(v + "", lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardSubmitInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            submitResult.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Builds the import body for importDeviceList; the card type name text is sent as the recharge
     * card account id and the account name text as the target account id. It shares submitResult
     * and the failure handling with submitRecharge.
     */
    public void submitDealerRecharge(int dealerCardType, int deviceTypeId, List<String> imeiList, String cardTypeNameText, String accountNameText, int year) {
        loading.setValue(true);
        String lang = LanguageUtils.getStoredLanguage();
        Map<String, Object> params = new HashMap<>();
        long v = new Date().getTime() / 1000;
        params.put("dealerRechargeCardTypeCode", dealerCardType);
        params.put("deviceTypeId", deviceTypeId);
        params.put("imeiSet", imeiList);
        params.put("rechargeCardAccountId", String.valueOf(cardTypeNameText));
        params.put("targetAccountId", accountNameText);
        // As in submitRecharge, 0 means the year key is omitted.
        if (year != 0) {
            params.put("rechargeYear", year);
        }
        params.put("importType", 1);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().importDeviceList(v + "", lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardSubmitInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            submitResult.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * The map is serialized as a flat JSON object of string values, so the caller decides every
     * key sent to transferRechargeCard. A non-null reply is published on batchResult.
     */
    public void submitBatchInfo(HashMap<String, String> params) {
        loading.setValue(true);
        long v = new Date().getTime() / 1000;
        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService().transferRechargeCard(v + "", lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            batchResult.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sends the caller's ready-made JSON string to transferAccount and publishes a non-null reply
     * on modifyResult.
     */
    public void updateCard(String payload) {
        loading.setValue(true);
        // Unlike the other requests, this time stamp stays in milliseconds because it is not
        // divided by 1000.
        long v = new Date().getTime();
        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), payload);

        RetrofitProvider.getService().transferAccount(v + "", lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            modifyResult.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sends the caller's JSON string to updateDeviceBatch and publishes a non-null reply on
     * deleteResult. Like updateCard, it stamps the request in milliseconds.
     */
    public void deleteCard(String payload) {
        loading.setValue(true);
        long v = new Date().getTime();
        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), payload);

        RetrofitProvider.getService().updateDeviceBatch(v + "", lang, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onFailure(String msg) {
                        loading.postValue(false);
                        ToastUtil.show(App.getAppContext(), msg);
                        Logger.log(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        loading.postValue(false);
                        if (bean != null) {
                            deleteResult.setValue(bean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
