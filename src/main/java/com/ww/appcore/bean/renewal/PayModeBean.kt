package com.ww.appcore.bean.renewal

/**
 * 支付方式
 */
class PayModeBean {

    //支付方式代码
    var code = 0

    //支付方式名字
    var type: String? = null
}
