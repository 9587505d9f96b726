/*
 * Lets the user pick a renewal meal, a currency and a pay type for a device. bindRootView attaches
 * the binding and reads cached ids from preferences. It then builds the toolbar, creates the
 * currency popup, the activity-scoped view model and the repository, wires the listeners and
 * schedules the price load. After 2000 ms fetchPriceData parses a JSON payload into
 * RenewalPayModeBean, and fillMealView hands its price list and pay modes to the meal view and
 * adds the view's pay-type view to the bottom layout. The popup and the meal view report back
 * through listeners: a currency choice resets and redraws the meals, and a country choice updates
 * the title.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.binding.RenewalMealBaseBinding
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.renewal.CountryPrices
import com.ww.appcore.bean.renewal.PayModeBean
import com.ww.appcore.bean.renewal.RenewalBean
import com.ww.appcore.bean.renewal.RenewalPayModeBean
import com.ww.databaselibrary.utils.GsonUtils
import com.ww.iopgps.R
import com.ww.track.bean.AccountInfoBindingBean
import com.ww.track.widget.RenewalMealView
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.dialog.PopwindowChooseCurrency
import app.common.ToolbarHelper
import util.PreferenceHelper
import app.recharge.CardRechargeViewModel
import app.text.ViewUtils
import tracking.RenewalTracker
import app.vehicle.repository.VehicleRepository

/**
 * Screen for choosing a renewal meal, currency and pay type. The binding calls back into this
 * activity through setViewModel(this).
 */
class RenewalAddDeviceViewModel :
    BaseViewModel<ViewContract<RenewalMealBaseBinding>>() {

    /**
     * Null until bindRootView runs, so every access uses ?. and is skipped before then.
     */
    private var binding: RenewalMealBaseBinding? = null
    /**
     * Scoped to the hosting activity, so fragments of that activity get the same instance.
     */
    private var viewModel: CardRechargeViewModel? = null
    /**
     * Created in initComponents, together with the popup and the activity-scoped view model.
     */
    private var payHelper: VehicleRepository? = null

    /**
     * Filled only by initArguments. It stays 0 when no bundle is given or the key is absent.
     */
    var accountId = 0
    /**
     * Holds the last parsed pay-mode payload, or null if parsing gave no result.
     */
    private var renewalPayMode: RenewalPayModeBean? = null

    /**
     * Read from preferences in loadCacheIds under the key "band_account_type", not
     * "bindAccountType".
     */
    var bindAccountType = 0
    /**
     * Read from the preferences key "accountId". This is kept apart from accountId, which comes
     * from the bundle.
     */
    var savedAccountId = 0

    /**
     * Replaced with a fresh empty bean each time bindRootView runs.
     */
    private var accountInfoBean: AccountInfoBindingBean? = null
    /**
     * Created in initComponents. Until then, showCurrencyPopup and the listener wiring do nothing.
     */
    private var currencyPopup: PopwindowChooseCurrency? = null

    override fun getLayoutId(): Int = R.layout.activity_newal_add_device

    /**
     * The order matters. initComponents must create currencyPopup before bindListeners, or the
     * currency listener is never attached because ?. skips it. fetchPriceData runs last, so the
     * meal view is bound before data arrives.
     */
    override fun bindRootView(view: View) {
        accountInfoBean = AccountInfoBindingBean()
        binding = viewInterface.binding
        // Gives the layout binding a reference to this object before any other setup, so the
        // layout can reach its public members from the start.
        binding?.setViewModel(this)

        // Fills bindAccountType and savedAccountId on every bindRootView, so a changed preference
        // is picked up when the screen is rebuilt.
        loadCacheIds()
        val activity = viewInterface.activity
        // The cast throws if mDivider is not a Toolbar or if binding is null.
        val toolbarHelper =
            ToolbarHelper(activity, binding?.mDivider as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10335))

        initComponents()
        bindListeners()
        afterInit()
        // Nothing after this point touches the meal view, so the delayed block is the only place
        // that feeds it data.
        fetchPriceData()
    }

    /**
     * Only action 0 opens the popup; other values are ignored. The popup gets the meal view's
     * current price list and currency code, so the current choice can be marked.
     */
    fun showCurrencyPopup(view: View, action: Int) {
        if (action == 0) {
            currencyPopup?.showPopup(
                binding?.mLayoutTop,
                binding?.mRenewalMealView?.countryPriceList,
                binding?.mRenewalMealView?.countryPrice?.code
            )
        }
    }

    private fun loadCacheIds() {
        // A missing key yields whatever default PreferenceHelper returns. No check is made here.
        bindAccountType = PreferenceHelper.get().getInt("band_account_type").toInt()
        savedAccountId = PreferenceHelper.get().getInt("accountId").toInt()
    }

    /**
     * Both listeners are attached through ?., so a missing popup or meal view leaves that listener
     * unset without an error.
     */
    private fun bindListeners() {
        // Runs when the user picks a currency in the popup.
        currencyPopup?.setListener(object : PopwindowChooseCurrency.CountryCurrencyListener {
            override fun onCurrencySelected(countryPrice: CountryPrices) {
                // Clears the meal selection first, so no meal chosen under the old currency stays
                // applied to the new one.
                binding?.mRenewalMealView?.setDefaultSetting(null as RenewalBean?)
                // The new currency is applied after the reset. Reversing these two calls would
                // wipe it out.
                binding?.mRenewalMealView?.setDefaultSetting(countryPrice)
                // Redraws the meal list so shown prices match the chosen currency.
                binding?.mRenewalMealView?.refreshMeals()
                // Tracking is reported only after the meal view has been reset and redrawn.
                RenewalTracker.trackSelection()
            }
        })

        // Only the country callback updates this screen. Pay-type and meal choices are left to the
        // meal view.
        binding?.mRenewalMealView?.setMealSelectChange(object : RenewalMealView.MealSelectListener {
            override fun onCountrySelected(price: CountryPrices?) {
                // A null price sets a null title text.
                binding?.mTitleText?.setText(price?.name)
            }

            override fun onPayTypeSelected(payType: String?) {
            }

            override fun onMealSelected(meal: RenewalBean?) {
            }

        })
    }

    /**
     * Must run before bindListeners and fetchPriceData, which rely on the popup, the view model
     * and the repository.
     */
    private fun initComponents() {
        // Each call makes a new popup, and bindListeners attaches its listener again afterwards.
        currencyPopup = PopwindowChooseCurrency(context)
        viewModel = ViewModelProviders.of(viewInterface.activity).get(CardRechargeViewModel::class.java)
        // Built from the same context as the popup.
        payHelper = VehicleRepository(context)
    }

    // Loads built-in sample prices and pay modes after a short delay.
    private fun fetchPriceData() {
        // The block runs 2000 ms later, tied to this activity through ViewUtils.runDelayed.
        ViewUtils.runDelayed(this, 2000L) {
            // Amounts come in minor units next to a display string. For example, currentPrice 2199
            // pairs with currentPriceReveal "21.99", and 15900 with "159".
            val result = "{\"code\":0,\"data\":{\"prices\":[{\"id\":26,\"source\":32,\"name\":\"3\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":1,\"duration\":3,\"durationUnit\":3,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":15900,\"currentPriceReveal\":\"159\",\"originalPrice\":38700,\"originalPriceReveal\":\"387\",\"averagePrice\":\"53/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":2199,\"currentPriceReveal\":\"21.99\",\"originalPrice\":5097,\"originalPriceReveal\":\"50.97\",\"averagePrice\":\"7.33/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":2199,\"currentPriceReveal\":\"21.99\",\"originalPrice\":5097,\"originalPriceReveal\":\"50.97\",\"averagePrice\":\"7.33/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":2,\"source\":32,\"name\":\"6\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":1,\"duration\":6,\"durationUnit\":3,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":25500,\"currentPriceReveal\":\"255\",\"originalPrice\":77400,\"originalPriceReveal\":\"774\",\"averagePrice\":\"42.5/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":3899,\"currentPriceReveal\":\"38.99\",\"originalPrice\":10194,\"originalPriceReveal\":\"101.94\",\"averagePrice\":\"6.5/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":3899,\"currentPriceReveal\":\"38.99\",\"originalPrice\":10194,\"originalPriceReveal\":\"101.94\",\"averagePrice\":\"6.5/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":3,\"source\":32,\"name\":\"12\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":1,\"duration\":1,\"durationUnit\":4,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":49500,\"currentPriceReveal\":\"495\",\"originalPrice\":154800,\"originalPriceReveal\":\"1548\",\"averagePrice\":\"41.25/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":7499,\"currentPriceReveal\":\"74.99\",\"originalPrice\":20388,\"originalPriceReveal\":\"203.88\",\"averagePrice\":\"6.25/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":7499,\"currentPriceReveal\":\"74.99\",\"originalPrice\":20388,\"originalPriceReveal\":\"203.88\",\"averagePrice\":\"6.25/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":1,\"source\":32,\"name\":\"1\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":1,\"duration\":1,\"durationUnit\":3,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":6900,\"currentPriceReveal\":\"69\",\"originalPrice\":12900,\"originalPriceReveal\":\"129\",\"averagePrice\":\"69/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":899,\"currentPriceReveal\":\"8.99\",\"originalPrice\":1699,\"originalPriceReveal\":\"16.99\",\"averagePrice\":\"8.99/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":899,\"currentPriceReveal\":\"8.99\",\"originalPrice\":1699,\"originalPriceReveal\":\"16.99\",\"averagePrice\":\"8.99/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":16,\"source\":32,\"name\":\"6\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":0,\"duration\":6,\"durationUnit\":3,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":27500,\"currentPriceReveal\":\"275\",\"originalPrice\":77400,\"originalPriceReveal\":\"774\",\"averagePrice\":\"45.83/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":4299,\"currentPriceReveal\":\"42.99\",\"originalPrice\":10194,\"originalPriceReveal\":\"101.94\",\"averagePrice\":\"7.17/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":4299,\"currentPriceReveal\":\"42.99\",\"originalPrice\":10194,\"originalPriceReveal\":\"101.94\",\"averagePrice\":\"7.17/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":17,\"source\":32,\"name\":\"12\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":0,\"duration\":1,\"durationUnit\":4,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":52500,\"currentPriceReveal\":\"525\",\"originalPrice\":154800,\"originalPriceReveal\":\"1548\",\"averagePrice\":\"43.75/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":7999,\"currentPriceReveal\":\"79.99\",\"originalPrice\":20388,\"originalPriceReveal\":\"203.88\",\"averagePrice\":\"6.67/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":7999,\"currentPriceReveal\":\"79.99\",\"originalPrice\":20388,\"originalPriceReveal\":\"203.88\",\"averagePrice\":\"6.67/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":18,\"source\":32,\"name\":\"24\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":0,\"duration\":2,\"durationUnit\":4,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":97500,\"currentPriceReveal\":\"975\",\"originalPrice\":309600,\"originalPriceReveal\":\"3096\",\"averagePrice\":\"40.63/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":14999,\"currentPriceReveal\":\"149.99\",\"originalPrice\":40776,\"originalPriceReveal\":\"407.76\",\"averagePrice\":\"6.25/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":14999,\"currentPriceReveal\":\"149.99\",\"originalPrice\":40776,\"originalPriceReveal\":\"407.76\",\"averagePrice\":\"6.25/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000},{\"id\":15,\"source\":32,\"name\":\"1\u4e2a\u6708\",\"detail\":\"1.\u5168\u7403\u8303\u56f4\u5185\u7684\u65e0\u9650\u8ddd\u79bb\u8ddf\u8e2a\u3002\\n2.\u7ec8\u8eab\u8d28\u4fdd\u670d\u52a1\u3002\\n3.\u5168\u5e7424\u5c0f\u65f6\u7684\u5ba2\u6237\u670d\u52a1\u3002\\n4.\u81ea\u5b9a\u4e49\u56f4\u680f\u8bbe\u7f6e\u3002\\n5.\u514d\u8d39\u7684\u5e94\u7528\u670d\u52a1\u548c\u62a5\u8b66\u901a\u77e5\u3002\",\"recurring\":0,\"duration\":1,\"durationUnit\":3,\"countryPrices\":[{\"code\":\"CNY\",\"currencyName\":\"\u4eba\u6c11\u5e01\",\"sign\":\"\u00a5\",\"currentPrice\":12900,\"currentPriceReveal\":\"129\",\"averagePrice\":\"129/\u6708\",\"priority\":0},{\"code\":\"USD\",\"currencyName\":\"\u7f8e\u5143\",\"sign\":\"\$\",\"currentPrice\":1699,\"currentPriceReveal\":\"16.99\",\"averagePrice\":\"16.99/\u6708\",\"priority\":1},{\"code\":\"EUR\",\"currencyName\":\"\u6b27\u5143\",\"sign\":\"\u20ac\",\"currentPrice\":1699,\"currentPriceReveal\":\"16.99\",\"averagePrice\":\"16.99/\u6708\",\"priority\":2}],\"active\":1,\"updateTime\":1710225718000}],\"payModes\":[{\"code\":4,\"type\":\"Stripe\"},{\"code\":3,\"type\":\"PayPal\"},{\"code\":8,\"type\":\"Payssion-Mir\"},{\"code\":7,\"type\":\"Payssion-Sberpay\"},{\"code\":6,\"type\":\"Payssion-YooMoney\"},{\"code\":5,\"type\":\"Payssion-QIWI\"}],\"prices120s\":[],\"remainingDays120s\":0,\"canOnlyUpgrade\":0},\"resultStatusBean\":{\"code\":0},\"resultBean\":{\"code\":0},\"success\":true}"
            // The token keeps the generic type BaseBean<RenewalPayModeBean>, so Gson can fill data
            // with the right class instead of a map.
            val type = RenewalPayModeTypeToken().getType()
            // The parsed data may still be null even when the result itself is not. fillMealView
            // then passes two empty lists on.
            val parsedResult = GsonUtils.helper.parseJsonType<BaseBean<RenewalPayModeBean?>?>(
                result, type
            )
            // A null parse result leaves renewalPayMode and the meal view as they were.
            if (parsedResult != null) {
                // The field is overwritten whenever the parse gives a result, so a payload without
                // data clears the earlier one.
                renewalPayMode = parsedResult.data
                fillMealView(renewalPayMode)
            }
        }
    }

    /**
     * Builds fresh lists on each call. A null payMode passes two empty lists to the meal view.
     */
    private fun fillMealView(payMode: RenewalPayModeBean?) {
        val payModes = ArrayList<PayModeBean>()
        val priceList = ArrayList<RenewalBean>()
        // The list is already empty here, so clear() has no effect.
        payModes.clear()
        // With a null payMode both lists stay empty and are still passed on, and the pay-type view
        // is still added.
        if (payMode != null) {
            // addAll needs a non-null list. A null price would throw here, while a null payModes
            // is skipped.
            priceList.addAll(payMode.price)
            payMode.payModes?.let { payModes.addAll(it) }
        }
        // The meal view gets new lists, not references into payMode. Later changes to payMode do
        // not reach it.
        binding?.mRenewalMealView?.setMealData(priceList, payModes)
        // A view can have only one parent on Android. If a second call adds payTypeView while it
        // is still attached, addView throws IllegalStateException.
        binding?.mLayoutBottom?.addView(binding?.mRenewalMealView?.getPayTypeView())
    }

    /**
     * getInt returns 0 for a missing key, so accountId stays 0 when "accountId" is absent.
     */
    fun initArguments(bundle: Bundle?) {
        if (bundle != null) {
            // A later call overwrites the earlier value. A null bundle leaves it unchanged.
            accountId = bundle.getInt("accountId")
        }
    }

    private fun afterInit() {
    }
}
