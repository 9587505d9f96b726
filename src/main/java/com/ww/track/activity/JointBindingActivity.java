/*
 * Screen for linking a third-party sign-in to an account: it either logs into an existing account
 * with the typed credentials or, in register mode, offers to open PersonalBindingActivity.
 * isLoginMode decides which explanation text and switch label refreshLoginView shows. That method
 * also picks the platform type and open id from preferences and ties the confirm button's enabled
 * look to both input fields. initViews sets up the toolbar and then calls refreshLoginView, and
 * switchClick flips the mode and calls it again. onDestroy runs inside an AspectJ join point so
 * ActivityAspect is advised after the super call, even if that call throws.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;
import util.PreferenceHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.appcore.bean.LoginBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.InputEditText;

import com.ww.track.utils.AuthManager;
import app.common.ToolbarHelper;
import app.track.aspect.ActivityAspect;

import com.ww.appcore.utils.loading.LoadingInterface;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class JointBindingActivity extends BaseActivity {
    /**
     * Static join point describing onDestroy, built once in the static initializer and reused for
     * every call.
     */
    public static JoinPoint.StaticPart sTraceJoinPoint = null;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.explain)
    public TextView explainTv;
    /**
     * Starts in login mode; switchClick toggles it.
     */
    public boolean isLoginMode = true;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.register_and_login_btn)
    public TextView registerLoginBtn;
    @BindView(R.id.switch_btn)
    public TextView switchBtn;
    /**
     * 0 when the stored platform type is 0, otherwise 1; set only by refreshLoginView.
     */
    public int thirdPlatformType;
    public String thirdPartyOpenId;
    @BindView(R.id.user_acc_et)
    public InputEditText userAccEt;
    @BindView(R.id.user_pwd_et)
    public InputEditText userPwdEt;

    static {
        initTracePoints();
    }

    public static void initTracePoints() {
        Factory joinPointFactory = new Factory("JointBindingActivity.java", JointBindingActivity.class);
        sTraceJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.JointBindingActivity", "", "", "", "void"), 189);
    }

    @Override
    public void onDestroy() {
        try {
            // The join point is made before super.onDestroy so the finally block can hand it to
            // the aspect whether or not the super call throws.
            JoinPoint makeJoinPoint = Factory.makeJP(sTraceJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(makeJoinPoint);
            }
        } catch (Throwable undeclared) {
            // rethrow passes checked throwables through unchanged even though onDestroy declares
            // none.
            throw rethrow(undeclared);
        }
    }

    @OnClick
    public void switchClick() {
        // Flips between login and register mode; refreshLoginView redraws the labels from the new
        // value.
        this.isLoginMode = !this.isLoginMode;
        refreshLoginView();
    }

    @OnClick
    public void confirmClick() {
        // Inputs are trimmed, so an entry of only spaces counts as empty and shows the matching
        // hint instead of starting a login.
        final String acc = this.userAccEt.getText().toString().trim();
        final String pwd = this.userPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(acc)) {
            showToast(getStringValue(R.string.hint_user_acc));
        } else if (TextUtils.isEmpty(pwd)) {
            showToast(getStringValue(R.string.hint_user_pwd));
        } else {
            AuthManager.login(this, acc, pwd, new AuthManager.AuthListener<LoginBean>() {
                @Override
                public void onComplete(LoginBean data) {
                    data.getRealUserId();
                    // On success only the returned account id is stored, under band_account_id.
                    PreferenceHelper.getInstance().put("band_account_id", data.getAccountId());
                }
            }, new LoadingInterface() {
                @Override
                public void dismissLoading(boolean success, String msg) {
                }

                @Override
                public void showLoading(String msg) {
                }
            });
        }
    }

    @OnClick
    public void registerClick() {
        openActivityOptionalFinish(PersonalBindingActivity.class, false);
    }

    /**
     * Each call adds a text listener to et that re-reads both fields, not just the edited one, so
     * view is clickable and activated only while account and password are both non-blank after
     * trimming.
     */
    public final void bindSubmitState(final InputEditText et, final View view) {
        et.setOnTextChanged(new InputEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged2(String text) {
                String acc = JointBindingActivity.this.userAccEt.getText().trim();
                String pwd = JointBindingActivity.this.userPwdEt.getText().trim();
                if (TextUtils.isEmpty(acc) || TextUtils.isEmpty(pwd)) {
                    view.setClickable(false);
                    view.setActivated(false);
                    return;
                }
                view.setClickable(true);
                view.setActivated(true);
            }
        });
    }

    public final void refreshLoginView() {
        this.switchBtn.setVisibility(View.GONE);
        // Any stored value other than 0 is treated as platform type 1, with its own open id key
        // and texts.
        int intValue = PreferenceHelper.getInstance().getInt("third_platform_type").intValue();
        if (intValue == 0) {
            this.thirdPlatformType = 0;
            this.thirdPartyOpenId = PreferenceHelper.getInstance().getString("wx_openid ");
            if (this.isLoginMode) {
                this.explainTv.setText(getStringValue(R.string.rs10002));
            } else {
                this.explainTv.setText(getStringValue(R.string.rs10003));
            }
        } else {
            this.thirdPlatformType = 1;
            this.thirdPartyOpenId = PreferenceHelper.getInstance().getString("facebook_openid ");
            if (this.isLoginMode) {
                this.explainTv.setText(getStringValue(R.string.rs10004));
            } else {
                this.explainTv.setText(getStringValue(R.string.rs10005));
            }
        }
        // In login mode the register button is hidden; in register mode it shows and the switch
        // label changes.
        if (this.isLoginMode) {
            this.registerLoginBtn.setVisibility(View.GONE);
            this.switchBtn.setText(getStringValue(R.string.rs10006));
        } else {
            this.registerLoginBtn.setVisibility(View.VISIBLE);
            this.switchBtn.setText(getStringValue(R.string.rs10007));
        }
        // Both fields feed the same confirm button, so editing either one re-evaluates it.
        bindSubmitState(this.userAccEt, this.confirmBtn);
        bindSubmitState(this.userPwdEt, this.confirmBtn);
    }

    @Override // com.ww.track.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_joint_binding;
    }

    @Override // com.ww.track.base.BaseActivity
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, this.mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10001));
        // Views must already be bound before this call, since refreshLoginView writes to
        // explainTv, switchBtn and registerLoginBtn.
        refreshLoginView();
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
