/*
 * Wraps one lazily built Gson instance, shared by every method, which each parse and stringify
 * call obtains through initGson first. The instance skips final, transient and static fields and
 * uses MapTypeAdapter for Map<String, Any>. The parse and parseType overloads catch exceptions and
 * return null, whereas parseList, stringify and stringifyList let them propagate to the caller.
 */
package com.ww.databaselibrary.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier
import java.lang.reflect.Type

class GsonParser {
    companion object {
        /**
         * Built on the first initGson call and reused afterwards; null until then.
         */
        private var gson: Gson? = null

        @JvmStatic
        fun initGson(): Gson? {
            if (gson == null) {
                val builder = GsonBuilder()
                // Because final fields are skipped, a Kotlin val property, compiled to a final
                // field, is neither written nor read; bean fields must be var to round-trip.
                builder.excludeFieldsWithModifiers(
                    Modifier.FINAL,
                    Modifier.TRANSIENT,
                    Modifier.STATIC
                )
                // Applies only when the requested type equals Map<String, Any>, as in parseMap;
                // other map types get Gson's default handling.
                builder.registerTypeAdapter(
                    object : TypeToken<Map<String, Any>>() {}.type,
                    MapTypeAdapter()
                )
                gson = builder.create()
            }
            return gson
        }

        /**
         * 将 json 字符串解析为特定的数据类型
         * 如果想使用 java.lang.reflect.Type，使用方法 parseType
         *
         * @param json     字符串
         * @param clazz    数据类型
         * @param <T>      泛型类型
         * @return 解析到的对象
         */
        @JvmStatic
        fun <T> parse(json: String?, clazz: Class<T>?): T? {
            return try {
                initGson()
                gson?.fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 将 JsonObject 解析为特定的数据类型
         * 如果想使用 java.lang.reflect.Type，使用方法 parseType
         *
         * @param json JsonObject
         * @param clazz    数据类型
         * @param <T>      泛型类型
         * @return 解析到的对象
         */
        @JvmStatic
        fun <T> parse(json: JsonObject?, clazz: Class<T>?): T? {
            return try {
                initGson()
                gson?.fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * json -> List<T> list
         *
         * @param json 字符串
         * @param clazz  元素类型
         * @param <T>  泛型
         * @return 解析到的对象
         */
        @JvmStatic
        fun <T> parseList(json: String?, clazz: Class<T>): List<T>? {
            initGson()
            // The element class becomes the list's type argument, passed to Gson as the target
            // type; malformed JSON throws here instead of returning null.
            val type: Type = ParameterizedTypeImpl(List::class.java, arrayOf<Type>(clazz))
            return gson?.fromJson(json, type)
        }

        /**
         * 序列化对象
         *
         * @param object 对象
         * @param <T>    泛型
         * @return 字符串
         */
        @JvmStatic
        fun <T> stringify(`object`: T): String? {
            initGson()
            return gson?.toJson(`object`)
        }

        /**
         * T is not checked against typeToken; the caller must choose a T that matches the type it
         * passes.
         */
        fun <T> parseType(json: String?, typeToken: Type): T? {
            return try {
                initGson()
                gson?.fromJson(json, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun <T> parseType(json: JsonObject?, typeToken: Type): T? {
            return try {
                initGson()
                gson?.fromJson(json, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun <T> stringifyList(objectList: List<T>?): String? {
            initGson()
            return gson?.toJson(objectList)
        }

        //map to  Map <String, Any>
        fun parseMap(json: String?): Map<*, *>? {
            // Passes Map<String, Any> so the MapTypeAdapter registered in initGson handles the
            // JSON; parse errors yield null through parseType.
            return parseType<Map<*, *>>(
                json, object : TypeToken<Map<String, Any>>() {}.type
            )
        }
    }
}
