/*
 * Loads one dealer account into a bound form, lets the user edit it and saves it back. On attach
 * it reads the logged-in role and account from preferences, sets up the toolbar, the
 * activity-scoped card view model and the vehicle model, and then requests the account chosen
 * through setParams. The response map is kept in updateInfoBean and saveInfo edits that same map,
 * so a save only does something after a successful load. Role choices come from roleData, a
 * two-row name/id table. The chosen role id decides whether the card type and device model rows
 * show. Selected card ids and device models are kept in two lists that are shown joined and sent
 * back on save.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import com.ixbevel.utilslibrary.MLog
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.appcore.utils.KotlinExtra
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.track.R
import com.ww.track.activity.DeviceTypeSelectActivity
import com.ww.track.aop.annotation.SingleClick
import com.ww.track.bean.AccountInfoBindingBean
import com.ww.track.databinding.ActivityAccountInfoBinding
import com.ww.track.model.VehicleListModel
import com.ww.track.utils.ToolBarManager
import com.ww.track.viewmodel.CardInfoViewModel
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.DialogManagerHelper

class AccountInfoViewModel : AppViewModel<ViewInterface<ActivityAccountInfoBinding>>() {

    private var binding: ActivityAccountInfoBinding? = null
    private var accountInfoBean: AccountInfoBindingBean? = null
    /**
     * Filled from preferences in initData and stays 0 until then; initData runs before the request
     * because the response callback uses the role type and account id.
     */
    private var currentLoginAccountId: Int = 0

    private var vehicleListModel: VehicleListModel? = null
    /**
     * Row 0 holds role names and row 1 holds the matching ids at the same index. It stays null
     * until a dealer load succeeds, so the role dialog (type 1) does nothing before that.
     */
    private var roleData: Array<Array<String>>? = null
    private var currentLoginRoleType: Int = 0
    /**
     * Set only by setParams, which must run before onViewAttached because netForDealerInfo reads
     * it at attach time; otherwise the request is sent with 0.
     */
    private var selectAccountId: Int = 0 //点击账户ID

    private var cardInfoViewModel: CardInfoViewModel? = null

    var checkedDeviceModelName: ArrayList<String> = arrayListOf()
    private var checkedCardList: ArrayList<String> = arrayListOf()

    /**
     * This is the map object the server returned. Keys that saveInfo does not overwrite, such as
     * accountName, go back exactly as loaded.
     */
    private var updateInfoBean: MutableMap<String, Any?>? = null

    private var isEnabled: Boolean = false

    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_account_info
    }

    /**
     * The order matters: the bean must exist before binding?.bean is set. The vehicle model must
     * exist before netForDealerInfo, because a null model skips the request without any error.
     */
    override fun onViewAttached(view: View) {
        accountInfoBean = AccountInfoBindingBean()
        binding = viewIF.binding
        initData()
        val toolBarManager = ToolBarManager(viewIF.mActivity as Activity, binding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10335))
        binding?.bean = accountInfoBean
        initUtils()
        initListener()

        netForDealerInfo()

        processClickArea()

    }

    /**
     * Tapping anywhere on a row moves focus to that row's text field, and the role row forwards
     * the tap as a click on textRole.
     */
    private fun processClickArea() {
        binding?.layoutCustomerName?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, binding?.textCustomerName)
        }
        binding?.layoutContactPerson?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, binding?.textContactPerson)
        }
        binding?.layoutPhone?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, binding?.textPhone)
        }
        binding?.layoutAddress?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, binding?.textAddress)
        }
        binding?.layoutRenewContact?.setOnClickListener {
            KotlinExtra.extraRequestFocus(this, binding?.textRenewContact)
        }
        binding?.layoutRole?.setOnClickListener {
            binding?.textRole?.performClick()
        }
    }

    private fun initUtils() {
        // Scoped to the activity, so any other holder in the same activity receives this same
        // CardInfoViewModel instance.
        cardInfoViewModel = ViewModelProviders.of(viewIF.mActivity as FragmentActivity).run {
            this[CardInfoViewModel::class.java]
        }
        vehicleListModel = VehicleListModel(mContext)
    }

    private fun initData() {
        currentLoginRoleType = PreferenceHelper.get().getInt("band_account_type")
        currentLoginAccountId = PreferenceHelper.get().getInt("accountId")
    }

    fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            selectAccountId = bundle.getInt("accountId")
        }
    }

    private fun initListener() {
        // The activity result API requires registration before the activity reaches STARTED, which
        // is why this is done during attach and not when the picker opens.
        registerForActivityResult =
            viewIF.mActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored: any result that carries a "data" string list
                // replaces the checked device models and the text shown for them.
                val data: Intent? = it.data
                val stringArrayListExtra = data?.getStringArrayListExtra("data")
                if (stringArrayListExtra != null) {
                    accountInfoBean?.deviceTypeName?.set(initDeviceModeData(stringArrayListExtra))
                }
            }
    }

    private fun netForDealerInfo() {
        showLoadingDelayQuick()
        val params: MutableMap<String, Any> = HashMap()
        params["accountId"] = selectAccountId.toString()
        vehicleListModel?.getDealerInfo(
            params
        ) { id: Int, any: BaseBean<Any>?, message: String? ->

            hideLoading()
            // Ends true only when the response id is 0 and its data map is non-null.
            isEnabled = false

            // Only id 0 counts as success; any other id shows the server message and leaves the
            // form empty.
            if (0 == id) {
                val data = any?.data as MutableMap<String, Any?>?

                if (data != null) {

                    accountInfoBean?.run {
                        isEnabled = true
                        updateInfoBean = data

                        // Must run before getRoleInfo, which reads roleData.
                        initRoleData(currentLoginRoleType.toString())

                        // Example: if roleData is [["A","B"],["2","3"]] and type is "3", the
                        // result is ("3","B"). An unknown type gives ("",""), so the role name is
                        // blank and the card and device rows are hidden.
                        val roleInfo = getRoleInfo(data["type"].toString())
                        data["accountName"]?.let { this.loginName.set(it.toString()) }
                        data["userName"]?.let { this.userName.set(it.toString()) }
                        data["infoBean"]?.let { this.userName.set(it.toString()) }
                        this.roleName.set(roleInfo.second)
                        renderRoleSubView(roleInfo.second, roleInfo.first)

                        data["permissions"]?.let {
                            this.cardTypeName.set(
                                initCardTypeData(it as List<Any>)
                            )
                        }
                        data["deviceTypes"]?.let {
                            this.deviceTypeName.set(
                                initDeviceModeData(
                                    it as List<String>
                                )
                            )
                        }
                        data["contactUser"]?.let { this.contactUser.set(it.toString()) }
                        data["contactTel"]?.let { this.contactTel.set(it.toString()) }
                        data["address"]?.let { this.address.set(it.toString()) }
                        data["payUrl"]?.let { this.rechargeContactUser.set(it.toString()) }

                    }

                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * A null list leaves checkedDeviceModelName untouched and returns "". An empty list clears it
     * and returns "". ["X","Y"] gives "X、Y".
     */
    private fun initDeviceModeData(permissions: List<String>?): String {
        if (permissions != null) {
            checkedDeviceModelName.clear()
            checkedDeviceModelName.addAll(permissions)
        }

        if (permissions.isNullOrEmpty()) {
            return ""
        }
        return permissions.joinToString("、")
    }

    /**
     * Unlike the device version, this clears the list even for null input. The text is built only
     * from the entries that DialogManagerHelper flags as checked.
     */
    private fun initCardTypeData(permissions: List<Any>?): String {
        checkedCardList.clear()
        if (permissions != null) {
            val toList = permissions.map { it.toString() }.toList()
            checkedCardList.addAll(toList)
        }
        val checked: List<CommonKeyValueBean> = DialogManagerHelper
            .intCardTypeList(checkedCardList).filter { it.checked }

        return checked.joinToString(separator = "、") { item -> item.name.toString() }
    }

    /**
     * Linear scan over the id row; if an id appears twice, the last match wins.
     */
    private fun getRoleInfo(type: String): Pair<String, String> {
        //权限id
        var roleId = ""
        //权限名字
        var roleName = ""

        //遍历查询  与上接口权限ID对应的角色名字
        roleData?.run {
            get(1).forEachIndexed { index, it ->
                if (TextUtils.equals(type, it)) {
                    roleId = type
                    roleName = get(0)[index]
                }
            }
        }
        return roleId to roleName
    }

    private fun initRoleData(type: String) {
        roleData =
            cardInfoViewModel?.getRoleData(mContext, currentLoginAccountId.toString(), type)
    }

    private fun renderRoleSubView(name: String, id: String) {
        accountInfoBean?.roleName?.set(name)
        accountInfoBean?.roleId?.set(id)
        checkAccountPermission()
    }

    /**
     * Codes come from the layout: 0 saves, 1 opens the role dialog, 2 the card dialog, 3 the
     * device picker and 4 copies the login name.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clickView(view: View, type: Int) {
        when (type) {
            0 -> saveInfo()
            1 -> roleData?.run {
                DialogManagerHelper(mContext).showRoleSelect(
                    this,
                    accountInfoBean?.roleId?.get()
                ) { roleName: String, roleId: String ->
                    renderRoleSubView(roleName, roleId)
                }
            }
            2 -> {
                DialogManagerHelper(mContext).showCardSelect(
                    checkedCardList
                ) { mCardListId, mCardListName ->
                    checkedCardList.clear()
                    checkedCardList.addAll(mCardListId)
                    accountInfoBean?.cardTypeName?.set(mCardListName.joinToString(separator = "、"))
                }
            }
            3 -> {
                val bundle = Bundle().apply {
                    putStringArrayList("data", checkedDeviceModelName)
                }
                // The result arrives in the callback registered in initListener, which updates
                // checkedDeviceModelName.
                moveTo(DeviceTypeSelectActivity::class.java, bundle, registerForActivityResult)
            }
            4 -> {
                accountInfoBean?.run {
                    this@AccountInfoViewModel.copyText(loginName.get())
                }
            }
        }
    }

    /**
     * 检查是否展示 卡类型 和 设备类型
     */
    private fun checkAccountPermission() {
        accountInfoBean?.run {
            // String comparison on the role id: only "5" or "2" show both rows. Any other id,
            // including "" from an unmatched role, hides them.
            if (roleId.get() == "5" || roleId.get() == "2") {
                this.isShowCardType.set(View.VISIBLE)
                this.isShowDeviceModel.set(View.VISIBLE)
            } else {
                this.isShowCardType.set(View.GONE)
                this.isShowDeviceModel.set(View.GONE)
            }
        }
    }

    /**
     * 保存数据
     */
    @SingleClick
    private fun saveInfo() {

        val bean = accountInfoBean
        val update = updateInfoBean

        // If the load never succeeded, both values may be null, and then nothing is sent; only the
        // log line below runs.
        if (update != null && bean != null) {
            update["userName"] = bean.userName.get()
            update["type"] = bean.roleId.get()
            // The map receives the live lists, not copies, so later edits to them would also
            // change the map's contents.
            update["permissions"] = checkedCardList
            update["deviceTypes"] = checkedDeviceModelName
            update["contactUser"] = bean.contactUser.get()
            update["contactTel"] = bean.contactTel.get()
            update["address"] = bean.address.get()
            update["payUrl"] = bean.rechargeContactUser.get()

            showLoadingDelayQuick()
            vehicleListModel?.saveDealerInfo(updateInfoBean) { id: Int, _: BaseBean<Any>?, message: String? ->
                hideLoading()
                // On success it shows a toast, posts events 100008 and then 100007, and closes the
                // screen. On failure the screen stays open with the server message, so the user
                // can try again.
                if (0 == id) {
                    ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10038))
                    EventBusUtil.sendEvent(Event<Any>(100008))
                    EventBusUtil.sendEvent(Event<Any>(100007))
                    this.finish()
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }

        // Logged on every call, whether or not a save was sent.
        MLog.e("TAG保存门店信息", updateInfoBean.toString())

    }
}
