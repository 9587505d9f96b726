/*
 * Shows a policy or agreement page in a WebView. If the intent supplies a non-empty url,
 * loadCustomUrl adds a dark-mode flag and uses the intent's title. Otherwise loadDefaultPrivacyUrl
 * picks a Chinese or English page by language and fills in the name, dark-mode flag and app name.
 * Both paths turn caching off, enable JavaScript and keep link navigation inside the same WebView.
 */
package com.ww.track.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import app.common.ToolbarHelper;

import util.DarkModeUtils;

public class PrivacyProtocolActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.wv_xy)
    public WebView mWv_xy;

    public String url;

    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_protocol;
    }

    @Override
    public void initViews() {
        //如果本Activity中有url和title就加载动态webView，否则加载默认的Webview
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        // The default title is set first; only the custom-url branch replaces it with the intent's
        // title.
        toolbarHelper.setTitle(getStringValue(R.string.rs10144));

        WebSettings webSettings = mWv_xy.getSettings();
        //关闭webView缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true); //支持js
        if (TextUtils.isEmpty(url)) {
            loadDefaultPrivacyUrl();
        } else {
            toolbarHelper.setTitle(title);
            loadCustomUrl();
        }
    }

    /**
     * 加载WebView
     */
    public final void loadCustomUrl() {
        try {
            // Appends a placeholder and formats it to 1 in dark mode or 0 otherwise. For example,
            // "...?id=5" becomes "...?id=5&isBlack=0". If formatting throws, the catch keeps the
            // url with the raw placeholder, and that url is loaded.
            url += "&isBlack=%s";
            if (isDarkMode()) {
                url = String.format(url, "1");
            } else {
                url = String.format(url, "0");
            }
        } catch (Exception e) {
        }

        Log.e("TAG", "loadWebPage: " + url);
        mWv_xy.loadUrl(url);

        // Returning true after loading the link in the same view keeps every followed link inside
        // this WebView instead of handing it to an external browser.
        mWv_xy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        });
    }

    public final void loadDefaultPrivacyUrl() {
        String constantBaseUrl;
        // The language only selects which of the two page templates is used; the query parameters
        // are the same for both.
        if (LanguageUtils.isChinese()) {
            //中文地址
            constantBaseUrl = "https://www.privacy-docs.example/privacy/ysq/html/syqch_zh.html?name=%s&isBlack=%s&appName=%s";
        } else {
            //英文地址
            constantBaseUrl = "https://www.privacy-docs.example/privacy/ysq/html/syqch_en.html?name=%s&isBlack=%s&appName=%s";
        }
        String pageUrl;
        // The placeholders are filled in order: the fixed name, the dark-mode flag (1 or 0), then
        // the app name.
        if (isDarkMode()) {
            pageUrl = String.format(constantBaseUrl, "IOPGPS", "1", AppUtils.getAppName());
        } else {
            pageUrl = String.format(constantBaseUrl, "IOPGPS", "0", AppUtils.getAppName());
        }
        mWv_xy.loadUrl(pageUrl);
        Log.e("TAG", "loadWebPage: " + pageUrl);

        mWv_xy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        });
    }
}
