/*
 * Inflates one empty-state view at construction and attaches it to a container on request, sized
 * to fill a LinearLayout, RelativeLayout or FrameLayout parent. The message is written into the
 * view only inside addEmptyView, so addMsg must come first. The view starts hidden, and callers
 * toggle it through showHideEmptyView.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ww.track.R

class EmptyViewHelper(val mContext: Context?) {


    lateinit var emptyView: View
    private var msg: String? = null

    init {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view_iopgps, null)
    }

    fun addEmptyView(view: ViewGroup?): EmptyViewHelper {
        // Layout params are replaced after adding; for other container types the params set by
        // addView stay.
        view?.addView(emptyView)
        when (view) {
            is LinearLayout -> {
                emptyView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            is RelativeLayout -> {
                emptyView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            is FrameLayout -> {
                emptyView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        showHideEmptyView(View.GONE)
        setMsg(msg)
        return this
    }

    fun addMsg(msg: String?): EmptyViewHelper {
        this.msg = msg
        return this
    }


    fun showHideEmptyView(visibility: Int) {
        emptyView.visibility = visibility
    }

    private fun setMsg(msg: String?) {
        val textView = emptyView.findViewById<TextView>(R.id.msg)
        // A null message leaves the layout's default text.
        msg?.let {
            textView?.text = msg
        }
    }


}
