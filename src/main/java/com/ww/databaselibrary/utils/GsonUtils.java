/*
 * Lazily builds one process-wide Gson, keeps it in the static gson field, and offers helpers that
 * parse JSON into classes, lists, maps or arbitrary types and serialize values. Every helper calls
 * createGson first, so whichever is used first configures the instance. setGson can swap the
 * instance, and createGson then keeps the replacement. The static methods at the bottom delegate
 * to the helper.
 */
package com.ww.databaselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.notify.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class GsonUtils {
    public static Gson gson;
    public static final GsonHelper helper = new GsonHelper();

    public static final class GsonHelper {
        public Gson createGson() {
            if (getGson() == null) {
                // Runs only while gson is null. 16, 128 and 8 are the java.lang.reflect.Modifier
                // values FINAL, TRANSIENT and STATIC, and the adapter is registered for exactly
                // the type Map<String, Object>.
                GsonBuilder builder = new GsonBuilder();

                // 排除 final、transient、static 修饰的字段
                builder.excludeFieldsWithModifiers(
                        16,
                        128,
                        8);
                // 为Map<String, Object>类型注册自定义适配器
                builder.registerTypeAdapter((new MapTypeToken()).getType(), new MapTypeAdapter());
                setGson(builder.create());
            }
            return getGson();
        }

        /**
         * Any parse failure is printed and turned into null, so a caller cannot tell bad JSON
         * apart from a JSON null.
         */
        public <T> T parseJson(String json, Class<T> clazz) {
            try {
                createGson();
                Gson gson = getGson();
                if (gson != null) {
                    return gson.fromJson(json, clazz);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        public <T> List<T> parseJsonList(String json, Class<T> clazz) {
            createGson();
            // Built from List.class with clazz as its type argument, so Gson creates clazz
            // elements instead of generic maps. Unlike parseJson, this method catches nothing and
            // malformed JSON throws to the caller.
            Type type = new ParameterizedTypeImpl(List.class, new Type[]{clazz});
            Gson gson = GsonUtils.getGson();
            return gson != null ? gson.fromJson(json, type) : null;
        }

        public Map<?, ?> parseJsonMap(String json) {
            // Uses the raw Map.class and inherits parseJson's null-on-failure handling.
            return parseJson(json, Map.class);
        }


        /**
         * Same null-on-failure handling as parseJson, but for a parsed JsonObject tree with a full
         * generic Type.
         */
        public <T> T parseJsonObject(JsonObject json, Type typeToken) {
            try {
                createGson();
                Gson gsonInstance = getGson();
                if (gsonInstance != null) {
                    return gsonInstance.fromJson(json, typeToken);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * Same as parseJsonObject, but it starts from a JSON string.
         */
        public <T> T parseJsonType(String json, Type typeToken) {
            try {
                createGson();
                Gson gsonInstance = getGson();
                if (gsonInstance != null) {
                    return gsonInstance.fromJson(json, typeToken);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * No exception handling here; Gson serialization errors reach the caller.
         */
        public <T> String toJsonString(T value) {
            createGson();
            Gson gson = getGson();
            return gson != null ? gson.toJson(value) : null;
        }
    }

    public static final Gson getGson() {
        return gson;
    }


    public static final void setGson(Gson gson2) {
        gson=gson2;
    }

    /**
     * Builds the instance on first use, whereas getGson returns null until some helper has run.
     */
    public static final Gson getGsonInstance() {
        return helper.createGson();
    }

    public static final <T> T fromJson(String json, Class<T> clazz) {
        return helper.parseJson(json, clazz);
    }

    public static final <T> String toJson(T value) {
        return helper.toJsonString(value);
    }
}
