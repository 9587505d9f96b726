/*
 * Wraps third-party sign-in through the UMeng share SDK, the app's account login and binding
 * requests, and the shared-preference cache that records who is logged in. A social login runs
 * loginWx or loginFacebook to get a profile, then thirdCheck asks the server whether that openId
 * is already bound: a bound openId goes straight to handlerBindLogin and MainActivity, while an
 * unbound one is stored and JointBindingActivity is opened so bind can link it later. Password
 * login goes through login, which hashes the password unless it is a demo login and branches on
 * the server's result code. All network calls go through RetrofitUtil with RxTransformers
 * schedulers and NetworkObserver callbacks, and every method shares state only through
 * PreferenceHelper keys.
 */
package com.ww.track.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import util.PreferenceHelper;
import com.blankj.utilcode.util.LogUtils;
import util.ToastUtil;
import app.common.Md5Util;
import com.ww.appcore.bean.CheckAuthResult;
import com.ww.appcore.bean.FacebookUser;
import com.ww.appcore.bean.LoginBean;
import com.ww.tracknew.utils.AppActions;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.WxBindResult;
import com.ww.appcore.bean.WxUser;
import com.ww.appcore.net.service.NetService;
import app.net.NetworkObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import app.net.RxTransformers;
import platform.PlatformUtils;
import com.ww.appcore.utils.loading.LoadingInterface;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.track.R;
import com.ww.track.activity.JointBindingActivity;
import com.ww.track.activity.MainActivity;
import com.ww.track.aop.annotation.SingleClick;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AuthManager {
    public static final int LOGIN_BY_FACEBOOK = 1;
    public static final int LOGIN_BY_WECHAT = 2;
    public static final int LOGIN_DEFAULT = 0;
    /**
     * Platform codes passed to thirdCheck, bind and unBind; those methods compare only against WX,
     * so any value other than 0, such as 5, takes the Facebook path.
     */
    public static final int WX = 0;//微信
    public static final int FACEBOOK = 1;//facebook
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
    }

    /**
     * Single-method callback that every request here uses to hand its result back; none of the
     * methods call it on the UI error paths unless stated below.
     */
    public interface AuthListener<T> {
        void onComplete(T data);
    }

    /**
     * Fetches the WeChat profile and passes it to the listener only on success; errors show a
     * toast and cancel only logs, so the listener is never called in those cases.
     */
    public static void loginWx(Activity context, AuthListener<WxUser> listener) {
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        // The config is set on the shared UMShareAPI before getPlatformInfo so that it applies to
        // this request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e("onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // The SDK delivers the profile as a string map; serialising it to JSON and back
                // lets Gson fill WxUser fields whose names match the map keys. A null map becomes
                // the JSON "null", which parses to null and is filtered by the check below.
                Gson gson = new Gson();
                String json = gson.toJson(map);
                WxUser wxUser = gson.fromJson(json, WxUser.class);
                if (wxUser != null) {
                    // The avatar URL is cached before the listener runs, so code reacting to
                    // onComplete can already read it from preferences.
                    PreferenceHelper.get().put("wx_user_head_portrait ", wxUser.getProfile_image_url());
                    listener.onComplete(wxUser);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.e("onError");
                ToastUtil.show(context, context.getResources().getString(R.string.rs10072) + "！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel");
            }
        });
    }

    /**
     * Same flow as loginWx for Facebook, parsing the map into FacebookUser and caching its icon
     * URL before calling the listener.
     */
    public static void loginFacebook(Activity context, AuthListener<FacebookUser> listener) {
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(context, SHARE_MEDIA.FACEBOOK, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e("onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Gson gson = new Gson();
                String json = gson.toJson(map);
                FacebookUser user = gson.fromJson(json, FacebookUser.class);
                if (user != null) {
                    PreferenceHelper.get().put("facebook_user_head_portrait ", user.getIconurl());
                    listener.onComplete(user);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.e("onError");
                ToastUtil.show(context, context.getResources().getString(R.string.rs10072) + "！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel");
            }
        });
    }

    /**
     * Removes the SDK authorisation for one platform, but only when isAuthorize reports it as
     * granted; every outcome is only logged and nothing is reported back to the caller.
     */
    public static void deleteAuth(Activity context, SHARE_MEDIA media) {
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        boolean is = umShareAPI.isAuthorize(context, media);
        if (is) {
            LogUtils.e(media + "已授权");
            umShareAPI.deleteOauth(context, media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    LogUtils.e("删除授权 onStart");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    LogUtils.e("删除授权 onComplete");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    LogUtils.e("删除授权 onError");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    LogUtils.e("删除授权 onCancel");
                }
            });
        } else {
            LogUtils.e(media + "未授权");
        }
    }

    /**
     * The hosting Activity must forward its onActivityResult here so the SDK can finish an auth
     * flow and fire the listeners registered in loginWx, loginFacebook and deleteAuth.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Account or demo login. Clears the previous demo flag first so a failed attempt does not
     * leave an old demo session marked, then posts the form and branches on the result code: 0 is
     * a normal account login, 1 is a device login, anything else shows the server's message. The
     * loading indicator is shown before the request and dismissed in both callbacks.
     */
    @SingleClick
    public static void login(Context context,
                              String userName,
                              String password,
                              boolean isDemo,
                              final AuthListener<LoginBean> listener,
                              final LoadingInterface loadingInterface) {
        //--登陆前先清除上次的自动登陆
        PreferenceHelper.get().remove("IS_DEMO_LOGIN");
        // Only Chinese is kept; any other stored language, for example "fr", or a null value, is
        // sent as "en".
        String language = LanguageUtils.getStoredLanguage();
        String deviceToken = PreferenceHelper.get().getString("deviceToken");
        String deviceTokenFcm = PreferenceHelper.get().getString("deviceToken_fcm");
        boolean isChinaLanguage = "zh".equals(language);
        if (!isChinaLanguage) {
            language = "en";
        }

        Map<String, String> login = new HashMap<>();
        login.put("username", userName);
        // A demo login sends the password exactly as given, while a normal login sends its MD5
        // hash, so a normal caller must pass the plain password.
        if (isDemo) {
            login.put("password", password);
        } else {
            login.put("password", Md5Util.md5(password));
        }
        login.put("rememberMe", "true");
        login.put("domain", "riskonline");
        login.put("appType", "73");
        // The push token sent depends on the build platform: the domestic token on domestic
        // builds, the FCM token otherwise. handlerBindLogin and putTokenLang make the same choice.
        login.put("deviceToken", PlatformUtils.isDomesticPlatform() ? deviceToken : deviceTokenFcm);
        login.put("deviceType", "1");
        login.put("lang", TextUtils.isEmpty(language) ? "en" : language);
        loadingInterface.showLoading("");

        RetrofitUtil.getNetSrvice().login(login)
                .compose(RxTransformers.<LoginBean>applySchedulers(context))
                .subscribe(new NetworkObserver<LoginBean>(context, false) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        loadingInterface.dismissLoading(true, "");
                        if (loginBean != null) {
                            LoginBean.ResultBeanBean resultBean = loginBean.getResultBean();
                            if (resultBean != null) {
                                // Code 0 saves the login through AppActions with the plain
                                // password and refreshes the push language. The account is stored
                                // in the local database only for non-demo logins, so demo
                                // credentials never appear in the saved account list.
                                if (resultBean.getCode() == 0) {
                                    //设置推送语言
                                    AuthManager.putTokenLang(context,null);
                                    PreferenceHelper.get().put("band_account_type", loginBean.getType());
                                    AppActions.saveLoginInfo(loginBean, password, isDemo);
                                    if (!isDemo) {
                                        //不是登陆设置[自动登陆]过滤掉
                                        DataBaseUtils.ops.saveLoginAccount(userName, password);
                                    }
                                    listener.onComplete(loginBean);
                                } else if (resultBean.getCode() == 1) {
                                    PreferenceHelper.get().put("band_account_type", loginBean.getType());
                                    saveDeviceLoginCache(userName, password);
                                    listener.onComplete(loginBean);
                                } else {
                                    ToastUtil.show(context, resultBean.getResult());
                                }
                                // Runs for every result code, including failures shown as a toast,
                                // and records the account with the current time and push token.
                                // Any exception is swallowed so that recording can never break the
                                // login callback.
                                try {
                                    DataBaseUtils.ops.saveUserAsync(userName, System.currentTimeMillis(), 0, PlatformUtils.isDomesticPlatform() ? deviceToken : deviceTokenFcm);//记录登录成功的账号
                                }catch (Exception e){ }
                            } else {
                                LogUtils.e("数据返回异常！");
                            }

                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        loadingInterface.dismissLoading(false, e);
                        // The toast is guarded because the context may no longer be able to load
                        // resources by the time the failure arrives; the error text still reaches
                        // the loading interface and the log.
                        try {
                            ToastUtil.show(context, context.getResources().getString(R.string.rs10157));
                        } catch (Exception ex) {
                        }
                        LogUtils.e("==>" + e);
                    }
                });
    }

    /**
     * Convenience overload for a normal account login; it passes isDemo as false, so the password
     * is always MD5-hashed before sending.
     */
    public static void login(Context context,
                             String userName,
                             String password,
                             final AuthListener<LoginBean> listener,
                             final LoadingInterface loadingInterface) {
        login(context, userName, password, false, listener, loadingInterface);
    }

    /**
     * ---第三方登录回调校验
     *
     * @param context
     * @param type
     * @param openId
     */
    public static void thirdCheck(Activity context,
                                  @Platform int type,
                                  String openId) {
        // Asks the server whether the platform openId is linked to an account. Only code 0
        // continues: hasBoundToUser equal to 1 logs in with the returned token, and any other
        // value saves the openId for the binding screen. A non-zero code shows the server message,
        // and a failure is only logged.
        NetService netService = RetrofitUtil.getNetSrvice();
        (type == WX ? netService.checkWxBind(openId) : netService.checkFacebookBind(openId))
                .compose(RxTransformers.<CheckAuthResult>applySchedulers(context))
                .subscribe(new NetworkObserver<CheckAuthResult>(context, false) {
                    @Override
                    public void onSuccess(CheckAuthResult result) {
                        if (result != null) {
                            CheckAuthResult.ResultBean bean = result.getResultBean();
                            if (bean != null) {
                                if (bean.getCode() == 0) {
                                    if (result.getHasBoundToUser() == 1) {
                                        handlerBindLogin((Activity) context, result.getUserName(), result.getAppLoginToken());
                                    } else {
                                        if (type == WX) {
                                            // The openId and platform type are stored in
                                            // preferences rather than passed in the Intent, so the
                                            // opened activity and a later bind call must read them
                                            // from these keys.
                                            PreferenceHelper.get().put("wx_openid ", openId);
                                        } else {
                                            PreferenceHelper.get().put("facebook_openid ", openId);
                                        }
                                        PreferenceHelper.get().put("third_platform_type", type);
                                        // The current activity is kept open, so the user can
                                        // return to it from the binding screen.
                                        moveTo((Activity) context, JointBindingActivity.class, false);
                                    }
                                } else {
                                    ToastUtil.show(context, bean.getResult());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        LogUtils.e("getAlarmList ==>" + e);
                    }
                });
    }

    /**
     * ---第三方账号绑定
     *
     * @param context
     * @param type
     * @param openId
     * @param password
     */
    public static void bind(Activity context,
                            @Platform int type,
                            String openId,
                            String password,
                            AuthListener<WxBindResult> listener) {

        // Links the openId to the account that owns the given password. Only code 0 sets the local
        // bind flag that saveLoginCache also maintains, shows a toast and calls the listener;
        // other codes and failures never call the listener.
        NetService netService = RetrofitUtil.getNetSrvice();
        (type == WX ? netService.wxBind(openId, password) : netService.facebookBind(openId, password))
                .compose(RxTransformers.<WxBindResult>applySchedulers(context))
                .subscribe(new NetworkObserver<WxBindResult>(context) {
                    @Override
                    public void onSuccess(WxBindResult result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (type == WX) {
                                    PreferenceHelper.get().put("is_band_wx", 1);
                                } else {
                                    PreferenceHelper.get().put("is_band_facebook", 1);
                                }
                                ToastUtil.show(context, context.getResources().getString(R.string.rs10019) + "！");
                                listener.onComplete(result);
                            } else {
                                ToastUtil.show(context, result.getResult());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        LogUtils.e("wxBind ==>" + e);
                    }
                });
    }

    public static void unBind(Activity activity, @Platform int type, AuthListener<Boolean> listener) {
        // Unlinks the platform from the current account. The listener gets true only on code 0,
        // after the bind flag is removed, and false on any other code or on network failure. If
        // the response itself is null, the listener is not called at all.
        NetService netService = RetrofitUtil.getNetSrvice();
        (type == WX ? netService.wxUnBind() : netService.facebookUnBind())
                .compose(RxTransformers.<MessageResult>applySchedulers(activity))
                .subscribe(new NetworkObserver<MessageResult>(activity) {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        if (messageResult != null) {
                            MessageResult.ResultBean bean = messageResult.getResultBean();
                            if (bean != null && bean.getCode() == 0) {
                                ToastUtil.show(activity, activity.getResources().getString(R.string.rs10020) + "！");
                                if (type == WX) {
                                    PreferenceHelper.get().remove("is_band_wx");
                                } else {
                                    PreferenceHelper.get().remove("is_band_facebook");
                                }
                                listener.onComplete(true);
                            } else {
                                listener.onComplete(false);
                                if (bean != null) {
                                    ToastUtil.show(activity, bean.getResult());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        listener.onComplete(false);
                        LogUtils.e("wxUnBind ==>" + e);
                    }
                });
    }

    /**
     * ---绑定后通过appLoginToken登录
     *
     * @param context
     * @param userName
     * @param appLoginToken
     */
    public static void handlerBindLogin(Activity context, String userName, String appLoginToken) {
        // Logs in without a password, using the appLoginToken returned by thirdCheck, through the
        // separate login2 endpoint. Unlike login, this form carries no language field.
        String deviceToken = PreferenceHelper.get().getString("deviceToken");
        String deviceTokenFcm = PreferenceHelper.get().getString("deviceToken_fcm");
        Map login = new HashMap<>();
        login.put("username", userName);
        login.put("password", "");
        login.put("rememberMe", "true");
        login.put("domain", "riskonline");
        login.put("appType", "73");
        login.put("deviceToken", PlatformUtils.isDomesticPlatform() ? deviceToken : deviceTokenFcm);
        login.put("deviceType", "1");
        login.put("appLoginToken", appLoginToken);
        LogUtils.e("handleLogin = " + userName);
        RetrofitUtil.getNetSrvice().login2(login)
                .compose(RxTransformers.<LoginBean>applySchedulers(context))
                .subscribe(new NetworkObserver<LoginBean>(context) {

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Success needs a non-null result bean with code 0. The login is saved
                        // with an empty password and as non-demo, and MainActivity replaces the
                        // current screen. Any other outcome only logs, so the user stays where
                        // they were.
                        if (loginBean != null && loginBean.getResultBean() != null
                                && loginBean.getResultBean().getCode() == 0) {
                            AppActions.saveLoginInfo(loginBean, "", false);
                            moveTo((Activity) context, MainActivity.class, true);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        LogUtils.e("==>" + e);
                    }
                });
    }

    /**
     * Starts the target activity from the given one and, when asked, finishes the current one so
     * that Back does not return to it.
     */
    private static void moveTo(Activity activity,
                               Class<?> cls,
                               boolean finishCurrent) {
        activity.startActivity(new Intent(activity, cls));
        if (finishCurrent) {
            activity.finish();
        }
    }

    //登录成功缓存数据
    public static void saveLoginCache(LoginBean loginBean, String password, boolean isDemo) {
        PreferenceHelper.get().put("accountId", loginBean.getAccountId());
        PreferenceHelper.get().put("USER_NAME", loginBean.getUserName());
        PreferenceHelper.get().put("isLogin", 1);
        PreferenceHelper.get().put("IS_DEMO_LOGIN", isDemo);
        PreferenceHelper.get().put("accountName", loginBean.getAccountName());
        // An empty password, as in the token login from handlerBindLogin, leaves any previously
        // stored password in place.
        if (!TextUtils.isEmpty(password)) {
            PreferenceHelper.get().put("password", password);
        }
        if (!TextUtils.isEmpty(loginBean.getWechatOpenid())) {
            PreferenceHelper.get().put("is_band_wx", 1);
        } else {
            PreferenceHelper.get().remove("is_band_wx");
        }
        if (!TextUtils.isEmpty(loginBean.getFacebookOpenid())) {
            PreferenceHelper.get().put("is_band_facebook", 1);
        } else {
            PreferenceHelper.get().remove("is_band_facebook");
        }
        PreferenceHelper.get().put("realUserId", loginBean.getRealUserId());
        PreferenceHelper.get().remove("is_device_login");
        PreferenceHelper.get().remove("device_imei");
    }

    //缓存中保存设备密码
    public static void saveDeviceLoginCache(String userName, String password) {
        PreferenceHelper.get().put("device_imei", userName);
        PreferenceHelper.get().put("accountName", userName);
        PreferenceHelper.get().put("password", password);
        PreferenceHelper.get().put("is_device_login", true);
        PreferenceHelper.get().put("isLogin", 1);

    }

    /**
     * Removes only the logged-in marker; cached names, password and bind flags remain for the next
     * login screen.
     */
    public static void quitLoginCache(){

        PreferenceHelper.get().remove("isLogin");

    }


    //---更新token 推送语言
    public static void putTokenLang(Context mContext, Runnable run){
        String language = LanguageUtils.getStoredLanguage();
        String deviceToken = PreferenceHelper.get().getString("deviceToken");
        String deviceTokenFcm = PreferenceHelper.get().getString("deviceToken_fcm");

        Map<String, String> params = new HashMap<>();
        params.put("deviceToken", !PlatformUtils.isDomesticPlatform() ? deviceTokenFcm : deviceToken);
        params.put("lang", language);
        RetrofitUtil.getNetSrvice().putTokenLang(params)
                .compose(RxTransformers.<ResponseBody>applySchedulers(mContext))
                .subscribe(new NetworkObserver<ResponseBody>(mContext, false) {
                    @Override
                    public void onSuccess(ResponseBody s) {
                        LogUtils.e("设置推送语言成功==>");
                    }
                    @Override
                    public void onFailure(String e) {
                        LogUtils.e("设置推送语言失败==>"+e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Whether a failed request also reaches onComplete depends on
                        // NetworkObserver, so a caller must not rely on the Runnable to learn of a
                        // failure.
                        if(run != null){
                            run.run();
                        }

                    }
                });

    }


    /**
     * Downloads an image with a blocking GET and decodes it. It returns null for a non-200
     * response, for data BitmapFactory cannot decode, or for any exception. It must run off the
     * main thread, since Android rejects network calls there, and that exception would also end
     * here as null.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        HttpURLConnection connection = null;

        int default_buffer_size = 8192;
        try {
            // 1.建立连接
            URL mURL = new URL(url);
            connection = (HttpURLConnection) mURL.openConnection();
            // 2.设置请求方式
            connection.setRequestMethod("GET");
            // 3.设置读取超时
            connection.setReadTimeout(2000);
            // 4.获取网络返回数据
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == connection.HTTP_OK) {
                is = connection.getInputStream();
                //开启缓存流管道读写
                baos = new ByteArrayOutputStream();
                int len = -1;
                //用来存储临时的读取换成的数据
                byte[] buffer = new byte[default_buffer_size];
                // Copies the body in 8192-byte chunks into memory; read returns -1 at end of
                // stream, so a 20000-byte body takes three full-size reads, the last one partial,
                // before the loop stops.
                while ((len = is.read(buffer)) != -1) {
                    //持续读取，持续写入到baos中
                    baos.write(buffer, 0, len);
                }
                //先从baos中取出来数据
                byte[] tByte = baos.toByteArray();
                bm = BitmapFactory.decodeByteArray(tByte, 0, tByte.length);
            }
            // The return inside try still runs the finally block, so the streams are closed on
            // both the success and the non-200 paths.
            return bm;
        } catch (Exception e) {
        } finally {
            // Close failures are only printed; they do not change the value already chosen for
            // return.
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
