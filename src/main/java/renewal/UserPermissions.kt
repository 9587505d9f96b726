/*
 * Prepares the renewal screen's choices: the region prices merged across all plans, the pay types
 * built from the pay modes, and the plans that carry the chosen region's price. Each pick function
 * keeps the current choice while it is still in its list, matching by code, pay type or id.
 * Otherwise it falls back to the first entry, or to null when the list is empty.
 */
package renewal

import com.ww.appcore.bean.renewal.CountryPrices
import com.ww.appcore.bean.renewal.PayModeBean
import com.ww.appcore.bean.renewal.RenewalBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.renewal.bean.PayTypeBean

/**
 * 续费套餐、地区价格与支付方式的整理和选择
 */
object UserPermissions {

    /**
     * 所有套餐的地区价格，按代码去重，按优先级排序
     */
    @JvmStatic
    fun buildCountryPrices(meals: List<RenewalBean>?): List<CountryPrices> {
        // The set drops entries equal to one already added and keeps first-seen order; sortedBy is
        // stable, so prices with the same priority stay in that order.
        val prices = LinkedHashSet<CountryPrices>()
        // A null plan list, or a plan without prices, adds nothing, and the result can be empty.
        meals?.forEach { meal -> meal.countryPrices?.let { prices.addAll(it) } }
        return prices.sortedBy { it.priority }
    }

    /**
     * 当前地区仍在列表中则保留，否则取第一个
     */
    @JvmStatic
    fun pickCountryPrice(prices: List<CountryPrices>, current: CountryPrices?): CountryPrices? {
        // A null current, or a code not in the list, gives the first price: current C against [A,
        // B] gives A, and an empty list gives null.
        return prices.firstOrNull { current != null && it.code == current.code } ?: prices.firstOrNull()
    }

    @JvmStatic
    fun buildPayTypes(payModes: List<PayModeBean>?): List<PayTypeBean> {
        return payModes.orEmpty().map {
            // Every pay type gets the same card icon; its label comes from payTypeNameId.
            PayTypeBean(it.code.toString(), payTypeNameId(it.code), R.mipmap.icon_pay_card, false)
        }
    }

    /**
     * Codes 3 to 8 each have their own name string; any other code shows the generic name.
     */
    private fun payTypeNameId(code: Int): Int = when (code) {
        3 -> R.string.renewadd_pay_paypal
        4 -> R.string.renewadd_pay_stripe
        5 -> R.string.renewadd_pay_qiwi
        6 -> R.string.renewadd_pay_yoomoney
        7 -> R.string.renewadd_pay_sberpay
        8 -> R.string.renewadd_pay_mir
        else -> R.string.renewadd_pay_other
    }

    /**
     * 当前支付方式仍在列表中则保留，否则取第一个
     */
    @JvmStatic
    fun pickPayType(payTypes: List<PayTypeBean>, current: String?): String? {
        return payTypes.firstOrNull { it.payType == current }?.payType ?: payTypes.firstOrNull()?.payType
    }

    /**
     * 有所选地区价格的套餐
     */
    @JvmStatic
    fun filterMeals(meals: List<RenewalBean>?, countryPrice: CountryPrices?, payType: String?): List<RenewalBean> {
        // A plan is kept only when one of its prices has the picked code; a plan with null prices
        // is always dropped.
        return meals.orEmpty().filter { meal -> meal.countryPrices?.any { it.code == countryPrice?.code } == true }
    }

    /**
     * 已选套餐仍在列表中则保留，否则取第一个
     */
    @JvmStatic
    fun pickMeal(selected: RenewalBean?, meals: List<RenewalBean>, payType: String?, payTypeName: String?): RenewalBean? {
        // Matching by id keeps the user's plan when the list holds new objects for the same plans.
        return meals.firstOrNull { selected != null && it.id == selected.id } ?: meals.firstOrNull()
    }
}
