/*
 * Shows the account security menu with entries for changing the password and for deleting the
 * account. The delete entry first opens a non-cancelable tip dialog whose sure button, through
 * ConfirmClickListener, opens AccountCancellationActivity, and whose cancel button gets
 * CancelClickListener. A stored is_device_login flag hides the delete entry entirely.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarHelper;

import ui.NoticeDialog;

import util.DarkModeUtils;
import util.PreferenceHelper;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public NoticeDialog tipDialog = null;
    public boolean deviceLogin = false;

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layout_account_cancellation: {
                // A new dialog is built on every tap and stored in tipDialog, replacing the
                // reference to any earlier one.
                tipDialog = new NoticeDialog.Builder(AccountSecurityActivity.this)
                        .setLayoutId(R.layout.dialog_account_cancellation_tip)
                        .setCancelable2(false)
                        .setClickListener(R.id.sure, new ConfirmClickListener(this))
                        .setClickListener(R.id.cancel, new CancelClickListener(this)).build();
                tipDialog.show();
                break;
            }
            case R.id.layout_modify_pwd: {
                openActivityOptionalFinish(ModifyPasswordActivity.class, false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10274));


        // Read once when the views are set up; the value kept in deviceLogin only controls the
        // visibility below.
        deviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        if (deviceLogin) {
            //设备登录，隐藏注销账户
            findViewById(R.id.layout_account_cancellation).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }
}
