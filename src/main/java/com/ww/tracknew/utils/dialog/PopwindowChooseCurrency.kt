/*
 * Shows a popup list of country prices below an anchor view, with one entry's code marked as the
 * selected currency. showPopup sets the selected code, replaces the shared list and refreshes the
 * adapter. Binding highlights the entry whose code matches. A tap stores the new code, reports the
 * entry to the listener and closes the popup.
 */
package com.ww.tracknew.utils.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.renewal.CountryPrices
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.blankj.utilcode.util.ScreenUtils
import popup.BasePopup

class PopwindowChooseCurrency(context: Context?) : BasePopup(context) {

    /**
     * Selected code; while it is empty, the first item bound claims the selection.
     */
    private var currencyCode: String? = null

    private var listener: CountryCurrencyListener? = null

    var countryPrices: ArrayList<CountryPrices> = arrayListOf()

    var adapter: AppCommonAdapter<CountryPrices>? = null

    init {
        // Lets the window extend past the screen edges instead of being pushed inside them.
        holder.popupWindow.isClippingEnabled = false
        @SuppressLint("InflateParams") val contentView = inflater.inflate(R.layout.pop_currency_choose, null)
        setContentView(contentView)
        holder.recyclerView = contentView.findViewById(R.id.recycler_view)
        // The adapter is built on countryPrices itself, so showPopup edits that list in place
        // rather than replacing it.
        adapter = object : AppCommonAdapter<CountryPrices>(context!!, R.layout.item_currency_txt, countryPrices) {
            override fun setupAdapter(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                attachRecyclerView(holder.recyclerView)
            }

            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                currencyCode = data[position].code
                listener?.apply {
                    onCurrencySelected(data[position])
                }
                holder.popupWindow.dismiss()
            }

            override fun bindItem(holder: MineBaseViewHolder, item: CountryPrices) {
                holder.setText(R.id.name, item.name)
                val tv = holder.getView(R.id.name) as TextView
                tv.isSelected = false
                if (TextUtils.isEmpty(currencyCode)) {
                    currencyCode = item.code
                }
                if (currencyCode == item.code) {
                    tv.isSelected = true
                }
                holder.addOnClickListener(R.id.name)
            }
        }
        setDefaultAnimStyle()
    }

    fun setListener(countryCurrencyListener: CountryCurrencyListener) {
        this.listener = countryCurrencyListener
    }

    fun showPopup(anchor: View?, countryPrices: ArrayList<CountryPrices>?, currentCountryID: String?): BasePopup.PopupHolder {
        setWindowAlpha(0.3f)
        this.currencyCode = currentCountryID
        countryPrices?.apply {
            // The parameter shadows the field, so the field is qualified in order to clear it and
            // refill it from the caller's list; a null list keeps the old entries.
            this@PopwindowChooseCurrency.countryPrices.clear()
            this@PopwindowChooseCurrency.countryPrices.addAll(countryPrices)
            adapter?.notifyDataSetChanged()
        }
        anchor?.apply {
            // 0: 左侧属性；1：top属性
            val loc = IntArray(2) { 0 }
            anchor.getLocationOnScreen(loc)
            // With END gravity the x offset counts from the right screen edge: on a 1080px screen,
            // an anchor whose left edge is at 900 and which is 100 wide gives x 80, lining the
            // popup's right edge up with the anchor's. y puts the popup 20px below the anchor's
            // bottom.
            val x: Int = ScreenUtils.getScreenWidth() - loc[0] - anchor.measuredWidth
            val y: Int = loc[1] + anchor.measuredHeight + 20
            holder.popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.END, x, y)
        }
        return holder
    }

    interface CountryCurrencyListener {

        fun onCurrencySelected(countryCurrency: CountryPrices)
    }
}
