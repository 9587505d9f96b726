/*
 * Describes one renewal plan. Gson reads continuous from the JSON key recurring, not from a key
 * named continuous.
 */
package com.ww.appcore.bean.renewal

import com.google.gson.annotations.SerializedName

/**
 * 续费套餐
 */
class RenewalBean {

    var id = 0

    //套餐名字
    var name: String? = null

    //是否自动续费 1:是
    @SerializedName("recurring")
    var continuous = 0

    //各地区价格
    var countryPrices: List<CountryPrices>? = null
}
