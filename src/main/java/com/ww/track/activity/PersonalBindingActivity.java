/*
 * Shows an account-binding form with account and password fields under a titled toolbar. On start,
 * it loads a stored open ID from preferences into wxOpenId.
 */
package com.ww.track.activity;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.InputEditText;

import app.common.ToolbarHelper;

import util.DarkModeUtils;
import util.PreferenceHelper;

/**
 * @description: 个人账号绑定
 */

public class PersonalBindingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.user_acc_et)
    public InputEditText userAccEt;
    @BindView(R.id.user_pwd_et)
    public InputEditText userPwdEt;

    /**
     * Read once in initViews, so it holds the stored value from when the screen opened, not later
     * changes.
     */
    public String wxOpenId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_binding;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10071));

        wxOpenId = PreferenceHelper.getInstance().getString("wx_openid ");
    }

    @OnClick(R.id.register_btn)
    public void confirmClick() {
    }
}
