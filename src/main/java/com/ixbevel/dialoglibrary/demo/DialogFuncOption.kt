/*
 * Collects the settings that NoticeDialogDemo.showInput reads: button texts and colors, the
 * background drawable and the width. Each setter assigns one field and returns this, so calls can
 * be chained.
 */
package com.ixbevel.dialoglibrary.demo

import android.graphics.Color
import android.text.InputType
import androidx.annotation.DrawableRes
import com.ixbevel.dialoglibrary.R

class DialogFuncOption {
    var leftTxt: String? = null
    var rightTxt: String? = null
    var titleTxt: String? = null
    /**
     * Colors are parsed into ARGB int values when the object is created; the color setters expect
     * the same int form, not resource ids.
     */
    var leftTxtColor = Color.parseColor("#808080")
    var titleTxtColor = Color.parseColor("#1E253D")
    var rightTxtColor = Color.parseColor("#FABE1B");
    var bg = R.drawable.by_shape_frame_white
    var inputType = InputType.TYPE_CLASS_TEXT
    var inputColorCursor = R.drawable.by_shape_color_cursor
    /**
     * showInput passes this value unchanged to NoticeDialog.setDialogWith; it stays 0 unless
     * setDialogWidth is called.
     */
    var dialogWith = 0;

    fun setInputCursor(@DrawableRes inputCursor: Int): DialogFuncOption {
        this.inputColorCursor = inputCursor;
        return this;
    }

    fun setLeftTxt_2(leftTxt: String?): DialogFuncOption {
        this.leftTxt = leftTxt
        return this
    }

    fun setRightTxt_2(rightTxt: String?): DialogFuncOption {
        this.rightTxt = rightTxt
        return this
    }


    fun setLeftTxtColor_2(leftTxtColor: Int): DialogFuncOption {
        this.leftTxtColor = leftTxtColor
        return this
    }

    fun setRightTxtColor_2(rightTxtColor: Int): DialogFuncOption {
        this.rightTxtColor = rightTxtColor
        return this
    }

    fun setDialogBg(bg: Int): DialogFuncOption {
        this.bg = bg
        return this
    }

    fun setDialogWidth(width: Int):DialogFuncOption{
        this.dialogWith = width
        return this
    }
}
