/*
 * Lets the user change a password in one of two modes chosen by the launching intent: the
 * logged-in account, which must enter its old password, or another account named by realUserId,
 * which is reset without one. initViews reads the mode, hides the old-password row when it isn't
 * needed, and attaches watchers that turn the confirm button on and off. sureClick checks the
 * input, then calls modifyPasswordByOld or modifyPassword. Both send MD5 hashes as a JSON body
 * along with the stored language. On success both show a toast and close the screen.
 */
package com.ww.track.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.MineEditText;

import app.common.Md5Util;
import app.common.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import com.ww.appcore.net.utils.RetrofitUtil;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import util.DarkModeUtils;
import util.Logger;

/**
 * @description: 修改密码
 * 1，登录账号密码修改，需要填写旧密码；2，被监控账号密码修改，主账号不需要验证其旧密码，直接重置
 */

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.old_pwd_et)
    public MineEditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    public MineEditText newPwdEt;
    @BindView(R.id.new_pwd_et_sure)
    public MineEditText newPwdEtSure;
    @BindView(R.id.sure_btn)
    public View sureBtn;
    @BindView(R.id.old_pwd_layout)
    public View layoutOldPwd;

    /**
     * Defaults to true, so an intent without the extra is treated as the logged-in account and
     * must supply the old password.
     */
    public boolean isLoginAccount = true;//登录账号时，需要验证旧密码，否则不需要
    /**
     * Sent only by modifyPassword; when the extra is absent, getStringExtra replaces this empty
     * default with null.
     */
    public String realUserId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.change_pwd));

        if (getIntent() != null) {
            isLoginAccount = getIntent().getBooleanExtra("isLoginAccount", true);
            realUserId = getIntent().getStringExtra("realUserId");
        }

        // Once the row is hidden, both the watcher and sureClick ignore the old-password field.
        if (!isLoginAccount) {
            this.layoutOldPwd.setVisibility(View.GONE);
        }

        // Only the old and new fields get watchers, so typing in the confirmation field alone
        // never changes the button state.
        bindPasswordWatcher(oldPwdEt, sureBtn);
        bindPasswordWatcher(newPwdEt, sureBtn);
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.sure_btn)
    public void sureClick() {
        // Checks run in a fixed order so only one toast appears: empty new password, mismatch with
        // the confirmation, rule failure, and last, for the logged-in account only, an empty old
        // password. Trimming means leading and trailing spaces never count toward the password or
        // its length.
        String oldPassword = oldPwdEt.getText().toString().trim();
        String newPassword = newPwdEt.getText().toString().trim();
        String newPasswordSure = newPwdEtSure.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getStringValue(R.string.new_pwd_hint));
            return;
        } else if (!TextUtils.equals(newPassword, newPasswordSure)) {
            showToast(getStringValue(R.string.rs10209));
            return;
        } else if (!isPasswordValid(newPassword)) {
            showToast(getStringValue(R.string.pwd_tips));
            return;
        }

        if (isLoginAccount) {
            if (TextUtils.isEmpty(oldPassword)) {
                showToast(getStringValue(R.string.old_pwd_hint));
                return;
            }
            modifyPasswordByOld(oldPassword, newPassword); //登录账号需要验证旧密码，然后修改密码
        } else {
            modifyPassword(newPassword); //被监控账号修改密码，主账号不用验证其旧密码，直接修改
        }
    }

    /**
     * 验证密码是否满足规则：字母+数字6-20位
     */
    public boolean isPasswordValid(String password) {
        // The two lookaheads each require at least one digit and one ASCII letter somewhere, and
        // .{6,20} bounds the total length, allowing any characters. For example, "abc123" passes,
        // "abcdef" fails because it has no digit, and "a1" fails because its length is 2.
        String regExp = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,20})$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * The button is set clickable and activated together, so its look and its response to taps
     * always agree.
     */
    public final void bindPasswordWatcher(EditText editText, final View button) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are re-read whichever one changed, so the button reflects the whole
                // form, not just the last edit.
                String oldPassword = oldPwdEt.getText().toString().trim();
                String newPassword = newPwdEt.getText().toString().trim();
                // Logged-in mode needs both old and new passwords non-empty; the other mode needs
                // only the new one.
                if (isLoginAccount) {
                    if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
                        button.setClickable(true);
                        button.setActivated(true);
                    } else {
                        button.setClickable(false);
                        button.setActivated(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(newPassword)) {
                        button.setClickable(true);
                        button.setActivated(true);
                    } else {
                        button.setClickable(false);
                        button.setActivated(false);
                    }
                }
            }
        });
    }

    /**
     * 登录账号-修改密码（需要验证旧密码）
     */
    public final void modifyPasswordByOld(String oldPassword, final String newPassword) {

        // Only MD5 hashes go into the request; the typed text is never sent.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", Md5Util.md5(oldPassword));//旧密码
        map.put("newPassword", Md5Util.md5(newPassword));//新密码

        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));

        // Each request is preceded by registerPage, and both callbacks begin with cancelRequests,
        // so every outcome pairs the two calls.
        registerPage();
        // This path uses RetrofitProvider and a MessageResult whose status code sits in a nested
        // ResultBean. modifyPassword instead uses RetrofitUtil and reads the code directly from
        // BaseBean.
        RetrofitProvider.getService().updatePassword(body, lang)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(this, false) {
                    @Override
                    public void onFailure(String message) {
                        // Failures are only logged, with no toast, and the screen stays open.
                        cancelRequests();
                        Logger.log("modifyPassword ==>" + message);
                    }

                    @Override
                    public void onSuccess(MessageResult response) {
                        cancelRequests();
                        if (response != null) {
                            MessageResult.ResultBean resultBean = response.getResultBean();
                            // Code 0 means success. Any other code shows the server's result text
                            // and keeps the screen open for a retry. A null response or a null
                            // result bean is ignored silently.
                            if (resultBean != null && resultBean.getCode() == 0) {
                                showToast(getStringValue(R.string.rs10038) + "\uff01");
                                /**
                                 * 当前登录用户账号修改登录密码后，需要退出应用，跳转至登录页重新做登录
                                 */
                                if (isLoginAccount) {
                                    // The event is posted and login opened in a new task before
                                    // finish, so the user lands on login rather than on an earlier
                                    // screen.
                                    EventBus.getDefault().post(new IEvent(32, null));
                                    openActivityNewTask(LoginActivity.class);
                                }
                                finish();
                            } else if (resultBean != null) {
                                showToast(resultBean.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * 被监控账号-修改密码
     */
    public final void modifyPassword(final String newPassword) {
        Map<String, Object> map = new HashMap<>();
        // The target account is identified only by realUserId; no old password is sent.
        map.put("newPassword", Md5Util.md5(newPassword));//新密码
        map.put("realUserId", realUserId);

        String lang = LanguageUtils.getStoredLanguage();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));

        registerPage();
        RetrofitUtil.getNetSrvice().updatePassword(body, lang)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<BaseBean<String>>(this, false) {
                    @Override
                    public void onFailure(String message) {
                        cancelRequests();
                        Logger.log("modifyPassword ==>" + message);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        cancelRequests();
                        if (response != null) {
                            // A non-zero code shows the server's result text and leaves the form
                            // open.
                            if (response.getCode() == 0) {
                                showToast(getStringValue(R.string.rs10038) + "\uff01");
                                /**
                                 * 当前登录用户账号修改登录密码后，需要退出应用，跳转至登录页重新做登录
                                 */
                                if (isLoginAccount) {
                                    EventBus.getDefault().post(new IEvent(32, null));
                                    openActivityNewTask(LoginActivity.class);
                                }
                                finish();
                            } else {
                                showToast(response.getResult());
                            }
                        }
                    }
                });
    }
}
