/*
 * Lets the user pick one of two units and stores the choice in preferences under
 * "CURRENT_PHONE_UNIT". loadData builds the two UnitBean entries and marks the saved one as
 * checked. initRecyclerView binds those entries to a list. A tap moves the check mark to the
 * tapped entry, saves its type, resets the unit converter in CommonUnitsHelper, and moves to
 * SplashActivity.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import util.PreferenceHelper
import com.ww.appcore.bean.UnitBean
import com.ww.appcore.utils.CommonUnitsHelper
import com.ww.track.R
import com.ww.track.activity.SplashActivity
import com.ww.track.databinding.ActivityUnitSelectActivtyBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

/**
 * 单位选择
 */
class UnitSelectViewModel :
    AppViewModel<ViewInterface<ActivityUnitSelectActivtyBinding>>() {

    private var dataBinding: ActivityUnitSelectActivtyBinding? = null
    /**
     * The same list object is handed to the adapter, so flags changed here show up after
     * notifyDataSetChanged.
     */
    private var unitList = arrayListOf<UnitBean>()

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        val toolbarManager = ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)
        toolbarManager.showBackIcon(true)
        toolbarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10445))
        loadData()
        initUtils()
        initView()
        initRecyclerView()
        initListener()
    }

    private var commonAdapter: AppCommonAdapter<UnitBean>? = null

    private fun loadData() {
        // Reads the stored unit type. If nothing is saved yet, it falls back to 1001, so the first
        // entry is checked by default.
        val currentUnit = PreferenceHelper.get().getInt("CURRENT_PHONE_UNIT", 1001)
        // Clearing first keeps repeated loads from duplicating the two entries.
        unitList.clear()
        unitList.add(UnitBean(CurrentAppResUtils.getString(R.string.rs10443), 1001))
        unitList.add(UnitBean(CurrentAppResUtils.getString(R.string.rs10444), 1002))
        for (unitBean in unitList) {
            // Only the entry whose type matches the stored value is checked. A stored value
            // matching neither 1001 nor 1002 leaves both unchecked.
            if (currentUnit != null && unitBean.type == currentUnit) {
                unitBean.isChecked = true
            }
        }
    }


    private fun initListener() {
    }

    private fun initUtils() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
    }

    fun setParams(bundle: Bundle?) {

    }

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(mContext,
            dataBinding?.recyclerView,
            unitList,
            R.layout.adapter_select_unit,
            { holder, item ->
                holder.setText(R.id.name, item.name)
                holder.setVisible(R.id.checked, item.isChecked)
                // Registers the row root so taps reach the click callback below.
                holder.addOnClickListener(R.id.root_view)
                // The divider line is hidden for the last item only
                if (holder.position == unitList.size - 1) {
                    holder.setGone(R.id.line, false)
                } else {
                    holder.setGone(R.id.line, true)
                }
            },
            { v,
              position,
              item,
              adapter ->
                val unitBean = adapter.data?.get(position)
                // Returns from the click lambda when no item exists at that position.
                unitBean?:return@initRecyclerViewV
                for (unitBean in unitList) {
                    unitBean.isChecked = false
                }
                // After the loop, unitBean again means the tapped item, because the loop variable
                // of the same name exists only inside the loop.
                unitBean.isChecked = true
                PreferenceHelper.get().setCache("CURRENT_PHONE_UNIT", unitBean.type)
                // The unit converter is reset after the new type is saved, so the next conversion
                // works from the new setting.
                CommonUnitsHelper.resetConvertUnit()
                commonAdapter?.notifyDataSetChanged()
                // Leaves this screen for SplashActivity right after saving.
                moveTo(SplashActivity::class.java, true)
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unit_select_activty
    }


}
