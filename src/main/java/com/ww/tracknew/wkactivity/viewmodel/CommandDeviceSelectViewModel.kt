/*
 * Hosts a VehicleSelectFragment beneath a toolbar title that shows the selected account; tapping
 * the title opens an organization-tree dialog. A choice in the dialog updates selectAccountId,
 * caches the account and tells the fragment to reload for it. setManager and setParams have to be
 * called before onViewAttached, because that is where the fragment is built from lastList and
 * added through the stored FragmentManager.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import util.PreferenceHelper
import com.ww.track.R
import com.ww.track.bean.SelectAccountInfoBean
import com.ww.track.databinding.ActivityCommandDeviceSelectBinding
import com.ww.track.utils.OrgTreeDialogHelper
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.AccountCacheHelper
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.wkfragement.VehicleSelectFragment

/**
 * 车辆过滤项/根据条件显示车辆
 */
class CommandDeviceSelectViewModel :
    AppViewModel<ViewInterface<ActivityCommandDeviceSelectBinding>>() {
    private var TAG = "InstructionViewModel"
    private var fragment: VehicleSelectFragment? = null
    private var dataBinding: ActivityCommandDeviceSelectBinding? = null
    private var emptyViewHelper: EmptyViewHelper? = null

    private var orgTreeDialogHelper: OrgTreeDialogHelper? = null
    /**
     * Stays -1 until the cached account or a tree selection supplies an id.
     */
    private var selectAccountId: Int = -1

    private var manager: FragmentManager? = null
    private var lastList: List<String>? = null

    /**
     * Updates the id and the title only when the cache returns non-null info.
     */
    private val accountInfoListener = { info: SelectAccountInfoBean? ->
        if (info != null) {
            selectAccountId = info.accountId
            dataBinding?.tvVehicleTbTitle?.text = info.userName
        }
    }


    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().getBinding()
        emptyViewHelper = EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView as ViewGroup?)
        val manager = ToolBarManager(getViewIF().getMActivity() as Activity, dataBinding?.mToolbar as Toolbar)
        manager.showBackIcon(true)
        manager.setTitle("")
        // If this callback runs before returning, the cached id reaches both the tree dialog and
        // the fragment; otherwise both are built with -1.
        AccountCacheHelper.getInstance().getAccountIfo(accountInfoListener)
        initUtils()
        dataBinding?.tvVehicleTbTitle?.setOnClickListener {
            orgTreeDialogHelper?.show(false)
        }

        // Built with the list received in setParams, which may be null.
        fragment = VehicleSelectFragment(lastList)
        fragment?.setParams(selectAccountId)
        // Uses the FragmentManager from setManager, not the local toolbar manager; if none was
        // set, the fragment is never added.
        this.manager?.beginTransaction()
            ?.add(R.id.container, fragment!!)
            ?.commit()
    }

    /**
     * 组织机构树
     */
    private fun initUtils() {
        // The dialog is created only once; later calls keep the existing instance and its
        // listener.
        if (orgTreeDialogHelper == null) {
            orgTreeDialogHelper = OrgTreeDialogHelper(
                mContext,
                PreferenceHelper.get().getInt("accountId").toString(), "", -1, selectAccountId.toString()
            )

            orgTreeDialogHelper!!.setOnConfirmStoreListener(object :
                OrgTreeDialogHelper.OnTreeSelectListener {
                // A selection updates the id, the cached account and the title, then makes the
                // fragment fetch data for the new account.
                override fun select(mAccountId: Int, name: String?, accountType: Int) {
                    selectAccountId = mAccountId
                    AccountCacheHelper.getInstance()
                        .saveAccountInfo(SelectAccountInfoBean(mAccountId, name, accountType))
                    dataBinding?.tvVehicleTbTitle?.text = name
                    fragment?.setGetData(selectAccountId)
                }
            })

        }
    }

    fun setManager(manager: FragmentManager?) {
        this.manager = manager
    }

    fun setParams(b: Bundle?) {
        if (b != null) {
            // Reads the list stored under "data"; a null bundle leaves lastList unchanged.
            lastList = b.getSerializable("data") as List<String>?
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_command_device_select
    }
}
