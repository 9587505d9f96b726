/*
 * Holds one country's renewal price, with real prices as doubles and display strings beside them;
 * Gson maps currencyName to name, averagePrice to monthlyExpenses and sign to unit.
 */
package com.ww.appcore.bean.renewal

import com.google.gson.annotations.SerializedName

/**
 * 各个国家的国际续费价格
 */
class CountryPrices {

    //国家名字
    @SerializedName("currencyName")
    var name = ""

    //国家代码
    var code: String? = null

    //显示月均
    @SerializedName("averagePrice")
    var monthlyExpenses: String? = ""

    //真实的购买价格
    var currentPrice = 0.0

    //用于页面展示的单价
    var currentPriceReveal: String? = "0"

    //原价
    var originalPrice = 0.0

    //用于页面展示的原价
    var originalPriceReveal: String? = "0"

    //货币单位或者符号, 需要给一个默认值
    @SerializedName("sign")
    var unit: String = ""

    //优先级
    var priority = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryPrices

        // Only code decides equality, so entries with the same code but different prices count as
        // one country; hashCode matches, giving 0 for a null code.
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }


}
