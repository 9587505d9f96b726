/*
 * Captures the generic type Map<String, Object> so that Gson can register an adapter for it.
 */
package com.ww.databaselibrary.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
