/*
 * Builds one row per payment option and keeps exactly one option checked. A click marks the
 * clicked bean and clears the others, rebuilds every row from the beans, then reports the option's
 * code and localized name. The beans' checked flags are the only selection state.
 */
package com.ww.track.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ww.iopgps.R
import com.ww.tracknew.utils.renewal.bean.PayTypeBean

/**
 * 支付方式列表，单选
 */
class PayTypeView(context: Context) : LinearLayout(context) {

    private var payTypes: List<PayTypeBean>? = null
    private var payTypeChange: ((String, String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setPayTypeChange(listener: (payType: String, payTypeName: String) -> Unit) {
        payTypeChange = listener
    }

    fun setData(data: List<PayTypeBean>?) {
        payTypes = data
        // Clears the old rows first, so a null list leaves an empty view.
        removeAllViews()
        data?.forEach { bean ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_pay_type, this, false)
            row.findViewById<ImageView>(R.id.pay_icon).setImageResource(bean.payTypeIcon)
            row.findViewById<TextView>(R.id.pay_name).setText(bean.payTypeNameId)
            row.findViewById<ImageView>(R.id.pay_check).isSelected = bean.isChecked
            row.setOnClickListener { select(bean) }
            addView(row)
        }
    }

    private fun select(bean: PayTypeBean) {
        // Compares by identity, so only the clicked bean object is checked, even if another bean
        // has the same code. Clicking the checked row again still notifies.
        payTypes?.forEach { it.setChecked(it === bean) }
        // Rebuilding redraws every check mark from the updated flags.
        setData(payTypes)
        payTypeChange?.invoke(bean.payType, context.getString(bean.payTypeNameId))
    }
}
