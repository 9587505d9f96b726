/*
 * Drives an account detail screen. It loads one account as a map, copies its fields into an
 * AccountInfoBindingBean that the layout observes, lets the user edit role, card, device type and
 * contact fields, and then writes the edits back into that same map and posts it. The selected
 * card ids and device types live in two lists. These lists feed the selection dialogs, are shown
 * as names joined with "、", and are sent back as they are on save. bindRootView fixes the start-up
 * order, and the load reply decides the role, which in turn controls which rows are visible.
 */
package app.association

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.binding.AccountInfoBinding
import app.common.ToolbarHelper
import app.recharge.CardRechargeViewModel
import app.text.ViewUtils
import com.ww.track.aop.annotation.SingleClick
import app.vehicle.repository.VehicleRepository
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.activity.DeviceTypeSelectActivity
import com.ww.track.bean.AccountInfoBindingBean
import com.ww.track.widget.SwitchButton
import com.ww.tracknew.utils.DialogManagerHelper
import com.ww.tracknew.utils.ResourceUtils
import eventbus.EventBusHelper
import eventbus.EventMessage
import settings2.CacheHelper
import app.logging.LogUtils
import java.util.HashMap

class AccountInfoViewModel : BaseViewModel<ViewContract<AccountInfoBinding>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_account_info
    }

    /**
     * Only used to build typeOptions. It is taken from the activity scope, so it is the same
     * instance any other screen in that activity gets.
     */
    private var viewModel: CardRechargeViewModel? = null
    private var binding: AccountInfoBinding? = null
    /**
     * Created in bindRootView and handed to the layout. Nearly every method reaches it through a
     * safe call, so before binding they do nothing.
     */
    private var accountInfo: AccountInfoBindingBean? = null
    private var editLauncher: ActivityResultLauncher<Intent>? = null
    private var accountRequest: VehicleRepository? = null
    /**
     * Null until the first successful load. The role dialog and the name lookup both do nothing
     * useful while it is null.
     */
    private var typeOptions: Array<Array<String>>? = null
    /**
     * The map from the load reply, kept as is. saveInfo overwrites some keys in it, so any key it
     * does not touch goes back to the server unchanged.
     */
    private var accountData: MutableMap<String, Any?>? = null
    private var dataLoaded = false

    /**
     * readArguments can set this to null when the key is missing. The request then goes out
     * without an accountId, and the comparisons with the cached id treat null as another account.
     */
    private var accountId: String? = "0"
    /**
     * Filled from the cached account type, although it is later passed as the role id when the
     * option table is built.
     */
    private var loginName: String = ""
    /**
     * Holds the cached account id, which is passed to the option builder.
     */
    private var tenantId: String = ""
    /**
     * This list is sent to DeviceTypeSelectActivity and saved as the "deviceTypes" value. It is
     * the same list object, not a copy.
     */
    private var selectedDeviceTypes: ArrayList<String> = ArrayList<String>()
    private var selectedCardIds: ArrayList<String> = ArrayList<String>()

    override fun bindRootView(view: View) {
        // The bean must exist before setAccountInfo and before any load callback, because those
        // callbacks skip all their work when it is null.
        accountInfo = AccountInfoBindingBean()

        binding = viewInterface.binding
        // Must come before requestAccountInfo, because the load reply builds typeOptions from
        // loginName and tenantId.
        initUserInfo()


        ToolbarHelper(
            viewInterface.activity, binding?.divider as Toolbar
        ).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10335))
        }

        binding?.setAccountInfo(accountInfo)


        initViewModel()
        // The launcher must be registered here, before any click on item 3 can use it.
        // initViewModel must come before requestAccountInfo because that creates accountRequest.
        initLaunchers()
        requestAccountInfo()
        bindClickListeners()
    }

    /**
     * Must be called before bindRootView. initLaunchers reads accountId only once, while binding,
     * to decide whether to wire the switch, and the request reads it at that point too.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            accountId = bundle.getString("accountId")
        }
    }


    /**
     * Called only through setRoleFields, so every role change, whether from the load or from the
     * dialog, re-evaluates the two rows.
     */
    private fun updateCardVisibility() {
        val infoBean = accountInfo ?: return
        val roleId = infoBean.roleId.get()
        // Only roles "5" and "2" show the card type and device model rows. Every other value,
        // including null, hides them.
        val isVisible = "5" == roleId || "2" == roleId

        if (isVisible) {
            infoBean.isShowCardType.set(View.VISIBLE)
            infoBean.isShowDeviceModel.set(View.VISIBLE)
        } else {
            infoBean.isShowCardType.set(View.GONE)
            infoBean.isShowDeviceModel.set(View.GONE)
        }
    }

    /**
     * The id selects the action: 0 saves, 1 is role, 2 is cards, 3 is device types, 4 copies and 5
     * shows a notice. Any other id does nothing.
     */
    fun onItemClick(view: View, id: Int) {
        when (id) {
            0 -> saveInfo()
            1 -> {
                // Before a successful load the table is null, so tapping the role row opens
                // nothing.
                val options = typeOptions
                if (options != null) {
                    DialogManagerHelper(context).showRoleSelectDialog(
                        options,
                        accountInfo?.roleId?.get()
                    ) { roleName, roleId ->
                        setRoleFields(roleName, roleId)
                    }
                }
            }

            2 -> {
                // The dialog gets the live selection list. Its callback replaces the list's
                // contents. For example, ids ["3","7"] with names ["A","B"] leave selectedCardIds
                // as ["3","7"] and show "A、B".
                DialogManagerHelper(context).showCardSelectDialog(
                    this@AccountInfoViewModel.selectedCardIds
                ) { selectedIds, selectedNames ->
                    this@AccountInfoViewModel.selectedCardIds.clear()
                    this@AccountInfoViewModel.selectedCardIds.addAll(selectedIds)
                    accountInfo?.cardTypeName?.set(
                        selectedNames.joinToString(
                            "、"
                        )
                    )
                }
            }

            3 -> {
                val bundle = Bundle()
                // "isEnable" is true only when the shown account is not the cached one, the same
                // test that wires the follow switch.
                bundle.putBoolean(
                    "isEnable",
                    CacheHelper.getAccountId() != accountId
                )
                bundle.putStringArrayList(
                    "data",
                    selectedDeviceTypes
                )
                // The result comes back through editLauncher, which reads the "data" list again.
                startActivityWithLauncher(
                    DeviceTypeSelectActivity::class.java,
                    bundle,
                    editLauncher,
                )
            }

            4 -> {
                // Copies the value loaded from "accountName", which is the key that fills
                // loginName.
                accountInfo?.let { copyToClipboard(it.loginName.get()) }
            }

            // The confirm action is empty, so the dialog only informs. It closes on a tap outside
            // it or on a click.
            5 -> NoticeDialogDemoV3.showNotice(
                context,
                R.style.by_notice_dialog_dark,
                ResourceUtils.getString(R.string.tips),
                ResourceUtils.getString(R.string.rs10990),
                ResourceUtils.getString(R.string.replay_time_confirm),
                R.color.by_dialog_sure,
                R.drawable.company_bg_btn,
                { },
                R.layout.by_dialog_know_iop
            )?.apply {
                this.setCancelOnOutsideTouch(true)
                this.setDismissOnClick(true)
            }
        }
    }

    /**
     * typeOptions holds names in row 0 and values in row 1 at the same index. Every row is scanned
     * and the last match wins. With no match, or before options load, it returns ("", "").
     */
    private fun findDeviceTypeByValue(target: String): Pair<String, String> {
        var value = ""
        var name = ""
        val options = typeOptions
        if (options != null) {
            // Example: options [["X","Y"],["2","5"]] and target "5" give ("5","Y"). The first
            // element is the id and the second is the name.
            options[1].forEachIndexed { index, roleId ->
                if (TextUtils.equals(target, roleId)) {
                    value = target
                    name = options[0][index]
                }
            }
        }
        return Pair(value, name)
    }

    private fun joinPermissionNames(list: List<Any>?): String {
        // The selection is cleared even when the list is null, so missing permissions save as an
        // empty list. Only items the helper reports as checked are named.
        selectedCardIds.clear()
        if (list != null) {
            // Each element is turned into a string, so numeric ids from the reply become strings
            // such as "3".
            selectedCardIds.addAll(list.map { it.toString() })
        }

        return DialogManagerHelper.buildOptions(selectedCardIds)
            .filter { it.checked }
            .joinToString("、") { it.name.toString() }
    }

    private fun initUserInfo() {
        loginName = CacheHelper.getAccountType()
        tenantId = CacheHelper.getAccountId()
    }

    /**
     * Example: ["A","B"] returns "A、B" and also replaces selectedDeviceTypes with those two
     * entries.
     */
    private fun joinDeviceTypeNames(list: List<String>?): String {
        if (list != null) {
            // A null list keeps the previous selection. An empty list clears it and shows "".
            selectedDeviceTypes.clear()
            selectedDeviceTypes.addAll(list)
        }
        if (list == null || list.isEmpty()) {
            return ""
        }
        return list.joinToString("、")
    }

    private fun initLaunchers() {
        if (CacheHelper.getAccountId() != accountId) {
            // The listener flips isChecked itself, so isChecked here is the value before the
            // click. Going from unchecked to checked hides the check-all row. It is only wired
            // when the shown account differs from the cached account, so the own account can't
            // toggle it.
            binding?.switchButton?.setOnClickListener {
                val switchButton = it as SwitchButton
                val isChecked = switchButton.isChecked
                switchButton.isChecked = !isChecked
                if (!isChecked) {
                    accountInfo?.isShowCheckAllCard?.set(View.GONE)
                } else {
                    accountInfo?.isShowCheckAllCard?.set(View.VISIBLE)
                }
            }
        }

        // Receives the device types picked in DeviceTypeSelectActivity
        editLauncher = viewInterface.activity.registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            val data = result.getData()
            val listExtra: MutableList<String>? = data
                ?.getStringArrayListExtra("data")
            // A result without the "data" extra, for example when the picker is left with back,
            // keeps the earlier selection and its shown names.
            if (listExtra != null) {
                accountInfo?.deviceTypeName?.set(joinDeviceTypeNames(listExtra))
            }
        }

    }

    private fun loadDeviceTypeOptions(roleId: String?) {
        // The options depend on tenantId and the given role id. They are rebuilt on each load and
        // replace the previous table.
        typeOptions = viewModel?.buildRechargeOptions(context, tenantId, roleId)
    }

    private fun initViewModel() {
        // The key is the class, so every caller with the same activity gets the same
        // CardRechargeViewModel.
        viewModel = ViewModelProvider(
            viewInterface.activity
        )[CardRechargeViewModel::class.java]
        accountRequest = VehicleRepository(context)
    }

    private fun requestAccountInfo() {
        showLoading()
        val params = HashMap<String, String?>()
        if (accountId != null) {
            params["accountId"] = accountId
        }
        // hideLoading runs first, so every reply, failed ones included, clears the loading state.
        // A non-zero code shows the server message and changes nothing.
        accountRequest?.getStoreList(params) { code: Int, response: BaseBean<Map<String, Any>>?, message: String? ->
            hideLoading()
            // This is reset on every response and set true only once a data map and the bean are
            // both present. A failed or empty reply leaves it false.
            dataLoaded = false
            if (code != 0) {
                ToastUtils.showShort(message)
                return@getStoreList
            }
            if (response == null) {
                return@getStoreList
            }
            // A non-map data value would throw here, not return.
            val data: Map<*, *>? = response.data as Map<*, *>?
            if (data == null) {
                return@getStoreList
            }
            val infoBean = accountInfo ?: return@getStoreList
            dataLoaded = true
            @Suppress("UNCHECKED_CAST")
            accountData = data as MutableMap<String, Any?>

            // 处理角色信息
            loadDeviceTypeOptions(loginName)
            // The name lookup reads typeOptions, so loadDeviceTypeOptions must run first. If
            // "type" has no match, both halves of the pair are empty and the role fields are
            // cleared.
            val roleInfo: Pair<String, String> = findDeviceTypeByValue(data["type"].toString())

            // 设置显示数据
            data["accountName"]?.let {
                infoBean.loginName.set(it.toString()) }

            // Only the string "1" counts as following the parent. Null or any other value shows
            // the check-all row.
            if (data["followParentType"].toString() == "1") {
                binding?.switchButton?.isChecked = true
                infoBean.isShowCheckAllCard.set(View.GONE)
            } else {
                infoBean.isShowCheckAllCard.set(View.VISIBLE)
                binding?.switchButton?.isChecked = false
            }

            // "userName" is applied first, and "infoBean" then overwrites it when both keys are
            // present.
            data["userName"]?.let {
                infoBean.userName.set(it.toString())
            }
            data["infoBean"]?.let {
                infoBean.userName.set(it.toString()) }
            // setRoleFields sets roleName again and also sets roleId and updates row visibility,
            // so the role must go through it and not only through this line.
            infoBean.roleName.set(roleInfo.second)
            setRoleFields(roleInfo.second, roleInfo.first)
            data["permissions"]?.let {
                // The names come from the same table the card dialog uses. Ids unknown to it are
                // kept in the selection but not named.
                infoBean.cardTypeName.set(joinPermissionNames(it as List<Any>?))
            }
            data["deviceTypes"]?.let {
                // An empty list clears the selection and shows "". A key that is absent keeps
                // whatever was selected before.
                infoBean.deviceTypeName.set(joinDeviceTypeNames(it as List<String>?))
            }
            data["contactUser"]?.let {
                infoBean.contactUser.set(it.toString())
            }
            data["contactTel"]?.let {
                infoBean.contactTel.set(it.toString())
            }
            data["address"]?.let {
                infoBean.address.set(it.toString())
            }
            // The "payUrl" value is shown in the rechargeContactUser field, and saveInfo writes
            // that field back under "payUrl".
            data["payUrl"]?.let {
                infoBean.rechargeContactUser.set(it.toString())
            }
        }
    }

    /**
     * Called last in bindRootView, after the bean and the binding are in place.
     */
    private fun bindClickListeners() {
        // Each row focuses the edit named in its handler. Row names and field names don't pair up,
        // so follow the handler, not the row name.
        binding?.addressLayout?.setOnClickListener { onStoreClick(it) }
        binding?.emailLayout?.setOnClickListener { onContactClick(it) }
        binding?.genderLayout?.setOnClickListener { onAddressClick(it) }
        binding?.phoneLayout?.setOnClickListener { onPhoneClick(it) }
        binding?.birthdayLayout?.setOnClickListener { onPayClick(it) }
        binding?.idLayout?.setOnClickListener { onLinkClick(it) }
    }

    private fun onStoreClick(view: View?) {
        ViewUtils.moveCursorToEnd(this, binding?.emailEdit)
    }

    private fun onContactClick(view: View?) {
        ViewUtils.moveCursorToEnd(this, binding?.phoneEdit)
    }

    private fun onAddressClick(view: View?) {
        ViewUtils.moveCursorToEnd(this, binding?.addressEdit)
    }

    private fun onPhoneClick(view: View?) {
        ViewUtils.moveCursorToEnd(this, binding?.nameEdit)
    }

    private fun onPayClick(view: View?) {
        ViewUtils.moveCursorToEnd(this, binding?.remarkEdit)
    }

    private fun onLinkClick(view: View?) {
        // This reuses genderText's own click handling instead of repeating it.
        binding?.genderText?.performClick()
    }

    /**
     * Used by both the load reply and the role dialog. A null role id hides the card type and
     * device model rows.
     */
    private fun setRoleFields(roleName: String?, roleId: String?) {
        accountInfo?.roleName?.set(roleName)
        accountInfo?.roleId?.set(roleId)
        updateCardVisibility()
    }

    @SingleClick
    private fun saveInfo() {
        // Before a successful load accountData is null, so saving does nothing except log.
        if (accountData != null && accountInfo != null) {
            // The fields are read from the bean at click time, so an edit made in a two-way bound
            // field is picked up here.
            accountData!!.put("userName", accountInfo!!.userName.get())
            accountData!!.put("type", accountInfo!!.roleId.get())
            // The list objects themselves go into the map, so a change to a selection after saving
            // also shows in accountData.
            accountData!!.put("permissions", selectedCardIds)
            accountData!!.put("deviceTypes", selectedDeviceTypes)
            accountData!!.put(
                "contactUser",
                accountInfo!!.contactUser.get()
            )
            accountData!!.put("contactTel", accountInfo!!.contactTel.get())
            accountData!!.put("address", accountInfo!!.address.get())
            accountData!!.put(
                "payUrl",
                accountInfo!!.rechargeContactUser.get()
            )
            // This is the reverse of the load step: a visible check-all row means "0", and a
            // hidden one means "1". The row's visibility, not the switch state, decides what is
            // saved.
            accountData!!.put(
                "followParentType",
                if (accountInfo!!.isShowCheckAllCard.get() == View.VISIBLE) "0" else "1"
            )

            showLoading()
            // The whole map is posted, including keys loaded from the server that this screen
            // never edits.
            accountRequest?.postJsonData(accountData) { code: Int, response: BaseBean<String>?, message: String? ->
                onSaveResult(
                    this@AccountInfoViewModel,
                    code,
                    response,
                    message
                )
            }
        }
        // This runs whether or not the save was sent, and logs the map after mutation.
        LogUtils.log("TAG保存门店信息", accountData.toString())
    }

    private fun onSaveResult(
        activity: AccountInfoViewModel,
        code: Int,
        response: BaseBean<String>?,
        message: String?
    ) {
        // Always clears loading first, then branches on the code. Only code 0 counts as success.
        activity.hideLoading()
        if (code == 0) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10038))
            // Both events are posted before finishing, so listeners can refresh while this screen
            // closes.
            EventBusHelper.postMessage(EventMessage<Any>(100008))
            EventBusHelper.postMessage(EventMessage<Any>(100007))
            // The screen closes only on success. On failure it stays open with the edits, so the
            // user can save again.
            activity.finishActivity()
        } else {
            ToastUtils.showShort(message)
        }
    }
}
