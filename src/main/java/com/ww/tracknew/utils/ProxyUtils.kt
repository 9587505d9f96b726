/*
 * Reports whether the connection has a proxy set, and returns an untyped array of flag, host and
 * port string. From API 23 it reads ConnectivityManager's default proxy; on earlier versions it
 * only checks the legacy Proxy host, so the address and port stay empty there. isWifiProxyEnabled
 * reads only element 0, and callers must cast the elements to Boolean, String and String.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Proxy
import android.os.Build

object ProxyUtils {
    /**
     * 是否使用代理
     *
     * @param context context
     * @return true使用代理  false未使用代理
     */
    @JvmStatic
    fun isWifiProxyEnabled(context: Context): Boolean {
        return getWifiProxyInfo(context)[0] == true
    }

    /**
     * 获取代理信息
     *
     * @param context context
     * @return 数组
     *
     * 0 - 是否使用代理
     *
     * 1 - 代理IP地址
     *
     * 2 - 代理端口号
     */
    @JvmStatic
    fun getWifiProxyInfo(context: Context): Array<Any> {
        var isProxy = false
        var proxy_address = ""
        var proxy_port = ""

        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val proxyInfo = cm.defaultProxy
                // A ProxyInfo with a null host is treated as no proxy.
                if (proxyInfo != null && proxyInfo.host != null) {
                    proxy_address = proxyInfo.host
                    // For example, port 8080 becomes "8080"; appending "" changes nothing.
                    proxy_port = proxyInfo.port.toString() + ""
                    isProxy = true
                }
            } else {
                val host: String? = Proxy.getHost(context)
                if (host != null && host.trim().isNotEmpty()) {
                    isProxy = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the flag and port are reset, but the address keeps any value
            // already set.
            isProxy = false
            proxy_port = ""
        }

        return arrayOf(isProxy, proxy_address, proxy_port)
    }
}
