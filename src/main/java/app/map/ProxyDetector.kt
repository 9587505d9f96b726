/*
 * Reports whether the device has a default proxy in a three-slot array of flag, host and port
 * string; only Android 6.0 and later fill in the host and port.
 */
package app.map

import android.content.Context
import android.net.ConnectivityManager
import android.net.Proxy
import android.os.Build

object ProxyDetector {
    /**
     * 获取当前代理信息
     *
     * @return 一个包含三个元素的数组：
     * - 0: Boolean - 是否使用了代理
     * - 1: String - 代理服务器的主机名或IP地址
     * - 2: String - 代理服务器的端口号
     */
    @JvmStatic
    fun getProxySettings(context: Context): Array<Any> {
        // 初始化返回结果
        val result = arrayOf<Any>(false, "", "")

        try {
            // 获取连接管理器
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // 检测方法依赖于 Android 版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 适用于 Android 6.0 及以上版本
                val network = connectivityManager.defaultProxy
                // A proxy only counts when it has a host; the port becomes a decimal string, e.g.
                // 8080 gives "8080".
                if (network != null && network.host != null) {
                    result[1] = network.host
                    result[2] = network.port.toString()
                    result[0] = true
                }
            } else {
                // 适用于 Android 6.0 以下版本，只判断是否设置了代理，主机和端口保持为空
                val proxyHostStr = Proxy.getHost(context)
                // A host made only of spaces is treated as no proxy.
                if (proxyHostStr != null && !proxyHostStr.trim().isEmpty()) {
                    result[0] = true
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookups is printed and reported as no proxy rather than
            // passed to the caller.
            e.printStackTrace()
            result[0] = false
            result[2] = ""
        }

        return result
    }
}
