/*
 * Holds the application context, with the given context as fallback, and a map of replacement
 * tables by name. getString looks up the named table and maps the id through it when the table is
 * a LanguageInstructConst with an entry. Otherwise it keeps the id as given, then reads the text
 * from the context.
 */
package language

import android.content.Context
import com.ww.instructlibrary.lang.LanguageInstructConst

/**
 * Resolves the instruct library's string ids to text, through the replacement table an app
 * registers with addConst (a [LanguageInstructConst] mapping library ids to the app's own ids).
 */
object InstructUtils {
    private var context: Context? = null
    private val consts = HashMap<String, Any>()

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun addConst(name: String, const: Any) {
        consts[name] = const
    }

    @JvmStatic
    fun getString(resId: Int): String = getString(LanguageInstructConst.key, resId)

    @JvmStatic
    fun getString(table: String, resId: Int): String {
        val id = (consts[table] as? LanguageInstructConst)?.get(resId) ?: resId
        // Before init there is no context, so the result is empty text.
        return context?.getString(id) ?: ""
    }
}
