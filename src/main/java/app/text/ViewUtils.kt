package app.text

/**
 * Text helpers for views.
 */
object ViewUtils {

    /** The format filled with args, or "" when there is no format. The receiver is not read. */
    @JvmStatic
    fun formatOrEmpty(receiver: Any?, format: String?, vararg args: Any?): String =
        format?.let { String.format(it, *args) } ?: ""

    /** The text, or the default when it is null or empty. */
    fun orDefaultIfEmpty(text: String?, default: String): String =
        if (text.isNullOrEmpty()) default else text

    /** True only for a Boolean true. */
    fun Any?.isTrue(): Boolean = this == true

    /** The value as an Int (Gson numbers come as Double), or the default when missing or not a number. */
    fun Any?.parseIntValueOr(value: Any?, default: Int = 0): Int =
        value?.toString()?.toDoubleOrNull()?.toInt() ?: default

    /** The value as a Long (Gson numbers come as Double), or the default when missing or not a number. */
    @JvmStatic
    fun Any?.parseLongOrDefault(value: Any?, default: Long = 0L): Long =
        value?.toString()?.toDoubleOrNull()?.toLong() ?: default

    /** Shows (VISIBLE) or hides (GONE) each non-null view. The receiver is not read. */
    fun setViewsVisible(receiver: Any?, visible: Boolean, vararg views: android.view.View?) =
        views.forEach { it?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE }

    /** Calls back with the text when the keyboard's action key is pressed. The receiver is not read. */
    fun setOnEditorActionCallback(receiver: Any?, input: android.widget.EditText?, callback: (String) -> Unit) =
        input?.setOnEditorActionListener { v, _, _ -> callback(v.text.toString()); false }

    /** The map's value for the key, or the default when the map or value is missing. */
    fun getMapValue(map: Map<String, String>?, key: String, default: String = ""): String = map?.get(key) ?: default

    /** Sets the text when it is not null. The receiver is not read. */
    fun setTextIfNotNull(receiver: Any?, view: android.widget.TextView?, text: String?) {
        if (text != null) view?.text = text
    }

    /** A server time in milliseconds; times below 10^11 are taken as seconds. */
    fun toMillis(time: Long): Long = if (time < 100000000000L) time * 1000 else time
}
