/*
 * Records every uncaught crash and then hands it on to the handler that was the default when this
 * one was built. The stack trace and each nested cause are first saved through the database crash
 * log. If the preference flag IS_OPEN_LOG is set, it also shows a toast and starts a new thread.
 * That thread stores a timestamped report with app version and device details under LOG_TXT,
 * sleeps three seconds, and only then calls the previous handler. Construct it before installing
 * it, so that default holds the earlier handler.
 */
package com.ww.track.utils.caught

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import com.ww.databaselibrary.utils.DataBaseUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat

class MyUncaughtExceptionHandler  :Thread.UncaughtExceptionHandler {
    var context: Context? = null
    /**
     * Handler captured in the constructor; when it is null, the crash goes no further than this
     * class.
     */
    var default: Thread.UncaughtExceptionHandler? = null

    constructor(context: Context?){
         this.context = context
         this.default = Thread.getDefaultUncaughtExceptionHandler()

    }

    override fun uncaughtException(t: Thread, ex: Throwable) {
        // Runs before the flag check, so the database log gets the trace whether or not
        // IS_OPEN_LOG is set.
        saveCrashInfoFile(ex)

        var b = PreferenceHelper.get().getBoolean("IS_OPEN_LOG")
        if (b) {
            ToastUtils.showShort("程序出现错误即将退出")
            // The earlier handler is called from this new thread after the report and the 3000 ms
            // sleep, so uncaughtException itself returns before it runs.
            Thread {
                handleException(ex)
                ex.printStackTrace()
                try {
                    // An interrupted sleep is ignored, and the hand-off below still happens.
                    Thread.sleep(3000)
                } catch (e: Exception) {
                }
                default?.uncaughtException(t, ex)
            }.start()
        } else {
            default?.uncaughtException(t, ex)
        }
    }

    /**
     * 保存错误信息到数据库崩溃日志中
     *
     * @param ex
     * @return 始终返回null
     */
    private fun saveCrashInfoFile(ex: Throwable): String? {
        val sb = StringBuffer()
        try {
            val sw: Writer = StringWriter()
            val pw = PrintWriter(sw)
            ex.printStackTrace(pw)
            // Walks the cause chain, printing each cause's trace into the same writer until cause
            // is null.
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(pw)
                cause = cause.cause
            }
            pw.flush()
            pw.close()
            var result = sw.toString()
            sb.append(result)

            // Any exception while building or saving the log is swallowed, so crash handling
            // carries on to the flag check.
            DataBaseUtils.ops.saveCrashLogAsync("",sb.toString())
        } catch (e: Exception) {
        }
        // Always null, whether or not saving succeeded.
        return null
    }

    /**
     * 收集错误信息并缓存到LOG_TXT中.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }

        //应用版本
        val versionName = AppUtils.getAppVersionName()

        //设备型号
        val manufacturer = getMobileInfo()

        val erroInfo = getErrorInfo(ex)
        // The pattern gives minute precision, with date and time on one line.
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val current_time: String = format.format(System.currentTimeMillis())
        val version = "软件版本:" + versionName
        val mobilIinfo = "手机型号" + manufacturer

        // The stored value is four sections joined by newlines: time, version, device info, then
        // the full trace text.
        PreferenceHelper.get().put("LOG_TXT",current_time+"\n"+version+"\n"+mobilIinfo+"\n"+erroInfo)
        return true
    }

    private fun getErrorInfo(throwable: Throwable): String? {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        throwable.printStackTrace(printWriter)
        var cause = throwable.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        var result = writer.toString()
        return result
    }

    private fun getMobileInfo(): String {
        var manufacturer = DeviceUtils.getManufacturer()
        var sb = StringBuffer()
        // Brand and model are joined with no separator, then manufacturer and SDK code follow,
        // each ending in a newline.
        sb.append(Build.BRAND + Build.MODEL)
            .append("\n").append(DeviceUtils.getManufacturer())
            .append("\n").append(DeviceUtils.getSDKVersionCode()).append("\n")
        return sb.toString()
    }
}
