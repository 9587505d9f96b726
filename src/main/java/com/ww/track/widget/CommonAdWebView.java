/*
 * Shows a web page with JavaScript on and drives an optional progress bar from the page's load
 * progress. The bar is read only inside the progress callback, so it can be set or replaced at any
 * time; updates that come before it is set are not shown.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView of a pushed page; the given progress bar follows the loading and hides when it is done.
 */
public class CommonAdWebView extends WebView {

    private ProgressBar progressBar;

    public CommonAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // A WebView with no WebViewClient hands link clicks to another app; this default client
        // keeps navigation inside this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar reappears whenever a later load reports progress below 100, e.g. 40
                    // after a finished page makes it visible again.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
