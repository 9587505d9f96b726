/*
 * Describes one selectable language: a key, a Locale, a display name, a flag value and whether it
 * is currently checked. Both constructors store the given key, locale and name, only the
 * four-argument one also sets the flag, and the selection always starts unchecked.
 */
package com.ww.appcore.bean;

import java.util.Locale;

public final class LanguageBean {
    private boolean isChecked;
    private String languageKey;
    private String languageName;
    private Locale locale;
    private int nationalFlag;

    /**
     * The English defaults assigned first are overwritten by the arguments in the next three
     * statements, so they never survive construction and a null argument is stored as null.
     * nationalFlag stays 0 with this constructor.
     */
    public LanguageBean(String languageKey, Locale locale, String languageName) {
        Locale ENGLISH = Locale.ENGLISH;
        this.languageKey = ENGLISH.getLanguage();
        this.locale = ENGLISH;
        this.languageName = "";
        this.languageKey = languageKey;
        this.locale = locale;
        this.languageName = languageName;
    }

    public final String getLanguageKey() {
        return this.languageKey;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final int getNationalFlag() {
        return this.nationalFlag;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
    }

    public final void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public final void setLocale(Locale locale) {
        this.locale = locale;
    }

    public final void setNationalFlag(int nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    /**
     * Works like the three-argument constructor and also stores nationalFlag.
     */
    public LanguageBean(String languageKey, Locale locale, String languageName, int nationalFlag) {
        Locale ENGLISH = Locale.ENGLISH;
        this.languageKey = ENGLISH.getLanguage();
        this.locale = ENGLISH;
        this.languageName = "";
        this.languageKey = languageKey;
        this.locale = locale;
        this.languageName = languageName;
        this.nationalFlag = nationalFlag;
    }
}
