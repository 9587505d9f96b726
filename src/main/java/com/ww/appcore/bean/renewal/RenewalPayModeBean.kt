/*
 * Pairs the plans, read from the JSON key prices, with the pay modes. price defaults to an empty
 * list, so it is never null before parsing.
 */
package com.ww.appcore.bean.renewal

import com.google.gson.annotations.SerializedName

/**
 * 续费套餐与支付方式
 */
class RenewalPayModeBean {

    @SerializedName("prices")
    var price: List<RenewalBean> = ArrayList()

    var payModes: List<PayModeBean>? = null
}
