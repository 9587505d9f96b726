/*
 * Hosts a device settings page in a WebView and gives its JavaScript native actions through
 * @JavascriptInterface methods. Setup runs in a fixed order: file-URL access is switched off,
 * intent extras are read, the payment checker and toolbar are created, then the URL is loaded with
 * dark-mode and unit parameters. The page can ask for the language, confirm a save, hide the
 * loading overlay or open other native screens. Native code answers by running page functions such
 * as setLang, saveData and nativePageFinish. This class only hides the loading overlay; it never
 * shows it.
 */
package com.ww.track.activity.webview

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.ww.iopgps.R
import com.ww.track.activity.DataReportActivity
import com.ww.track.activity.DeviceAlarmSettingActivity
import com.ww.tracknew.utils.PayChecker
import com.ww.tracknew.wkactivity.InstructionActivityV2
import util.DarkModeUtils
import app.common.ToolbarHelper
import java.lang.reflect.InvocationTargetException
import app.logging.LogUtils
import app.text.UnitConverter
import eventbus.EventBusHelper
import eventbus.EventMessage
import dialog.AlertDialog2
import config.ConfigHolder

class WebDeviceSettingActivity : BaseWebViewActivity() {

    private var toolbarHelper: ToolbarHelper? = null
    private var title: String? = null
    private var imei: String? = null
    private var url: String? = null
    private var accountId: String? = null

    private var isNeedPay: String?= null
    private var darkMode = 0
    private var deviceAlarmChecker: PayChecker? = null
    private var progressBar: View? = null
    private var progressLayout: View? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_web_device_setting
    }

    override fun initViews() {
        progressBar = findViewById<View>(R.id.progressbar)
        progressLayout = findViewById<View>(R.id.progressbar_layout)

        val color = context?.resources?.getColor(R.color.white)!!
        DarkModeUtils.setStatusBarColor(this, color)

        // Disable universal access from file URLs through reflection
        try {
            val settingsClass: Class<*> = webView!!.settings.javaClass
            val method = settingsClass.getMethod("setAllowUniversalAccessFromFileURLs", Boolean::class.javaPrimitiveType)
            if (method != null) {
                method.invoke(webView!!.settings, false)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // Extras come first because the toolbar title and the loaded URL are taken from them.
        loadIntentExtras()
        initDeviceHelper()
        initToolbar()
        loadWebUrl()
    }

    /**
     * JavaScript interface methods run off the UI thread, so the reply to the page is posted to
     * the UI thread.
     */
    @JavascriptInterface
    fun getLang() {
        runOnUiThread { pushLanguage() }
    }

    @JavascriptInterface
    fun showSaveNotice(title: String, msg: String, sureTxt: String, cancelTxt: String) {
        runOnUiThread {
            AlertDialog2(context)
                .build()
                .setTitle(title)
                .setMessage(msg)
                .setLeftText(cancelTxt)
                .setRightText(sureTxt)
                .setLeftListener { finishNativeBackWithType() }
                .setRightListener { saveAndFinish() }
                .show()
        }
    }

    @JavascriptInterface
    fun switchIcon(imei: String, type: Int) {
        // Posts event code 100004 to bus subscribers; imei and type are not sent with it.
        EventBusHelper.postMessage(EventMessage<Any>(100004))
    }

    @JavascriptInterface
    fun loadingHide() {
        // Waits 200 ms on the main looper before hiding the overlay, which also moves the view
        // work off the JavaScript thread.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { hideLoadingDelayed() }, 200)
    }

    @JavascriptInterface
    fun jumpAlarmSetting(imei: String) {
        // When a checker exists and checkRenewal returns true, the alarm screen is not opened.
        if (deviceAlarmChecker != null && deviceAlarmChecker!!.checkRenewal(isNeedPay,imei, accountId)) return
        val intent = Intent()
        intent.setClass(context!!, DeviceAlarmSettingActivity::class.java)
        intent.putExtra("imei", imei)
        startActivity(intent)
    }

    @JavascriptInterface
    fun jumpDataReport(imei: String) {
        val intent = Intent(context, DataReportActivity::class.java)
        intent.putExtra("imei", imei)
        startActivity(intent)
    }

    @JavascriptInterface
    fun jumpInstruction(imei: String) {
        val intent = Intent(context, InstructionActivityV2::class.java)
        intent.putExtra("imei", imei)
        startActivity(intent)
    }

    @JavascriptInterface
    fun openNewPage(title: String?, html: String?) {
        var p = "file:///android_asset/"
        if (p.contains("/")) {
            p = p.substring(0, 21)
        }
        val intent = Intent()
        intent.setClass(context!!, WebDeviceSettingActivity::class.java)
        intent.putExtra("imei", "")
        intent.putExtra("url", "$p$html")
        LogUtils.logError("TAG", "openNewPage: $p$html")
        intent.putExtra("title", title)
        startActivity(intent)
    }

    private fun hideLoadingDelayed() {
        onLoadProgress(-1)
    }

    fun loadIntentExtras() {
        title = intent.getStringExtra("title")
        imei = intent.getStringExtra("imei")

        url = intent.getStringExtra("url")
        accountId = intent.getStringExtra("accountId")
        isNeedPay = intent.getStringExtra("isNeedPay")
        // Stored as 1 or 0 because it goes straight into the URL query.
        darkMode = if (isNightModeOn(context!!)) 1 else 0
    }

    fun initDeviceHelper() {
        deviceAlarmChecker = PayChecker(context)
    }

    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbarHelper = ToolbarHelper(this, toolbar)
        toolbarHelper?.showBackButton(true)
        setToolbarTitle(title)
        toolbarHelper?.setLeftCallback {
            finishNativeBack()
        }
    }

    override fun createWebView(): WebView {
        return findViewById(R.id.web_view)
    }

    /**
     * For backType 3 the page is asked to close itself through nativePageFinish, and the press is
     * reported as handled whatever the base handler returned. The base handler still runs first.
     */
    override fun handleBackPressed(): Boolean {
        var back = super.handleBackPressed()
        if ((backType == 3)) {
            // Let the page handle its own closing
            webView?.loadUrl("javascript:nativePageFinish()")
            back = true
        }
        return back
    }

    fun loadWebUrl() {
        val finalUrl = appendParams(url)
        webView?.loadUrl(finalUrl)
    }

    fun appendParams(url: String?): String {
        // The parameters are joined with '&', so url must already carry a query. In night mode
        // with unit code U, 'page?id=5' becomes 'page?id=5&darkMode=1&unitType=U'.
        return "$url&darkMode=$darkMode&unitType=${UnitConverter.getUnitCode()}"
    }

    fun setToolbarTitle(title: String?) {
        toolbarHelper?.setTitle(title)
    }

    private fun saveAndFinish() {
        runOnUiThread { runSaveScript() }
    }

    private fun runSaveScript() {
        webView?.loadUrl("javascript:saveData()")
    }

    private fun finishNativeBack() {
        nativeBackTypeImmediately(backType);
    }

    private fun finishNativeBackWithType() {
        // Uses the fixed type 2 instead of the current backType; this path runs when the user
        // declines to save.
        nativeBackTypeImmediately(2);
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onTitleReceived(title: String?) {
        super.onTitleReceived(title)
        runOnUiThread { onTitleUpdated(title) }
    }

    private fun onTitleUpdated(title: String?) {
        this.title = title
        setToolbarTitle(title)
    }

    override fun onLoadProgress(webPageState: Int) {
        Log.e("TAG", "webPageState: $webPageState ")
        // Only -1 is handled: it hides the overlay and stops its animation. Other states are only
        // logged, so the overlay stays until the page or the base class reports -1.
        if (webPageState == -1) {
            webView?.setVisibility(View.VISIBLE)
            progressBar?.setVisibility(View.GONE)
            progressLayout?.setVisibility(View.GONE)
            (progressBar?.background as AnimationDrawable).stop()
        }
    }

    private fun pushLanguage() {
        val currLang = com.ww.track.utils.LanguageUtils.getStoredLanguage()
        var langBase64 = currLang
        try {
            // The language is Base64-encoded before it is quoted into the script; if encoding
            // throws, the raw stored value is sent instead.
            langBase64 = Base64.encodeToString(if (currLang != null) currLang.encodeToByteArray() else null, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        webView?.loadUrl("javascript:setLang('$langBase64')")
    }
}
