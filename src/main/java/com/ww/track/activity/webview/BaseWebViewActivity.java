/*
 * Hosts a WebView in an abstract activity whose subclasses supply the layout, the WebView and
 * optional hooks. onCreate runs these in a fixed order: set the status bar, inflate the layout,
 * call createWebView, call initViews, apply default settings in initWebView, then call
 * configureWebSettings. Page script reaches the activity through the "android" bridge. It can
 * report a title or set backType, and the back key acts on backType: go back in history, log out
 * or close. Logout sends a server request and then, on success or failure, clears the local
 * session and restarts at LoginActivity. onCreate, onDestroy and onKeyDown each hand a JoinPoint
 * to ActivityAspect in a finally block.
 */
package com.ww.track.activity.webview;

import org.aspectj.lang.JoinPoint;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppUtil;
import com.ww.track.utils.AuthManager;
import app.net.ApiObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import app.net.RxTransformers;
import app.track.aspect.ActivityAspect;

import auth.TokenManager;
import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

import com.ww.track.activity.LoginActivity;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import okhttp3.ResponseBody;

import com.umeng.socialize.bean.SHARE_MEDIA;

import platform.PlatformUtils;

/**
 * Subclasses must implement initViews, getContentLayoutId and createWebView, and may override the
 * empty hooks.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it stays null until onCreate has run.
     */
    public Context context;

    public WebView webView;

    public WebSettings webSettings;

    /**
     * Starts at 0, so the back key walks web history until the page sets another value.
     */
    public int backType;

    public abstract void initViews();

    public abstract int getContentLayoutId();

    /**
     * Called after setContentView, so the subclass can look the WebView up in its inflated layout;
     * returning null turns every WebView step below into a no-op.
     */
    public abstract WebView createWebView();

    /**
     * Runs last in onCreate, after initWebView, so settings changed here override the defaults;
     * the argument is null if createWebView returned null.
     */
    public void configureWebSettings(WebSettings webSettings){

    }

    /**
     * Receives 0 when a page starts, 0 to 100 from onProgressChanged and 101 from onPageFinished,
     * so a value over 100 marks a finished page rather than full progress.
     */
    public void onLoadProgress(int progress){

    }

    /**
     * Reached only through the getWebTitle bridge call, because onReceivedTitle below does not
     * forward titles.
     */
    public void onTitleReceived(String title){

    }

    public void closeActivity(){
        finish();
    }

    public boolean isNightModeOn(Context context) {
        // Masks uiMode to its night bits, so other mode flags in the same int don't affect the
        // result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final int getBackType() {
        return backType;
    }

    /**
     * Page script calls this as android.getWebTitle(title); it runs on the bridge thread, so
     * overrides must not touch views directly.
     */
    @JavascriptInterface
    public final void getWebTitle(String title){
        onTitleReceived(title);
    }

    public final Context getContext() {
        return context;
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebView(){
        // Each later step repeats the null check, so a missing WebView skips every setting without
        // throwing.
        webSettings = webView !=null ? webView.getSettings():null;
        if(webSettings !=null){
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if(webSettings!=null){
            webSettings.setSupportZoom(true);
        }
        if(webSettings !=null){
            webSettings.setBuiltInZoomControls(true);
        }
        if(webSettings!=null){
            webSettings.setDomStorageEnabled(true);
        }
        if(webSettings!=null){
            webSettings.setDatabaseEnabled(true);
        }
        if(webSettings!=null){
            webSettings.setDisplayZoomControls(false);
        }
        if(webSettings!=null){
            webSettings.setJavaScriptEnabled(true);
        }
        if(webView!=null){
            // Registers this activity under the name "android"; script can call only the methods
            // annotated with JavascriptInterface.
            webView.addJavascriptInterface(this,"android");
        }
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(webSettings!=null){
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
        if(webView !=null){
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                    builder.setMessage(message).setPositiveButton("确定", null);
                    builder.setCancelable(false);
                    builder.create().show();
                    result.confirm();
                    return true;
                }
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    onLoadProgress(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
        }
        if(webView !=null){
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Reports 101 rather than 100 so subclasses can tell load completion apart
                    // from a progress update.
                    onLoadProgress(101);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Resets progress to 0 before the default handling for each new page.
                    onLoadProgress(0);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The default returns false, so the WebView loads every URL itself.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
    }

    public boolean isNightMode(){
        return isNightModeOn(context);
    }

    public void setLightStatusBar(boolean lightButton){
        // If switching the status bar icon mode fails, the bar falls back to the ARGB colour
        // 0x55000000, a semi-transparent black.
        if(!DarkModeUtils.setStatusBarLightMode(this,lightButton)){
            DarkModeUtils.setStatusBarColor(this,0x55000000);
        }
    }

    // backType set by the page: 0 = go back in web history, 1 = log out, 2 = close
    public boolean handleBackPressed(){
        // Returns true when the back press was handled. For example, with backType 0 and no
        // history it closes the activity and still returns true.
        switch (backType){
            case 0:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivity();
                }
                return true;
            case 1:
                logout();
                return true;
            case 2:
                closeActivity();
                return true;
            default:
                // Any other value returns false, so onKeyDown passes the key to the default
                // activity handling.
                return false;
        }
    }


    public final void logout(){
        String imei = PreferenceHelper.getInstance().getString("deviceToken");
        String imei_fcm = PreferenceHelper.getInstance().getString("deviceToken_fcm");
        // Uses the FCM token unless PlatformUtils.useDeviceToken() is true, in which case the
        // stored device token is used.
        String url = (!PlatformUtils.useDeviceToken())
                ? AppUtil.appendVersion("/rest/auth/logout?token=" + imei_fcm + "&appType=" + "73")
                : AppUtil.appendVersion("/rest/auth/logout?token=" + imei + "&appType=" + "73");
        // Both callbacks call exitToLogin, so the local session is cleared whether or not the
        // server accepts the logout.
        RetrofitUtil.getNetSrvice().logout(url)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        exitToLogin(BaseWebViewActivity.this);
                        Logger.error(errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        exitToLogin(BaseWebViewActivity.this);
                    }
                });
    }

    public static final void exitToLogin(BaseWebViewActivity activity){
        activity.clearSessionAndGoToLogin();
    }

    public final void clearSessionAndGoToLogin(){
        // Clears the stored token, both social logins, the login cache and a cached preference
        // before starting login.
        TokenManager.clear();
        AuthManager.deleteAuth(this, SHARE_MEDIA.WEIXIN);
        AuthManager.deleteAuth(this, SHARE_MEDIA.FACEBOOK);
        AuthManager.quitLoginCache();
        PreferenceHelper.getInstance().remove("alarm_filter_cache");
        Intent intent = new Intent();
        // CLEAR_TASK with NEW_TASK makes LoginActivity the only activity in a fresh task, so back
        // cannot return to this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LoginActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public final void nativeBackType(int type){
        // Only stores the value; it takes effect at the next back key press.
        backType = type;
    }

    @JavascriptInterface
    public final void nativeBackTypeImmediately(int type){
        backType = type;
        // Bridge calls arrive on the JavaScript thread; the WebView is only touched on the UI thread.
        runOnUiThread(this::handleBackPressed);
    }

    // Static join point parts for the advice woven into the lifecycle methods
    public static JoinPoint.StaticPart onCreateJoinPoint = null;
    public static JoinPoint.StaticPart onDestroyJoinPoint = null;
    public static JoinPoint.StaticPart onKeyDownJoinPoint = null;

    static {
        // Runs once when the class loads, so the static parts exist before any lifecycle method
        // builds a JoinPoint.
        initJoinPoints();
    }

    public static void initJoinPoints(){
        // Each static part records the signature of one lifecycle method, from which makeJP builds
        // a JoinPoint on every call.
        Factory joinPointFactory = new Factory("BaseWebViewActivity.kt", BaseWebViewActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("4", "onCreate", "com.ww.track.activity.webview.BaseWebViewActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 58);
        onDestroyJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.webview.BaseWebViewActivity", "", "", "", "void"), 181);
        onKeyDownJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onKeyDown", "com.ww.track.activity.webview.BaseWebViewActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseWebViewActivity baseWebView = this;
        // The JoinPoint is built before the body, and the finally block passes it to
        // ActivityAspect even if the body throws.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint,
                this, baseWebView, savedInstanceState);
        try {
            super.onCreate(savedInstanceState);
            context = this;
            // The night flag is passed as lightButton, so in night mode the status bar is given
            // light-mode icons.
            setLightStatusBar(isNightMode());
            setContentView(getContentLayoutId());
            DarkModeUtils.setStatusBarEnabled(this, false);
            webView = createWebView();
            initViews();
            // initWebView runs after createWebView and initViews, so webView is already set when
            // the settings are applied.
            initWebView();
            configureWebSettings(webSettings);
        }finally {
            ActivityAspect aspectJ=ActivityAspect.getInstance();
            aspectJ.advise(joinPoint);
        }
    }

    @Override
    public void onDestroy() {
        BaseWebViewActivity baseWebView = this;
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint,
                this, baseWebView);
        try {
            super.onDestroy();
            // Destroying the WebView frees its resources once the activity is finished with it.
            if (webView != null) {
                webView.destroy();
            }
        }finally {
            ActivityAspect aspectJ = ActivityAspect.getInstance();
            aspectJ.advise(joinPoint);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseWebViewActivity baseWebViewActivity = this;
        JoinPoint joinPoint = Factory.makeJP(onKeyDownJoinPoint,
                this, baseWebViewActivity, Conversions.intObject(keyCode), event);
        try {
            // Only the back key is routed to handleBackPressed; if that returns true the key is
            // consumed and super never sees it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (handleBackPressed()) {
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        }finally {
            ActivityAspect aspectJ=ActivityAspect.getInstance();
            aspectJ.advise(joinPoint);
        }
    }
}
