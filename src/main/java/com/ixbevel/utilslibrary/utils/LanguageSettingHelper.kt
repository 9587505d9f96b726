/*
 * Keeps one process-wide table from string resource ids to replacement ids and serves it as an
 * AppResFactoryInterface, so AppResUtils resolves the replacement string. Mappings are registered
 * on the companion, by id or by resource name, and the register calls return the companion so they
 * can be chained.
 */
package com.ixbevel.utilslibrary.utils

import android.content.Context
import kotlin.jvm.JvmStatic

class LanguageSettingHelper : AppResFactoryInterface {
    override fun stringChange(id: Int): Int {
        // getText reports -1 for an unmapped id, and that turns back into the original id. After
        // changeTxt(5, 9), stringChange(5) gives 9 and stringChange(7) gives 7.
        return getText(id).let { if (it == -1) id else it }
    }

    companion object {
        private val map = HashMap<Int, Int>()

        /**
         * 必须两个都存在
         * @param from Int
         * @param to Int
         * @return Companion
         */
        @JvmStatic
        fun changeTxt(from: Int, to: Int): LanguageSettingHelper.Companion {
            // A repeated from id overwrites its earlier target.
            map[from] = to
            return this
        }

        /**
         * 必须两个都存在
         * @param context Context?
         * @param from String?
         * @param to Int
         * @return Companion
         */
        @JvmStatic
        fun changeTxt(context: Context?, from: String?, to: Int): LanguageSettingHelper.Companion {
            val fromId = getIdByName(context, from)

            if (fromId != null) {
                changeTxt(fromId, to)
            }
            return this
        }

        @JvmStatic
        fun getIdByName(context: Context?, key: String?): Int? {
            val packageName = context?.packageName
            /**
             * key为字符串资源的名字
             */
            return context?.resources?.getIdentifier(key, "string", packageName)
        }

        /**
         * 获取文字
         * @return Int
         */
        @JvmStatic
        fun getText(key: Int): Int {
            return map[key] ?: -1
        }
    }
}
