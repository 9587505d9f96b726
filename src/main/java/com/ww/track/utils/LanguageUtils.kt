/*
 * Stores the app's display language and the server-region language in preferences under "language"
 * and "language_ip", and maps them to API codes and Locales. initLocal picks the display language
 * once from the system locale, guarded by "first_check_language", unless personalization closes
 * language choice and imposes its default. changeIp makes a similar first-time choice for
 * "language_ip", then picks the base URL from it and reinitializes Retrofit. attachBaseContext
 * applies a language to a Context, capping font scale at 1.0. Language-to-locale lookups go
 * through LanguageConst.getCurrentLanguage and fall back to English.
 */
package com.ww.track.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.ixbevel.utilslibrary.MLog
import util.PreferenceHelper
import app.config.AppConfig
import com.welrodor.utils.common.LogUtils
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.track.constans.NetConfig
import com.ww.track.utils.personalutils.PersonalizeUtils
import java.util.Locale

class LanguageUtils {
    companion object {
        const val TAG = "LanguageUtils"

        /**
         *
         * setLanguage @Description: 设置语言
         *
         */
        fun setLanguage(language:String?) {
            // An empty or null argument is stored as "en", so this path never caches an empty
            // language.
            var language = language
            if (TextUtils.isEmpty(language)) {
                language = Locale.ENGLISH.language
            }
            MLog.e(TAG, "设置当前语言设置为==> $language")
            PreferenceHelper.get().setCache("language", language)
        }


        fun setLanguageIp(language: String?) {
            var language = language
            if (TextUtils.isEmpty(language)) {
                language = Locale.ENGLISH.language
            }
            PreferenceHelper.get().setCache("language_ip", language)
        }

        @JvmStatic
        fun getLanguageToApi(): String {
            var mAPPLanguage = PreferenceHelper.get().getLanguage("language")
            if (TextUtils.equals("zh_t", mAPPLanguage)) {
                mAPPLanguage = "zh"
            } else if (TextUtils.equals("bn", mAPPLanguage)) {
                mAPPLanguage = "bd"
            } else if (TextUtils.equals("km", mAPPLanguage)) {
                mAPPLanguage = "kh"
            }
            return mAPPLanguage
        }

        /**
         * 获取本地appLanguage
         * @return
         */
        fun getAppLanguage(context: Context?): String? {
            // Reads the language of the context's current configuration locale; a null anywhere
            // along the chain yields null.
            val resources = context?.resources
            val configuration = resources?.configuration
            val locale = configuration?.locale
            return locale?.language
        }
        @JvmStatic
        fun getLanguage():String{
            val cacheLanguage= PreferenceHelper.get().getString("language")
            val currentLanguage = LanguageConst.getCurrentLanguage(cacheLanguage)
            val language = if (currentLanguage != null) {
                currentLanguage.locale.language
            } else {
                "en"
            }
            return language
        }

        fun isChinese():Boolean{
            var currentLanguage= getLanguage()
            // Locale.SIMPLIFIED_CHINESE.language is "zh", so this matches the same case as
            // isInnerAppChina.
            return TextUtils.equals(currentLanguage,Locale.SIMPLIFIED_CHINESE.language)
        }
        /**
         * 获取接口语言
         * @return
         */
        fun getLanguageIp():String{
            var mLanguageIp =  PreferenceHelper.get().getString("language_ip")
            MLog.e("LanguageUtils ","当前app语言ip为"+mLanguageIp)
            return mLanguageIp
        }


        /**
         * 获取系统语言
         * @return
         */
         fun getSystemLanguage(): String? {
            var mSystemLanguage = Locale.getDefault().language

            MLog.e("LanguageUtils ","当前系统语言为"+mSystemLanguage)
            return mSystemLanguage
        }

        /**
         * 获取系统国家
         */
        fun getCountry(): String? {
            // Returns the same default-locale country as getSystemLanguageCountry.
            return Locale.getDefault().country
        }

        /**
         * 获取系统国家
         */
        fun getSystemLanguageCountry(): String? {
            return Locale.getDefault().country
        }

        /**
         * 获取本地app国家
         */
        fun getAppLanguageCountry(context: Context?): String? {
            val resources = context?.resources
            val configuration = resources?.configuration
            val locale = configuration?.locale
            return locale?.country
        }

        /**
         * 是否为国内环境
         */
        @JvmStatic
        fun isChina(): Boolean {
            return         AppConfig.getInstance().isChinese
        }

        /**
         * 应用内语言是否为中文
         * @return
         */
        @JvmStatic
        fun isInnerAppChina(): Boolean {
                  return "zh" == getLanguage()
        }

        @JvmStatic
        fun getLocaleByLanguage(language: String): Locale {
            val currentLanguage = LanguageConst.getCurrentLanguage(language)
            if (currentLanguage != null) {
                return currentLanguage.locale
            }
            val defaultLanguage = LanguageConst.getCurrentLanguage(Locale.getDefault().language)
            if (defaultLanguage != null) {
                return defaultLanguage.locale
            }
            return Locale.ENGLISH
        }

        /**
         * 初始化本地语言
         */
        @JvmStatic
        fun initLocal() {
            val personalizeUtils = PersonalizeUtils.getInstance()
             // When personalization closes language selection, a non-empty defaultLang overwrites
             // "language" on every call, and first-run detection is skipped entirely.
             if (personalizeUtils.closeLanguage === true) {
                val defaultLang = personalizeUtils.defaultLang
                //有默认语言
                if (!TextUtils.isEmpty(defaultLang)) {
                      PreferenceHelper.get().setCache("language",defaultLang)
                }
                return
            }
            val systemLanguage = getSystemLanguage()

            val firstCheckLanguage =  PreferenceHelper.get().getInt("first_check_language")
             //非首次进入
             if (firstCheckLanguage != -1) {
                LogUtils.e("LanguageUtil 非第一次登录！")
                return
            }
             //首次进入
            LogUtils.e("LanguageUtil 系统语言：$systemLanguage")
            if (LanguageConst.isSupportLanguage(systemLanguage)) { //本系统支持语言
                LogUtils.e("LanguageUtil 本系统支持！")
                // A Chinese system language is split by country: "zh" with country "CN" stores
                // "zh", while any other country, such as "TW", stores "zh_t".
                if (TextUtils.equals(systemLanguage, "zh")) { //本地选择中文
                    if (TextUtils.equals(
                            getCountry(),
                            "CN"
                        )
                    ) { //中国大陆使用简体中文
                      PreferenceHelper.get().setCache("language",systemLanguage)
                    } else { //其他地区使用繁体中文
                        PreferenceHelper.get().setCache("language","zh_t")
                    }
                } else { //非中文
                        PreferenceHelper.get().setCache("language",systemLanguage)
                }
            } else { //本系统不支持
                LogUtils.e("LanguageUtil 本系统不支持！通用英文")
                 PreferenceHelper.get().setCache("language","en")
            }
                // Marks detection as done, so later launches keep whatever language is stored.
                PreferenceHelper.get().setCache("first_check_language",0)
        }

        /**
         * 切换国内外接口
         */
        @JvmStatic
        fun changeIp(): String? {
            var langIp =  PreferenceHelper.get().getString("language_ip")

            //首次进入
            if (TextUtils.isEmpty(langIp)) {
                val systemLanguage = getSystemLanguage()
                langIp = systemLanguage
                //本系统支持语言
                if (LanguageConst.isSupportLanguage(systemLanguage)) {
                    //本地选择中文
                    if (TextUtils.equals(systemLanguage, "zh")) {
                        //中国大陆使用简体中文
                        if (TextUtils.equals(getCountry(), "CN")) {
                             PreferenceHelper.get().setCache("language_ip",systemLanguage)
                        } else { //其他地区使用繁体中文
                            PreferenceHelper.get().setCache("language_ip","zh_t")
                            langIp = "zh_t";
                        }
                    } else { //非中文
                        PreferenceHelper.get().setCache("language_ip",systemLanguage)
                    }
                } else { //本系统不支持
                    PreferenceHelper.get().setCache("language_ip","en")
                    langIp = "en";
                }
            }
            val personalizeUtils = PersonalizeUtils.getInstance()
            // The personalization default overrides langIp on every call, even when a value was
            // already stored.
            if (personalizeUtils.closeLanguage === true) {
                val defaultLang = personalizeUtils.defaultLang
                //有默认语言
                if (!TextUtils.isEmpty(defaultLang)) {
                    PreferenceHelper.get().setCache("language_ip",defaultLang)
                    langIp = defaultLang
                }
            }


            // Only an exact "zh" selects the first host; "zh_t", "en" and every other value select
            // the global host, and Retrofit is then reinitialized with that URL.
            NetConfig.BASE_URL = if (TextUtils.equals(
                    langIp,
                    "zh"
                )
            ) "https://cn.tracker.example/" else "https://global.tracker.example/"
            RetrofitUtil.init(NetConfig.BASE_URL, 30L, "73")
            RetrofitUtil.release()
            val currentLanguage = LanguageConst.getCurrentLanguage(langIp)
            // Returns the display name of the LanguageConst entry for langIp, or null when that
            // language has no entry.
            return currentLanguage?.languageName
        }

        @JvmStatic
        fun attachBaseContext(context: Context?, language: String): Context? {
            var context = context
            // On API 24 and later, a new configuration context is built and returned. Earlier
            // versions change the existing resources in place and return the same context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context = updateResources(context, language)
            } else {
                changeAppLanguage(context, language)
            }
            return context
        }

        private fun updateResources(context: Context?, language: String): Context? {
            var context = context
            val resources: Resources? = context?.resources
            val locale = Locale(language)
            val configuration: Configuration? = resources?.getConfiguration()
            configuration?.fontScale=  processFontScale(configuration)
            configuration?.setLocale(locale)
            configuration?.setLocales( LocaleList(locale))
            // The locale only takes effect if the caller uses this returned context, for example
            // by returning it from attachBaseContext.
            context = context?.createConfigurationContext(configuration!!)
            return context
        }

        /**
         * 改变App内部的国际化语言
         * @param newLanguage 要切换的语言 比如中文或者英文
         */
        private fun changeAppLanguage(context: Context?, newLanguage: String?) {
            // An empty language leaves the configuration, including font scale, untouched.
            if (TextUtils.isEmpty(newLanguage)) {
                return
            }
            val resources: Resources? = context?.resources
            val configuration: Configuration? = resources?.getConfiguration()
            val locale: Locale = Locale(newLanguage!!)
            configuration?.fontScale=  processFontScale(configuration)
            configuration?.setLocale(locale)
            resources?.updateConfiguration(configuration, resources.getDisplayMetrics())
        }

        private fun processFontScale(configuration: Configuration?):Float {
            val fontScale = configuration?.fontScale
            // Caps font scale at 1.0 so that larger system text sizes don't enlarge app text: 1.3
            // becomes 1.0, 0.85 stays 0.85, and a null scale becomes 1.0.
            return if (fontScale == null || fontScale > 1.0f) 1.0f else fontScale
        }
    }
}
