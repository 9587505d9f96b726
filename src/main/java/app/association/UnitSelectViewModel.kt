/*
 * Shows a list of the two measurement units under a toolbar with a back button, and saves the one
 * the user taps. bindRootView takes the binding, fills the units list and then builds the adapter
 * over that list, so loadUnits has to run before initAdapter. loadUnits fills the shared units
 * list and marks the stored unit as checked. The click handler then flips the checked flags in
 * place, writes the chosen type under CURRENT_PHONE_UNIT, resets both unit converters and restarts
 * from the splash screen.
 */
package app.association

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.binding.RefreshListBinding
import app.common.ToolbarHelper
import app.text.UnitConverter
import util.PreferenceHelper
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.UnitBean
import com.ww.iopgps.R
import com.ww.track.activity.SplashActivity
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

/**
 * Lets the user pick the measurement unit; a choice is saved and the app restarts from the splash
 * screen.
 */
class UnitSelectViewModel : BaseViewModel<ViewContract<RefreshListBinding>>() {

    /**
     * Set from the view contract in bindRootView and null before that, which is why every use goes
     * through a safe call.
     */
    var binding: RefreshListBinding? = null
    /**
     * The rows in display order, the two units with their checked flags. loadUnits fills it and
     * the click handler updates it.
     */
    private val units: ArrayList<UnitBean> = ArrayList()
    private var adapter: AppCommonAdapter<UnitBean>? = null

    override fun bindRootView(rootView: View) {

        binding = viewInterface.binding
        val wrappedActivity: FragmentActivity = viewInterface.activity

        val helper = ToolbarHelper(wrappedActivity, binding?.divider as Toolbar)
        helper.showBackButton(true)
        val title = ResourceUtils.getString(R.string.rs10445)
        helper.setTitle(title)

        // Units are loaded before initAdapter so the adapter starts with both rows and the stored
        // unit already checked.
        loadUnits()

        initListeners()

        initData5()

        initAdapter()

        initStatus()
    }

    fun loadUnits() {
        // 1001 is the fallback when no unit has been saved, so the first entry is checked by
        // default.
        val currentUnit = PreferenceHelper.getInstance()
            .getInt("CURRENT_PHONE_UNIT", 1001)
        // Cleared first so a reload never lists the units twice.
        units.clear()
        // The preference stores the type codes 1001 and 1002. The shown names come from string
        // resources.
        units.add(UnitBean(ResourceUtils.getString(R.string.rs10443), 1001))
        units.add(UnitBean(ResourceUtils.getString(R.string.rs10444), 1002))

        for (unit in units) {
            val type = unit.type
            // Only the entry whose type equals the stored value is checked; an unknown stored
            // value leaves none checked.
            if (currentUnit != null && type == currentUnit) {
                unit.isChecked = true
            }
        }

    }

    override fun onFirstShow() {
        super.onFirstShow()

    }

    fun initStatus() {

    }

    fun initAdapter() {

        // Builds a single-layout adapter over units. The first lambda binds one row. The second
        // handles taps on a row's root view, which the first lambda registers through
        // addOnClickListener.
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            units,
            R.layout.adapter_select_unit,
            object : Function2<MineBaseViewHolder, UnitBean, Unit> {
                override fun invoke(holder: MineBaseViewHolder, item: UnitBean) {
                    holder.setText(R.id.name, item.name)
                    holder.setVisible(R.id.checked, item.isChecked)
                    holder.addOnClickListener(R.id.root_view)
                    // The divider is gone on every row but the last.
                    holder.setGone(R.id.line, holder.position != units.size - 1)
                }
            },
            object : Function4<View, Int, UnitBean, AppCommonAdapter<UnitBean>, Unit> {
                override fun invoke(
                    view: View,
                    position: Int,
                    itemT: UnitBean,
                    adapter: AppCommonAdapter<UnitBean>
                ) {
                    // The tapped unit is read back from the adapter's data by position, not from
                    // itemT. When the adapter's data is null the tap changes nothing.
                    val unitBean = adapter.data?.get(position)
                    if (unitBean==null )
                        return
                    // Single selection: every flag is cleared before the tapped unit is marked.
                    for (unitBean in units) {
                        unitBean.isChecked = false
                    }

                    unitBean.isChecked = true
                    PreferenceHelper.getInstance()
                        .putInt("CURRENT_PHONE_UNIT", unitBean.type)

                    // Resetting after the save makes converted values use the new unit.
                    UnitConverter.INSTANCE.resetUnit()
                    com.ww.appcore.utils.CommonUnitsHelper.resetConvertUnit()
                    // Redraws the rows so the tick moves to the chosen unit before the restart.
                    this@UnitSelectViewModel.adapter?.notifyDataSetChanged()
                    // Passing true with the splash screen restarts the app so every screen picks
                    // up the new unit.
                    navigateTo(SplashActivity::class.java, true)
                }

            }
        )
    }


    fun initListeners() {

    }

    fun initData5() {

    }

    override fun getLayoutId(): Int = R.layout.activity_unit_select_activty
}
