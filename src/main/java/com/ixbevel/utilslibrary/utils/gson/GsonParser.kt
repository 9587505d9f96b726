/*
 * Converts between JSON strings and objects through one Gson instance that is built on first use
 * and kept in this object. Every method calls initGson first, so the shared instance exists before
 * use. parse and parseMap catch any exception and return null, while parseList, stringify and
 * stringifyList let Gson exceptions reach the caller. parseList wraps the element class in a
 * ParameterizedTypeImpl, because a plain Class cannot carry a list's element type.
 */
package com.ixbevel.utilslibrary.utils.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import com.ww.databaselibrary.utils.MapTypeAdapter

object GsonParser {
    /**
     * Null until the first initGson call, then reused by every method.
     */
    private var gson: Gson? = null

    @JvmStatic
    fun initGson(): Gson? {
        if (gson == null) {
            val builder = GsonBuilder()
            // Fields declared final, transient or static are skipped both ways, so a Kotlin val
            // property, whose backing field is final, is neither written nor filled.
            builder.excludeFieldsWithModifiers(
                Modifier.FINAL,
                Modifier.TRANSIENT,
                Modifier.STATIC
            )
            // Only values whose declared type is exactly Map<String?, Any?> go through
            // MapTypeAdapter, and parseMap requests that same type.
            builder.registerTypeAdapter(
                object : TypeToken<Map<String?, Any?>?>() {}.type,
                MapTypeAdapter()
            )
            gson = builder.create()
        }

        return gson
    }


    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>?): T? {
        var result: T? = null
        try {
            initGson()
            // A null json gives null here, and any parse failure is printed and also ends as null.
            result = gson?.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? {
        initGson()
        // For clazz = User this describes List<User>, so Gson builds User elements rather than
        // generic maps.
        val type: Type = ParameterizedTypeImpl(List::class.java, arrayOf<Type>(clazz))
        return gson?.fromJson(json, type)
    }

    @JvmStatic
    fun <T> stringify(obj: T): String? {
        initGson()
        return gson?.toJson(obj)
    }

    @JvmStatic
    fun <T> stringifyList(objectList: List<T>?): String? {
        initGson()
        return gson?.toJson(objectList)
    }

    /**
     * Malformed input gives null rather than an exception, as in parse.
     */
    fun parseMap(json: String?): Map<*, *>? {
        return try {
            initGson()
            gson?.fromJson<Map<*, *>>(json, object : TypeToken<Map<String?, Any?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
