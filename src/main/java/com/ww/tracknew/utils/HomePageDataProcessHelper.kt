/*
 * Drives the home device list: filter tabs, list adapters and the network calls that fill them.
 * initTabs builds the top-level tabs, two of which carry child lists. bindTabGroups turns the
 * shown tabs into RadioButtons in two RadioGroups, remembers the choice in three id fields and
 * reports each change through the listener given to setTabChangeListener. Each TabBean keeps a
 * reference to its button, and updateTabCounts, checkTab and getCheckedTab work through that
 * reference, so bindTabGroups must run before them. The fetch methods wrap Retrofit calls in
 * RxTransformers and hand results to callbacks, while syncDeviceStatus writes into HomeListManager
 * and posts an event.
 */
package com.ww.tracknew.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.DevListCount
import com.ww.appcore.bean.RenewalInfoBean
import com.ww.appcore.bean.home.TabBean
import com.ww.appcore.bean.homelist.DeviceAddressInfoBean
import com.ww.appcore.bean.homelist.DeviceMileageInfoBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import app.devicemenu.MarkerMenu
import app.common.AppUtil
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.text.ViewUtils
import settings2.CacheHelper
import eventbus.EventBusHelper
import eventbus.EventMessage
import util.Logger
import home.HomeListManager
import app.list.ListItem
import recycler.AdapterBinder
import androidx.recyclerview.widget.DividerItemDecoration as DividerDecoration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 类描述：主页 设备列表数据处理帮助类
 */
class HomePageDataProcessHelper(private val mContext: Context) {

    /**
     * Top-level ids 1–6 are the values that updateTabCounts and checkChildTab match as literals.
     * Child ids use their own ranges (11–44 for offline children, 111–444 for status children), so
     * no child id equals a top-level id.
     */
    companion object {
        private const val tabId_1 = 1//全部
        private const val tabId_2 = 2//在线
        private const val tabId_3 = 3//离线
        private const val tabId_4 = 4//过期
        private const val tabId_5 = 5//封停
        private const val tabId_6 = 6//静置

        private const val tabId_21 = 11//全部
        private const val tabId_22 = 22//1日内离线
        private const val tabId_23 = 33//7日内离线
        private const val tabId_24 = 44//7日以上离线

        private const val tabId_31 = 111//全部
        private const val tabId_32 = 222//已过期
        private const val tabId_33 = 333
        private const val tabId_34 = 444

    }

    /**
     * Top-level tabs in the order initTabs adds them; that order sets the button order in the
     * first group and decides which tab checkTab falls back to.
     */
    private val tabs = ArrayList<TabBean>()

    /**
     * One remembered selection per row: top tabs, offline children and status children. The
     * checked-change listeners write them and checkTab/checkChildTab read them, so leaving a
     * parent tab and coming back re-checks the child last chosen under it.
     */
    private var selectedTabId: Int? = tabId_1
    private var selectedChildTabId: Int? = tabId_21
    private var selectedStatusTabId: Int? = tabId_31
    /**
     * initTabs passes these lists to the offline and expired tabs and fills them afterwards; the
     * child-row listener also searches them directly to find which child was tapped.
     */
    private val offlineChildTabs = ArrayList<TabBean>()
    private val statusChildTabs = ArrayList<TabBean>()

    /**
     * initTabs runs once per instance, so CacheHelper.isEmailLogin is read only at construction; a
     * change of login type shows or hides tab 4 only in a new helper.
     */
    init {
        initTabs()
    }

    /**
     * Called with the top tab id, the top TabBean and the checked child, which is null for tabs
     * without children; only notifyTabChanged invokes it.
     */
    private var listener: ((Int?, TabBean?, TabBean?) -> Unit)? = null

    /**
     * Reads the first and last visible adapter positions and collects the map value under key "1"
     * for each row in that range, in screen order. Any exception ends the loop and returns
     * whatever was gathered up to that point.
     */
    fun getVisibleImeis(
        recyclerView: RecyclerView?,
        showDeviceList: ArrayList<ListItem<HashMap<String, String>>>
    ): List<String> {
        val imeis = ArrayList<String>()
        try {
            // A null recyclerView or a layout manager that is not a LinearLayoutManager throws
            // here, so the method returns an empty list.
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // With nothing visible, both positions are RecyclerView.NO_POSITION (-1), so the range
            // -1..-1 runs once, showDeviceList[-1] throws, and the result is empty.
            for (i in firstVisiblePosition..lastVisiblePosition) {
                val showDevice = showDeviceList[i]
                val map = showDevice.data
                val imei = map["1"]
                // A row with no "1" key makes `!!` throw, which ends the loop and keeps only the
                // IMEIs from rows above it.
                imeis.add(imei!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imeis
    }

    /**
     * Builds one styled tab button and links it to its TabBean both ways: the button's tag holds
     * the bean's tag, and the bean's view holds the button.
     */
    private fun createTabButton(tabBean: TabBean?): RadioButton {
        // Four buttons share the screen width less 30dp. For example, on a 1080px screen at
        // density 3, 30dp is 90px, so each button is (1080 − 90) / 4 = 247px wide.
        val layoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        val radioButton = RadioButton(mContext)
        radioButton.setBackgroundResource(R.drawable.selector_vehicle_btn_bg_v2)
        radioButton.setTextColor(
            androidx.core.content.ContextCompat.getColorStateList(mContext, R.color.selector_vehicle_btn_txt_color_v2)
        )
        radioButton.setTextSize(14f)
        radioButton.gravity = Gravity.CENTER
        radioButton.buttonDrawable = null
        radioButton.ellipsize = TextUtils.TruncateAt.MIDDLE
        radioButton.setSingleLine()
        // The checked-change listeners find the TabBean by comparing this tag with each bean's
        // tag, so tags must differ within each list.
        radioButton.tag = tabBean?.tag
        radioButton.width = layoutWidth / 4
        radioButton.height = SizeUtils.dp2px(33f)
        val txt = getTabText(tabBean?.tabName)
        radioButton.text = txt
        // This back-reference is the only path by which counts, checking and getCheckedTab reach
        // the button.
        tabBean?.view = radioButton
        return radioButton
    }

    /**
     * Fills the top-level list and both child lists. Each TabBean gets an id, a string resource
     * for its label and two strings that callers read from the selected tab passed to the
     * listener.
     */
    private fun initTabs() {
        tabs.add(
            TabBean(
                tabId_1, R.string.vehicle_all, "online", "-1"
            )
        )//全部
        tabs.add(
            TabBean(
                tabId_2, R.string.vehicle_online, "online", "120"
            )
        )//在线
        // Tab 3 owns offlineChildTabs, so checking it opens the second row with the leave-days
        // children.
        tabs.add(
            TabBean(
                tabId_3, R.string.vehicle_offline, "online", "10", offlineChildTabs
            )
        )//离线
        // Tab 4 and its status children exist only for non-email logins; for email logins no id-4
        // tab is ever counted, shown or checked.
        if (!CacheHelper.isEmailLogin()) {
            tabs.add(
                TabBean(
                    tabId_4, R.string.device_status_4, "", "", statusChildTabs
                )
            )//过期
        }
        // Tabs 5 and 6 start hidden; only updateTabVisibility can show them.
        tabs.add(
            TabBean(
                tabId_5, R.string.rs10701, "online", "40"
            ).apply { setShow(false) }
        )//封停
        tabs.add(
            TabBean(
                tabId_6, R.string.rs10702, "online", "41"
            ).apply { setShow(false) }
        )//静置
        offlineChildTabs.add(
            TabBean(
                tabId_21, R.string.vehicle_all, "leaveDays", "-1"
            )
        )//全部
        offlineChildTabs.add(
            TabBean(
                tabId_22, R.string.in_1_day, "leaveDays", "1"
            )
        )//1日内离线
        offlineChildTabs.add(
            TabBean(
                tabId_23, R.string.in_7_days, "leaveDays", "7"
            )
        )//7日内离线
        offlineChildTabs.add(
            TabBean(
                tabId_24, R.string.up_7_days, "leaveDays", "8"
            )
        )//7日以上离线


        // Status children for tab 4; the listener stores their ids in selectedStatusTabId rather
        // than selectedChildTabId.
        statusChildTabs.add(
            TabBean(
                tabId_31, R.string.vehicle_all, "online", "33"
            )
        )//全部
        statusChildTabs.add(
            TabBean(
                tabId_32, R.string.vehicle_expired, "online", "30"
            )
        )//已过期
        statusChildTabs.add(
            TabBean(
                tabId_33, R.string.rs10341, "online", "31"
            )
        )
        statusChildTabs.add(
            TabBean(
                tabId_34, R.string.rs10342, "online", "32"
            )
        )
    }

    /**
     * Rebuilds both rows from scratch and installs their listeners. It must run again after
     * updateTabVisibility, because buttons are created only here.
     */
    fun bindTabGroups(rgGroup: RadioGroup?, rgGroup2: RadioGroup?) {
        rgGroup?.removeAllViews()
        rgGroup2?.removeAllViews()

        // Only shown tabs get a button; a hidden tab's view field is left as it was, and
        // updateTabCounts still writes text to it.
        for (tab in tabs) {
            if (tab.isShow && rgGroup != null) {
                val radioButton = createTabButton(tab)
                rgGroup.addView(radioButton)
            }
        }
        // Top row: records the chosen id, then either rebuilds and shows the child row or hides
        // it.
        rgGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            val tag = radioButton.tag
            val selectedTab = tabs.find { it.tag == tag }
            selectedTabId = selectedTab?.tabId

            // Handle children
            val childrenTabs = selectedTab?.childTabList
            // Child buttons are recreated on every parent change, so the child row's checked state
            // starts empty each time.
            if (!childrenTabs.isNullOrEmpty()) {
                rgGroup2?.visibility = View.VISIBLE
                rgGroup2?.removeAllViews()
                for (child in childrenTabs) {
                    rgGroup2?.addView(createTabButton(child))
                }
                // Checking a child fires rgGroup2's listener, which calls notifyTabChanged, so a
                // parent that has children reports through the child row.
                checkChildTab(selectedTab)
            } else {
                rgGroup2?.visibility = View.GONE
                rgGroup2?.removeAllViews()
            }

            // Notifies directly only for childless tabs; notifying here for parents too would
            // report a second time after the child listener already has.
            if (childrenTabs.isNullOrEmpty()) {
                notifyTabChanged()
            }
        }

        // Child row: works out which list the tapped child belongs to, stores its id in the
        // matching field, then notifies.
        rgGroup2?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            val tag = radioButton.tag

            // Offline children are searched first; only a tag not found there is looked up among
            // the status children.
            var child = offlineChildTabs.find { it.tag == tag }
            if (child != null) selectedChildTabId = child.tabId

            if (child == null) {
                child = statusChildTabs.find { it.tag == tag }
                selectedStatusTabId = child?.tabId
            }
            notifyTabChanged()
        }

    }

    /**
     * Writes "<label>(<count>)" onto each top button. For example, with onlineTotal = 12, tab 2
     * shows its label followed by "(12)". Child buttons are not touched.
     */
    @SuppressLint("SetTextI18n")
    fun updateTabCounts(info: DevListCount?) {
        if (info == null) return
        for (tab in tabs) {
            var cnt = "0"
            // These literals are the top-level ids 1–6. A tab with any other id keeps the starting
            // "0".
            when (tab.tabId) {
                1 -> cnt = info.total.toString()
                2 -> cnt = info.onlineTotal.toString()
                3 -> cnt = info.offlineTotal.toString()
                4 -> cnt = info.expiredTotal.toString()
                5 -> cnt = info.lockTotal.toString()
                6 -> cnt = info.stayAccOnTotal.toString()
            }
            tab.view?.text = getTabText(tab.tabName) + "(" + ViewUtils.orDefaultIfEmpty(cnt, "0") + ")"
        }
    }

    /**
     * Returns the string for a resource id, or "" when the id is null or the lookup throws, so
     * labels never fail on a bad resource.
     */
    private fun getTabText(tabName: Int?): String {
        var txt = ""
        try {
            txt = ResourceUtils.getString(tabName!!)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return txt
    }

    /**
     * A null argument restores the remembered top tab. Checking a button fires the top row's
     * listener, which rebuilds children and notifies.
     */
    fun checkTab(tabId: Int?) {
        val checkId: Int? = tabId ?: selectedTabId
        var foundTab = false
        for (tab in tabs) {
            // A tab must be shown to match, since only shown tabs got buttons in bindTabGroups.
            if (checkId == tab.tabId && tab.isShow) {
                tab.view?.isChecked = true
                foundTab = true
            }
        }
        if (!foundTab) {
            // No visible tab matched the requested or remembered id, so whatever firstOrNull
            // returns from the tab list is checked instead. That selection then reaches the group's
            // checked-change listener and notifies as usual.
            tabs.firstOrNull()?.view?.isChecked = true
        }
    }

    /**
     * Re-checks the remembered child of tab 3 or tab 4. The resulting check fires the child-row
     * listener, which notifies.
     */
    private fun checkChildTab(selectedTab: TabBean?) {
        var foundChild = false
        // Tab 3 pairs with selectedChildTabId and tab 4 with selectedStatusTabId, so each parent
        // restores its own child.
        if (selectedTab?.tabId == 3) { // 离线
            for (child in selectedTab.childTabList) {
                if (child.tabId == selectedChildTabId && child.isShow) {
                    child.view?.isChecked = true
                    foundChild = true
                }
            }
        }
        if (selectedTab?.tabId == 4) { // 过期
            for (child in selectedTab.childTabList) {
                if (child.tabId == selectedStatusTabId && child.isShow) {
                    child.view?.isChecked = true
                    foundChild = true
                }
            }
        }
        if (!foundChild) {
            // No remembered child is visible, so whatever firstOrNull picks from this child list is
            // checked instead.
            selectedTab?.childTabList?.let { list -> list.firstOrNull()?.view?.isChecked = true }

        }

    }

    /**
     * Replaces any earlier listener; only one receiver is kept.
     */
    fun setTabChangeListener(listener: (Int?, TabBean?, TabBean?) -> Unit) {
        this.listener = listener
    }

    /**
     * Reads the selection from button state rather than from the stored ids, so it reports what is
     * actually checked.
     */
    private fun notifyTabChanged() {
        val selectedTab = getCheckedTab()
        var selectedChild: TabBean? = null
        // Stays null for a tab without children, or when none of its child buttons is checked.
        selectedChild = selectedTab?.childTabList?.find { it.view?.isChecked ?: false }
        listener?.invoke(selectedTab?.tabId, selectedTab, selectedChild)
    }


    /**
     * List adapter with two item types, each with its own layout. Recycler setup goes to
     * AdapterBinder, and clicks and long clicks are forwarded to the callbacks with the item and
     * position.
     */
    fun createMonitorAdapter(
        recyclerView: RecyclerView?,
        list: List<ListItem<HashMap<String, String>>>,
        convertView: (MineBaseViewHolder, ListItem<HashMap<String, String>>, Int) -> Unit,
        onItemLongClick: (View, ListItem<HashMap<String, String>>, Int) -> Boolean,
        onItemClick: (View, ListItem<HashMap<String, String>>, Int) -> Unit
    ): AppCommonMultiAdapter<ListItem<HashMap<String, String>>> {
        return object : AppCommonMultiAdapter<ListItem<HashMap<String, String>>>(
            mContext,
            list
        ) {

            override fun createEmptyView(): View {
                return LayoutInflater.from(mContext).inflate(R.layout.item_empty_view_iopgps, null)
            }

            override fun setupAdapter() {
                super.setupAdapter()
                // The view type reported for a row chooses one of these layouts and is passed on
                // to convertView.
                addItemType(1, R.layout.item_common_device_info)
                addItemType(2, R.layout.item_expire_device_info)
            }

            override fun initItemBinders(
                mContext: Context,
                adapter: RecyclerView.Adapter<MineBaseViewHolder>
            ) {
                isUseEmpty(false)

                AdapterBinder.bind(
                    mContext, recyclerView, false, this
                )
                // The long-click callback's Boolean is returned to the adapter's listener
                // unchanged.
                setOnItemLongClickListener { _, view, position ->
                    val item = getItem(position) as ListItem<HashMap<String, String>>
                    onItemLongClick.invoke(view, item, position)
                }
            }

            /**
             * The adapter's own handling runs first, then the caller's callback receives the same
             * position.
             */
            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                val item = getItem(position) as ListItem<HashMap<String, String>>
                onItemClick.invoke(view, item, position)
            }

            /**
             * The view type is read from holder.layoutPosition so convertView can branch per type.
             */
            override fun bindItem(holder: MineBaseViewHolder, item: ListItem<HashMap<String, String>>) {
                val itemType = getItemViewType(holder.layoutPosition)
                convertView.invoke(holder, item, itemType)
            }

        }
    }

    /**
     * Same contract as createMonitorAdapter, but it wires the RecyclerView itself instead of
     * calling AdapterBinder.
     */
    fun createMonitorAdapterV2(
        recyclerView: RecyclerView?,
        list: List<ListItem<HashMap<String, String>>>,
        convertView: (MineBaseViewHolder, ListItem<HashMap<String, String>>, Int) -> Unit,
        onItemLongClick: (View, ListItem<HashMap<String, String>>, Int) -> Boolean,
        onItemClick: (View, ListItem<HashMap<String, String>>, Int) -> Unit
    ): AppCommonMultiAdapter<ListItem<HashMap<String, String>>> {
        return object : AppCommonMultiAdapter<ListItem<HashMap<String, String>>>(
            mContext,
            list
        ) {

            override fun createEmptyView(): View {
                return LayoutInflater.from(mContext).inflate(R.layout.item_empty_view_iopgps, null)
            }

            override fun setupAdapter() {
                super.setupAdapter()
                // Both types share one layout, so the type only matters inside convertView.
                addItemType(1, R.layout.item_device_info_v2)
                addItemType(2, R.layout.item_device_info_v2)
            }

            override fun initItemBinders(
                mContext: Context,
                adapter: RecyclerView.Adapter<MineBaseViewHolder>
            ) {
                isUseEmpty(false)

                // A fresh vertical LinearLayoutManager replaces any manager already set on the
                // recycler.
                val layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = RecyclerView.VERTICAL
                recyclerView?.layoutManager = layoutManager
                recyclerView?.itemAnimator = DefaultItemAnimator()

                // The divider is added each time this method runs, on top of any decorations
                // already attached.
                recyclerView?.addItemDecoration(
                    DividerDecoration(mContext, RecyclerView.VERTICAL).apply {
                        setDrawable(
                            androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.item_recycler_divider)!!
                        )
                    }
                )
                // The adapter is attached after the manager, animator and divider are in place.
                recyclerView?.adapter = adapter

                setOnItemLongClickListener { _, view, position ->
                    val item = getItem(position) as ListItem<HashMap<String, String>>
                    onItemLongClick.invoke(view, item, position)
                }
            }

            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                val item = getItem(position) as ListItem<HashMap<String, String>>
                onItemClick.invoke(view, item, position)
            }

            override fun bindItem(holder: MineBaseViewHolder, item: ListItem<HashMap<String, String>>) {
                val itemType = getItemViewType(holder.layoutPosition)
                convertView.invoke(holder, item, itemType)
            }

        }
    }

    /**
     * Same contract as createMonitorAdapter, with one selection layout for both item types and
     * AdapterBinder doing the recycler setup.
     */
    fun createSelectAdapter(
        recyclerView: RecyclerView?,
        list: List<ListItem<HashMap<String, String>>>,
        convertView: (MineBaseViewHolder, ListItem<HashMap<String, String>>, Int) -> Unit,
        onItemLongClick: (View, ListItem<HashMap<String, String>>, Int) -> Boolean,
        onItemClick: (View, ListItem<HashMap<String, String>>, Int) -> Unit
    ): AppCommonMultiAdapter<ListItem<HashMap<String, String>>> {
        return object : AppCommonMultiAdapter<ListItem<HashMap<String, String>>>(
            mContext,
            list
        ) {

            override fun createEmptyView(): View {
                return LayoutInflater.from(mContext).inflate(R.layout.item_empty_view_iopgps, null)
            }

            override fun setupAdapter() {
                super.setupAdapter()
                addItemType(1, R.layout.item_common_select_device_info)
                addItemType(2, R.layout.item_common_select_device_info)
            }

            override fun initItemBinders(
                mContext: Context,
                adapter: RecyclerView.Adapter<MineBaseViewHolder>
            ) {
                isUseEmpty(false)

                AdapterBinder.bind(
                    mContext, recyclerView, false, this
                )
                setOnItemLongClickListener { _, view, position ->
                    val item = getItem(position) as ListItem<HashMap<String, String>>
                    onItemLongClick.invoke(view, item, position)
                }
            }

            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                val item = getItem(position) as ListItem<HashMap<String, String>>
                onItemClick.invoke(view, item, position)
            }

            override fun bindItem(holder: MineBaseViewHolder, item: ListItem<HashMap<String, String>>) {
                val itemType = getItemViewType(holder.layoutPosition)
                convertView.invoke(holder, item, itemType)
            }

        }
    }

    /**
     * 解析为Long，失败返回0
     * @param str String
     * @return Long
     */
    private fun parseLongOrZero(str: String?): Long {
        // Returns 0 for null, blank or non-numeric text. For example, "abc" gives 0 and "86400000"
        // gives 86400000.
        var result: Long = 0
        try {
            result = str!!.toLong()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Returns (text color, label). Expired rows are red with the expired label, rows with a future
     * expiry are gray with a days-left label, and rows without an expiry time are gray with an
     * empty label.
     */
    fun getExpiredStatus(map: HashMap<String, String>): Pair<Int, String> {
        var status_color = mContext.resources.getColor(R.color.color_font_gray_1)
        var expired_status = ""
        // MarkerMenu's verdict wins; the timestamp below is read only when it reports not expired.
        var isShowExpiredState = MarkerMenu.isExpired(map)
        if (isShowExpiredState) {
            status_color = mContext.resources.getColor(R.color.color_font_red)
            expired_status = getTabText(R.string.vehicle_expired)
        } else {
            // The "24" value is treated as milliseconds, since it is compared against
            // System.currentTimeMillis; a missing or unparsable value gives 0, meaning no expiry
            // shown.
            val expiredTime = parseLongOrZero(
                map["24"]
            )

            val time: Long = if (expiredTime == 0L) {
                0
            } else {
                expiredTime - System.currentTimeMillis()
            }
            if (expiredTime != 0L) {
                if (time > 0) {
                    //未过期
                    var leaveDays: Long = time / (24 * 60 * 60 * 1000)
                    if (time % (24 * 60 * 60 * 1000) != 0L) {
                        leaveDays += 1
                    }
                    expired_status = String.format(
                        getTabText(R.string.rs10348), leaveDays
                    )
                } else {
                    // A past or current expiry time is shown as expired even though MarkerMenu did
                    // not flag it.
                    status_color = mContext.resources.getColor(R.color.color_font_red)
                    expired_status = getTabText(R.string.vehicle_expired)
                }
            }
        }
        return Pair(status_color, expired_status)
    }

    /**
     * Finds the top tab whose button is checked; returns null before bindTabGroups has run or when
     * nothing is checked.
     */
    fun getCheckedTab(): TabBean? {
        return tabs.find { it.view?.isChecked ?: false }
    }

    /**
     * Ids of shown top tabs, in initTabs order.
     */
    fun getShowTabIds(): ArrayList<Int> {
        val showTabIds = ArrayList<Int>()
        for (tab in tabs) {
            if (tab.isShow) {
                showTabIds.add(tab.tabId)
            }
        }
        return showTabIds
    }

    /**
     * Tab 1 is forced visible, and every other tab is shown only if its id is listed. For example,
     * [2, 3] shows 1, 2 and 3 and hides the rest, while null or [] leaves only tab 1.
     */
    fun updateTabVisibility(expiredTabIds: List<Int>?) {
        for (tab in tabs) {
            if (tab.tabId == 1) {
                tab.setShow(true)
            } else {
                if (expiredTabIds == null || expiredTabIds.isEmpty()) {
                    tab.setShow(false)
                } else {
                    tab.setShow(expiredTabIds.contains(tab.tabId))
                }
            }
        }
    }

    /**
     * @param result Function2<Boolean, String, Unit>
     */
    fun checkDeviceAuth(imeis: String?, result: (Boolean, String) -> Unit) {
        // Calls deletePretendDevice with the IMEI string and reports the outcome through the
        // callback.
        RetrofitProvider.getService().deletePretendDevice(imeis)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<BaseBean<String>>(mContext, false) {
                override fun onFailure(errorMsg: String) {
                    result.invoke(false, errorMsg)
                }

                override fun onSuccess(bean: BaseBean<String>?) {
                    // Code 0 reports (true, ""), any other code reports (false, bean.result), and
                    // a null bean invokes no callback.
                    if (bean != null && bean.code == 0) {
                        result.invoke(true, "")
                    } else if (bean != null) {
                        result.invoke(false, bean.result)
                    }
                }
            })
    }

    /**
     * Sends one JSON array of IMEIs to up to three batch requests, each gated by a HomeListManager
     * need check. Each successful response merges its rows into HomeListManager by IMEI; failures
     * are silently dropped.
     */
    fun syncDeviceStatus(imeiList: List<String>) {
        // 获取设备信息
        val JSON = "application/json;charset=UTF-8".toMediaType()
        val json = Gson().toJson(imeiList)
        // The same body is given to every request below.
        val requestBody = RequestBody.create(JSON, json)

        if (HomeListManager.needDeviceInfo()) {
            RetrofitProvider.getService().batchGetDeviceTrips(requestBody)
                .compose(RxTransformers.applySchedulers(mContext))
                .subscribe(object : NetworkObserver<BaseBean<List<HashMap<String, String>>?>?>(mContext, false) {
                    override fun onFailure(errorMsg: String) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(bean: BaseBean<List<HashMap<String, String>>?>?) {
                        if (!bean?.data.isNullOrEmpty()) {
                            for (data in bean?.data!!) {
                                // Device-info rows are keyed by their "1" value, the same key
                                // getVisibleImeis reads.
                                HomeListManager.updateDeviceInfo(data["1"], data)
                            }
                            // One event per non-empty response; the responses arrive
                            // independently, so up to three events may follow one call, in any
                            // order.
                            EventBusHelper.postMessage(EventMessage<Any>(100015))
                        }
                    }
                })
        }

        // 获取设备里程
        if (HomeListManager.needMileage()) {
            RetrofitProvider.getService().batchGetDeviceMileage(requestBody)
                .compose(RxTransformers.applySchedulers(mContext))
                .subscribe(object : NetworkObserver<BaseBean<List<DeviceMileageInfoBean>?>?>(mContext, false) {
                    override fun onFailure(errorMsg: String) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(bean: BaseBean<List<DeviceMileageInfoBean>?>?) {
                        if (!bean?.data.isNullOrEmpty()) {
                            for (data in bean?.data!!) {
                                HomeListManager.updateTotalMile(data.imei, data.totalMile)
                                HomeListManager.updateTodayMile(data.imei, data.todayMile)
                            }
                            EventBusHelper.postMessage(EventMessage<Any>(100015))
                        }
                    }
                })
        }

        // 获取设备定位地址
        if (HomeListManager.needAddress()) {
            RetrofitProvider.getService().batchGetLocationDetails(requestBody)
                .compose(RxTransformers.applySchedulers(mContext))
                .subscribe(object : NetworkObserver<BaseBean<List<DeviceAddressInfoBean>?>?>(mContext, false) {
                    override fun onFailure(errorMsg: String) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(bean: BaseBean<List<DeviceAddressInfoBean>?>?) {
                        if (!bean?.data.isNullOrEmpty()) {
                            for (data in bean?.data!!) {
                                HomeListManager.updateAddress(data.imei, data.address)
                            }
                            EventBusHelper.postMessage(EventMessage<Any>(100015))
                        }
                    }
                })
        }
    }


    /**
     * 全部设备数量
     * @param result Function1<DevListCount?, Unit>
     */
    fun fetchDeviceCount(
        cid: String?,
        searchContent: String?,
        isTakeSub: String?,
        result: (DevListCount?) -> Unit
    ) {
        // For example, cid "12", an empty search and isTakeSub "1" give
        // "/rest/app/device/count?mapType=1&accountId=12&isTakeSub=1" before appendVersion; empty
        // values are left out.
        var url = "/rest/app/device/count?mapType=1"
        if (!TextUtils.isEmpty(cid)) {
            url += "&accountId=$cid"
        }
        if (!TextUtils.isEmpty(searchContent)) {
            url += "&content=$searchContent"
        }
        if (!TextUtils.isEmpty(isTakeSub)) {
            url += "&isTakeSub=$isTakeSub"
        }
        url = AppUtil.appendVersion(url)

        RetrofitProvider.getService().getDevListCountByUrl(url)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<DevListCount>(mContext, false) {
                // On failure only a log line is written and the callback is never invoked.
                override fun onFailure(errorMsg: String) {
                    Logger.log("countError:$errorMsg")
                }

                override fun onSuccess(bean: DevListCount?) {
                    try {
                        // Exceptions thrown by the caller's callback are caught here, so they do
                        // not reach the observer.
                        result.invoke(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取续费信息
     * @param result Function1<RenewalInfoBean?, Unit>
     */
    fun fetchRenewalInfo(result: (RenewalInfoBean?) -> Unit) {
        // Sends an empty parameter map with the API language; failure reports null.
        val params = HashMap<String, String>()
        val initLanguage = LanguageUtils.getLanguageToApi()
        RetrofitProvider.getService().getRenewalTips(initLanguage, params)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<BaseBean<RenewalInfoBean>>(mContext, false) {
                override fun onFailure(errorMsg: String) {
                    result.invoke(null)
                }

                override fun onSuccess(data: BaseBean<RenewalInfoBean>) {
                    result.invoke(data.data)
                }
            })
    }

    /**
     * 获取设备IMEI分页
     * @param result Function3<List<String>?, Boolean, String, Unit>
     */
    fun fetchDeviceIds(
        map: HashMap<String, String>,
        result: (List<String>?, Boolean, String) -> Unit
    ) {
        val initLanguage = LanguageUtils.getLanguageToApi()
        RetrofitProvider.getService().getImeiList(initLanguage, map)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<BaseBean<List<String>?>>(mContext, true) {
                override fun onFailure(errorMsg: String) {
                    result.invoke(null, false, errorMsg)
                }

                // hasNext stays true unless code is 0 and the list is null or empty. For example,
                // code 0 with [] gives false, and a non-zero code gives true along with
                // data.result.
                override fun onSuccess(data: BaseBean<List<String>?>) {
                    val ids = data.data
                    var hasNext = true
                    if (data.code == 0) {
                        hasNext = data.data?.isNotEmpty() == true
                    }
                    result.invoke(ids, hasNext, data.result)
                }
            })
    }


    /**
     * 获取设备分页
     * @param refresh Boolean
     * @param result Function4<List<HashMap<String, String>>?, Int, Boolean, String, Unit>
     */
    fun fetchPagedDevices(
        map: HashMap<String, String>,
        refresh: Boolean,
        result: (List<HashMap<String, String>>?, Int, Boolean, String) -> Unit
    ) {
        // The Int passed to the callback is 2 for a refresh and 1 otherwise, on both success and
        // failure; the Boolean marks success and the String carries the error message or "".
        RetrofitProvider.getService().getDevicePage(map)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<BaseBean<List<HashMap<String, String>>?>?>(mContext, false) {
                override fun onFailure(errorMsg: String) {
                    if (refresh) {
                        result.invoke(null, 2, false, errorMsg)
                    } else {
                        result.invoke(null, 1, false, errorMsg)
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<HashMap<String, String>>?>?) {
                    val data = bean?.data
                    if (refresh) {
                        result.invoke(data, 2, true, "")
                    } else {
                        result.invoke(data, 1, true, "")
                    }
                }
            })
    }

    /**
     * 设备分页
     * @param deviceImeiList List<String>?
     * @param result Function1<List<HashMap<String, String>>?, Unit>
     */
    fun fetchDeviceInfoByImei(
        deviceImeiList: List<String>?,
        result: (List<HashMap<String, String>>?) -> Unit
    ) {
        // A null list sends "{}"; otherwise the body is {"imeiSet": [...]}.
        val requestMap = HashMap<String, Any>()
        deviceImeiList?.let {
            requestMap["imeiSet"] = deviceImeiList
        }

        val JSON = "application/json;charset=UTF-8".toMediaType()
        val json = Gson().toJson(requestMap)
        val body = RequestBody.create(JSON, json)

        RetrofitProvider.getService().queryDevicePage(body)
            .compose(RxTransformers.applySchedulers(mContext))
            .subscribe(object : NetworkObserver<BaseBean<List<HashMap<String, String>>>>(mContext, false) {
                // On failure only a log line is written; the callback is not invoked.
                override fun onFailure(errorMsg: String) {
                    Logger.log("listPage:$errorMsg")
                }

                override fun onSuccess(data: BaseBean<List<HashMap<String, String>>>) {
                    result.invoke(data.data)
                }
            })
    }
}
