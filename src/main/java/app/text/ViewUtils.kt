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

    /** A server time in milliseconds; times below 10^11 are taken as seconds. */
    fun toMillis(time: Long): Long = if (time < 100000000000L) time * 1000 else time
}
