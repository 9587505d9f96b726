/*
 * Wires the form's buttons. login rejects an empty account or password with a toast and otherwise
 * hands the credentials to AuthManager.login. It passes a LoadingInterface whose callbacks show
 * and hide a loading dialog and a callback that opens MainActivity with true. The demo button
 * sends DemoAccountHelper's fixed account and password with isDemo set to true.
 */
package com.ww.track.fragment;

import android.text.TextUtils;

import com.ww.appcore.utils.loading.LoadingInterface;
import com.ww.iopgps.R;
import com.ww.track.activity.MainActivity;
import com.ww.track.activity.RegisterActivity;
import com.ww.track.activity.RetrievePwdActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.AuthManager;
import com.ww.track.widget.InputEditText;
import com.ww.tracknew.utils.DemoAccountHelper;

import dialog.DialogTrackManager;
import util.PreferenceHelper;

/**
 * 企业登录界面: an account (or a device IMEI) and its password, the demo login, and the forgotten
 * password and register links. A successful login opens the main screen.
 */
public class CompanyLoginFragment extends BaseFragment {

    public InputEditText userAccEditText;

    public InputEditText userPwdEditText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_login;
    }

    @Override
    public void initViews() {
        userAccEditText = findView(R.id.user_acc_et);
        userPwdEditText = findView(R.id.user_pwd_et);
        // The last account logged in with is filled in again.
        userAccEditText.setText(PreferenceHelper.getInstance().getString("accountName", ""));
        // The text is read when the button is clicked, not when the listener is set.
        findView(R.id.login_btn).setOnClickListener(v -> login(userAccEditText.getText(), userPwdEditText.getText(), false));
        // The demo login skips the form fields, so it works with both fields empty.
        findView(R.id.demo_btn).setOnClickListener(v -> login(DemoAccountHelper.demoAccount, DemoAccountHelper.demoPwd, true));
        findView(R.id.forget_pwd_btn).setOnClickListener(v -> forgetPwdEvent());
        findView(R.id.register_btn).setOnClickListener(v -> registerEvent());
    }

    public void login(String account, String password, boolean isDemo) {
        // TextUtils.isEmpty is true for null as well as "", so a missing value also stops here.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast(getStringValue(R.string.login_input_empty));
            return;
        }
        AuthManager.login(activity, account, password, isDemo, loginBean -> openActivity(MainActivity.class, true),
                new LoadingInterface() {
                    @Override
                    public void showLoading(String msg) {
                        // msg is not used; the dialog is keyed by this fragment's tag so that
                        // dismissLoading closes the same one.
                        DialogTrackManager.getInstance().showLoading(activity, tag);
                    }

                    @Override
                    public void dismissLoading(boolean isSuccess, String msg) {
                        // Dismissed whether or not the login succeeded; isSuccess and msg are not
                        // used.
                        DialogTrackManager.getInstance().dismissLoading(tag);
                    }
                });
    }

    public void forgetPwdEvent() {
        // Passes false, like registerEvent, unlike the true passed after a successful login.
        openActivity(RetrievePwdActivity.class, false);
    }

    /**
     * 注册
     */
    public void registerEvent() {
        openActivity(RegisterActivity.class, false);
    }
}
