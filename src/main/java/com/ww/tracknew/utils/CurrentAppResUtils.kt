/*
 * Resolves strings, colours and drawables through a Context stored once by init, and reads a raw
 * resource into a string. init must run before the getters; until then they return null instead of
 * throwing. getRawFile ignores the stored Context and uses the one passed to it.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader

class CurrentAppResUtils {
    companion object {

        /**
         * Held in a static field for the life of the process, so whatever Context is given to init
         * stays referenced until init is called again.
         */
        private var context: Context? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }

        @JvmStatic
        fun getString(id: Int): String? {
            return context?.run {
                resources?.getString(id)
            }
        }

        @JvmStatic
        fun getColor(id: Int): Int? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context?.run {
                    resources?.getColor(id, null)
                }
            } else {
                context?.run {
                    resources?.getColor(id)
                }
            }
        }

        @JvmStatic
        fun getDrawable(id: Int): Drawable? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context?.run {
                    resources?.getDrawable(id, null)
                }
            } else {
                context?.run {
                    resources?.getDrawable(id)
                }
            }
        }

        /**
         * 获取Raw文件中的字符串
         */
        fun getRawFile(mContext: Context?, raw: Int): String {
            val inputStream = mContext!!.resources.openRawResource(raw)
            val `in` = InputStreamReader(inputStream)
            val buffreader = BufferedReader(`in`)
            val sb = StringBuilder()
            var line: String?
            try {
                while (true) {
                    // readLine returns null at end of stream, which ends the loop. It also strips
                    // each line terminator.
                    line = buffreader.readLine()
                    if (line == null) {
                        break
                    }
                    // Lines are joined with no separator, so a raw file holding lines "a" and "b"
                    // yields "ab".
                    sb.append(line)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any read error discards what was read so far and returns an empty string rather
                // than a partial result.
                return ""
            }

            return sb.toString()
        }
    }
}
