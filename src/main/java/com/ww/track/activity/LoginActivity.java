/*
 * Login entry screen with a title tab that swaps between company and personal login fragments in
 * one container, plus a language chooser label. initViews sets logo, tab and background visibility
 * from AppConfig, creates both fragments once and selects tab 0. It also starts push setup, asks
 * for notification permission on Android 13 and later, and shows the float window layer. The
 * language chooser starts SelectLanguageActivity for a result. onActivityResult forwards every
 * result to ActivityPicker and, on result code 1001, recreates the screen and refreshes the
 * language label, all inside an AspectJ join point carrying its three arguments.
 */
package com.ww.track.activity;

import org.aspectj.lang.JoinPoint;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DarkModeUtils;

import butterknife.BindView;

import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.CompanyLoginFragment;
import com.ww.track.fragment.PersonalLoginFragment;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.LoginTtitleTab;

import org.aspectj.runtime.reflect.Factory;

import app.common.SdkBootstrap;
import app.config.AppConfig;
import app.floatwindow2.FloatWindowManager;
import app.call.PrimitiveBoxes;
import app.listener.SelectionCallback;
import app.personalize.PersonalizeReader;
import app.picker2.ActivityPicker;
import app.track.aspect.ActivityAspect;
import app.track.aspect.PermissionTipsHelper;
import permission.PermissionOptions;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    public static JoinPoint.StaticPart sTraceJoinPoint = null;
    public CompanyLoginFragment companyLoginFragment;
    @BindView(R.id.login_title_tab)
    public LoginTtitleTab mLoginTitleTab;
    public PersonalLoginFragment personalLoginFragment;

    static {
        initTracePoints();
    }

    public static void initTracePoints() {
        Factory joinPointFactory = new Factory("LoginActivity.java", LoginActivity.class);
        sTraceJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onActivityResult", "com.ww.track.activity.LoginActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The int arguments are boxed so the join point can carry them with data in an Object
            // array; the aspect is advised in finally, after the body, whether it returns or
            // throws.
            JoinPoint makeJoinPointWithArgs = Factory.makeJP(sTraceJoinPoint, this, this, new Object[]{PrimitiveBoxes.wrapInt(requestCode), PrimitiveBoxes.wrapInt(resultCode), data});
            try {
                super.onActivityResult(requestCode, resultCode, data);
                // Every result, whatever its request code, is passed to ActivityPicker first.
                ActivityPicker.create(this).onResult(requestCode, resultCode, data);
                // Only result code 1001 triggers recreate and a label refresh; other codes change
                // nothing here.
                if (resultCode == 1001) {
                    recreate();
                    showCountry();
                }
            } finally {
                ActivityAspect.getInstance().advise(makeJoinPointWithArgs);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Shows the current language name on the country_choose label; when personalization closes
     * language choice the label is hidden, but its text is still set.
     */
    public final void showCountry() {
        String name = LanguageUtils.resolveLanguageName();
        if (PersonalizeReader.Companion.getInstance().getCloseLanguage() == Boolean.TRUE) {
            ((TextView) findViewById(R.id.country_choose)).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.country_choose)).setText(name);
    }

    /**
     * Position 0 shows the company fragment and any other value shows the personal one; the same
     * two instances are reused on every switch, so initViews must have created them first.
     */
    public final void replaceFragment(int position) {
        if (position != 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.login_container, this.personalLoginFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.login_container, this.companyLoginFragment).commit();
        }
    }

    @Override // com.ww.track.base.BaseActivity
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override // com.ww.track.base.BaseActivity
    public int getLayoutId() {
        getApplicationContext();
        return R.layout.activity_login;
    }

    @Override // com.ww.track.base.BaseActivity
    public void initViews() {
        // For package names in mobileGpsPackages the logo replaces the title tab, which is made
        // INVISIBLE rather than GONE so it still holds its space in the layout.
        if (AppConfig.mobileGpsPackages.contains(com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
            findViewById(R.id.login_logo).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.login_logo)).setImageResource(R.mipmap.ic_logo_login_show);
            findViewById(R.id.login_title_tab).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.login_logo).setVisibility(View.GONE);
            findViewById(R.id.login_title_tab).setVisibility(View.VISIBLE);
        }
        if (AppConfig.isWineApp()) {
            findViewById(R.id.login_bg).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.login_bg).setVisibility(View.GONE);
        }
        this.companyLoginFragment = new CompanyLoginFragment();
        this.personalLoginFragment = new PersonalLoginFragment();
        // Tab changes swap the fragment shown in login_container through replaceFragment.
        this.mLoginTitleTab.setOnChangeListener(new LoginTtitleTab.OnChangeListener() {
            @Override
            public void onTabChanged(int type) {
                LoginActivity.this.replaceFragment(type);
            }
        });
        this.mLoginTitleTab.setLoginType(0);
        showCountry();
        bindCountryChoose();
        SdkBootstrap.getInstance().initPush(getApplicationContext());
        try {
            // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so the request is skipped
            // on older versions; the callback ignores the outcome and any exception is only
            // printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                final ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.POST_NOTIFICATIONS");
                PermissionTipsHelper.requestPermissionTips(this.activity, permissions, PermissionOptions.defaultPushPermission(), new SelectionCallback() {
                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onItemsLoaded(int mode, List<String> list) {
                    }

                    @Override
                    public void onReset() {
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        FloatWindowManager.INSTANCE.getLayer().show(this);
        // Pushes the language label down by the status bar height added to its layout top margin;
        // for example, a 16px margin with a 24px status bar becomes 40px.
        final TextView helpText = (TextView) findViewById(R.id.country_choose);
        RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) helpText.getLayoutParams();
        linearParam.setMargins(linearParam.leftMargin, DarkModeUtils.getStatusBarHeight(this.activity) + linearParam.topMargin, linearParam.rightMargin, linearParam.bottomMargin);
        helpText.setLayoutParams(linearParam);
    }

    public final void bindCountryChoose() {
        findViewById(R.id.country_choose).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putBoolean("isSelectIp", true);
                // isSelectIp is passed as true in the extras; onActivityResult keys on the result
                // code, not on this request code 1000.
                Intent intent = new Intent(LoginActivity.this.activity, SelectLanguageActivity.class);
                intent.putExtras(args);
                LoginActivity.this.startActivityForResult(intent, 1000);
            }
        });
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
