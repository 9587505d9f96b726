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
}
