/*
 * Shows a bottom sheet dialog holding the inflated instructions layout that opens collapsed at a
 * configurable peek height, with no background dim and no dismissal on outside touches.
 * setPeekHeight only stores the value, and the show listener applies it, so it has to be called
 * before the dialog is shown.
 */
package com.ww.tracknew.utils.map

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ww.iopgps.R

class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Passed straight to BottomSheetBehavior.peekHeight, which takes pixels; it stays 100 unless
     * setPeekHeight is called.
     */
    private var peekHeight: Int = 100  // 默认高度

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up only once the dialog is shown, so the behavior is configured
        // here and peekHeight is read at show time.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // 使用你设置的 peekHeight
            behavior.peekHeight = peekHeight
            ///启动状态下折叠展示
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bluetooth_v3_instruct_view_instructions, container, false)
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0f) // 禁止遮罩层颜色
        dialog?.setCanceledOnTouchOutside(false) // 禁止点击外部取消弹窗
    }
    // 添加设置 peekHeight 的方法
    fun setPeekHeight(height: Int) {
        peekHeight = height
    }
}
