/*
 * Runs the account deletion form: the user enters an email and password, and the sure button sends
 * them to the cancelAccount service with the password passed through Md5Util.md5. A loading
 * indicator covers the request and is dismissed on both success and failure. A response code of 0
 * opens a non-cancelable dialog whose only way out finishes this screen; any other code shows the
 * server's result text. Clicks on the password toggle and the sure button both arrive through
 * click, wired by AccountCancellationActivity_ViewBinding.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.InputEditText;

import app.common.Md5Util;
import app.common.ToolbarHelper;

import java.util.HashMap;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import ui.NoticeDialog;

import util.DarkModeUtils;
import util.Logger;

public class AccountCancellationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.pwd)
    public InputEditText pwd;

    @BindView(R.id.email)
    public InputEditText email;

    public NoticeDialog tipDialog = null;

    /**
     * Dispatches on the clicked view id; the binding also routes taps on the two input fields
     * here, and those ids match neither branch so they do nothing.
     */
    @OnClick
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.pwd_btn) {
            togglePasswordVisibility(view);
        } else if (id == R.id.sure) {
            requestCancellation();
        }
    }

    public final void requestCancellation() {
        String pwdText = pwd.getText();
        String emailText = email.getText();

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("email", emailText);
        map.put("password", Md5Util.md5(pwdText));
        RetrofitProvider.getService().cancelAccount(map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new ApiObserver<MessageResult>() {
                    @Override
                    public void onFailure(String error) {
                        dismissLoading();
                        ToastUtils.showShort(error);
                        Logger.log("getShareLink ==>" + error);
                    }

                    @Override
                    public void onSuccess(MessageResult request) {
                        dismissLoading();
                        if (request.getCode() == 0) {
                            buildCancelSuccessDialog();
                        } else {
                            if (request.getResultBean() != null)
                                ToastUtils.showShort(request.getResultBean().getResult());
                        }
                    }
                });
    }

    public final void buildCancelSuccessDialog() {
        tipDialog = new NoticeDialog.Builder(AccountCancellationActivity.this)
                .setLayoutId(R.layout.dialog_account_cancellation_tip_succ)
                .setCancelable2(false)
                .setClickListener(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountCancellationActivity.this.finish();
                    }
                }).build();
        tipDialog.show();
    }

    /**
     * The button's activated state and the field's password mode move in opposite steps: an
     * inactive button becomes activated and setPasswordMode receives false, and the next tap
     * reverses both. Views that are not ImageButton are ignored.
     */
    public final void togglePasswordVisibility(View v) {
        if (v instanceof ImageButton) {
            ImageButton btn = (ImageButton) v;
            boolean activated = btn.isActivated();
            btn.setActivated(!activated);
            pwd.setPasswordMode(activated);
        }
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10273));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancellation;
    }
}
