/*
 * Stateless helpers that view models call as ViewUtils.x(this, ...), and many of them take a
 * receiver they never read. The reading helpers fall back instead of throwing: a missing view,
 * blank text or a non-number gives null or the default given. toMillis treats server times below
 * 10^11 as seconds, so 1700000000 becomes 1700000000000 while 1700000000000 stays as it is; 0
 * stays 0 and -1 becomes -1000. parseIntValueOr and parseLongOrDefault go through Double, so "3.9"
 * gives 3 and "1.7E9" gives 1700000000.
 */
package app.text

/**
 * Text helpers for views.
 */
object ViewUtils {

    /** Puts the cursor of input after its last character. The receiver is not read. */
    @JvmStatic
    fun moveCursorToEnd(receiver: Any?, input: android.widget.EditText?) {
        // A missing input or text does nothing; for "hello" the cursor goes to 5.
        input?.text?.let { input.setSelection(it.length) }
    }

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
        // A null text leaves the current text in place, whereas setTextOrEmpty clears it.
        if (text != null) view?.text = text
    }

    /** A server time in milliseconds; times below 10^11 are taken as seconds. */
    fun toMillis(time: Long): Long = if (time < 100000000000L) time * 1000 else time

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on; negatives count as 0. */
    fun formatDuration(millis: Long): String {
        // Negative durations count as 0 seconds, and the rest are cut to whole seconds, so 1999 ms
        // is 1 s.
        val total = if (millis < 0) 0 else millis / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        // 3725000 ms is 3725 s, which gives h 1, m 2, s 5 and the text 01:02:05, while 65000 ms
        // gives 01:05. Locale.US keeps the digits ASCII on every device.
        return if (h > 0) String.format(java.util.Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(java.util.Locale.US, "%02d:%02d", m, s)
    }

    /** The text as a Double, or 0 when it is missing or not a number. */
    fun parseDoubleOrZero(value: String?): Double = value?.toDoubleOrNull() ?: 0.0
    /** Runs the block on the main thread after the delay; the receiver is not read. */
    fun runDelayed(receiver: Any?, delayMillis: Long, block: () -> Unit) {
        // Each call makes its own main-looper Handler and keeps no reference to it, so the posted
        // block cannot be removed later.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ block() }, delayMillis)
    }

    /** Calls the callback with the view's text after each change. The receiver is not read. */
    fun addTextChangeCallback(receiver: Any?, view: android.widget.TextView?, callback: (String) -> Unit) {
        // Each call adds another listener, so two calls on the same view run the callback twice
        // per change.
        view?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // A null Editable reaches the callback as "".
                callback(s?.toString() ?: "")
            }
        })
    }

    /** Opens the activity with the extras, through the launcher when one is given. */
    fun launchActivity(context: android.content.Context, cls: Class<*>, extras: android.os.Bundle?,
                       launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?) {
        val intent = android.content.Intent(context, cls)
        if (extras != null) intent.putExtras(extras)
        // With a launcher the result comes back to that launcher's callback; without one the
        // activity starts without a result.
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /** Focuses the input, puts the cursor at its end and opens the soft keyboard. */
    @JvmStatic
    fun focusEditText(editText: android.widget.EditText?) {
        // A null input does nothing at all.
        if (editText == null) return
        editText.requestFocus()
        // Null text puts the cursor at 0.
        editText.setSelection(editText.text?.length ?: 0)
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText)
    }

    /** The list's size, or 0 when there is no list. */
    fun sizeOrZero(list: Collection<*>?): Int = list?.size ?: 0

    /** The view's text without surrounding blanks, or null when there is no view. The receiver is not read. */
    fun getTrimmedText(receiver: Any?, view: android.widget.TextView?): String? = view?.text?.toString()?.trim()

    /** The text as an Int, or the default when it is missing or not a number. */
    fun parseIntOrDefault(text: String?, default: Int): Int = text?.trim()?.toIntOrNull() ?: default

    /** The view's text, or null when there is no view. */
    fun getTextValue(view: android.widget.TextView?): String? = view?.text?.toString()

    /** The view's trimmed text, or the default when there is no view or the text is blank. */
    fun getTextOrDefault(view: android.widget.TextView?, default: String?): String? =
        view?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: default

    /** Sets the text, or "" when it is null. The receiver is not read. */
    fun setTextOrEmpty(receiver: Any?, view: android.widget.TextView?, text: String?) {
        // A null text clears the view.
        view?.text = text ?: ""
    }
}
