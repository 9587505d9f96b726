/*
 * Shows one web page whose URL and title come from the launching intent, with a native toolbar and
 * an animated loading overlay. initViews works in a fixed order: it switches off file-URL access,
 * reads the extras, builds the toolbar with the stored title, then loads the URL with a dark-mode
 * flag added. After that, base-class callbacks drive the screen: page titles replace the toolbar
 * title, and load-state codes switch between the page and the overlay.
 */
package com.ww.track.activity.webview

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.ww.iopgps.R
import util.DarkModeUtils
import app.common.ToolbarHelper
import java.lang.reflect.InvocationTargetException

class WebCommonActivity : BaseWebViewActivity() {

    private var title: String? = null
    private var url: String? = null
    private var toolbarHelper: ToolbarHelper? = null
    private var darkMode = 0
    private var useBlackTheme: Boolean = true
    private var progressBar:View? = null
    private var progressLayout:View? = null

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

        // Extras must be read first, because the toolbar uses title and loadWebUrl uses url,
        // useBlackTheme and darkMode.
        loadIntentExtras()
        setupExtras()
        initToolbar()
        loadWebUrl()
    }

    fun setupExtras() {
    }

    fun loadIntentExtras() {
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        // A missing extra defaults to true, so the dark-mode parameter is appended unless the
        // caller passes false.
        useBlackTheme = intent.getBooleanExtra("isUseBlack", true)
        darkMode = if (isNightModeOn(context!!)) 1 else 0
    }

    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbarHelper = ToolbarHelper(this, toolbar)
        toolbarHelper?.showBackButton(true)
        setToolbarTitle(title)
        // The back arrow finishes with the backType held by the base class instead of going back
        // inside the page.
        toolbarHelper?.setLeftCallback {
            finishNativeBack()
        }
    }

    override fun createWebView(): WebView {
        return findViewById<WebView>(R.id.web_view)!!
    }

    override fun configureWebSettings(settings: WebSettings?) {
        super.configureWebSettings(settings)
        settings?.setUseWideViewPort(true)
        settings?.setLoadWithOverviewMode(true)
        settings?.setSupportZoom(true)
        settings?.setBuiltInZoomControls(true)
        settings?.setDisplayZoomControls(false)
    }

    fun loadWebUrl() {
        val finalUrl = appendDarkMode(url)
        Log.e("TAG", "loadWebUrl:  ==>$finalUrl" )
        webView?.loadUrl(finalUrl)
    }

    /**
     * The parameter is joined with '&', so url must already carry a query: in night mode
     * 'page?id=5' becomes 'page?id=5&darkMode=1'. A null url becomes the text 'null'.
     */
    fun appendDarkMode(url: String?): String {
        return if (useBlackTheme) "$url&darkMode=$darkMode" else "$url"
    }

    fun setToolbarTitle(title: String?) {
        toolbarHelper?.setTitle(title)
    }

    private fun finishNativeBack() {
        nativeBackTypeImmediately(backType);
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onTitleReceived(title: String?) {
        super.onTitleReceived(title)
        // Posted to the UI thread so the toolbar is changed only there.
        runOnUiThread { onTitleUpdated(title) }
    }

    private fun onTitleUpdated(title: String?) {
        this.title = title
        setToolbarTitle(title)
    }

    /**
     * -1 and 100 show the page and stop the animation; 0 hides the page behind the running
     * animation; any other value is only logged. The casts need the progress bar background to be
     * an AnimationDrawable.
     */
    override fun onLoadProgress(webPageState: Int) {
        Log.e("TAG", "webPageState: $webPageState ")
        when (webPageState) {
            -1 -> {
                webView?.setVisibility(View.VISIBLE)
                progressBar?.setVisibility(View.GONE)
                progressLayout?.setVisibility(View.GONE)
                (progressBar?.background as AnimationDrawable).stop()
            }
            0 -> {
                webView?.setVisibility(View.INVISIBLE)
                progressBar?.setVisibility(View.VISIBLE)
                progressLayout?.setVisibility(View.VISIBLE)
                (progressBar?.background as AnimationDrawable).start()
            }
            100 -> {
                webView?.setVisibility(View.VISIBLE)
                progressBar?.setVisibility(View.GONE)
                progressLayout?.setVisibility(View.GONE)
                (progressBar?.background as AnimationDrawable).stop()
            }
        }
    }


}
