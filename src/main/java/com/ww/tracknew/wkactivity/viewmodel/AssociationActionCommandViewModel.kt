/*
 * Drives a screen that edits one association command action. The incoming
 * AssociationCommandActionBean arrives through setParams, which must run before onViewAttached
 * because the title, count and baseline snapshot are read there. onViewAttached reads the
 * permission flag, builds the dialog helpers, registers the command list with the select dialog,
 * then fills the views from the bean. Picking a command stores it in currentCommandBean and
 * changes which input rows apply. Saving validates with checkParams, builds a bean with getParams
 * and returns it as the activity result under "data"; leaving compares getParams against the
 * snapshot taken in setParams and asks before discarding edits.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar

import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import com.ww.appcore.bean.AssociationCommandActionBean
import com.ww.appcore.bean.AssociationTypeBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationActionCommandBinding
import com.ww.track.utils.DeviceHelper
import com.ww.track.utils.MD5
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.AssociationEventCommonUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.dialog.DialogCommonListSelectHelper

class AssociationActionCommandViewModel : AppViewModel<ViewInterface<ActivityAssociationActionCommandBinding>>() {
    private var dataBinding: ActivityAssociationActionCommandBinding? = null
    private var commonAdapter: AppCommonAdapter<AssociationTypeBean>? = null
    /**
     * Read from the bundle's "count" and used only by renderView: with an empty device list,
     * changeDevice is made visible only when count is above 3.
     */
    private var count = 0
    /**
     * Set only by the command dialog callback; null until the user picks a command, which
     * checkParams rejects when the permission is on.
     */
    private var currentCommandBean: AssociationCommonKeyValueBean? = null
    private var dialogCommonHelper: DialogCommonHelper? = null
    private var dialogInstructHelper: DialogCommonListSelectHelper<AssociationCommonKeyValueBean>? = null
    /**
     * Read once in loadData; when false the command rows are disabled, checkParams skips all
     * checks and getParams returns the original bean.
     */
    private var netInstructPermission = false
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    private var searchContent: String? = null
    private var title = ""
    private var lastAssociationPushActionBean = AssociationCommandActionBean()
    /**
     * toString snapshot of the incoming bean taken in setParams, so change detection in pageFinish
     * depends on what that bean's toString includes.
     */
    private var lastCacheData = ""

    //上次选的其它CheckItem
    private var otherCheckedType: String = ""

    //上一次选择的checkedType
    private var lastCheckedType: String = ""
    private var tag = ""
    private var arrayList = arrayListOf<AssociationTypeBean>()

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        dataBinding?.a = this

        val activity: Activity = viewIF.mActivity
        // Back clicks go through pageFinish, so unsaved edits lead to a save-or-discard prompt.
        val toolbarManager = ToolBarManager(activity, dataBinding?.mToolbar as Toolbar)
        toolbarManager.showBackIcon(true)
        toolbarManager.setFinish(false)
        toolbarManager.setOnLeftClickListener {
            pageFinish(true)
        }
        toolbarManager.setTitle(title)
        val rightTextView = toolbarManager.rightTextView
        rightTextView?.apply {
            visibility = View.VISIBLE
            text = CurrentAppResUtils.getString(R.string.rs10207)
            setTextColor(getColor(R.color.color_font_white))
            setBackgroundResource(R.drawable.company_bg_1)
            textSize = 15f
            setPadding(SizeUtils.dp2px(17f), SizeUtils.dp2px(5f), SizeUtils.dp2px(17f), SizeUtils.dp2px(5f))
            // The toolbar's right text acts as a second save button next to clickView type 5.
            setOnClickListener {
                saveData()
            }
        }
        // Order matters: loadData sets the flag renderView reads, initUtils creates the helpers
        // initListener configures, and the command list is registered before renderView asks the
        // dialog to preselect the stored routine.
        loadData()
        initUtils()
        initView()
        initListener()
        renderView()

    }


    private fun initView() {
    }

    private fun initUtils() {
        dialogInstructHelper = DialogCommonListSelectHelper(mContext)
        dialogCommonHelper = DialogCommonHelper(mContext)
    }

    private fun initListener() {
        dialogInstructHelper?.apply {
            // Each entry from getInstructList is wrapped with its id and display name; choosing
            // one updates the command text and the content and password rows.
            dialogCommandSelectInit(AssociationEventCommonUtils.getInstructList().map { DialogCommonSelectBean(it, it.id, it.name()) }) { bean, position ->
                currentCommandBean = bean?.t
                this@AssociationActionCommandViewModel.setViewText(dataBinding?.txtCommand, currentCommandBean?.name())
                renderActionCommandView(currentCommandBean)
            }
        }
    }

    private fun loadData() {
        // A missing key counts as no permission, so the screen starts read-only.
        netInstructPermission = PreferenceHelper.get().getBoolean("NET_INSTRUCT_PERMISSION", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_action_command
    }

    /**
     * A null bundle keeps every default; a missing "data" parcel becomes an empty bean, and the
     * snapshot is taken from whichever bean results.
     */
    fun setParams(params: Bundle?) {
        params?.apply {
            val associationPushActionBean = getParcelable<AssociationCommandActionBean>("data")
            count = getInt("count", 0)
            lastAssociationPushActionBean = associationPushActionBean ?: AssociationCommandActionBean()
            lastCacheData = lastAssociationPushActionBean.toString()
            title = getString("title", "")
        }
    }


    /**
     * Type codes come from the layout bindings; codes other than 1, 5, 15 and 16 do nothing.
     */
    fun clickView(view: View, type: Int) {
        when (type) {
            1 -> {
                extraResetPwdRule(dataBinding?.txtPwd, dataBinding?.btnPwdShow)
            }
            15 -> {
                dialogInstructHelper?.dialogCommandSelectShow(CurrentAppResUtils.getString(R.string.rs10370), currentCommandBean?.id)
            }
            5 -> {
                saveData()
            }
            // Swaps the two device views; whether extraViewIsShow then reports inputDevice as
            // shown decides if getParams parses typed devices or keeps the old list.
            16 -> {
                setViewGone(true, dataBinding?.inputDevice)
                setViewGone(false, dataBinding?.changeDevice)
            }
        }
    }

    private fun renderView() {
        val bean = lastAssociationPushActionBean
        dialogInstructHelper?.setDefaultWithResult(bean.routine)
        setViewText(dataBinding?.txtCommandContent, bean.format)
        //部分赋值
        val str = DeviceHelper.deviceList2Str(bean.devices)
        dataBinding?.inputDevice?.setData(str)
        // For example count 5 with no devices makes changeDevice visible, while count 3 or any
        // stored device hides it.
        if (bean.devices.isEmpty() && count > 3) {
            setViewGone(false, dataBinding?.changeDevice)
        } else {
            setViewGone(true, dataBinding?.changeDevice)
        }
        // Without the permission every command row is disabled, so stored values are display-only;
        // when no routine is stored the rows also get setViewGone(false, ...) first.
        if (!netInstructPermission) {
            if (lastAssociationPushActionBean.routine.isNullOrEmpty()) {
                setViewGone(false, dataBinding?.layoutCommand, dataBinding?.layoutCommandContent, dataBinding?.layoutPwd, dataBinding?.lineCommandContent, dataBinding?.lineCommand)
            }
            setViewEnabledWithChild(false, dataBinding?.layoutCommand, dataBinding?.layoutCommandContent, dataBinding?.layoutPwd, dataBinding?.lineCommandContent, dataBinding?.lineCommand)
        }
    }

    /**
     * Only runs checks with the permission; the password and content checks fail only when the
     * field is visible and empty.
     */
    private fun checkParams(): Boolean {
        if (netInstructPermission) {
            if (currentCommandBean?.id.isNullOrEmpty()) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10369))
                return false
            }
            // a hidden field yields null and is not required
            if (extraGetVisibleViewTextBeta(dataBinding?.txtPwd)?.isEmpty() == true) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.hint_user_pwd))
                return false
            }
            if (extraGetVisibleViewTextBeta(dataBinding?.txtCommandContent)?.isEmpty() == true) {
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10382))
                return false
            }
        }
        return true
    }

    /**
     * Builds a fresh bean rather than copying the old one, so only routine, password, format and
     * devices are filled in; the password is stored as an MD5 hash of the typed text and left
     * unset while that row is hidden.
     */
    private fun getParams(): AssociationCommandActionBean {
        val bean = AssociationCommandActionBean()
        // Without the permission nothing is editable, so the incoming bean is returned unchanged.
        if (netInstructPermission) {
            currentCommandBean?.apply {
                bean.routine = id
            }
            bean.extraGetVisibleViewTextBeta(dataBinding?.txtPwd)?.apply {
                bean.setPassword(MD5.getMD5(this))
            }
            bean.extraGetVisibleViewTextBeta(dataBinding?.txtCommandContent)?.apply {
                bean.format = this
            }
            // Typed devices replace the list only while inputDevice is shown; otherwise the
            // incoming devices are carried over so hiding the field does not drop them.
            if (bean.extraViewIsShow(dataBinding?.inputDevice)) {
                bean.devices.clear()
                val list = DeviceHelper.splitDevice(dataBinding?.inputDevice?.responseStr)
                bean.devices.addAll(list)
            } else {
                bean.devices.clear()
                bean.devices.addAll(lastAssociationPushActionBean.devices)
            }

        }
        return if (netInstructPermission) bean else lastAssociationPushActionBean
    }

    /**
     * For example id "0" hides both content and password, "1" or "2" shows content only, and any
     * other id or null shows both.
     */
    private fun renderActionCommandView(currentCommandBean: AssociationCommonKeyValueBean?) {
        when (currentCommandBean?.id) {
            "0" -> {
                setViewGone(true, dataBinding?.layoutCommandContent, dataBinding?.lineCommandContent)
                setViewGone(true, dataBinding?.layoutPwd, dataBinding?.linePwd)
            }
            "1", "2" -> {
                setViewGone(false, dataBinding?.layoutCommandContent, dataBinding?.lineCommandContent)
                setViewGone(true, dataBinding?.layoutPwd, dataBinding?.linePwd)
            }
            else -> {
                setViewGone(false, dataBinding?.layoutCommandContent, dataBinding?.lineCommandContent)
                setViewGone(false, dataBinding?.layoutPwd, dataBinding?.linePwd)
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Drops blanks from the comma split, so "a,,b" gives [a, b] and an empty string gives an empty
     * list.
     */
    private fun getOtherType(): List<String>? {
        return otherCheckedType.split(",")?.toList()?.filter {
            it.isNotEmpty()
        }
    }


    /**
     * Sends an empty parameter map; the loading indicator is hidden on both success and failure.
     */
    private fun netForAssociationTypeList() {
        val map = HashMap<String, Any>()
        showLoadingDelayQuick()
        val subscribe = RetrofitUtil.getNetSrvice()
                .associationTypeList(map).compose(RxHelper.observableIO2Main(mContext))
        subscribe.subscribe(object : ProgDiagObserver<BaseBean<List<AssociationTypeBean>>>(mContext, false) {
            override fun onSuccess(data: BaseBean<List<AssociationTypeBean>>?) {
                hideLoading()
            }

            override fun onFailure(errorMsg: String) {
                hideLoading()
            }

        })
    }


    /**
     * Without the permission getParams returns the original bean, so the page closes without
     * asking; otherwise any differing toString opens the notice with save and discard actions.
     */
    fun pageFinish(ignore: Boolean) {
        val params = getParams()
        if (lastCacheData == params.toString()) {
            finish()
        } else {
            dialogCommonHelper?.dialogForNotice(CurrentAppResUtils.getString(R.string.tips), CurrentAppResUtils.getString(R.string.rs10470), { saveData() }, { finish() })
        }

    }

    private fun saveData() {

        KeyboardUtils.hideSoftInput(viewIF.mActivity)
        // Validation runs before the delay, so a failed check shows its toast and keeps the page
        // open.
        if (!checkParams()) {
            return
        }
        // The result bean is built inside the delayed block, so it reads the fields as they stand
        // when the block runs.
        extraExecuteDelay(50L) {
            val bean = getParams()
            val intent = Intent()
            intent.putExtra("data", bean)
            viewIF.mActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


}
