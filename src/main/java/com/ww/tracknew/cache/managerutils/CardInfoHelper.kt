/*
 * Keeps one shared in-memory cache of a card type object and a card info object. Each object has
 * its own store time, but both share one account id. The setters record the current time and the
 * caller's account. A getter returns null, and clears its field, when that object's time is zero,
 * is at least five minutes old, or when the requested account differs from the stored one. A
 * cleared value stays gone until the matching setter runs again.
 */
package com.ww.tracknew.cache.managerutils

import android.text.TextUtils
import com.ww.appcore.bean.CardInfoBean
import com.ww.appcore.bean.CardTypeBean
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/***
 * 卡片版本和卡片基本信息的缓存操作类
 * 距离上次更新时间（纯内存缓存）小于5min并且当前登录的accountId等于认证的accountId就不用更新
 * 否则就更新
 */
class CardInfoHelper {

    private var supportCardTypeBeanUpdateMills: Long = 0  //卡片版本最后一次更新的时间
    private var cardInfoBeanUpdateMills: Long = 0  //卡片信息最后一次更新的时间
    /**
     * Shared by both cached objects, so whichever setter ran last decides which account both
     * getters accept.
     */
    private var mAccountId: String? = null  //当前的登录的账号信息
    private var supportCardTypeBean: CardTypeBean? = null  //当前的卡片版本数据
    private var cardInfoBean: CardInfoBean? = null

    /*单例模式创建*/
    companion object {
        /**
         * Built on first access under a lock, so every caller works on this one instance and its
         * fields.
         */
        @JvmStatic
        val cardInfoHelper: CardInfoHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CardInfoHelper()
        }
    }

    /*存储卡片版本数据，更新卡片的缓存*/
    fun setCardTypeBean(
        accountId: String?,
        cardTypeBean: CardTypeBean?
    ) {
        supportCardTypeBeanUpdateMills = System.currentTimeMillis()
        this.mAccountId = accountId
        this.supportCardTypeBean = cardTypeBean
    }

    /*取卡片版本的操作*/
    fun getCardTypeBean(accountId: String?): CardTypeBean? {
        if (checkIsExpire(supportCardTypeBeanUpdateMills)) {
            supportCardTypeBean = null
        }
        if (!TextUtils.equals(accountId, mAccountId)) {
            supportCardTypeBean = null
        }

        return supportCardTypeBean
    }

    /*保存卡片信息的相关操作*/
    fun setCardInfoBean(
        accountId: String?,
        cardInfoBean: CardInfoBean?
    ) {
        cardInfoBeanUpdateMills = System.currentTimeMillis()
        // Storing card info for a different account drops the card type data kept for the previous
        // account, because mAccountId is about to be replaced.
        if (!TextUtils.equals(accountId, mAccountId)) {
            supportCardTypeBean = null
        }
        this.mAccountId = accountId
        this.cardInfoBean = cardInfoBean
    }

    /*取卡片基本信息的相关操作*/
    fun getCardInfoBean(accountId: String?): CardInfoBean? {
        if (checkIsExpire(cardInfoBeanUpdateMills)) {
            cardInfoBean = null
        }
        if (!TextUtils.equals(accountId, mAccountId)) {
            cardInfoBean = null
        }

        return cardInfoBean
    }

    /*判断是否已经过期*/
    private fun checkIsExpire(time: Long): Boolean {
        // True when time is zero or the elapsed time is at least 300,000 ms; a value stored
        // 299,999 ms ago is still returned, and one stored 300,000 ms ago is cleared.
        return !(time != 0.toLong() && System.currentTimeMillis() - time < 5 * 60 * 1000)
    }
}
