/*
 * Fixed table of selectable languages, each pairing a lookup key with a Locale and a display name,
 * plus lookups by key over that table. Matching is exact and case-sensitive through
 * Objects.equals.
 */
package app.common;

import com.ww.appcore.bean.LanguageBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class LanguageConfig {
    /**
     * Mutable public list, so any change to it affects every lookup. The first match wins, so keys
     * should stay unique. Distinct keys may share a Locale, as "zh" and "zh_t" do.
     */
    public static ArrayList<LanguageBean> languages = new ArrayList<>(Arrays.asList(new LanguageBean[]{new LanguageBean("en", Locale.ENGLISH, "English"), new LanguageBean("es", new Locale("es"), "Español"), new LanguageBean("vi", new Locale("vi"), "Tiếng Việt"), new LanguageBean("ru", new Locale("ru"), "Pусский"), new LanguageBean("mn", new Locale("mn"), "Mонгол"), new LanguageBean("ar", new Locale("ar"), "العربية"), new LanguageBean("pt", new Locale("pt"), "Português"), new LanguageBean("sq", new Locale("sq"), "shqip"), new LanguageBean("tr", new Locale("tr"), "Türkiye"), new LanguageBean("de", new Locale("de"), "Deutsch"), new LanguageBean("fa", new Locale("fa"), "فارسی"), new LanguageBean("it", new Locale("it"), "Italiano"), new LanguageBean("pl", new Locale("pl"), "Polski"), new LanguageBean("fr", new Locale("fr"), "Français"), new LanguageBean("th", new Locale("th"), "ไทย"), new LanguageBean("bn", new Locale("bn"), "বাংলা ভাষার"), new LanguageBean("km", new Locale("km"), "ជនជាតិខ្មែរ"), new LanguageBean("id", new Locale("id"), "Bahasa Indonesia"), new LanguageBean("hu", new Locale("hu"), "Magyar"), new LanguageBean("nl", new Locale("nl"), "Nederlands"), new LanguageBean("ka", new Locale("ka"), "ქართული"), new LanguageBean("zh-hant", Locale.TRADITIONAL_CHINESE, "中文(繁體)"), new LanguageBean("zh", Locale.SIMPLIFIED_CHINESE, "中文(大陆)"), new LanguageBean("zh_t", Locale.SIMPLIFIED_CHINESE, "中文(海外)")}));
    /**
     * Carries no state; all lookups are static.
     */
    public static final LanguageConfig INSTANCE = new LanguageConfig();

    public static final ArrayList<LanguageBean> getLanguages() {
        return languages;
    }

    /**
     * Linear search that returns the first entry whose key equals languageKey, or null when none
     * does; a null key matches only an entry whose key is null.
     */
    public static final LanguageBean findLanguage(String languageKey) {
        Iterator it = getLanguages().iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (Objects.equals(((LanguageBean) element).getLanguageKey(), languageKey)) {
                    return (LanguageBean) element;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * True on the first key match, false after a full scan without one.
     */
    public static final boolean hasLanguage(String languageKey) {
        Iterator it = getLanguages().iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (Objects.equals(((LanguageBean) element).getLanguageKey(), languageKey)) {
                    return element != null;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Behaves like findLanguage: the first match, or null.
     */
    public static final LanguageBean getLanguage(String languageKey) {
        Iterator it = getLanguages().iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (Objects.equals(((LanguageBean) element).getLanguageKey(), languageKey)) {
                    return (LanguageBean) element;
                }
            } else {
                return null;
            }
        }
    }
}
