/*
 * Serializable event carrying an int type and an optional raw Map of values, with typed getters
 * that cast the stored value or return a default when the key is absent.
 */
package com.ww.appcore.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Describe:事件
 */

public class IEvent implements Serializable {

    private int type;
    private Map map;

    public IEvent(int type, Map map) {
        this.type=type;
        this.map=map;
    }

    public IEvent(int type) {
        this.type=type;
    }

    /**
     * 根据key获得数据
     */
    public int getInt(String key){
        // Requires a map: events built with IEvent(int) have a null map until setMap, so this
        // throws NullPointerException; a stored value of another type, such as a Long 5L read
        // here, throws ClassCastException, and a key mapped to null throws NullPointerException on
        // unboxing.
        if (map.containsKey(key)){
            return (int) map.get(key);
        }else {
            return 0;
        }
    }

    public String getString(String key){
        if (map.containsKey(key)){
            return (String) map.get(key);
        }else {
            return "";
        }
    }

    public boolean getBoolean(String key){
        if (map.containsKey(key)){
            return (boolean) map.get(key);
        }else {
            return false;
        }
    }

    public long getLong(String key){
        if (map.containsKey(key)){
            return (long) map.get(key);
        }else {
            return 0;
        }
    }

    public float getFloat(String key){
        if (map.containsKey(key)){
            return (float) map.get(key);
        }else {
            return 0;
        }
    }


    public <T> T getObject(String key,Class<T> c){
        if (map.containsKey(key)){
            // The cast is unchecked, so a wrong type is not caught here but surfaces where the
            // caller uses the result.
            return (T) map.get(key);
        }else {
            return null;
        }
    }


    public <T> List<T> getList(String key,Class<T> c){
        if (map.containsKey(key)){
            return (List<T>) map.get(key);
        }else {
            return null;
        }
    }

    /**
     * @return 事件的类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
