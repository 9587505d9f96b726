/*
 * Login form for personal accounts that watches the account and password fields. It makes the
 * login button clickable, with the selected background, only while both fields are non-empty. Each
 * field's listener checks its own new text together with the other field's current text and
 * records the account text in loginAccount.
 */
package com.ww.track.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.widget.InputEditText;

/**
 * 个人登录界面
 */

public class PersonalLoginFragment extends BaseFragment {

    @BindView(R.id.user_acc_et)
    public InputEditText userAccEditText;

    @BindView(R.id.user_pwd_et)
    public InputEditText userPwdEditText;
    @BindView(R.id.login_btn)
    public TextView loginBtn;

    public String loginAccount;

    @Override
    public void initViews() {
        userAccEditText.requestEditFocus();

        // The button starts unclickable because both fields start empty; only the text listeners
        // below enable it.
        loginBtn.setClickable(false);
        userAccEditText.requestEditFocus();

        // Changes to either field re-check the state.
        userAccEditText.setOnTextChanged(new InputEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2(String string) {
                loginAccount = string;
                // Same rule as the password listener: e.g. account "a" with an empty password
                // leaves the button unclickable with the unselected background.
                boolean filled = !TextUtils.isEmpty(string) && !TextUtils.isEmpty(userPwdEditText.getText());
                loginBtn.setClickable(filled);
                loginBtn.setBackground(getDrawableValue(filled ? R.drawable.app_shape_login_btn_selected : R.drawable.app_shape_login_btn_unselected));
            }
        });
        userPwdEditText.setOnTextChanged(new InputEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2(String string) {
                // loginAccount is refreshed here too, so it tracks the account text whichever
                // field changed last.
                loginAccount = userAccEditText.getText();
                if (TextUtils.isEmpty(loginAccount) || TextUtils.isEmpty(string)) {
                    loginBtn.setClickable(false);
                    loginBtn.setBackground(getDrawableValue(R.drawable.app_shape_login_btn_unselected));
                } else {
                    loginBtn.setClickable(true);
                    loginBtn.setBackground(getDrawableValue(R.drawable.app_shape_login_btn_selected));
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_login;
    }

    @OnClick
    public void login(View targetView) {

    }

    @OnClick
    public void forgetPwdEvent() {

    }

    /**
     * 注册
     */
    @OnClick
    public void registerEvent() {

    }
}
