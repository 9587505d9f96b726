/*
 * Inflates an extra view and keeps references to its label and text fields so the label can be
 * changed later. Call getExtraView first, because setLabel does nothing before then.
 */
package com.ww.datepicklibrary.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ww.datepicklibrary.R

class DatePickQuickSelectLabelUtils {
    private var extralLabel: TextView? = null
    private var extralTxt: TextView? = null

    fun getExtraView(mContext: Context): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.by_extral_view, null);
        extralLabel = view.findViewById(R.id.extra_label)
        extralTxt = view.findViewById(R.id.extra_txt)
        return view
    }

    /**
     * If getExtraView has not yet set the label reference, the text is silently dropped.
     */
    fun setLabel(txt: String) {
        if (extralLabel != null) {
            extralLabel?.text = txt
        }
    }

}
