/*
 * Shows a device list for choosing command targets, as either a single-select or a multi-select
 * fragment, with the toolbar title naming the current account. restoreState supplies the mode and
 * the preselected devices. The account id comes either from the organization tree dialog or from
 * AccountEventBus, and it reaches the active fragment through applySearchKeyword. The dialog path
 * and the bus listener both write selectedId and the title, so either source keeps the two in
 * step.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.binding.VehicleTitleBaseBinding
import app.common.ToolbarHelper
import app.map.EmptyViewBinder
import app.text.ViewUtils
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.iopgps.R
import com.ww.track.bean.SelectAccountInfoBean
import com.ww.track.utils.OrgTreeDialogHelper
import com.ww.tracknew.utils.AccountEventBus
import com.ww.tracknew.wkfragement.VehicleListChildSelectFragmentV2
import com.ww.tracknew.wkfragement.VehicleListChildSingleSelectFragmentV2
import settings2.CacheHelper

/**
 * Hosts a single- or multi-select device list scoped to an account. restoreState and
 * setFragmentManager must be called before bindRootView, or no list fragment is added.
 */
class CommandDeviceSelectViewModel : BaseViewModel<ViewContract<VehicleTitleBaseBinding>>() {

    private var tag12 = "InstructionViewModel"
    private var multiSelectFragment: VehicleListChildSelectFragmentV2? = null
    private var singleSelectFragment: VehicleListChildSingleSelectFragmentV2? = null
    /**
     * False by default, so a missing bundle gives the multi-select list.
     */
    private var isSingleSelect = false
    private var fragmentManager: FragmentManager? = null
    private var orgTreeDialog: OrgTreeDialogHelper? = null
    private var binding: VehicleTitleBaseBinding? = null
    private var treeSelector: EmptyViewBinder? = null
    /**
     * Ids read from the bundle key "data". They are null when absent and are passed to the
     * fragment as they are.
     */
    private var selectedDevices: List<String>? = null
    /**
     * "-1" is the account id used until the tree dialog or the account bus supplies one.
     */
    private var selectedId = "-1"

    override fun bindRootView(view: View) {
        //原布局view
        binding = viewInterface.binding
        treeSelector = EmptyViewBinder(context).attachTo(binding?.rootLayout)
        //标题
        val toolbarHelper = ToolbarHelper(viewInterface.activity, binding?.mToolbar as Toolbar)
        toolbarHelper.showBackButton(true)
        // The title starts empty and is filled with the account name once an account is selected.
        toolbarHelper.setTitle("")
        //如果是单选框
        if (isSingleSelect) {
            singleSelectFragment = VehicleListChildSingleSelectFragmentV2()
            // The !! holds because the fragment is created on the line above. A null
            // fragmentManager skips the transaction.
            fragmentManager?.beginTransaction()?.add(R.id.container, singleSelectFragment!!)?.commit()
        } else {
            multiSelectFragment = VehicleListChildSelectFragmentV2()
            fragmentManager?.beginTransaction()?.add(R.id.container, multiSelectFragment!!)?.commit()
        }
        // Registers accountSelectListener; onFirstShow (the host's destroy) unregisters it.
        AccountEventBus.getInstance().addListener(accountSelectListener)
        initTreeDialog()
        // Device logins cannot switch accounts, so the title stays plain text without the
        // drawable.
        if (!CacheHelper.isDeviceLogin()) {
            binding?.tvVehicleTbTitle?.setOnClickListener{ orgTreeDialog?.showDialogReloading(false) }
        } else {
            binding?.tvVehicleTbTitle?.setCompoundDrawablesRelative(null, null, null, null)
        }
        //延迟后把已选设备和当前账号交给列表
        ViewUtils.runDelayed(this, 200) {
            // This runs 200 ms after the transaction. commit is asynchronous, so the delay gives
            // the fragment time to attach before it receives the preselected devices and the
            // account id.
            if (isSingleSelect) {
                singleSelectFragment?.applySelectedItems(selectedDevices)
                // Until an account is chosen, this passes "-1".
                singleSelectFragment?.applySearchKeyword(selectedId)
            } else {
                multiSelectFragment?.applySelectedItems(selectedDevices)
                multiSelectFragment?.applySearchKeyword(selectedId)
            }
        }
    }

    private fun initTreeDialog() {
        // The null check makes repeated calls reuse the existing dialog and its listener.
        if (orgTreeDialog == null) {
            // The dialog is created once; later selectedId changes do not reach its constructor
            // argument.
            orgTreeDialog = OrgTreeDialogHelper(context, CacheHelper.getDefaultTreeRootId(), "", -1, selectedId)
            orgTreeDialog?.setItemSelectedListener(object : OrgTreeDialogHelper.OnItemSelectedListener {
                override fun onItemSelected(accountId: Int, name: String?, type: Int) {
                    selectedId = accountId.toString()
                    // Posting to the bus also triggers accountSelectListener here, which sets the
                    // same id and title again.
                    AccountEventBus.getInstance().updateSelectedAccount(SelectAccountInfoBean(accountId, name, type))
                    binding?.tvVehicleTbTitle?.text = name
                    if (isSingleSelect) {
                        singleSelectFragment?.applySearchKeyword(selectedId)
                    } else {
                        multiSelectFragment?.applySearchKeyword(selectedId)
                    }
                }
            })
        }
    }

    private val accountSelectListener: (SelectAccountInfoBean?) -> Unit = { accountBean ->
        if (accountBean != null) {
            selectedId = accountBean.accountId.toString()
            // Only a non-null account changes the id and the title; a null event is ignored.
            binding?.tvVehicleTbTitle?.text = accountBean.userName
        }
    }

    fun setFragmentManager(t: FragmentManager) {
        fragmentManager = t
    }

    // ==================== Restore State ====================
    fun restoreState(bundle: Bundle?) {
        // A null bundle keeps the defaults: no preselected devices and multi-select mode.
        if (bundle != null) {
            // The cast is unchecked; a "data" value that is not a list throws at this point.
            selectedDevices = bundle.getSerializable("data") as List<String>?
            isSingleSelect = bundle.getBoolean("isSingleSelect", false)
        }
    }

    override fun onFirstShow() {
        // accountSelectListener is a val, so the instance removed here is the same one
        // bindRootView added.
        AccountEventBus.getInstance().removeListener(accountSelectListener)
        super.onFirstShow()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_device_select
    }
}
