/*
 * Reads arbitrary JSON into plain Kotlin values by recursion. Objects become a LinkedHashMap that
 * keeps key order, arrays become an ArrayList, and each nested value goes back through read.
 * Strings and booleans come through as they are, JSON null becomes null, and numbers keep their
 * integer form where possible.
 */
package com.ww.databaselibrary.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Map<String, Any> 解析：整数读为 Long，不转成 Double
 */
class MapTypeAdapter : TypeAdapter<Any>() {
    override fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().also {
            reader.beginObject()
            while (reader.hasNext()) it[reader.nextName()] = read(reader)
            reader.endObject()
        }
        JsonToken.BEGIN_ARRAY -> ArrayList<Any?>().also {
            reader.beginArray()
            while (reader.hasNext()) it.add(read(reader))
            reader.endArray()
        }
        // The number's text decides the type: "42" gives Long 42, while "4.5", "1e3" or a value
        // beyond Long's range gives Double.
        JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> reader.nextNull().let { null }
        else -> reader.nextString()
    }

    override fun write(out: JsonWriter, value: Any?) {
        // Writes with a fresh Gson, using the value's runtime class to pick the adapter; a null
        // value falls back to Any.
        Gson().toJson(value, value?.javaClass ?: Any::class.java, out)
    }
}
