/*
 * Process-wide mutable values that start from the device locale when the object is first used; a
 * change applies to every picker that reads them afterwards.
 */
package settings

import java.util.Locale

/**
 * Settings of the date picker dialogs: the language and country of their texts and their theme
 * style (-1 keeps the dialog's default theme).
 */
object PickerSettings {
    var language: String = Locale.getDefault().language
    var country: String = Locale.getDefault().country
    var themeColor: Int = -1
}
