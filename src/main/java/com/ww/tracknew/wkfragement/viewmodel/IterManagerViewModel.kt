/*
 * Backs a management screen: it finds the logged-in account from preferences, shows the selected
 * account's name in the toolbar, and loads flow-card info and statistics for that account. A new
 * selection can come from the org tree dialog or from the AccountCacheHelper change listener.
 * Either way it updates selectAccountId and selectAccountName and then starts two requests. Card
 * info comes back through the activity-scoped CardInfoViewModel LiveData and fills cardPermission.
 * Statistics come back through a VehicleListModel callback into cardStatistics, and both paths end
 * in renderCardSupportPermission. The host sets the refresh and finish flags through setters, and
 * they are consumed later in onResume, in clicks, or when the toolbar is built.
 */
package com.ww.tracknew.wkfragement.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import util.PreferenceHelper
import util.DarkModeUtils
import com.ww.appcore.bean.CardInfoBean
import com.ww.appcore.bean.CardStatisticsBean
import com.ww.appcore.utils.loading.LoadingInterface
import eventbus.EventBusHelper
import eventbus.EventMessage
import com.ww.baselibrary.widget.MineToolBar
import com.ww.baselibrary.widget.toolbar.ToolBarConfig
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.track.R
import com.ww.track.activity.BatchRenewalActivity
import com.ww.track.activity.CardTransferActivity
import com.ww.track.activity.CompanyAddActivity
import com.ww.track.activity.CreateCustomerActivity
import com.ww.track.activity.CustomerTransferActivity
import com.ww.track.activity.DeviceTransferActivity
import com.ww.track.aop.annotation.SingleClick
import com.ww.track.bean.SelectAccountInfoBean
import com.ww.track.databinding.IterFragmentManagerV2Binding
import com.ww.track.model.VehicleListModel
import com.ww.track.utils.OrgTreeDialogHelper
import com.ww.track.viewmodel.CardInfoViewModel
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.AccountCacheHelper
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.DialogLoginAccountHelper
import com.ww.tracknew.wkactivity.AccountInfoActivity
import com.ww.tracknew.wkactivity.RechargeCardRecordActivityV2
import java.util.ArrayList
import java.util.HashMap

/**
 * ViewModel bound to IterFragmentManagerV2Binding; its public click methods take a numeric type
 * that selects the action.
 */
class IterManagerViewModel : AppViewModel<ViewInterface<IterFragmentManagerV2Binding>>() {

    //是否需要刷新机构树
    private var isNeedRefreshTree = false

    //标识账号基本信息是否需要刷新
    private var isNeedRefreshAccountInfo = false

    //标识流量卡统计信息是否需要刷新
    private var isNeedRefreshCardStatistics = false

    //是否需要finish掉当前界面
    private var isFinish = false

    //登录账号的Id
    var mAccountId = 0

    //设备登录账号
    var loginImei: String? = null

    private var binding: IterFragmentManagerV2Binding? = null
    private var mineToolBar: MineToolBar? = null
    private var accountName: TextView? = null
    private var orgTreeDialogHelper: OrgTreeDialogHelper? = null
    private var vehicleListModel: VehicleListModel? = null
    private var cardInfoViewModel: CardInfoViewModel? = null
    internal var dialogLoginAccountHelper: DialogLoginAccountHelper? = null

    /**
     * -1 means no account is selected, which resetUpdatePwd checks. initData replaces it with
     * mAccountId, which stays 0 under device login.
     */
    private var selectAccountId = -1
    private var selectAccountName = ""
    //流量卡  类型权限
    private val cardPermission = ArrayList<Int>()

    /**
     * Holds View.GONE or View.VISIBLE for the month-card row; the initial 0 equals View.VISIBLE,
     * so the row shows until renderCardSupportPermission runs.
     */
    val pMonthCard = ObservableInt(0)
    val pYearCard = ObservableInt(0)

    val pLifelongCard = ObservableInt(0)


    //统计是否包含下级
    val isContainSub = ObservableBoolean(true)
    //标识是否为筛选后的首页
    val isFirstTab = ObservableBoolean(true)

    //统计数据
    val cardStatistics = ObservableField<CardStatisticsBean>(CardStatisticsBean())

    override fun getLayoutId(): Int =
        R.layout.iter_fragment_manager_v2

    /**
     * The order matters: initData must set mAccountId before initUtils builds the org tree helper
     * with it. The initial cache read comes last, after the helpers exist, because
     * accountInfoListener calls them through null-safe calls and would otherwise silently skip its
     * work.
     */
    override fun onViewAttached(view: View) {
        binding = viewIF.binding
        initBar()
        initData()
        initUtils()
        initListener()
        AccountCacheHelper.getInstance().getAccountIfo(accountInfoListener)
    }

    /**
     * The back icon, fitsSystemWindows and the status bar colour change all follow isFinish, so
     * setIsFinish must be called before the view is attached. Status bar text colour switches only
     * when dark mode is off.
     */
    private fun initBar() {
        val toolBarConfig = ToolBarConfig.Builder()
            .setFinishIcon(R.mipmap.app_back_black)
            .setFinishVisiable(isFinish)
            .setStatusBarWordColorChange(!DarkModeUtils.isDarkMode(mContext))
            .setFitsSystemWindows(isFinish)
            .setStatusBarColor(R.color.white)
            .setStatusBarColorChange(isFinish)
            .build()
        mineToolBar = setTitleBarStyle(toolBarConfig, binding?.mToolbar)
        // The view is inflated without a parent and added as the toolbar's centre view; its
        // account_name TextView displays the current selection.
        val business_title_view =
            LayoutInflater.from(mContext).inflate(R.layout.item_business_title, null)
        mineToolBar?.addCenterView(business_title_view)
        accountName = business_title_view.findViewById(R.id.account_name)
        // Passes the pending reload flag to the dialog, then clears it so later openings reuse the
        // loaded tree until setIsNeedRefreshOrgTree sets it again.
        accountName?.setOnClickListener {
            orgTreeDialogHelper?.showDialogReloading(isNeedRefreshTree)
            isNeedRefreshTree = false
        }
    }

    override fun resetAppbar() {
        super.resetAppbar()
    }

    private fun initData() {
        // Under device login only loginImei is filled; under account login only mAccountId is
        // read, so the other keeps its default.
        val cacheIsDeviceLogin = PreferenceHelper.get().getBoolean("is_device_login")
        if (cacheIsDeviceLogin) {
            //true的话是设备登录，false是账号登录
            loginImei = PreferenceHelper.get().getString("device_imei")
        } else {
            mAccountId = PreferenceHelper.get().getInt("accountId")
        }
        // Restores the toggle state that clickFuncBtn type 14 saves under the same key.
        isFirstTab.set(PreferenceHelper.get().getBoolean("SETTING_MANAGE_PAGE_FIRST"))
        selectAccountId = mAccountId
    }


    private fun initUtils() {
        dialogLoginAccountHelper = DialogLoginAccountHelper(mContext)
        // Scoped to the activity, so the same CardInfoViewModel instance is shared by everything
        // in that activity that requests it.
        cardInfoViewModel =
            ViewModelProviders.of(viewIF.mActivity as FragmentActivity).get(CardInfoViewModel::class.java)
        // Created only once, so when the view is attached again the existing helper and its
        // selection are kept.
        if (null == orgTreeDialogHelper) {

            orgTreeDialogHelper = OrgTreeDialogHelper(
                mContext,
                mAccountId.toString(),
                "",
                -1,
                mAccountId.toString()
            )
        }
        vehicleListModel = VehicleListModel(mContext)
    }

    private fun initListener() {
        // Routes the helper's loading requests to this ViewModel's own loading indicator; the
        // message arguments are ignored.
        dialogLoginAccountHelper?.loadingDialog = (object : LoadingInterface {

            override fun showLoading(msg: String?) {
                showLoadingDelayQuick()
            }

            override fun dismissLoading(isShowToast: Boolean, msg: String?) {
                hideLoading()
            }

        })
        orgTreeDialogHelper?.setItemSelectedListener(object : OrgTreeDialogHelper.OnItemSelectedListener {
            // Records the picked account, shows its name, saves it in AccountCacheHelper and then
            // refreshes both card info and statistics for it.
            override fun onItemSelected(accountId: Int, userName: String?, type: Int) {
                selectAccountId = accountId
                selectAccountName = userName.toString()
                accountName?.text = userName
                AccountCacheHelper.getInstance().saveAccountInfo(SelectAccountInfoBean(accountId, userName, type))
                netForCardInfo()
                netForCardStatistics()
            }
        })
        // Only a non-null response with code 0 and non-null data is used. The permissions are
        // cleared first so that codes from a previously selected account do not linger, and the
        // data is cached under the id that is selected when the response arrives.
        cardInfoViewModel?.cardInfoLiveData?.observe(viewIF.mActivity as LifecycleOwner, Observer<CardInfoBean> {
            if (null != it) {
                if (it.code == 0) {
                    val data = it.data
                    if (null != data) {
                        cardPermission.clear()
                        data.permissions?.let { list ->
                            cardPermission.addAll(list)
                        }
                        DataBaseUtils.ops.saveCache(selectAccountId.toString(), "KEY_ACCOUNT_CARD_INFO", data)
                        renderCardSupportPermission()
                    }
                }
            }
        })
        //监听选择包含下级按钮
        binding?.switchBtn?.setOnCheckedChangeListener { _, _ ->
            netForCardStatistics()
        }
        binding?.btnFirstPage?.setOnCheckedChangeListener { _, _ ->

        }
        // Registered here and removed in onDestroy.
        AccountCacheHelper.getInstance().addInfoChangeListener(accountInfoListener)
    }


    /**
     * A null bean is ignored. Otherwise the selection is synced into the org tree dialog before
     * both requests start, so the dialog highlights the same account.
     */
    private val accountInfoListener: (SelectAccountInfoBean?) -> Unit = {
        it?.let { selectAccountInfoBean ->
            accountName?.text = selectAccountInfoBean.userName
            selectAccountName = selectAccountInfoBean.userName
            selectAccountId = selectAccountInfoBean.accountId
            orgTreeDialogHelper?.setSelectedId(selectAccountId.toString())
            orgTreeDialogHelper?.setOrgName(selectAccountName)
            netForCardStatistics()
            netForCardInfo()
        }
    }

    private fun netForCardStatistics() {
        val body: HashMap<String, String> = HashMap()
        body["accountId"] = selectAccountId.toString()
        // The flag is sent as "1" when subordinates are included and "0" when they are not,
        // following isContainSub.
        body["isTakeSub"] = (if (isContainSub.get()) "1" else "0")
        vehicleListModel?.getCardStatistics(body) {
            // A null result leaves the previous statistics in place.
            it?.let { b ->
                cardStatistics.set(b)
                renderCardSupportPermission()
            }
        }
    }

    //无该类卡权限且统计数量为0时隐藏
    private fun renderCardSupportPermission() {
        // A row is hidden only when its permission code is missing and its count is zero. Example:
        // permissions [1] with month 0, year 0 and lifelong 3 shows month, hides year and shows
        // lifelong. If the statistics are null, all rows stay visible. The codes 1, 12 and 120
        // match the cardType values used in clickNumberBtn.
        val value = cardStatistics.get()
        pMonthCard.set(
            if ((!cardPermission.contains(1)) && (value != null && value.monthCard == 0)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        pYearCard.set(
            if ((!cardPermission.contains(12)) && (value != null && value.yearCard == 0)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        pLifelongCard.set(
            if ((!cardPermission.contains(120)) && (value != null && value.longLifeCard == 0)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // Each flag is one-shot: it is cleared before its request so later resumes do not repeat
        // the request.
        if (isNeedRefreshAccountInfo) {
            isNeedRefreshAccountInfo = false
            netForAccountIfo()
        }

        if (isNeedRefreshCardStatistics) {
            isNeedRefreshCardStatistics = false
            netForCardStatistics()
        }
    }

    @SingleClick
    private fun resetUpdatePwd(type: Int) {
        // Type 1 resets the password and any other type opens password modification. Exactly one
        // matching login account acts on that account directly; several accounts open a chooser
        // dialog. An empty or null list only hides the loading indicator.
        if (selectAccountId != -1) {
            showLoadingDelayQuick()
            dialogLoginAccountHelper?.searchKey = selectAccountId.toString()
            dialogLoginAccountHelper?.loadAccounts(true) {
                hideLoading()
                if (!it.isNullOrEmpty()) {
                    if (type == 1) {
                        if (it.size <= 1) {
                            dialogLoginAccountHelper?.resetPassword(it.first().userId, it.first().account)
                        } else {
                            dialogLoginAccountHelper?.setAccountList(it)?.showDialog()
                        }
                    } else {
                        if (it.size <= 1) {
                            dialogLoginAccountHelper?.openModifyPassword(it.first().userId, it.first().account)
                        } else {
                            dialogLoginAccountHelper?.setAccountList(it)?.showDialog()
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10353))
        }
    }

    private fun netForCardInfo() {
        cardInfoViewModel?.getCardInfo(selectAccountId.toString())
    }

    private fun netForOrgLoginAccountCount() {
        show()
        cardInfoViewModel?.getOrgLoginAccountCount(selectAccountId.toString())
    }

    fun clickNumberBtn(view: View, type: Int) {
        // Types 1 to 3 open monitor tab 0 and type 4 opens tab 3. Type 5 opens the org tree,
        // consuming the reload flag. Types 6, 7 and 8 open batch renewal with card type 1, 12 and
        // 120. Type 9 flips isContainSub only when switchBtn is present.
        when (type) {
            1 -> jump2Monitor(0)
            2 -> jump2Monitor(0)
            3 -> jump2Monitor(0)
            4 -> jump2Monitor(3)
            5 -> {
                orgTreeDialogHelper?.showDialogReloading(isNeedRefreshTree)
                isNeedRefreshTree = false
            }
            6, 7, 8 -> {
                val bundle = Bundle()
                bundle.putInt("accountId", selectAccountId)
                bundle.putInt("cardType", when (type) {
                    7 -> 12
                    8 -> 120
                    else -> 1
                })
                moveTo(BatchRenewalActivity::class.java, false, bundle)
            }
            //包含下级
            9 -> {
                binding?.switchBtn?.let {
                    isContainSub.set(!isContainSub.get())
                }
            }
            else -> {}
        }
    }

    fun clickFuncBtn(view: View, type: Int) {
        // Most actions pass selectAccountId. Types 1, 4 and 7 pass no extras, and type 6 also
        // marks bulk sales. Type 13 closes only when isFinish is set. Type 12 and unknown types do
        // nothing.
        when (type) {
            1 -> moveTo(CreateCustomerActivity::class.java, false)
            //设备划拨
            2 -> {
                val b = Bundle()
                b.putInt("accountId", selectAccountId)
                moveTo(DeviceTransferActivity::class.java, false, b)
            }
            //续费
            3 -> {
                val b = Bundle()
                b.putInt("accountId", selectAccountId)
                moveTo(BatchRenewalActivity::class.java, false, b)
            }
            //流量卡划拨
            4 -> moveTo(CardTransferActivity::class.java, false)
            5 -> {
                val b = Bundle()
                b.putInt("accountId", selectAccountId)
                moveTo(CompanyAddActivity::class.java, false, b)
            }
            //拼装销售
            6 -> {
                val b = Bundle()
                b.putBoolean("isBulkSales", true)
                b.putInt("accountId", selectAccountId)
                moveTo(DeviceTransferActivity::class.java, false, b)
            }
            //客户转移
            7 -> {
                moveTo(CustomerTransferActivity::class.java, false)
            }
            //划拨记录
            8 -> {
                val b = Bundle()
                b.putInt("accountId", selectAccountId)
                moveTo(RechargeCardRecordActivityV2::class.java, false, b)
            }
            //账号信息
            9 -> {
                val b = Bundle()
                b.putInt("accountId", selectAccountId)
                moveTo(AccountInfoActivity::class.java, false, b)
            }
            //重置密码
            10 -> {
                resetUpdatePwd(1)
            }
            //修改密码
            11 -> {
                resetUpdatePwd(2)
            }
            13 -> {
                if (isFinish) {
                    finish()
                }
            }
            //筛选首页切换按钮
            14 -> {
                // The toggled value is persisted at once so initData restores it next time.
                binding?.btnFirstPage?.let {
                    isFirstTab.set(!isFirstTab.get())
                    PreferenceHelper.get().putBoolean("SETTING_MANAGE_PAGE_FIRST", isFirstTab.get())
                }
            }
        }
    }


    //主动更新信息
    fun updateInfo() {
        // Refreshes only the statistics; card info and permissions are left unchanged.
        netForCardStatistics()
    }

    /**
     * 通过EventBus通知跳转到监控页面，携带tab与当前选中的账号
     */
    private fun jump2Monitor(tab: Int) {
        // Posts the tab, account id and account name as an event for the monitor page, then closes
        // this screen if it was opened as a standalone page.
        val b = Bundle()
        b.putInt("tab", tab)
        b.putInt("accountId", selectAccountId)
        b.putString("accountName", selectAccountName)
        EventBusHelper.postMessage(EventMessage(100006, b))
        if (isFinish) {
            finish()
        }
    }


    /**
     * Read the next time the org tree dialog is opened from the title or through type 5.
     */
    fun setIsNeedRefreshOrgTree(value: Boolean) {
        isNeedRefreshTree = value
    }

    /**
     * Consumed in onResume, which then reloads account info.
     */
    fun setIsNeedRefreshAccountInfo(value: Boolean) {
        isNeedRefreshAccountInfo = value
    }

    /**
     * Consumed in onResume, which then reloads the statistics.
     */
    fun setIsNeedRefreshCardStatistics(value: Boolean) {
        isNeedRefreshCardStatistics = value
    }

    /**
     * Read by initBar when the toolbar is built, and by the close and monitor-jump paths.
     */
    fun setIsFinish(value: Boolean) {
        isFinish = value
    }

    override fun onDestroy() {
        // Unregistering before super stops AccountCacheHelper from calling into this ViewModel
        // after it is destroyed.
        AccountCacheHelper.getInstance().removeInfoChangeListener(accountInfoListener)
        super.onDestroy()
    }

    //拉取账号基本信息
    private fun netForAccountIfo() {
        vehicleListModel?.getAccountInfo(selectAccountId) {
        }
    }

}
