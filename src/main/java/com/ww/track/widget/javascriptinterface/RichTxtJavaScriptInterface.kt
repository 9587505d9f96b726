/*
 * Bridges native code and a rich text editor page in a WebView: native code calls setHtml, and
 * pageCreated runs the page's setup. The page calls response to report its HTML to the single
 * listener registered with addHtmlChangedListener.
 */
package com.ww.track.widget.javascriptinterface

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.CurrentAppResUtils

class RichTxtJavaScriptInterface(val webView: WebView?) {

    private var result: ((String?) -> Unit)? = null

    /**
     * Remembers the last HTML passed to setHtml so pageCreated can push it again once the page
     * script is ready.
     */
    private var defaultHtml: String? = ""

    /**
     * 这个获取的有点慢,废弃
     */
    @Deprecated("这个获取的有点慢,废弃")
    fun getHtml(result: (String) -> Unit) {
        webView?.evaluateJavascript("javascript:getResponse()") {
            Log.e("TAG", "javascript:getResponse()=> ${with(KotlinExtra) { this@RichTxtJavaScriptInterface.convertUnicodeToCh(it) }}")
            result.invoke(it)
        }
    }

    fun setHtml(html: String?) {
        defaultHtml = html
        // JSONObject.quote escapes quotes and backslashes, so the HTML arrives as one JavaScript
        // string literal.
        webView?.evaluateJavascript("javascript:setData(${JSONObject.quote(html.toString())})", null)
    }

    //结果回调
    fun addHtmlChangedListener(result: (String?) -> Unit) {
        this.result = result
    }

    @JavascriptInterface
    fun response(html: String?) {
        result?.invoke(html)
    }

    @JavascriptInterface
    fun pageCreated() {
        webView?.apply {
            //在主线程执行
            Handler(Looper.getMainLooper()).post {
                evaluateJavascript(
                    "javascript:initSetting('" + (if (LanguageUtils.getLanguageToApi().contains("zh")) "zh-CN" else "en") + "' , '${CurrentAppResUtils.getString(
                        R.string.rs10486
                    )}')"
                ) {
                }
                if (!defaultHtml.isNullOrEmpty()) {
                    setHtml(defaultHtml)
                }
            }
        }
    }
}
