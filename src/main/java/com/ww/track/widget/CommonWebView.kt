/*
 * Configures a WebView subclass the same way whichever constructor is used: a transparent
 * background, no HTTP cache, pinch zoom without on-screen controls, JavaScript on, and DOM storage
 * and databases off. Each constructor calls initWebView, which installs a chrome client and a view
 * client that both read the optional progress bar set through addProgressBar. A page start shows
 * the bar, progress events advance it and a page finish hides it, while page alert() calls appear
 * as a native dialog.
 */
package com.ww.track.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.ixbevel.utilslibrary.utils.AppResUtils
import com.ww.track.R

/**
 * webview UI一致处理
 */
class CommonWebView : WebView {
    /**
     * Null until addProgressBar is called, and every callback checks it, so pages load normally
     * without a bar.
     */
    private var progressbar: ProgressBar? = null

    constructor(context: Context) : super(context) {
        initWebView(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initWebView(this)
    }

    fun addProgressBar(progressbar: ProgressBar?) {
        this.progressbar = progressbar
    }

    private fun initWebView(webview: WebView) {
        webview.setBackgroundResource(R.color.bg_transparent)
        webview.setBackgroundColor(this.resources.getColor(R.color.bg_transparent))
        // In the layout editor preview the method stops after setting the background, so no
        // settings or clients are installed there.
        if (isInEditMode) return
        val settings: WebSettings = webview.getSettings()
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.javaScriptEnabled = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = false
        settings.databaseEnabled = false

        webview.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView, url: String?,
                message: String?, result: JsResult
            ): Boolean {
                val localBuilder = AlertDialog.Builder(view.context)
                localBuilder.setMessage(message).setPositiveButton(
                    AppResUtils.getString(R.string.instruct_confirm),
                    null
                )
                localBuilder.setCancelable(false)
                localBuilder.create()
                    .show()
                // The JavaScript result is confirmed as soon as the dialog is shown, so the page's
                // alert() returns without waiting for the OK tap.
                result.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (progressbar != null) {
                    progressbar!!.progress = newProgress
                }
            }
        }

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (progressbar != null) {
                    progressbar!!.visibility = GONE
                }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown on each page start because onPageFinished hid it; a bar attached in the
                // middle of a load stays as it was until the next page start.
                if (progressbar != null) {
                    progressbar!!.visibility = VISIBLE
                }
            }
        }
    }
    fun myAddJavascriptInterface(any:Any,name:String){
        addJavascriptInterface(any,name)
    }
}
