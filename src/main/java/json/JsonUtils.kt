/*
 * Parses JSON text with one shared Gson instance into a map typed through a TypeToken; parseObject
 * is the same call under a second name.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads a JSON object text (such as an alarm's `info` field) into a map of its keys.
 */
object JsonUtils {
    private val gson = Gson()

    fun toMap(json: String?): Map<String, Any?> =
        gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)

    fun parseObject(json: String?): Map<String, Any?> = toMap(json)
}
