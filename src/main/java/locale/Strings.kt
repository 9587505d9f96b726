/*
 * Holds one process-wide locale that starts as the default locale; setLocale replaces it with a
 * language and country pair.
 */
package locale

import java.util.Locale

/**
 * Locale of the date picker texts, set before a picker dialog is built.
 */
class Strings {
    companion object {
        var locale: Locale = Locale.getDefault()

        fun setLocale(language: String, country: String) {
            locale = Locale(language, country)
        }
    }
}
