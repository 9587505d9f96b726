/*
 * Shows a custom tile layer on a Google map, fetching tiles from the app's API base URL under
 * rest/qmap/. initCustomMap reads the saved login cookie and the base URL into the fields that the
 * tile provider reads, then adds the overlay. customMapReload removes the overlays held in
 * tileOverlayList and adds a new one, for example after googleMap has been set. Each tile is
 * requested only after a HEAD check shows the server does not answer 404.
 */
package com.ww.tracknew.utils.map.google.utils

import android.content.Context
import android.util.Log
import util.PreferenceHelper
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.UrlTileProvider
import app.config.AppConfig
import api.ApiConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * 给谷歌地图添加自定义地图
 */
class GoogleCustomMapHelper(val mContext: Context) {
    var googleMap: GoogleMap? = null
    /**
     * Keeps each overlay that is added, so customMapReload can remove it before adding another.
     */
    val tileOverlayList: MutableList<TileOverlay> = ArrayList()
    private var url = ""
    var cookie: String? = ""

    var tileProvider: TileProvider = object : UrlTileProvider(1024, 1024) {
        override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
            // For zoom 5, x 3 and y 7 this gives url + "5/3/7.png?accessToken=" followed by the
            // cookie.
            val urlString = String.format(url + zoom + "/" + x + "/" + y + ".png?accessToken=" + cookie)

            //检查服务器上是否存在该瓦片地址（非 404）
            if(!isUrlExists(urlString)) {
                //地址不存在，不显示该区域的瓦片图片
                return null
            }
            if(!checkTileExists(x, y, zoom)) {
                return null
            }
            // Stays null if the string is not a valid URL, and a null return means no tile is
            // shown for this area.
            var url: URL? = null
            try {
                url = URL(urlString)
            } catch (e: MalformedURLException) {
            }

            return url
        }

        /**
         * 预留的瓦片检查，目前总是返回 true，即总是加载该瓦片
         */
        private fun checkTileExists(x: Int, y: Int, zoom: Int): Boolean {
            return true
        }
    }

    /**
     * The overlay is added only when the private package name matches
     * AppUtils.getAppPackageName(); otherwise nothing is added or logged.
     */
    private fun addCustomMap() {
        //只有指定的私有化包才打开自定义地图功能
        if (AppConfig.privatePackageName != AppUtils.getAppPackageName()) {
            return
        }

        // The overlay is recorded only when googleMap is set; a null map adds nothing and falls
        // through to the log below.
        googleMap?.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))?.let {
            tileOverlayList.add(it)
        }
        if (googleMap == null) {
            Log.e("-----", "###########################################################自定义地图无法显示，代码错误无法获取到 googleMap######################################################")
        }
    }

    fun customMapReload() {
        tileOverlayList.forEach {
            it.remove()
        }
        addCustomMap()
    }

    /**
     * 添加自定义地图
     *
     * @param googleMap GoogleMap? 可以为空，为空的时候需要设置 googleMap 后使用 customMapReload 重新添加
     */
    fun initCustomMap(googleMap: GoogleMap?) {
        cookie = PreferenceHelper.getInstance().getString("loginCookie")
        // Strips the USER_TOKEN= prefix so only the token value goes into the accessToken query
        // parameter.
        cookie = cookie?.replace("USER_TOKEN=", "")
        url = ApiConfig.baseUrl + "rest/qmap/"

        this.googleMap = googleMap
        addCustomMap()
    }

    fun isUrlExists(urlString: String): Boolean {
        return try {
            val con = URL(urlString).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            val code = con.responseCode
            // Any code other than 404 counts as present, so a 500 still returns true; only a 404
            // or an IOException gives false.
            if (code != HttpURLConnection.HTTP_NOT_FOUND) {
                true // URL exist and active.
            } else {
                false // URL is not active.
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
