/*
 * Saves and reads text files under the app's external files directory, creating each directory and
 * file before use. Crash text is written synchronously to one fixed file, while the cache save and
 * read each run on a new thread and post their result to a main-looper callback.
 */
package com.ww.databaselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 全局文件管理类
 */
class AppFileUtils {
    companion object {
        /**
         * Returns null for null or empty content or on any exception; otherwise it overwrites
         * crash/journal.json and returns that file's absolute path, whether or not the write
         * reported success, which is only logged.
         */
        fun saveCrashFile(context: Context?, content: String?): String? {
            try {
                if (TextUtils.isEmpty(content)) {
                    return null
                }
                val file = getCrashFile(context, "crash", "journal.json")
                val saveSuccess = FileIOUtils.writeFileFromString(file, content, false)
                Log.e("-------", "文件" + file.absoluteFile + "保存" + saveSuccess)
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun saveOrgCacheFile(
            context: Context?,
            content: String?,
            dir:String?,
            fileName:String?,
            result: (String?) -> Unit
        ) {
            // The write runs off the calling thread; result is always invoked on the main thread,
            // with the path, or with null if content is empty or the write threw.
            Thread {
                var filePath: String? = null
                try {
                    filePath = if (TextUtils.isEmpty(content)) {
                        null
                    } else {
                        // For dir "a" and fileName "b" the file is cache/a/b.txt inside the
                        // external files directory.
                        val file = getCrashFile(context, "cache${File.separator}${dir}", "${fileName}.txt")
                        val saveSuccess = FileIOUtils.writeFileFromString(file, content, false)
                        Log.e("-------", "文件机构树缓存" + file.absoluteFile + "保存" + saveSuccess)
                        file.absolutePath
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Handler(Looper.getMainLooper()).post {
                    result(filePath)
                }
            }.start()
        }

        fun readOrgCacheFile(
            context: Context?,
            dir:String?,
            fileName:String?,
            result: (Pair<String, Long>?) -> Unit
        ) {
            Thread {
                var filePath: Pair<String, Long>? = null
                try {
                    // getCrashFile creates the file when absent, so reading a name never saved
                    // reads a new file instead of throwing; the pair holds the text and the file's
                    // last-modified time in millis.
                    val file = getCrashFile(context, "cache${File.separator}${dir}", "${fileName}.txt")
                    val str = FileIOUtils.readFile2String(file, "UTF-8")
                    val lastModified = file.lastModified()
                    filePath = Pair(str, lastModified)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Handler(Looper.getMainLooper()).post {
                    result(filePath)
                }
            }.start()
        }

        @SuppressLint("UseRequireInsteadOfGet")
        private fun getCrashFile(context: Context?, dirName: String, fileName: String): File {
            // The path is the external files directory for dirName joined with fileName; both the
            // directory and the file are created when missing.
            val path = "${getCrashDir(context, dirName)}/$fileName" //生成路径
            val file = File(path)
            FileUtils.createOrExistsFile(file)
            Log.e("TAG", "路径->${file.absolutePath}")
            return file
        }

        private fun getCrashDir(context: Context?, dirName: String): File? {
            val file = context?.getExternalFilesDir(dirName)
            FileUtils.createOrExistsDir(file)
            return file
        }

        @SuppressLint("UseRequireInsteadOfGet")
        fun getCommonCacheFile(context: Context?, dirName: String, fileName: String): File {
            return getCrashFile(context, dirName, fileName)
        }

        fun readFile(context: Context?) {
        }
    }
}
