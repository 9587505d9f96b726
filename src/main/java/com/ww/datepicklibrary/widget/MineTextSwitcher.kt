/*
 * TextSwitcher whose setLast writes text into the next view and then shows the previous child;
 * setText only delegates to TextSwitcher.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView

class MineTextSwitcher(context: Context?, attrs: AttributeSet?) : TextSwitcher(context, attrs) {


    fun setLast(text: CharSequence?) {
        (nextView as TextView).text = text
        showPrevious()
    }

    override fun setText(text: CharSequence?) {
        super.setText(text)
    }
}
