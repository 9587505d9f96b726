/*
 * Reads per-build settings by reflection from the class com.ww.track.Personalize, which is loaded
 * and created once through its no-argument constructor inside a lazily made singleton. Each getter
 * looks up one declared field by name, makes it accessible, reads it from that instance and logs
 * the value. When the class cannot be loaded, aClass stays null. Every Boolean getter and
 * getDefaultLang then return null, and getIchacheAppType returns 0. If the class loads but lacks a
 * named field, getDeclaredField throws NoSuchFieldException to the caller.
 */
package com.ww.track.utils.personalutils

import android.util.Log

class PersonalizeUtils {

    private var aClass: Class<*>?=null
    private var personalizeInstance: Any? = null

    /**
     * Load or construct failures of the listed kinds are swallowed, leaving the fields null.
     */
    init {
        try {
            aClass = Class.forName("com.ww.track.Personalize")
            personalizeInstance = aClass?.newInstance()
        }catch (e: ClassNotFoundException){

        }catch (e: IllegalAccessException){

        }catch (e: InstantiationException){

        }catch (e: NoSuchFieldException){

        }
    }


    companion object{
        private var personalizeUtils: PersonalizeUtils? = null
        /**
         * Double-checked locking, so the constructor, and therefore the reflective load, runs once
         * on the path that takes the lock.
         */
        fun getInstance(): PersonalizeUtils{
            if (personalizeUtils == null){
                synchronized(PersonalizeUtils::class.java) {
                    if (personalizeUtils == null){
                        personalizeUtils = PersonalizeUtils()
                    }
                }
            }
            return personalizeUtils!!
        }
    }


    /**
     * 是否是多语言版本
     */
    fun getCloseLanguage(): Boolean? {
        var declaredField = aClass?.getDeclaredField("closeLanguage")
        // Needed so private fields of the loaded class can be read.
        declaredField?.isAccessible = true
        var closeLanguage = declaredField?.getBoolean(personalizeInstance)
        Log.e("PersonalizeUtils", "closeLanguage==>" + closeLanguage)
        return closeLanguage
    }

    /**
     * 是否关闭选择地图
     */
    fun getCloseMapSelect(): Boolean? {
        var declaredField = aClass?.getDeclaredField("closeMap")
        declaredField?.isAccessible = true
        var closeMap = declaredField?.getBoolean(personalizeInstance)

        Log.e("PersonalizeUtils", "closeMap==>" + closeMap)
        return closeMap
    }

    /**
     * 获取语言默认值
     */
    fun getDefaultLang(): String? {
        var declaredField = aClass?.getDeclaredField("closeLanguageDefault")
        declaredField?.isAccessible = true

        Log.e("PersonalizeUtils", "closeLanguageDefault==>" + declaredField)
        // Reads the field as Object and calls toString, so any field type works; a null field
        // value gives null.
        return declaredField?.get(personalizeInstance)?.toString()
    }

    /**
     * 获取业务权限默认值
     */
    fun  getCloseBusinessPermission(): Boolean? {
        var declaredField = aClass?.getDeclaredField("closeBusinessPermission")
        declaredField?.isAccessible = true
        var closeBusinessPermission = declaredField?.getBoolean(personalizeInstance)
        Log.e("PersonalizeUtils", "closeBusinessPermission==>" + closeBusinessPermission)
        return closeBusinessPermission
    }

    fun getIsAppNavi(): Boolean? {
        var declaredField = aClass?.getDeclaredField("isAppNavi")
        declaredField?.isAccessible = true
        var closeBusinessPermission = declaredField?.getBoolean(personalizeInstance)
        Log.e("PersonalizeUtils", "isAppNavi==>" + closeBusinessPermission)
        return closeBusinessPermission
    }

    fun getIchacheAppType(): Int {
        var declaredField = aClass?.getDeclaredField("ichacheappType")
        declaredField?.isAccessible = true
        var closeBusinessPermission = declaredField?.getInt(personalizeInstance)
        Log.e("PersonalizeUtils", "ichacheappType==>" + closeBusinessPermission)
        // Falls back to 0 when no class was loaded.
        return closeBusinessPermission ?: 0
    }
}
