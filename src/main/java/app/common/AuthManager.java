/*
 * Builds and sends the login request, then stores the session and device details once a login
 * succeeds. `login` gathers the stored language and push tokens into a parameter map and shows
 * loading. It then hands the request to a `LoginSubscriber`, which calls back into
 * `setPushLanguage`, `saveLoginInfo` and `saveDeviceCredentials` depending on the result code.
 * Every method is static, and the only state shared between them is what they read from and write
 * to `PreferenceHelper`: the push tokens, the login flags and the saved credentials.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import api.ApiConfig;
import util.Logger;
import util.PreferenceHelper;
import app.device.PackageInfoHelper;
import app.loading.LoadingInterface;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.notify.DingTalkNotifier;
import app.permission.PermissionItem;
import app.picker2.ActivityPicker;
import app.picker2.PermissionCallback;
import app.push.PushConfig;
import app.text.NetworkChecker;
import app.time.TimeUtils;
import app.track.aspect.AvoidRepeatClick;

import com.ww.appcore.bean.LoginBean;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.AppActions;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xe.f0_2;

public class AuthManager {

    /**
     * 检查并处理权限事件
     *
     * @param context     上下文
     * @param permission  权限项
     */
    public static void showAuthorizationStatus(Activity context, PermissionItem permission) {
        // 先判断权限是否已授予
        if (ActivityPicker.create(context).shouldHandle(context, permission)) {
            Logger.log(permission + "已授权");
            ActivityPicker.create(context).prepare(context, permission, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                }

                @Override
                public void onAnyDenied(List<PermissionItem> deniedPermissions) {
                }

                @Override
                public void onNeedGuidance(List<PermissionItem> needGuidance) {
                }
            });
        } else {
            Logger.log(permission + "未授权");
        }
    }

    /**
     * 登录接口
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void loginAccount(Context context, String userName, String password, AuthListener<LoginBean> callback, LoadingInterface loginListener) {
        // Always a non-demo login, so the password is sent through `Md5Util.md5`.
        login(context, userName, password, false, callback, loginListener);
    }

    /**
     * 所有登录请求的统一处理分发
     * 使用切面处理重复点击
     *
     * @param username        用户名
     * @param password        密码
     * @param isDemo          是否为demo登录
     */
    @AvoidRepeatClick
    public static void login(Context context, String username, String password, boolean isDemo, AuthListener<LoginBean> resultCallback, LoadingInterface listener) {
        // The demo flag is removed before every attempt, so a value left over from an earlier
        // login cannot carry into this one.
        PreferenceHelper.getInstance().remove("IS_DEMO_LOGIN");

        String language = LanguageUtils.getStoredLanguage();
        String deviceToken = (String) PreferenceHelper.getInstance().get("deviceToken");
        String deviceToken_fcm = (String) PreferenceHelper.getInstance().get("deviceToken_fcm");

        // 非中文统一使用英文
        if (!"zh".equals(language)) {
            language = "en";
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        // A demo login sends the password exactly as given, while an account login sends the
        // `Md5Util.md5` result.
        if (isDemo) {
            params.put("password", password);
        } else {
            params.put("password", Md5Util.md5(password));
        }
        params.put("rememberMe", String.valueOf(true));
        params.put("domain", "riskonline");
        params.put("appType", "73");
        // `PushConfig.useDeviceToken()` picks which of the two stored tokens is sent.
        // `setPushLanguage`, `saveLoginInfo` and `LoginSubscriber` make the same choice.
        params.put("deviceToken", PushConfig.useDeviceToken() ? deviceToken : deviceToken_fcm);
        params.put("deviceType", "1");
        params.put("lang", TextUtils.isEmpty(language) ? "en" : language);
        try {
            // The value from `b_2.c()` is split on dots and the last segment is kept. For "a.b.c",
            // `auditPrefix` is "c". Any exception here only leaves `auditPrefix` out of the
            // request.
            String[] ids = com.blankj.utilcode.util.b_2.c().split("\\.");
            String auditPrefix = ids[ids.length - 1];
            params.put("auditPrefix", auditPrefix);
        } catch (Exception e) {
        }

        listener.showLoading("");
        // Both token values are passed to the subscriber so that the login record it writes uses
        // the same tokens that were read at the start of this call.
        RetrofitProvider.getService().login(params)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new LoginSubscriber(context, false, listener, context, username,
                        password, isDemo, resultCallback, deviceToken, deviceToken_fcm));
    }

    /**
     * 切换登录后,动态修改推送语言
     */
    public static void setPushLanguage(Context context, Runnable callback) {
        // Unlike `login`, the stored language is sent as is, with no fallback to "en".
        String language = LanguageUtils.getStoredLanguage();
        String deviceToken = (String) PreferenceHelper.getInstance().get("deviceToken");
        String deviceToken_fcm = (String) PreferenceHelper.getInstance().get("deviceToken_fcm");
        Map<String, String> params = new HashMap<>();
        params.put("deviceToken", PushConfig.useDeviceToken() ? deviceToken : deviceToken_fcm);
        params.put("lang", language);
        RetrofitProvider.getService().setPushLanguage(params)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<f0_2>(context, false) {

                    @Override
                    public void onLoginSuccess(f0_2 body) {
                        Logger.log("设置推送语言成功==>");
                    }

                    @Override
                    public void onLoginError(String message) {
                        Logger.log("设置推送语言失败==>" + message);
                    }

                    // The optional callback runs only from `onComplete`, after
                    // `super.onComplete()`. A null callback is skipped.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }


    public interface AuthListener<T> {
        void onResult(T result);
    }


    /**
     * Removes only the `isLogin` key that `saveDeviceCredentials` sets to 1. The other saved
     * credentials stay in place.
     */
    public static void clearLoginState() {
        PreferenceHelper.getInstance().remove("isLogin");
    }

    /**
     * The IMEI is stored both as `device_imei` and as `accountName`, because a device login uses
     * the IMEI as the account name.
     */
    public static void saveDeviceCredentials(String imei, String password) {
        PreferenceHelper.getInstance().put("device_imei", imei);
        PreferenceHelper.getInstance().put("accountName", imei);
        PreferenceHelper.getInstance().put("password", password);
        PreferenceHelper.getInstance().put("is_device_login", true); // 设备密码登录
        PreferenceHelper.getInstance().put("isLogin", 1);
    }

    /**
     * 保存登录信息并发送设备上报消息
     *
     * @param context  上下文
     * @param username 用户名
     * @param body     登录成功返回的 LoginBean
     * @param pwd      登录密码
     * @param isDemo   是否demo登录
     */
    public static void saveLoginInfo(Context context, String username, LoginBean body, String pwd, boolean isDemo) {
        // 保存登录信息
        AppActions.saveLogin(body, pwd, isDemo);
        // 获取设备 Token
        String deviceToken = (String) PreferenceHelper.getInstance().get("deviceToken");
        // Account data is saved first by `AppActions.saveLogin`, so a failure in the report below
        // never undoes the saved login.
        String deviceToken_fcm = (String) PreferenceHelper.getInstance().get("deviceToken_fcm");
        // 获取其他设备信息
        String ip = (String) PreferenceHelper.getInstance().get("DEVICE_IP_ADDRESS");
        // Any exception from reading the package info or sending the report is swallowed, so this
        // step cannot break a successful login.
        try {
            PackageInfo packageInfo = PackageInfoHelper.getPackageInfo(context);
            // Install and update times are formatted as `yyyy-MM-dd HH:mm:ss` using
            // `Locale.CHINA`.
            String firstInstallTime = TimeUtils.millisToString(packageInfo.firstInstallTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
            String lastUpdateTime = TimeUtils.millisToString(packageInfo.lastUpdateTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));

            // 发送设备上报消息
            DingTalkNotifier.sendDeviceReport(context, username, ApiConfig.baseUrl, PushConfig.useDeviceToken() ? deviceToken : deviceToken_fcm, "73", ip,
                    NetworkChecker.isNetworkAvailable(context), firstInstallTime, lastUpdateTime);
        } catch (Exception ignored) {
        }
    }

}
