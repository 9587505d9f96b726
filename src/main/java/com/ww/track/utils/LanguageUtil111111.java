/*
 * Manages the app language: a table of supported codes mapped to Locales, first-run selection of a
 * stored "language" preference from the device locale, and a separate "language_ip" preference
 * that picks the server base URL. Chinese is split into "zh" for mainland China and "zh_t" for
 * other regions by checking the device country. When PersonalizeUtils reports language selection
 * closed, its default language replaces device detection. initCurrent turns a code into a position
 * in listArr, so the order of its cases must match that array. changeAppLanguage and
 * attachBaseContext apply the chosen Locale to a Context's resources.
 */
package com.ww.track.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import util.PreferenceHelper;
import app.config.AppConfig;
import com.welrodor.utils.common.LogUtils;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.track.constans.NetConfig;
import com.ww.track.utils.personalutils.PersonalizeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class LanguageUtil111111 {
    /**
     * App-level code for Chinese outside mainland China; it is not a Locale language code.
     */
    public final static String ZH = "zh";
    public final static String ZH_T = "zh_t";

    public final static String EN = "en";
    public final static String VI = "vi";
    public final static String RU = "ru";
    public final static String MN = "mn";
    public final static String ES = "es";
    public final static String AR = "ar";
    public final static String PT = "pt";
    public final static String SQ = "sq";
    public final static String TR = "tr";
    public final static String DE = "de";
    public final static String FA = "fa";
    public final static String IT = "it";
    public final static String PL = "pl";
    public final static String FR = "fr";
    public final static String TH = "th";
    public final static String BN = "bn";
    /**
     * Holds "km"; getLocaleByLanguage also accepts "kh" as an alias.
     */
    public final static String KH = "km";
    public final static String ID = "id";


    /**
     * Keys are the codes isSupportLanguage accepts; ZH_T maps to the same Locale as ZH.
     */
    private static HashMap<String, Locale> mSupportLanguages = new HashMap<String, Locale>() {
        {
            put(EN, Locale.ENGLISH);
            put(ZH, Locale.SIMPLIFIED_CHINESE);
            put(VI, new Locale(VI));
            put(RU, new Locale(RU));
            put(MN, new Locale(MN));
            put(ES, new Locale(ES));
            put(AR, new Locale(AR));
            put(PT, new Locale(PT));
            put(SQ, new Locale(SQ));
            put(TR, new Locale(TR));
            put(DE, new Locale(DE));
            put(FA, new Locale(FA));
            put(IT, new Locale(IT));
            put(PL, new Locale(PL));
            put(FR, new Locale(FR));
            put(TH, new Locale(TH));
            put(BN, new Locale(BN));
            put(KH, new Locale(KH));
            put(ID, new Locale(ID));
            put(ZH_T, Locale.SIMPLIFIED_CHINESE);
        }
    };


    /**
     * 返回对应的选中项
     *
     * @param lanugage
     */
    public static int initCurrent(String lanugage) {
        // Maps a code to its listArr position, for example ZH to 0, ZH_T to 1, EN to 2 and ID to
        // 19; unknown codes give 0. A null argument throws from the string switch.
        LogUtils.e("lang = " + lanugage);
        int currentIndex = 0;
        switch (lanugage) {
            case ZH_T:
                currentIndex = 1;
                break;
            case ZH:
                currentIndex = 0;
                break;
            case EN:
                currentIndex = 2;
                break;
            case VI:
                currentIndex = 3;
                break;
            case RU:
                currentIndex = 4;
                break;
            case MN:
                currentIndex = 5;
                break;
            case ES:
                currentIndex = 6;
                break;
            case AR:
                currentIndex = 7;
                break;
            case PT:
                currentIndex = 8;
                break;
            case SQ:
                currentIndex = 9;
                break;
            case TR:
                currentIndex = 10;
                break;
            case DE:
                currentIndex = 11;
                break;
            case FA:
                currentIndex = 12;
                break;
            case IT:
                currentIndex = 13;
                break;
            case PL:
                currentIndex = 14;
                break;
            case FR:
                currentIndex = 15;
                break;
            case TH:
                currentIndex = 16;
                break;
            case BN:
                currentIndex = 17;
                break;
            case KH:
                currentIndex = 18;
                break;
            case ID:
                currentIndex = 19;
                break;
            default:
                currentIndex = 0;
                break;
        }
        return currentIndex;
    }

    /**
     * True only when the API language is ar or fa.
     */
    public static boolean isRTL() {

        String language = LanguageUtils.getLanguageToApi();
        if (TextUtils.isEmpty(language)) {
            return false;
        }
        if (!isSupportLanguage(language)) {
            return false;
        }

        return AR.equals(language) || FA.equals(language);
    }

    /**
     * With language selection closed, a non-empty default language is stored and the method
     * returns without touching the first-check flag.
     */
    public static void initLocal() {
        String language;
        PersonalizeUtils instance = PersonalizeUtils.Companion.getInstance();
        Boolean closeLanguage = instance.getCloseLanguage();
        // 关闭语言选择时只使用默认语言
        if (closeLanguage == Boolean.TRUE) {
            language = instance.getDefaultLang();
            if (!TextUtils.isEmpty(language)) {
                PreferenceHelper.get().setCache("language", language);
            }
            return;
        }
        // 1、获取当前系统的语言

        language = getSystemLanguage();
        // -1 is treated as not yet checked; after storing a language the flag is set to 0, so
        // later calls return early.
        int state = PreferenceHelper.get().getInt("first_check_language");
        if (state == -1) { // 第一次检查

            LogUtils.e("LanguageUtil 系统语言：" + language);
            // 2、然后判断当前系统的语言是否被支持，
            if (isSupportLanguage(language)) {
                LogUtils.e("LanguageUtil 本系统支持！");
                // 4、如果支持
                // zh_CN 简体中文
                // zh_TW 繁体中文
                // zh:中文
                if (TextUtils.equals(language, ZH)) {//含中文
                    // 支持国内版本：
                    //国内：简体中文
                    //国外：非简体中文 下当做繁体中文
                    if (TextUtils.equals(getCountry(), "CN")) {
                        PreferenceHelper.get().setCache("language", language);
                    } else {
                        PreferenceHelper.get().setCache("language", ZH_T);
                    }
                } else {
                    PreferenceHelper.get().setCache("language", language);
                }

            } else {
                LogUtils.e("LanguageUtil 本系统不支持！通用英文");
                // 3、那么系统通用英文
                PreferenceHelper.get().setCache("language", EN);
            }
            // 首次登陆修改好之后把这个表示改了！
            PreferenceHelper.get().setCache("first_check_language", 0);

        } else {

            LogUtils.e("LanguageUtil 非第一次登录！");
            return;
        }

    }

    /**
     * Computes and caches "language_ip" from the device locale the same way initLocal does, lets a
     * configured default override it, selects BASE_URL, and returns the listArr label.
     */
    public static String changeIp() {
        String language = PreferenceHelper.get().getString("language_ip");
        if (TextUtils.isEmpty(language)) {
            // 本地
            language = getSystemLanguage();
            // 2、然后判断当前系统的语言是否被支持，
            if (isSupportLanguage(language)) {
                // 4、如果支持
                // zh_CN 简体中文
                // zh_TW 繁体中文
                // zh:中文
                if (TextUtils.equals(language, ZH)) {
                    // 支持国内版本：
                    //国内：简体中文
                    //国外：非简体中文 下当做繁体中文
                    if (TextUtils.equals(getCountry(), "CN")) {
                        PreferenceHelper.get().setCache("language_ip", language);
                    } else {
                        language = ZH_T;
                        PreferenceHelper.get().setCache("language_ip", language);
                    }
                } else {
                    PreferenceHelper.get().setCache("language_ip", language);
                }
            } else {
                // 3、那么系统通用英文
                language = EN;
                PreferenceHelper.get().setCache("language_ip", language);
            }
        }
        PersonalizeUtils instance = PersonalizeUtils.Companion.getInstance();
        Boolean closeLanguage = instance.getCloseLanguage();
        // 当前ip修改
        if (closeLanguage == Boolean.TRUE) {
            String defaultLang = instance.getDefaultLang();
            if (!TextUtils.isEmpty(defaultLang)) {
                PreferenceHelper.get().setCache("language_ip", defaultLang);
                language = defaultLang;
            }
        }
        //根据语言选择服务器地址
        if (TextUtils.equals(language, ZH)) {
            // 国内
            NetConfig.BASE_URL = "https://cn.tracking.example/";
        } else {
            // 国外
            NetConfig.BASE_URL = "https://global.tracking.example/";
        }
        RetrofitUtil.init(NetConfig.BASE_URL, 30L, "73");
        RetrofitUtil.release();
        // For example "zh_t" gives index 1, so the label returned is "中文(海外)".
        int index = LanguageUtil111111.initCurrent(language);
        return listArr[index];
    }

    public static boolean isChina() {
        return AppConfig.getInstance().isChinese();
    }

    public static boolean isEnglish() {
        return AppConfig.getInstance().isEnglish();
    }

    /**
     * 是否为当前App的中文版本
     */
    public static boolean isInnerAppChina() {

        // True only when the stored language is exactly "zh"; "zh_t" gives false.
        if (!ZH.equals(PreferenceHelper.get().getLanguage("language"))) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Language part only, so a zh_TW device gives "zh".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static boolean isChange(String language) {
        PreferenceHelper.get().getString("language");
        return true;
    }

    //改变App当前配置的语言
    public static void changeAppLanguage(Context context, String sta) {
        // Chinese variants share the same resources, so "zh_t" is applied as "zh".
        if (ZH_T.equals(sta)) {
            sta = ZH; // 繁体和中文一样
        }
        String sta2 = sta;
        // "id" is changed to "in", the older Java code for Indonesian; the locale is looked up by
        // the original code.
        if (ID.equals(sta)) {
            sta2 = "in";
        }
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale locale = getLocaleByLanguage(sta);
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale); // apply locale
        } else {
            config.locale = locale;
        }

        // Changes the context's Resources in place, unlike updateResources, which returns a new
        // context.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * 禁止字体大小随系统的改变而改变
     */
    private static Float processFontScale(Configuration configuration) {
        // Caps scaling at 1, so 1.3 becomes 1.0 while 0.85 stays 0.85.
        float fontScale = configuration.fontScale;
        if (fontScale > 1) {
            return Float.valueOf(1f);
        }
        return Float.valueOf(fontScale);
    }

    private static boolean isSupportLanguage(String language) {
        return mSupportLanguages.containsKey(language);
    }

    public static String getSupportLanguage(String language) {
        // Unsupported codes fall back to English.
        if (isSupportLanguage(language))
            return language;
        return EN;
    }

    public static Locale getLocaleByLanguage(String language) {
        // Order of checks: "bd" and "kh" aliases first, then table codes; otherwise the device
        // default Locale is returned if its language matches any table Locale, else English. A
        // device set to de_AT with code "xx" gets de_AT back, country included.
        if ("bd".equals(language)) {
            return new Locale(BN);
        } else if ("kh".equals(language)) {
            return new Locale(KH);
        } else if (isSupportLanguage(language)) {
            return mSupportLanguages.get(language);
        } else {
            Locale current = Locale.getDefault();
            Set<String> keys = mSupportLanguages.keySet();
            for (String key : keys) {
                if (TextUtils.equals(mSupportLanguages.get(key).getLanguage(), current.getLanguage())) {
                    return current;
                }
            }
        }
        return Locale.ENGLISH;
    }

    /**
     * Callers must use the returned context: on N and later it is a new configuration context,
     * below N the given context's resources are changed and the same context is returned.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        changeAppLanguage(context, language);

        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        // "zh_t" is not converted here, but the table already maps it to the same Locale as "zh".
        Resources resources = context.getResources();
        Locale locale = LanguageUtil111111.getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }


    /**
     * Twenty labels in initCurrent order, indices 0 to 19, so adding a language needs a new entry
     * here and a matching case there.
     */
    public static String[] listArr = new String[]{
            "中文(大陆)",
            "中文(海外)",
            "English",
            "Tiếng Việt",
            "Pусский",
            "Mонгол",
            "Español",
            "العربية",
            "Português",
            "shqip",
            "Türkiye",
            "Deutsch",
            "فارسی",
            "Italiano",
            "Polski",
            "Français",
            "ไทย",
            "বাংলা ভাষার",
            "\u1787\u1793\u1787\u17b6\u178f\u17b7\u1781\u17d2\u1798\u17c2\u179a",
            "Bahasa Indonesia"
    };

}
