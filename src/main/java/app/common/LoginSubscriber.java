/*
 * Handles the login response created by `AuthManager.login`. It closes the loading indicator, then
 * branches on the result code. Code 0 either rejects an expired account or completes an account
 * login. Code 1 completes a device login. Any other code shows the server's message. Whenever a
 * result bean is present, a login record is also written to the database.
 */
package app.common;

import android.content.Context;

import util.Logger;
import util.PreferenceHelper;
import util.ToastUtil;
import app.loading.LoadingInterface;
import app.net.NetworkObserver;
import app.push.PushConfig;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.LoginBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;
import com.ww.tracknew.cache.account.AccountSaveHelper;
import com.ww.tracknew.utils.ResourceUtils;

public class LoginSubscriber extends NetworkObserver<LoginBean> {

    private final LoadingInterface loginListener;
    private final Context appContext;
    private final String username;
    private final String password;
    private final boolean isDemo;
    private final AuthManager.AuthListener<LoginBean> callback;
    private final String deviceToken;
    private final String deviceToken_fcm;

    /**
     * `context` goes to `NetworkObserver`, while `appContext` is used for toasts, resources and
     * the `AuthManager` calls. `AuthManager.login` passes the same object for both.
     */
    public LoginSubscriber(Context context, Boolean isShowToast, LoadingInterface listener, Context appContext, String username, String password,
                           boolean isDemo, AuthManager.AuthListener<LoginBean> callback, String deviceToken, String deviceToken_fcm) {
        super(context, isShowToast);
        this.loginListener = listener;
        this.appContext = appContext;
        this.username = username;
        this.password = password;
        this.isDemo = isDemo;
        this.callback = callback;
        this.deviceToken = deviceToken;
        this.deviceToken_fcm = deviceToken_fcm;
    }

    @Override
    public void onLoginError(String message) {
        // The message from `NetworkObserver` goes to the loading UI. The user sees only the fixed
        // `rs10157` string, and any failure while showing that string is ignored.
        loginListener.dismissLoading(false, message);

        try {
            ToastUtil.show(appContext, appContext.getResources().getString(R.string.rs10157));
        } catch (Exception e) {
        }

        Logger.log("==>" + message);
    }

    @Override
    public void onLoginSuccess(LoginBean body) {
        // Loading is dismissed as successful before the body is checked. If the body is null,
        // nothing else happens.
        loginListener.dismissLoading(true, "");
        if (body != null) {
            LoginBean.ResultBeanBean resultBean = body.getResultBean();
            if (resultBean != null) {
                if (resultBean.getCode() == 0) {//0：登录成功
                    // An expired account dismisses loading again with `false` and does not call
                    // the callback. The toast text depends on `getRoot()` (1 or 0), and any other
                    // root value shows no toast.
                    if (body.getIsExpired() == 1) {
                        loginListener.dismissLoading(false, "");
                        if (body.getRoot() == 1) {
                            ToastUtils.u(ResourceUtils.getString(R.string.rs10962));
                        } else if (body.getRoot() == 0) {
                            ToastUtils.u(ResourceUtils.getString(R.string.rs10963));
                        }
                    } else {
                        // 登录成功
                        AuthManager.setPushLanguage(appContext, null);
                        PreferenceHelper.getInstance().put("band_account_type", body.getType());
                        AuthManager.saveLoginInfo(appContext, username, body, password, isDemo);
                        if (!isDemo) {
                            // 保存账号密码到本地
                            AccountSaveHelper.saveAccount(username, password);
                        }
                        callback.onResult(body);
                    }
                } else if (resultBean.getCode() == 1) {
                    // Code 1 treats the username as an IMEI and stores the device credentials
                    // instead of an account session.
                    PreferenceHelper.getInstance().put("band_account_type", body.getType());

                    // 用imei号作为账号，password作为密码登录
                    AuthManager.saveDeviceCredentials(username, password);
                    callback.onResult(body);
                } else {
                    ToastUtil.show(appContext, resultBean.getResult());
                }

                // This runs for every result code, including expired and rejected logins, as long
                // as the result bean exists. Database errors are ignored.
                try {
                    DataBaseUtils.INSTANCE.saveLoginRecord(username, System.currentTimeMillis(), 0,
                            PushConfig.useDeviceToken() ? deviceToken : deviceToken_fcm);
                } catch (Exception e) {
                }
            } else {
                Logger.log("数据返回异常！");
            }
        }
    }
}
