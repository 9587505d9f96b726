/*
 * Shows renewal plans in a RecyclerView, filtered by the selected price region and payment type,
 * and reports every selection change to a MealSelectListener. A caller passes plans and pay modes
 * to setMealData, which derives pay types, then region prices, then filters plans, in that order
 * because each step reads the selection the previous one set. The current choice is held in
 * payType, countryPrice and selectedMeal, and the three setDefaultSetting overloads write these
 * and fire the listener. A PayTypeView from getPayTypeView feeds user changes back through
 * setDefaultSetting and refreshMeals.
 */
package com.ww.track.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.renewal.CountryPrices
import com.ww.appcore.bean.renewal.PayModeBean
import com.ww.appcore.bean.renewal.RenewalBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.utils.renewal.bean.PayTypeBean

import app.map.PriceListCopier
import app.ui.recycler.RecyclerViewHelper
import renewal.UserPermissions

@SuppressLint("NotifyDataSetChanged")
class RenewalMealView : LinearLayout {

    /**
     * Set in initView, which every constructor calls first, so adapter creation and getPayTypeView
     * can rely on it.
     */
    private lateinit var mContext: Context
    private var recyclerView: RecyclerView? = null
    private var adapter: AppCommonAdapter<RenewalBean>? = null
    private var mealSelectListener: MealSelectListener? = null

    /**
     * 支付方式列表
     */
    private var payTypes: List<PayTypeBean>? = null
    /**
     * Null until getPayTypeView runs, so setPayTypeData only stores payTypes and the view receives
     * them when it is created.
     */
    private var payTypeView: PayTypeView? = null

    /**
     * 当前选中的支付方式
     */
    var payType: String? = null
        private set
    private var payTypeName: String? = null

    /**
     * 当前选择的价格地区
     */
    var countryPrice: CountryPrices? = null
        private set

    /**
     * 当前选择的套餐
     */
    private var selectedMeal: RenewalBean? = null

    /**
     * 可用套餐列表
     */
    private var meals: ArrayList<RenewalBean>? = null

    /**
     * 可用支付方式列表
     */
    private var payModes: ArrayList<PayModeBean>? = null

    /**
     * 显示套餐列表
     */
    private val displayMeals = ArrayList<RenewalBean>()

    /**
     * 列表宽度，每项占三分之一
     */
    private var itemWidth: Int = -1

    /**
     * 地区价格列表
     */
    var countryPriceList: ArrayList<CountryPrices>? = ArrayList()
        private set

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet,
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
    ) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.widget_renewal_meal, this, true)
        bindViews()
        setupMealAdapter()
    }


    /**
     * Each call builds a new PayTypeView and overwrites payTypeView, so later setPayTypeData calls
     * reach only the most recent instance.
     */
    fun getPayTypeView(): PayTypeView {
        payTypeView = PayTypeView(mContext).apply {
            setPayTypeChange { payType, payTypeName ->
                setDefaultSetting(payType)
                // Stored before refreshMeals because that method passes payTypeName to pickMeal.
                this@RenewalMealView.payTypeName = payTypeName
                refreshMeals()
            }
            setData(payTypes)
        }
        return payTypeView!!
    }

    /**
     * 设置套餐列表适配
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupMealAdapter() {
        recyclerView?.isNestedScrollingEnabled = false
        adapter = RecyclerViewAdapterHelper.createAdapter<RenewalBean>(
            mContext,
            recyclerView,
            displayMeals,
            R.layout.item_meal_price,
            { holder, item ->
                if (itemWidth == -1) itemWidth = recyclerView?.measuredWidth ?: 0
                var layoutParams = holder.itemView.layoutParams
                // The width is read once, on the first bind, and reused for every item. For
                // example, a 900 px list gives each item 300 px.
                layoutParams.width = itemWidth / 3
                holder.itemView.layoutParams = layoutParams
                bindMealItem(item!!, holder)
                // Routes taps on root_view to the item-click lambda below.
                holder.addOnClickListener(R.id.root_view)
            }, { _, _, item, adapter ->
                if (selectedMeal != item) {
                    setDefaultSetting(item)
                    adapter?.notifyDataSetChanged()
                }
            }, { context, recyclerView, adapter ->
                RecyclerViewHelper.setupRecyclerView(context, recyclerView, false, adapter)
                true
            })
    }

    fun bindViews() {
        recyclerView = findViewById(R.id.recycler_view)
    }

    /**
     * 更新国家价格列表
     */
    fun updateCountryPrices() {
        // The list is cleared and refilled in place, so the instance exposed by the getter stays
        // the same.
        countryPriceList?.clear()
        val iterable = UserPermissions.buildCountryPrices(meals)
        countryPriceList?.addAll(iterable)
        // Whatever the picker returns, including null, replaces countryPrice and is reported to
        // the listener.
        val lists = UserPermissions.pickCountryPrice(iterable, countryPrice)
        setDefaultSetting(lists)
    }

    /**
     * 初始化设置
     */
    fun setMealData(meals: ArrayList<RenewalBean>?, payModes: ArrayList<PayModeBean>?) {
        this.meals = meals
        this.payModes = payModes
        // The order matters: regions are derived after pay types, and the plan filter reads both
        // payType and countryPrice.
        updatePayTypes()
        updateCountryPrices()
        refreshMeals()
    }

    fun updatePayTypes() {
        val payTypes = UserPermissions.buildPayTypes(payModes)
        // The current payType is passed with the rebuilt list, and the result replaces it through
        // setDefaultSetting.
        val lists = UserPermissions.pickPayType(payTypes, payType)
        setDefaultSetting(lists)
        setPayTypeData(payTypes)
    }

    fun refreshMeals() {
        val lists = UserPermissions.filterMeals(meals, countryPrice, payType)
        val renewalBean = UserPermissions.pickMeal(selectedMeal, lists, payType, payTypeName)
        // The selection is set before setData so that the rebinds triggered by
        // notifyDataSetChanged highlight it.
        setDefaultSetting(renewalBean)
        setData(lists)
    }

    /**
     * The item is highlighted when its id equals selectedMeal's id. Price fields come from the
     * first countryPrices entry whose code matches the current region, and the return stops after
     * it. If no entry matches, only the title, badge and colours are set, and the original price
     * stays hidden.
     */
    private fun bindMealItem(bean: RenewalBean, holder: MineBaseViewHolder) {
        holder.setText(butterknife.R.id.title, bean.name)
        holder.setVisible(R.id.is_auto, bean.continuous == 1)
        holder.setVisible(R.id.original_price, false)
        var backId = R.drawable.shape_renew_check_0
        var autoRenewId = R.drawable.shape_auto_renew_check_0
        var textColor = R.color.color_font_gray_11
        var textColor2 = R.color.color_font_gray_10
        if (selectedMeal?.id == bean.id) {
            backId = R.drawable.shape_renew_check_1
            autoRenewId = R.drawable.shape_auto_renew_check_1
            textColor = R.color.color_font_gray_4
            textColor2 = R.color.color_font_red_1
        }
        holder.setTextColor(butterknife.R.id.title, ResourceUtils.getColor(textColor)!!)
        holder.setTextColor(R.id.is_auto, ResourceUtils.getColor(textColor)!!)
        holder.setTextColor(R.id.price, ResourceUtils.getColor(textColor2)!!)
        holder.setTextColor(R.id.unit, ResourceUtils.getColor(textColor2)!!)
        holder.setBackgroundRes(R.id.root_view, backId)
        holder.setBackgroundRes(R.id.is_auto, autoRenewId)
        // A null list from copyList skips price binding entirely.
        PriceListCopier.instance.copyList(bean.countryPrices)?.forEach {
            if (it.code == countryPrice?.code) {
                holder.setText(R.id.unit, it.unit)
                holder.setText(R.id.price, it.currentPriceReveal.toString())
                holder.setVisible(R.id.original_price, !it.originalPriceReveal.isNullOrEmpty())
                holder.setText(
                    R.id.original_price, String.format(
                        "%s%s", it.unit, it.originalPriceReveal
                    )
                )
                //中划线
                val originalPriceText = holder.getView(R.id.original_price) as TextView
                // The strike-through flag is OR-ed in, so any existing paint flags are kept.
                originalPriceText.paintFlags =
                    originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // The monthly row is hidden when monthlyExpenses is null or empty. Otherwise the
                // unit is prefixed: unit "$" and "9.9" show "$9.9".
                if (it.monthlyExpenses.isNullOrEmpty()) holder.setVisible(
                    R.id.every_month, false
                )
                else {
                    holder.setText(R.id.every_month, it.unit + it.monthlyExpenses)
                    holder.setVisible(R.id.every_month, true)
                }
                return
            }
        }
    }

    /**
     * 设置套餐列表
     */
    fun setData(data: List<RenewalBean>?) {
        // displayMeals is the adapter's backing list, so it is refilled in place rather than
        // replaced. Null data leaves it empty.
        displayMeals.clear()
        data?.let { displayMeals.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置选择套餐
     */
    fun setDefaultSetting(meal: RenewalBean?) {
        selectedMeal = meal
        // The listener fires on every call, even when the plan is unchanged or null.
        mealSelectListener?.onMealSelected(selectedMeal)
    }

    fun setMealSelectChange(listener: MealSelectListener?) {
        mealSelectListener = listener
    }

    /**
     * 设置当前支付方式数据
     */
    fun setPayTypeData(data: List<PayTypeBean>?) {
        this.payTypes = data
        this.payTypeView?.setData(payTypes)
    }

    /**
     * 设置初始化选中支付方式
     */
    fun setDefaultSetting(payType: String?) {
        // This does not refilter plans. refreshMeals must follow, as the PayTypeView callback
        // does.
        this.payType = payType
        mealSelectListener?.onPayTypeSelected(payType)
    }

    /**
     * 设置初始化选中价格地区
     */
    fun setDefaultSetting(country: CountryPrices?) {
        // This does not refilter plans. refreshMeals must run afterwards for the list to match the
        // new region.
        this.countryPrice = country
        mealSelectListener?.onCountrySelected(countryPrice)
    }

    /**
     * During setMealData the listener receives onPayTypeSelected, then onCountrySelected, then
     * onMealSelected.
     */
    interface MealSelectListener {
        fun onMealSelected(meal: RenewalBean?)
        fun onPayTypeSelected(payType: String?)
        fun onCountrySelected(countrys: CountryPrices?)
    }
}
