/*
 * Inflates a single-item device operation menu into the base class's PopupWindow and places it
 * beside an anchor view. The menu opens above the anchor when the anchor's top edge is fully
 * visible, and below it otherwise. To open above, it needs the popup's height, which
 * calculatePopWindowHeight gives by measuring the content before display. Tapping the item
 * dismisses the window and passes the imei back to the caller. The WindowUI is returned so the
 * caller can keep control of the window.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.ww.track.R
import com.ww.track.utils.popwindow.BasePopwindow

/**
 * 设备操作popupwindow
 */
open class PopwindowDeviceOperate(mContext: Context) : BasePopwindow(mContext) {

    fun showDelete( view: View? , imei : String?,clickListener: ((imei : String?) -> Unit)): BasePopwindow.WindowUI {
        // With clipping off, a popup placed above an anchor near the top may extend past the
        // screen edge.
        ui.popupWindow.isClippingEnabled = false

        val contentView: View = layoutInflater.inflate(R.layout.item_device_operate_list, null)
        setContentView(contentView)

        setAnimationStyle(R.style.AnimCenter)

        // Dismisses first, then calls back with the imei passed to showDelete, which may be null.
        contentView.findViewById<View>(R.id.root_view)
            .setOnClickListener {
                ui.popupWindow?.dismiss()
                clickListener(imei)
            }

        // With a null anchor the content is still set but nothing is shown; ui is returned either
        // way.
        if (view != null) {

            val point = IntArray(2)
            // point[1] is the anchor's top y in window coordinates.
            view.getLocationInWindow(point)

            val r = Rect()
            // r.top is 0 when the anchor's top edge is not clipped.
            view.getLocalVisibleRect(r)

            val viewHeight = view.measuredHeight

            val parentHeight = calculatePopWindowHeight(mContext, ui.popupWindow)

            // Above: y = anchor top − popup height + 20. For example, top 600 and height 300 give
            // 320, overlapping the anchor by 20 px.
            if (r.top == 0) { //控件顶部完整可见时，显示在控件上方


                // Exactly one of the top and bottom views is visible, matching the side the popup
                // opens on.
                contentView.findViewById<View>(R.id.top).visibility = View.GONE
                contentView.findViewById<View>(R.id.bottom).visibility = View.VISIBLE

                //在展现 PopupWindow 之前先调用以下 View::Measure方法，以根据 PopupWindow 的显示内容计算宽高
                ui.popupWindow?.showAtLocation(view, Gravity.TOP or Gravity.END,100,point[1] - parentHeight + 20)
            } else {
                contentView.findViewById<View>(R.id.top).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.bottom).visibility = View.GONE

                // Below: y = top + anchor height, so 600 + 120 gives 720; x is 100 px in from the
                // end edge.
                ui.popupWindow?.showAtLocation(view, Gravity.TOP or Gravity.END,100, point[1] + viewHeight)
            }

        }

        return ui
    }

    /**
     * Returns a fixed positive height as is; otherwise it measures the content view and returns
     * the measured height.
     */
    private fun calculatePopWindowHeight(context: Context, popupWindow: PopupWindow): Int {
        var windowManagerWidth = 0
        var windowManagerHeight = 0
        val displayMetrics = context.resources.displayMetrics
        windowManagerWidth = displayMetrics.widthPixels
        if (popupWindow.height > 0) {
            windowManagerHeight = popupWindow.height
        } else {
            val width = popupWindow.width
            var widthSpec = 0
            // Positive widths are exact and MATCH_PARENT uses the screen width. WRAP_CONTENT uses
            // half the screen width, so 1080 gives 540. Any other value yields spec 0.
            widthSpec = if (width > 0) {
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            } else if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.MeasureSpec.makeMeasureSpec(windowManagerWidth, View.MeasureSpec.EXACTLY)
            } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.makeMeasureSpec(windowManagerWidth / 2, View.MeasureSpec.EXACTLY)
            } else {
                0
            }
            // UNSPECIFIED lets the content report its full natural height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            popupWindow.contentView.measure(widthSpec, heightSpec)
            windowManagerHeight = popupWindow.contentView.measuredHeight
        }
        return windowManagerHeight
    }


}
