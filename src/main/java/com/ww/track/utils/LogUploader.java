/*
 * Collects recent crash journal entries together with device and network details, writes them to a
 * file, uploads that file, and then reports the resulting link. The caller supplies a loading
 * callback: LogSender invokes it with true on the main thread just before the upload starts, and
 * LogSendListener invokes it with false, plus a toast, when the upload reports a result. When the
 * upload yields a file address, the address is copied to the clipboard and a device report is
 * posted through the notifier on the main thread. The two static entry points share one Companion
 * instance and differ only in whether the account name is given or read from preferences.
 */
package com.ww.track.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import app.map.ProxyDetector;
import app.text.NetworkChecker;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.databaselibrary.bean.DingTalkBean;
import com.ww.databaselibrary.entity.JourBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;

import util.PreferenceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ww.databaselibrary.interfaces.CrashBeanResultInterface;

import com.ww.databaselibrary.utils.JourFileUploadUtils;
import app.notify.DingTalkNotifier;
import app.notify.FileCache;
import com.ww.databaselibrary.utils.JourTimeParse;

import platform.PlatformUtils;

import api.ApiConfig;


import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogUploader {

    /**
     * The single shared helper instance that both static entry points and the nested callbacks
     * call back into.
     */
    public static final Companion uploader = new Companion();

    public static final void uploadLogsForAccount(String account, Context context, Function1<? super Boolean, Unit> loading) {
        uploader.collectAndUpload(account, context, loading);
    }

    public static final void uploadLogs(Context context, Function1<? super Boolean, Unit> loading) {
        uploader.uploadLogs(context, loading);
    }

    public static final class Companion {
        public Companion() {
        }


        /**
         * Returns the "deviceToken_fcm" preference; the other token is read here but not returned.
         */
        public final String getDeviceToken() {
            // deviceToken --> 推送唯一码
            String deviceToken = PreferenceHelper.getInstance().getString("deviceToken_fcm");
            PreferenceHelper.getInstance().getString("deviceToken");

            return deviceToken;
        }

        /**
         * Writes device, network, account, proxy and time entries into the journal bean. A null
         * bean receives nothing, and a null context skips only the proxy entries.
         */
        public final void populateBean(JourBean bean, Context context, String accountName) {
            String ipAddr = PreferenceHelper.getInstance().getString("DEVICE_IP_ADDRESS");


            if (bean != null) {
                // The notificationEnabled entry holds NetworkChecker's availability as "true" or
                // "false".
                bean.addValue("notificationEnabled", String.valueOf(NetworkChecker.Companion.isNetworkAvailable(context)));
            }
            if (bean != null) {
                bean.addValue("SDK", String.valueOf(DeviceUtils.getSDKVersionCode()));
            }

            if (bean != null) {
                bean.addValue("deviceToken", getDeviceToken());
            }

            if (bean != null) {
                bean.addValue("loginName", accountName);
            }

            if (bean != null) {
                bean.addValue("ipAddress", ipAddr);
            }


            if (context != null) {
                // Expects an array of at least three elements: element 0 becomes isProxy, and
                // elements 1 and 2 are joined with a colon into proxyInfo.
                Object[] proxy = ProxyDetector.getProxySettings(context);
                if (bean != null) {
                    bean.addValue("isProxy", String.valueOf(proxy[0]));
                }
                if (bean != null) {
                    bean.addValue("proxyInfo", proxy[1] + ":" + proxy[2]);
                }
            }

            if (bean != null) {
                bean.addValue("ipAddress", ipAddr);
            }
            if (bean != null) {
                // uploadTimeShangHai uses parseTime's default zone, whereas uploadTimeLocal below
                // passes the formatter's own time zone.
                bean.addValue("uploadTimeShangHai", JourTimeParse.INSTANCE.parseTime(System.currentTimeMillis()));
            }
            if (bean != null) {
                JourTimeParse formatter = JourTimeParse.INSTANCE;
                bean.addValue("uploadTimeLocal", formatter.parseTime(System.currentTimeMillis(), formatter.getTimeZone()));
            }
        }

        /**
         * A non-null account wins; otherwise the name saved under "accountName" is used, so
         * uploadLogs always takes the stored name.
         */
        public final void collectAndUpload(String account, Context context, Function1<? super Boolean, Unit> loading) {
            String storedName = PreferenceHelper.getInstance().getString("accountName");
            final String name = account != null ? account : storedName;
            String lang = LanguageUtils.helper.getLanguageCode();
            // 432000000 ms = 5 days
            DataBaseUtils.ops.queryCrashLogsAsync("", System.currentTimeMillis() - 432000000L, () -> new LogSender(context, name, lang, loading));
        }

        public final void uploadLogs(final Context context, final Function1<? super Boolean, Unit> loading) {
            collectAndUpload(null, context, loading);
        }

        /**
         * Receives the queried journal bean and drives the upload, passing context, name and
         * loading on to the listener.
         */
        public static final class LogSender implements CrashBeanResultInterface {
            final Context context;
            final String name;
            final String lang;
            final Function1<? super Boolean, Unit> loading;

            LogSender(Context context, String name, String lang, Function1<? super Boolean, Unit> loading) {
                this.context = context;
                this.name = name;
                this.lang = lang;
                this.loading = loading;
            }

            private static final void notifyLoading(Function1<? super Boolean, Unit> loading) {
                // Turns the caller's loading indicator on; the listener turns it off again with
                // false.
                loading.invoke(Boolean.TRUE);
            }

            @Override
            public void result(JourBean bean) {
                try {
                    // Runs before serialising, so the written file already includes the device and
                    // time entries.
                    LogUploader.uploader.populateBean(bean, context, name);
                    String collect = new Gson().toJson(bean);
                    // The returned location of the written journal is what getVoucher receives as
                    // its last argument.
                    String url = FileCache.companion.writeCrashJournal(context, collect);
                    JourFileUploadUtils dialog = new JourFileUploadUtils(context);
                    dialog.setTips(R.string.rs10265, R.string.rs10266, R.string.rs10264);
                    // The listener must be attached before getVoucher starts, so that the result
                    // and file address callbacks reach it.
                    dialog.setJourUploadListener(new LogSendListener(context, name, loading));
                    Looper mainLooper = Looper.getMainLooper();
                    Handler uiHandler = new Handler(mainLooper);
                    // Posted to the main looper so the loading callback runs on the UI thread,
                    // whichever thread delivered the journal.
                    uiHandler.post(() -> notifyLoading(loading));
                    dialog.getVoucher(ApiConfig.baseUrl, lang, name, url);
                } catch (Exception ex) {
                }
            }

            /**
             * Handles upload callbacks: result ends the loading state, and fileAddress copies the
             * link and sends the device report.
             */
            public static final class LogSendListener implements JourFileUploadUtils.JourUploadListener {
                private final Context context;
                private final String name;
                private final Function1<? super Boolean, Unit> loading;

                LogSendListener(Context context, String name, Function1<? super Boolean, Unit> loading) {
                    this.context = context;
                    this.name = name;
                    this.loading = loading;
                }

                /**
                 * Builds and sends a bean with the same kinds of fields that populateBean adds,
                 * then sends a second device report that includes install and update times.
                 */
                private static final void reportDeviceInfo(Context context, String name, String actionUrl) {
                    DingTalkBean bean = new DingTalkBean();
                    JourTimeParse formatter = JourTimeParse.INSTANCE;
                    bean.setUploadTimeLocal(formatter.parseTime(System.currentTimeMillis(), formatter.getTimeZone()));
                    bean.setAppType("73");
                    bean.setDeviceToken(LogUploader.uploader.getDeviceToken());
                    bean.setIpAddress(PreferenceHelper.getInstance().getString("DEVICE_IP_ADDRESS"));
                    bean.setUrl(ApiConfig.baseUrl);
                    bean.setActionURL(actionUrl);
                    bean.setUploadTimeShangHai(formatter.parseTime(System.currentTimeMillis()));
                    bean.setNotificationEnabled(String.valueOf(NetworkChecker.Companion.isNetworkAvailable(context)));
                    bean.setLoginName(name);
                    if (context != null) {
                        Object[] proxy = ProxyDetector.getProxySettings(context);
                        // Set to true only when element 0 is the Boolean TRUE; any other value,
                        // including the string "true", gives false.
                        bean.setProxy(Boolean.TRUE.equals(proxy[0]));
                        bean.setProxyInfo(proxy[1] + ":" + proxy[2]);
                    }
                    DingTalkNotifier.sendBeanMessage(context, bean);

                    String token2 = PreferenceHelper.getInstance().getString("deviceToken");
                    String token1 = PreferenceHelper.getInstance().getString("deviceToken_fcm");
                    String ipAddr = PreferenceHelper.getInstance().getString("DEVICE_IP_ADDRESS");

                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // Install and update times are rendered as "yyyy-MM-dd HH:mm:ss" in the
                        // device's default time zone.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String firstDate = TimeUtils.millis2String(packageInfo.firstInstallTime, dateFormat);
                        String lastUpDate = TimeUtils.millis2String(packageInfo.lastUpdateTime, dateFormat);
                        // Domestic builds report the "deviceToken" preference; all others report
                        // "deviceToken_fcm".
                        String token = PlatformUtils.isDomesticPlatform() ? token2 : token1;
                        String appType = "73";
                        DingTalkNotifier.sendDeviceReport(context, name, ApiConfig.baseUrl, token, appType, ipAddr, NetworkChecker.Companion.isNetworkAvailable(context), firstDate, lastUpDate);

                        // The toast confirms the clipboard copy made in fileAddress, and it shows
                        // only if the package lookup and report call above do not throw.
                        ToastUtils.showShort(context.getString(R.string.copied));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                private static final void dismissLoadingWithToast(Function1<? super Boolean, Unit> loading, String msg) {
                    loading.invoke(false);
                    ToastUtils.showShort(msg);
                }

                @Override
                public void result(boolean succ, String msg, String detailMsg) {
                    Looper mainLooper = Looper.getMainLooper();
                    Handler uiHandler = new Handler(mainLooper);
                    uiHandler.post(() -> dismissLoadingWithToast(loading, msg));
                }

                @Override
                public void fileAddress(String actionUrl) {
                    try {
                        // The clipboard copy happens on the calling thread, and only the report is
                        // moved to the main thread.
                        ClipboardUtils.copyText(actionUrl);
                        Looper mainLooper = Looper.getMainLooper();
                        Handler uiHandler = new Handler(mainLooper);
                        uiHandler.post(() -> reportDeviceInfo(context, name, actionUrl));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

}
