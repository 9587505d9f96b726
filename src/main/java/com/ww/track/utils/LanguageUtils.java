/*
 * Picks, stores and applies the app's display language, and exposes the stored choice through
 * static wrappers that all forward to one shared LanguageHelper. Two preference keys are kept
 * apart: initLanguage fills "language" once from the system locale or from the personalize
 * switch's default, and the getters read that key back through LanguageConfig. resolveLanguageName
 * fills "language_ip" the same way and also reconfigures the network base URL from it.
 * applyLanguage turns a language and country into a Locale and applies it to a Context, building a
 * new Context on API 24 and above and updating resources in place below that. Both paths clamp the
 * font scale to at most 1.0.
 */
package com.ww.track.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import app.config.AppConfig;
import util.Logger;
import util.PreferenceHelper;

import com.ww.appcore.bean.LanguageBean;

import app.common.LanguageConfig;

import app.personalize.PersonalizeReader;

import app.net.RetrofitProvider;

import api.ApiConfig;

import app.logging.LogUtils;

import java.util.Locale;

public final class LanguageUtils {
    /**
     * Single shared helper that every static method of LanguageUtils forwards to; it has no
     * fields, so all state lives in preferences.
     */
    public static final LanguageHelper helper = new LanguageHelper();

    /**
     * Callers must use the returned Context, because on API 24 and above the passed Context is
     * left as it was and only a new one carries the locale.
     */
    public static Context applyLanguage(Context context, String language, String country) {
        return LanguageUtils.helper.applyLanguage(context, language, country);
    }

    public static String resolveLanguageName() {
        return LanguageUtils.helper.resolveLanguageName();
    }

    public static String getLanguageCode() {
        return LanguageUtils.helper.getLanguageCode();
    }

    public static String getCountry() {
        return LanguageUtils.helper.getCountryCode();
    }

    /** The stored language in the spelling the API expects (same as getStoredLanguage). */
    public static String getLanguageToApi() {
        return getStoredLanguage();
    }

    public static String getStoredLanguage() {
        return LanguageUtils.helper.getStoredLanguage();
    }

    public static Locale getLocale(String language) {
        return LanguageUtils.helper.getLocale(language);
    }

    public static void initLanguage() {
        LanguageUtils.helper.initLanguage();
    }

    /**
     * Returns whatever AppConfig's isChinese() reports; no preference from this class is read.
     */
    public static boolean isLoggedIn() {
        return LanguageUtils.helper.isLoggedIn();
    }

    public static boolean isChinese() {
        return LanguageUtils.helper.isChinese();
    }

    public static final class LanguageHelper {
        public LanguageHelper() {
        }

        public final Context applyLanguage(Context context, String language, String country) {
            // API 24 and above get a new Context from createContext, while older versions have the
            // existing Context's resources updated and get the same Context back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context = createContext(context, language, country);
            } else {
                updateLocale(context, language, country);
            }
            return context;
        }

        public final void updateLocale(Context context, String language, String country) {
            Resources resources = null;
            // An empty or null language returns before any resource is changed.
            if (TextUtils.isEmpty(language)) {
                return;
            }
            if (context != null) {
                resources = context.getResources();
            }
            Configuration configuration = null;
            if (resources != null) {
                configuration = resources.getConfiguration();
            }
            // A null or empty country becomes "", so ("en", null) yields a Locale with language en
            // and no country.
            String realCountry = country == null || country.length() == 0 ? "" : country;
            Locale locale = new Locale(language, realCountry);
            if (configuration != null) {
                // Font scale passes through getFontScale before the locale is set, so a system
                // scale of 1.3 is written back as 1.0 while 0.85 stays.
                configuration.fontScale = getFontScale(configuration);
            }
            if (configuration != null) {
                configuration.setLocale(locale);
            }
            if (resources != null) {
                // Writes the changed configuration back into the same Resources object, which is
                // how this path takes effect without a new Context; with no Context nothing is
                // written.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }

        /**
         * Resolves the code kept under "language_ip", points the API base URL at the host matching
         * it, and returns LanguageConfig's display name for that code, or null when LanguageConfig
         * has no entry.
         */
        public final String resolveLanguageName() {
            String systemLanguage = "";
            String language = PreferenceHelper.getInstance().getString("language_ip");
            // The system language is consulted only when nothing is stored yet; the result is
            // saved, so later calls reuse it unless the personalize switch below replaces it.
            if (TextUtils.isEmpty(language)) {
                // 读取系统语言
                language = getSystemLanguage();
                if (LanguageConfig.hasLanguage(language)) {
                    // 本系统支持
                    if (TextUtils.equals(language, "zh")) {
                        // 中文、判断地区
                        String cus = getCountry2();
                        // Chinese is split by system country: zh with country CN is stored as zh,
                        // while zh with TW or any other country becomes zh-hant. A system language
                        // LanguageConfig does not list falls back to en.
                        if (TextUtils.equals(cus, "CN")) {
                            //简中
                            PreferenceHelper.getInstance().put("language_ip", language);
                        } else {
                            // 繁中
                            language = "zh-hant";
                            PreferenceHelper.getInstance().put("language_ip", language);
                        }
                    } else {
                        //其它支持语言
                        PreferenceHelper.getInstance().put("language_ip", language);
                    }
                } else {
                    //通用英文
                    language = "en";
                    PreferenceHelper.getInstance().put("language_ip", language);
                }
            }

            // 使用开关语言接管
            PersonalizeReader pr = PersonalizeReader.Companion.getInstance();
            // When the personalize close-language switch is TRUE and has a non-empty default, that
            // default replaces whatever was stored or detected, on every call.
            if (pr.getCloseLanguage() == Boolean.TRUE) {
                String def = pr.getCloseLanguageDefault();
                if (!TextUtils.isEmpty(def)) {
                    language = def;
                    PreferenceHelper.getInstance().put("language_ip", language);
                }
            }

            // Only the exact code zh selects the first host; zh-hant, en and every other code
            // select the second.
            if (TextUtils.equals(language, "zh")) {
                ApiConfig.baseUrl = ApiConfig.host("https://www.track-cn.example/");
            } else {
                ApiConfig.baseUrl = ApiConfig.host("https://www.track.example/");
            }
            // On every call the base URL is pushed into RetrofitProvider and reset is called after
            // it, with the other two arguments fixed.
            RetrofitProvider.configure(ApiConfig.baseUrl, 30L, "73");
            RetrofitProvider.reset();

            // The name comes from LanguageConfig's entry for the final code, so a code with no
            // entry yields null.
            LanguageBean languageBean = LanguageConfig.getLanguage(language);
            if (languageBean != null) {
                systemLanguage = languageBean.getLanguageName();
            } else {
                systemLanguage = null;
            }
            return systemLanguage;
        }

        // 获取系统国家
        public final String getCountry2() {
            return Locale.getDefault().getCountry();
        }

        public final String getLanguageCode() {
            // Reads the "language" key, not "language_ip", and returns the language part of the
            // matching entry's Locale; a code LanguageConfig does not know gives en.
            String language = PreferenceHelper.getInstance().getString("language");
            LanguageBean currentLanguage = LanguageConfig.getLanguage(language);
            if (currentLanguage != null) {
                String language1 = currentLanguage.getLocale().getLanguage();
                return language1;
            }
            return "en";
        }

        /**
         * Same lookup as getLanguageCode but returns the Locale's country, or "" when
         * LanguageConfig has no entry.
         */
        public final String getCountryCode() {
            String language = PreferenceHelper.getInstance().getString("language");
            LanguageBean currentLanguage = LanguageConfig.getLanguage(language);
            if (currentLanguage != null) {
                return currentLanguage.getLocale().getCountry();
            }
            return "";
        }

        public final String getStoredLanguage() {
            String language = PreferenceHelper.getInstance().getString("language");
            // Rewrites three stored codes: zh_t to zh, bn to bd and km to kh; any other value,
            // null included, is returned unchanged.
            if (TextUtils.equals("zh_t", language)) {
                language = "zh";
            } else if (TextUtils.equals("bn", language)) {
                language = "bd";
            } else if (TextUtils.equals("km", language)) {
                language = "kh";
            }
            return language;
        }

        /**
         * Falls back in order: the entry for the given code, then the entry for the system's
         * default language, then Locale.ENGLISH; an unknown code on a de system gives de's Locale
         * only if LanguageConfig lists de.
         */
        public final Locale getLocale(String language) {
            LanguageBean languageBean = LanguageConfig.getLanguage(language);
            if (languageBean != null) {
                return languageBean.getLocale();
            }
            LanguageBean languageBean2 = LanguageConfig.getLanguage(Locale.getDefault().getLanguage());
            if (languageBean2 != null) {
                return languageBean2.getLocale();
            }
            return Locale.ENGLISH;
        }

        public final String getSystemLanguage() {
            String language = Locale.getDefault().getLanguage();

            // Logs the detected language at error level on each call, including every time
            // resolveLanguageName or initLanguage consults it.
            LogUtils.logError("LanguageUtils ", "当前系统语言为" + language);
            return language;
        }


        /**
         * Fills the "language" key from the system locale only once, on the first check; later
         * calls return without change unless the personalize switch is on.
         */
        public final void initLanguage() {
            // 使用开关语言接管
            PersonalizeReader pr = PersonalizeReader.Companion.getInstance();
            // With the switch TRUE, its non-empty default is stored on every call and the method
            // returns early, so first_check_language is neither read nor cleared.
            if (pr.getCloseLanguage() == Boolean.TRUE) {
                String def = pr.getCloseLanguageDefault();
                if (!TextUtils.isEmpty(def)) {
                    PreferenceHelper.getInstance()
                            .put("language", def);
                }
                return;
            }

            // 1.  读取系统语言
            String systemLanguage = getSystemLanguage();
            boolean isFirstLogin;
            // =-1 第一次登录
            Integer firstNum = PreferenceHelper
                    .getInstance().getInt("first_check_language");
            // Only a stored value of exactly -1 counts as the first check; null or any other
            // number returns below.
            if (firstNum != null && firstNum == -1) {
                isFirstLogin = true;
            } else {
                isFirstLogin = false;
            }

            if (!isFirstLogin) {
                Logger.log("LanguageUtil 非第一次登录！");
                return;
            }
            Logger.log("LanguageUtil 系统语言：" + systemLanguage);

            if (LanguageConfig.hasLanguage(systemLanguage)) {
                // 本系统支持
                Logger.log("LanguageUtil 本系统支持！");
                // Same choice as resolveLanguageName: zh with country CN stays zh, zh elsewhere
                // becomes zh-hant, other supported codes are kept and unsupported ones become en,
                // but here the result goes to "language".
                if (TextUtils.equals(systemLanguage, "zh")) {
                    // 中文、判断地区
                    String country = getCountry2();
                    if (TextUtils.equals(country, "CN")) {
                        //简中
                        PreferenceHelper.getInstance()
                                .put("language", systemLanguage);
                    } else {
                        //繁中
                        PreferenceHelper.getInstance()
                                .put("language", "zh-hant");
                    }
                } else {
                    //其它支持语言
                    PreferenceHelper.getInstance()
                            .put("language", systemLanguage);
                }

            } else {
                // 2.通用英文
                Logger.log("LanguageUtil 本系统不支持！通用英文");
                PreferenceHelper.getInstance()
                        .put("language", "en");
            }

            // Setting the flag to 0 ends the first-check state, so this detection does not run
            // again until something writes -1 back.
            PreferenceHelper.getInstance()
                    .put("first_check_language", 0);

        }

        public final boolean isLoggedIn() {
            return AppConfig.getInstance().isChinese();
        }

        public final boolean isChinese() {
            // True only when the stored entry's Locale language is exactly zh; an unknown stored
            // code maps to en and gives false.
            return "zh".equals(getLanguageCode());
        }

        public final float getFontScale(Configuration configuration) {
            // Returns the configuration's font scale when it is at most 1.0 and 1.0 otherwise, so
            // 1.15 becomes 1.0 and 0.9 stays 0.9; a null configuration also gives 1.0.
            Float f = configuration != null ? configuration.fontScale : null;
            if (f != null) {
                if (f <= 1.0f) {
                    return f.floatValue();
                }
            }
            return 1.0f;
        }

        @TargetApi(24)
        public final Context createContext(Context context, String language, String country) {
            Context updatedContext = null;
            Resources resources = context != null ? context.getResources() : null;
            // A null or empty country becomes "" here too, so the Locale carries only the
            // language.
            String realCountry = country == null || country.length() == 0 ? "" : country;
            Locale locale = new Locale(language, realCountry);
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            if (configuration != null) {
                configuration.fontScale = getFontScale(configuration);
            }
            if (configuration != null) {
                configuration.setLocale(locale);
            }
            if (configuration != null) {
                // Sets both the primary locale and a one-entry LocaleList, so the list holds only
                // the chosen locale.
                configuration.setLocales(new LocaleList(locale));
            }
            if (context != null) {
                // Returns a new Context built from the changed configuration, or null when no
                // Context was given.
                updatedContext = context.createConfigurationContext(configuration);
            }
            return updatedContext;
        }

    }
}
