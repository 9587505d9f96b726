package com.ww.appcore.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.KeyboardUtils
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

@Suppress("unused")
object KotlinExtra {

    /**
     * Only a Boolean true counts; null, false and every non-Boolean value give false.
     */
    val Any?.isTrue: Boolean
        get() = this == true

    /**
     * Maps true to 1, and both false and null to 0.
     */
    fun Boolean?.extraBoolean2String(): Int {
        return if (this == true) {
            1
        } else {
            0
        }
    }

    /**
     * True makes the view visible, false sets GONE so it also gives up its layout space; a null
     * view is ignored.
     */
    @JvmStatic
    fun View?.setGone(b: Boolean) {
        this?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun Any?.setImageResource(view: ImageView?, resId: Int) {
        view?.setImageResource(resId)
    }

    /**
     * A null list counts as 0 so callers can skip their own null check.
     */
    fun List<*>?.countExtra(): Int {
        if (this == null) {
            return 0
        }
        return this.size
    }

    /**
     * A null text leaves the view's current text untouched, while an empty string still clears it.
     */
    fun Any?.setViewText(view: TextView?, txt: String?) {
        if (txt == null) {
            return
        }
        view?.text = txt
    }

    /**
     * Unlike setViewText, null or empty input clears the view instead of leaving old text behind.
     */
    fun Any?.setViewTextOrEmpty(view: TextView?, txt: String?) {
        if (txt.isNullOrEmpty()) {
            view?.text = ""
        } else {
            view?.text = txt
        }
    }

    fun Any?.setViewHint(view: TextView?, txt: String?) {
        if (txt == null) {
            return
        }
        view?.hint = txt
    }

    @Deprecated("已废弃")
    fun Any?.setViewEnabled(view: View?, b: Boolean) {
        if (view == null) {
            return
        }
        view.isEnabled = b
    }

    /**
     * Returns only direct children, in index order; a null group yields an empty list rather than
     * null.
     */
    fun getViewChild(view: ViewGroup?): ArrayList<View> {
        val list = ArrayList<View>()
        view ?: return list

        for (i in 0 until view.childCount) {
            list.add(view.getChildAt(i))
        }

        return list
    }

    fun Any?.setViewEnabled(b: Boolean, vararg viewList: View?) {
        for (item in viewList.indices) {
            viewList[item]?.isEnabled = b
        }
    }

    /**
     * Recurses depth-first, so every descendant at any depth is switched before its own parent,
     * not just the direct children.
     */
    fun Any?.setViewEnabledWithChild(b: Boolean, vararg viewList: View?) {
        for (item in viewList.indices) {
            //操作整体下的子项
            if (viewList[item] is ViewGroup) {
                for (view in getViewChild(viewList[item] as ViewGroup?)) {
                    setViewEnabledWithChild(b, view)
                }
            }

            viewList[item]?.isEnabled = b
        }
    }

    /**
     * Runs the block with the receiver only when b is true, letting a call chain carry a condition
     * inline.
     */
    fun <T> T.extraCheckTrue(
        b: Boolean,
        result: (T) -> Unit,
    ) {
        if (!b) {
            return
        }
        result(this)
    }

    /**
     * Formats with Locale.ENGLISH so numbers keep ASCII digits and a dot separator whatever the
     * device locale; a bad pattern or too few args is caught, logged and turned into "".
     */
    fun Any?.extraStringFormat(format: String?, vararg args: String): String {
        try {
            if (format.isNullOrEmpty()) {
                return ""
            }
            return String.format(Locale.ENGLISH, format, *args)
        } catch (e: Exception) {
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            Log.e("TAG", "===========================================================================")
            e.printStackTrace()
            return ""
        }
    }

    fun Any?.setViewClickListener(view: View?, l: View.OnClickListener?) {
        view?.setOnClickListener {
            l?.onClick(it)
        }
    }

    /**
     * The callback runs once per edit, from afterTextChanged, and always gets the trimmed text, so
     * "  ab " arrives as "ab".
     */
    fun Any?.addViewTextChangedListener(
        view: TextView?,
        result: (String) -> Unit,
    ) {
        view?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val s1 = s.toString().trim()
                result(s1)
            }
        })
    }

    fun Any?.setOnEditorActionListener(
        view: TextView?,
        result: (String?) -> Unit,
    ) {
        // Returning true consumes every editor action, so the keyboard's default handling for that
        // action does not run after the callback.
        view?.setOnEditorActionListener { v, _, _ ->
            result(v?.text?.toString()?.trim())
            true
        }
    }

    @Deprecated("")
    fun Any?.setViewGone(view: View?, b: Boolean) {
        if (b) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Same VISIBLE/GONE rule as setGone, applied to each view; null entries are skipped.
     */
    fun Any?.setViewGone(b: Boolean, vararg view: View?) {
        for (item in view) {
            if (b) {
                item?.visibility = View.VISIBLE
            } else {
                item?.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike setViewGone, hiding uses INVISIBLE, so hidden views still take up layout space.
     */
    fun Any?.setViewInVisible(b: Boolean, vararg view: View?) {
        for (item in view) {
            if (!b) {
                item?.visibility = View.INVISIBLE
            } else {
                item?.visibility = View.VISIBLE
            }
        }
    }

    fun Any?.getViewHint(view: TextView?): String? {
        return view?.hint?.toString()?.trim()
    }

    /**
     * Each call flips btn.isActivated and uses the new state to pick the input type; with a null
     * button nothing flips and the field falls into the hidden-password branch.
     */
    fun Any?.extraResetPwdRule(editText: EditText?, btn: View?) {
        btn?.isActivated = btn?.isActivated?.isTrue == false
        if (btn?.isActivated?.isTrue == true) {
            //密码可见性控制
            editText?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Changing inputType can move the cursor, so it is placed back at the end of the text.
            editText?.text?.let { editText.setSelection(it.length) }
        } else {
            //密码可见性控制
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText?.text?.let { editText.setSelection(it.length) }
        }
    }

    fun Any?.extraViewIsShow(view: View?): Boolean {
        if (view == null) {
            return false
        }

        return view.visibility == View.VISIBLE
    }

    /**
     * A null view gives null, but a view with no text gives "", so callers can tell a missing view
     * from an empty one.
     */
    fun Any?.extraGetViewText(view: TextView?): String? {
        if (view == null) {
            return null
        }
        return view.text?.toString()?.trim().run {
            if (isNullOrEmpty()) {
                ""
            } else {
                this
            }
        }
    }

    fun Any?.extraGetVisibleViewText(view: TextView?): String? {
        return if (extraViewIsShow(view)) {
            extraGetViewText(view)
        } else {
            null
        }
    }

    /**
     * Walks up at most number ancestors and fails as soon as one is not VISIBLE; reaching a
     * non-View parent such as the root, or using up the count, counts as visible.
     */
    private fun getParentVisible(view: View?, number: Int): Boolean {
        val parent = view?.parent
        return if (parent is View && number > 0) {
            if (extraViewIsShow(parent)) {
                getParentVisible(parent, number - 1)
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Besides the view itself, up to four ancestors must be VISIBLE; a view inside a hidden
     * container two levels up yields null.
     */
    fun Any?.extraGetVisibleViewTextBeta(view: TextView?): String? {
        val view1 = view.takeIf {
            extraViewIsShow(it) && getParentVisible(it, 4)
        }
        return if (view1 != null) {
            extraGetViewText(view)
        } else {
            null
        }
    }

    /**
     * The block always runs on the main thread after the delay, whatever thread calls this; no
     * handle is returned, so the post cannot be cancelled.
     */
    fun Any?.extraExecuteDelay(
        delayMills: Long,
        result: () -> Unit,
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            result()
        }, delayMills)
    }

    /**
     * Null, empty and non-numeric input all give -1, so a real -1 cannot be told apart from a
     * failure.
     */
    fun Any?.extraString2Int(str: String?): Int {
        if (str.isNullOrEmpty()) {
            return -1
        }
        return try {
            str.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * A null argument fails at !! and is caught, giving -1; any other value is returned as is.
     */
    fun Any?.extraString2Int(str: Int?): Int {
        return try {
            str!!
        } catch (e: Exception) {
            -1
        }
    }

    @JvmStatic
    @JvmOverloads
    fun Any?.extraString2Long(str: String?, defaultNum: Long = -1): Long {
        if (str.isNullOrEmpty()) {
            return defaultNum
        }
        return try {
            str.toLong()
        } catch (e: Exception) {
            defaultNum
        }
    }

    @JvmStatic
    @JvmOverloads
    fun Any?.extraRequestFocus(view: EditText? = null) {
        val curView = view ?: this as? EditText
        curView?.requestFocus()

        //自动弹出键盘
        curView?.let { KeyboardUtils.showSoftInput(it) }
        try {
            (curView as EditText?)?.text?.toString()?.trim()?.length?.let {
                curView.setSelection(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null fails at !! and, like any unparsable text, is caught and yields 0.0.
     */
    fun String?.extraString2Double(): Double {
        return try {
            this!!.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Compares with String equality, so only the string "1" is true; the Int 1 gives false.
     */
    fun Any?.extraNumber2Boolean(): Boolean {
        return "1" == this
    }

    fun Any?.convertUnicodeToCh(s: String?): String? {
        if (s == null) return s
        // Group 1 is the whole escape, a backslash, u and four hex digits; group 2 is just the hex
        // digits.
        val pattern = Pattern.compile("(\\\\u([0-9a-fA-F]{4}))")
        val matcher: Matcher = pattern.matcher(s)
        var str: String = s
        while (matcher.find()) {
            val group = matcher.group(1)
            val group2 = matcher.group(2)
            val decodedUnicode = group2.toInt(16).toChar()
            str = str.replace(group, decodedUnicode.toString(), ignoreCase = false)
        }
        return str
    }

    /**
     * Does nothing when no launcher is given; the bundle, when present, is copied into the
     * intent's extras.
     */
    fun Context.moveTo(
        clazz: Class<*>,
        bundle: Bundle? = null,
        registerForActivityResult: ActivityResultLauncher<Intent>?,
    ) {
        val intent = Intent(this, clazz)
        bundle?.let {
            intent.putExtras(it)
        }
        registerForActivityResult?.launch(intent)
    }

    @JvmStatic
    fun String?.setFirstAllCharUppercase(): String? {
        if (this == null) {
            return this
        }

        return try {
            val chars = this.toCharArray()
            val resultChars = this.toCharArray()
            var index = 0
            for (char in chars) {
                // index is post-incremented, so inside the loop index - 1 is the current position
                // and index - 2 the previous one.
                if (index++ == 0) {
                    //首字母大写
                    resultChars[index - 1] = char.uppercaseChar()
                } else {
                    if (chars[index - 2] == ' ') {
                        //当前字符的上一个字符为空格表示它就是首字母，需要大写
                        resultChars[index - 1] = char.uppercaseChar()
                    } else {
                        //本次循坏的字符非首字母，不进行转换
                        resultChars[index - 1] = char
                    }
                }
            }

            String(resultChars)
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
    }

    @JvmStatic
    fun String?.setAllFirstCharUppercase(): String? {
        if (this == null) {
            return this
        }

        return try {
            val chars = this.toCharArray()
            val resultChars = this.toCharArray()
            var index = 0
            for (char in chars) {
                if (index++ == 0) {
                    //首字母大写
                    resultChars[index - 1] = char.uppercaseChar()
                } else {
                    if (chars[index - 2] == ' ') {
                        //当前字符的上一个字符为空格表示它就是首字母，需要大写
                        resultChars[index - 1] = char.uppercaseChar()
                    } else {
                        //本次循坏的字符非首字母，不进行转换
                        resultChars[index - 1] = char
                    }
                }
            }

            String(resultChars)
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
    }

    /**
     * Only the first character is raised; any letter after a space is lowered, so "hello World"
     * becomes "Hello world".
     */
    @JvmStatic
    fun String?.setOnlyFirstCharUppercase(): String? {
        if (this == null) {
            return this
        }

        return try {
            val chars = this.toCharArray()
            val resultChars = this.toCharArray()
            var index = 0
            for (char in chars) {
                if (index++ == 0) {
                    //首字母大写
                    resultChars[index - 1] = char.uppercaseChar()
                } else {
                    if (chars[index - 2] == ' ') {
                        //当前字符的上一个字符为空格表示它就是首字母，需要小写
                        resultChars[index - 1] = char.lowercaseChar()
                    } else {
                        //本次循坏的字符非首字母，不进行转换
                        resultChars[index - 1] = char
                    }
                }
            }

            String(resultChars)
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
    }

    /**
     * Lowers the first character and every character after a space, so "Hello World" becomes
     * "hello world".
     */
    @JvmStatic
    fun String?.setAllFirstCharLowercaseChar(): String? {
        if (this == null) {
            return this
        }

        return try {
            val chars = this.toCharArray()
            val resultChars = this.toCharArray()
            var index = 0
            for (char in chars) {
                if (index++ == 0) {
                    //首字母小写
                    resultChars[index - 1] = char.lowercaseChar()
                } else {
                    if (chars[index - 2] == ' ') {
                        //当前字符的上一个字符为空格表示它就是首字母，需要小写
                        resultChars[index - 1] = char.lowercaseChar()
                    } else {
                        //本次循坏的字符非首字母，不进行转换
                        resultChars[index - 1] = char
                    }
                }
            }

            String(resultChars)
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
    }

}
