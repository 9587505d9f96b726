/*
 * Looks up strings, colours and drawables through one stored Context, and can remap string
 * resource ids through factories before the lookup. init must run first; until then every getter
 * returns null. A string id goes either through a factory chosen by a caller key or through one
 * global factory. LanguageSettingHelper is one such factory, swapping ids from its own table.
 */
package com.ixbevel.utilslibrary.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

object AppResUtils {

    /**
     * Holds factories by a key the caller chooses; setting the same key again replaces the earlier
     * factory.
     */
    private var map: HashMap<String, AppResFactoryInterface> = HashMap()

    /**
     * 设置用于获取资源的上下文
     */
    fun init(context: Context) {
        this.context = context
    }

    private var context: Context? = null

    private var factoryInterface: AppResFactoryInterface? = null

    /**
     * 设置字符串转换工厂
     */
    @Deprecated(message = "设计有问题")
    fun setStringFactory(factoryInterface: AppResFactoryInterface) {
        AppResUtils.factoryInterface = factoryInterface
    }

    /**
     * 按key设置字符串转换工厂,用来获取不同的语言包
     */
    fun setStringFactory(key: String, factoryInterface: AppResFactoryInterface) {
        map.put(key, factoryInterface)
    }

    /**
     * 从我们的语言包工厂获取真实的string
     * @param key String
     * @param id Int
     * @return String?
     */
    @JvmStatic
    fun getStringBySdk(key: String, id: Int): String? {
        var repalce: Int
        // An unknown key falls back to the unmapped id. For example, if the factory under the key
        // maps 5 to 9, the string for id 9 is returned.
        val factory = map[key]
        return if (factory != null) {
            repalce = factory.stringChange(id)
            context?.resources?.getString(repalce)
        } else {
            context?.resources?.getString(id)
        }
    }

    /**
     * 从我们的语言包工厂获取真实的string
     * @param id Int
     * @return String?
     */
    @JvmStatic
    fun getString(id: Int): String? {
        var repalce: Int
        return if (factoryInterface != null) {
            repalce = factoryInterface?.stringChange(id) ?: id
            context?.resources?.getString(repalce)
        } else {
            context?.resources?.getString(id)
        }
    }

    //直接用原生方法
    @JvmStatic
    fun getColor(id: Int): Int? {
        // The getColor overload that takes a theme starts at API 23, so newer devices pass a null
        // theme; drawables below split the same way at API 21.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.resources?.getColor(id, null)
        } else {
            context?.resources?.getColor(id)
        }
    }

    /**
     * 直接用原生方法
     * @param id Int
     * @return Drawable?
     */
    @JvmStatic
    fun getDrawable(id: Int): Drawable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context?.resources?.getDrawable(id, null)
        } else {
            context?.resources?.getDrawable(id)
        }
    }

    /**
     * 可以获取语言文件
     * @param mContext Context
     * @param raw    语言文件的raw资源id
     * @return String
     */
    fun getRawFile(mContext: Context?, raw: Int): String {
        val res = mContext!!.resources
        // openRawResource is outside the try, so a missing resource throws instead of returning an
        // empty string.
        val `is` = res.openRawResource(raw)
        val isr = InputStreamReader(`is`)
        val sb = StringBuilder()
        val reader = BufferedReader(isr)
        var line: String?
        return try {
            while (reader.readLine().also { line = it } != null) {
                // Lines are joined with no separators, so a file with the lines "a" and "b" gives
                // "ab".
                sb.append(line)
            }
            sb.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }
}
