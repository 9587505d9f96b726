/*
 * Lets the user choose which home-list settings appear at one view location, either a single item
 * or up to three per group, and saves the chosen codes to the server. readArguments supplies the
 * tag, title, mode, search hint and the settings already chosen. bindRootView then builds the
 * toolbar, two adapters and listeners, and calls loadData. loadData keeps the items whose
 * viewLocation equals the tag in allItems, and refreshLists copies the items matching the keyword
 * into the two lists the adapters draw. Ticks live in mSelected on the allItems objects, and
 * saveSelection writes the ticked codes back before closing.
 */
package app.association

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.binding.BaseSearchBinding
import butterknife.R as ButterknifeR
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.ww.appcore.bean.homelist.HomeListSetting
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.TrackRepository
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import home.HomeListManager
import app.text.ViewUtils

class HomeListSettingSingleSearchSelectViewModel : BaseViewModel<ViewContract<BaseSearchBinding>>() {

    var binding: BaseSearchBinding? = null
    private var keyword: String? = null
    private var rightTextView: View? = null

    /**
     * Matched against each item's viewLocation when loading, and used as the key of the home-list
     * map entry that saveSelection replaces.
     */
    private var filterTag: String? = "" // 种类
    private var pageTitle: String = "" // 标题
    /**
     * A missing "isSingle" argument leaves single mode on, which hides the toolbar button and
     * saves on every tap.
     */
    private var isSingle: Boolean = true
    /**
     * Every item for filterTag from the latest load, plus the default entry when one is needed.
     * Selection and the multi-select cap are read from here.
     */
    private var allItems = ArrayList<HomeListSetting>()
    /**
     * Backing list of recyclerView. For travelLine it holds the "move" items; for other tags it
     * holds every item matching the keyword.
     */
    private var recyclerItems = ArrayList<HomeListSetting>()
    /**
     * Backing list of searchRecyclerView, filled only for travelLine with the "stop" items.
     */
    private var searchItems = ArrayList<HomeListSetting>()
    /**
     * The settings passed in as already chosen. They tick matching codes once, on the first load
     * that yields items.
     */
    private var settingList: List<HomeListSetting>? = null

    private var searchTips = "" // 搜索提示
    private var selectedCodes: String? = null
    private var dialogHelper: ConfirmDialogHelper? = null
    private var trackRepository: TrackRepository? = null
    private var recyclerAdapter: AppCommonAdapter<HomeListSetting>? = null
    private var searchAdapter: AppCommonAdapter<HomeListSetting>? = null
    /**
     * Stays true until a load yields a non-empty allItems, so the passed selection is restored
     * exactly once.
     */
    private var firstLoad = true


    // ---------- 页面生命周期 ----------

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun onPageShow() {
        super.onPageShow()

    }

    override fun getLayoutId(): Int = R.layout.activity_common_select_search


    override fun bindRootView(rootView: View) {
        binding = getViewInterface().getBinding()
        val activity = getViewInterface().getActivity()
        val toolbarHelper = ToolbarHelper(activity, binding?.divider as Toolbar)
        toolbarHelper.showBackButton(true)
        // The confirm button exists only in multi-select mode; single mode saves on each tap.
        if (isSingle.not()) {
            toolbarHelper.rightText?.let {
                rightTextView = it
                it.visibility = View.VISIBLE
                it.text = ResourceUtils.getString(R.string.rs10207)
                it.setTextColor(getColor2(R.color.color_font_white))
                it.setBackgroundResource(R.drawable.company_bg_1)
                it.textSize = 15f
                it.setPadding(SizeUtils.dp2px(17f), SizeUtils.dp2px(5f), SizeUtils.dp2px(17f), SizeUtils.dp2px(5f))
                it.setOnClickListener {
                    confirmSelection(false)
                }
            }
        }
        // Back does not close the page directly, so unsaved multi-select changes can be confirmed
        // first.
        toolbarHelper.setFinishOnBack(false)
        toolbarHelper.setBackCallback {
            confirmSelection(true)
        }

        loadTypeToken()
        toolbarHelper.setTitle(pageTitle)

        setupEmptyState()

        initServices()
        setupSearchHint()

        // The same builder serves both lists. The RecyclerView passed in is captured and later
        // decides which travelLine group's cap applies to a tap.
        recyclerAdapter = createAdapter(recyclerItems, binding?.recyclerView)
        searchAdapter = createAdapter(searchItems, binding?.searchRecyclerView)
        setupSearchListeners()
        loadData()
    }

    private fun createDefaultSetting(): HomeListSetting {
        // The default entry has only a name and no code.
        val bean = HomeListSetting()
        bean.name = ResourceUtils.getString(R.string.rs10982)
        return bean
    }

    private fun loadTypeToken() {
        object : TypeToken<List<HomeListSetting>>() {}.type
    }

    private fun setupEmptyState() {
    }

    private fun initServices() {
        dialogHelper = ConfirmDialogHelper(context)
        trackRepository = TrackRepository(context)
    }

    private fun setupSearchHint() {
        binding?.input?.hint = searchTips
    }


    private fun createAdapter(list: ArrayList<HomeListSetting>, rv: RecyclerView?): AppCommonAdapter<HomeListSetting> {
        return RecyclerViewAdapterHelper.createSimpleAdapter(context, rv, list, R.layout.adapter_home_list_setting, { viewHolder, item ->
            viewHolder.setText(R.id.name, item.name)
            viewHolder.setVisible(R.id.checked, item.mSelected == true)
            viewHolder.addOnClickListener(R.id.root_view)
            viewHolder.addOnClickListener(R.id.tips)
            // The info icon appears only for items with a code, so the default entry never shows
            // it.
            viewHolder.setVisible(R.id.tips, item.code.isNullOrEmpty().not())
            // An icon is loaded only for items whose viewLocation is one of HomeListManager's icon
            // locations; otherwise the icon view is hidden.
            if (HomeListManager.getIconLocations().contains(item.viewLocation)) {
                // The icon address goes through normalizeUrl, and the holder image covers both
                // loading and failure.
                Glide.with(getViewInterface().getContext().applicationContext).load(normalizeUrl(item.iconDefault)).placeholder(R.mipmap.device_icon_holder).error(R.mipmap.device_icon_holder).into(viewHolder.getView<ImageView>(ButterknifeR.id.icon))
                viewHolder.setGone(ButterknifeR.id.icon, true)
            } else {
                viewHolder.setGone(ButterknifeR.id.icon, false)
            }
            // The divider is hidden on the last row only, matched against the backing list's size.
            viewHolder.setGone(R.id.line, viewHolder.position != list.size - 1)
        }, object : (View, Int, HomeListSetting, AppCommonAdapter<HomeListSetting>) -> Unit {
            @SuppressLint("NotifyDataSetChanged")
            override fun invoke(view: View, position: Int, item: HomeListSetting, adapter: AppCommonAdapter<HomeListSetting>) {
                // If no item exists at that position, the click is ignored.
                val bean = adapter.data[position] ?: return
                when (view.id) {
                    R.id.tips -> {
                        // The info icon shows the item's remark; a null remark is shown as the
                        // text "null".
                        ToastUtils.showShort(bean.remark.toString())
                    }

                    else -> {
                        if (isSingle) {
                            // Single choice clears every item in allItems before marking the
                            // tapped one, so at most one item is selected across both lists.
                            for (bean in allItems) {
                                bean.mSelected = false
                            }
                            // Tapping the item that is already selected keeps it selected, so
                            // single mode cannot end with nothing chosen.
                            bean.mSelected = true
                        } else {
                            // 多选时每类最多选中 3 项
                            if (bean.mSelected.not()) {
                                if (filterTag == "travelLine") {
                                    // For travelLine, recyclerView holds the "move" items and
                                    // searchRecyclerView holds the "stop" items, so the list that
                                    // was tapped decides which group's cap of 3 applies.
                                    if (rv == binding?.recyclerView) {
                                        // The cap of 3 applies only when adding, so deselecting
                                        // always works. It counts across allItems rather than the
                                        // filtered list, so items hidden by the keyword still
                                        // count; items without a code, such as the default entry,
                                        // never count.
                                        if (allItems.filter { it.code.isNullOrEmpty().not() && it.mSelected == true && it.viewLocationSubdivide == "move" }.size >= 3) {
                                            // For example, with three "move" items ticked, tapping
                                            // a fourth unticked "move" item shows this toast and
                                            // changes nothing, while a "stop" item can still be
                                            // ticked.
                                            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10986))
                                            return
                                        }
                                    } else {
                                        if (allItems.filter { it.code.isNullOrEmpty().not() && it.mSelected == true && it.viewLocationSubdivide == "stop" }.size >= 3) {
                                            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10987))
                                            return
                                        }
                                    }
                                } else {
                                    // Outside travelLine, one cap of 3 covers every coded item,
                                    // whatever its subdivide value.
                                    if (allItems.filter { it.code.isNullOrEmpty().not() && it.mSelected == true }.size >= 3) {
                                        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10988))
                                        return
                                    }
                                }
                            }
                            // Reached only when adding stays under the cap or when the item is
                            // already ticked, so this either adds or removes a tick.
                            bean.mSelected = !bean.mSelected
                        }
                        // Only the adapter of the tapped list is redrawn.
                        adapter.notifyDataSetChanged()
                        // In single mode a tap saves at once and closes the page on success; multi
                        // mode waits for the toolbar button or back.
                        if (isSingle) saveSelection()
                    }
                }
            }
        })
    }

    // 设置刷新与输入监听器
    private fun setupSearchListeners() {
        binding?.refreshLayout?.setOnRefreshListener {
            loadData()
        }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The keyword is trimmed before filtering, and every edit rebuilds both lists.
                keyword = s?.toString()?.trim()
                refreshLists()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun saveSelection() {
        registerEvents()
        // The first lambda edits the home-list map before it is sent; when filterTag is null, the
        // map is left unchanged.
        trackRepository?.updateHomeList({ map ->
            filterTag?.let { tag ->
                map.remove(tag)
                // The entry for this tag is replaced with the codes of the selected items, taken
                // from allItems rather than the filtered lists, so a search keyword never drops a
                // selection. An empty selection still writes an empty list.
                map.put(tag, java.util.ArrayList<Any?>().apply {
                    addAll(allItems.filter { it.mSelected && it.code.isNullOrEmpty().not() }.map { it.code })

                })
            }
        }, { bean, error ->
            unregisterEvents()
            // On success, the returned list is cached and the page closes; on failure, the error
            // text is shown and the page stays open.
            if (bean != null) {
                HomeListManager.saveHomeList(bean)
                finishActivity()
            } else ToastUtils.showShort(error)
        })
    }

    // 加载数据逻辑
    private fun loadData() {
        registerEvents()
        // The callback gets a null bean when the request fails, and allItems then keeps its
        // previous contents.
        trackRepository?.getHomeList { bean ->
            unregisterEvents()
            // Refresh ends and refreshLists runs even when the call fails, so the spinner stops
            // and the empty state shows.
            finishRefresh(null, binding?.refreshLayout)
            if (bean != null) {
                allItems.clear()
                // Each reload rebuilds allItems with new objects, so the selection state now lives
                // only on those objects. firstLoad is already false on a pull-to-refresh, so
                // previous ticks are not restored.
                allItems.addAll(bean.settingList.filter { it.viewLocation == filterTag })
                if (HomeListManager.needDefaultSetting(filterTag)) {
                    // The default entry goes at index 0 and has no code, so it can be ticked but
                    // is never saved or counted against the cap.
                    allItems.add(0, createDefaultSetting())
                }
                // The full fetched list is cached, not only the items for this tag.
                HomeListManager.saveHomeList(bean)
            }
            refreshLists()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshLists() {

        recyclerItems.clear()
        searchItems.clear()
        // 首次加载时按传入的已选列表恢复勾选状态
        if (firstLoad && allItems.isNotEmpty()) {
            firstLoad = false
            for (bean in allItems) {
                bean.mSelected = false
                // Items are matched by code. With passed codes "a" and "c", exactly the items with
                // those codes start ticked and all others are cleared.
                val noCheckBean = settingList?.firstOrNull { it.code == bean.code }
                if (noCheckBean != null) {
                    bean.mSelected = true
                }
            }
        }
        // travelLine splits items into two lists by viewLocationSubdivide; items with any other
        // subdivide value appear in neither.
        if (filterTag == "travelLine") {
            // The keyword test is a case-sensitive substring match on the name, and items without
            // a name are dropped while a keyword is set.
            recyclerItems.addAll(allItems.filter { it.viewLocationSubdivide == "move" && (keyword.isNullOrEmpty() || (it.name?.contains(keyword!!) == true)) })
            searchItems.addAll(allItems.filter { it.viewLocationSubdivide == "stop" && (keyword.isNullOrEmpty() || (it.name?.contains(keyword!!) == true)) })
            // All four views are shown first, then the empty group's list and its label are hidden
            // again.
            ViewUtils.setViewsVisible(this, true, binding?.searchRecyclerView, binding?.recyclerView, binding?.countText, binding?.totalText)
            if (searchItems.isEmpty()) {
                ViewUtils.setViewsVisible(this, false, binding?.searchRecyclerView, binding?.countText)
                searchAdapter?.isUseEmpty(true)
            }
            if (recyclerItems.isEmpty()) {
                recyclerAdapter?.isUseEmpty(true)
                ViewUtils.setViewsVisible(this, false, binding?.recyclerView, binding?.totalText)
            }
            // When both groups are empty, recyclerView is shown again so its empty view is still
            // visible.
            if (recyclerItems.isEmpty() && searchItems.isEmpty()) {
                ViewUtils.setViewsVisible(this, true, binding?.recyclerView)
            }
            recyclerAdapter?.notifyDataSetChanged()
            searchAdapter?.notifyDataSetChanged()
        } else {
            // Other tags use only recyclerView; searchItems stays empty, so searchRecyclerView
            // gets the transparent background below.
            recyclerItems.addAll(allItems.filter { keyword.isNullOrEmpty() || (it.name?.contains(keyword!!) == true) })
            recyclerAdapter?.isUseEmpty(true)
            recyclerAdapter?.notifyDataSetChanged()
        }
        // The blue item background appears only behind a list that has rows.
        if (recyclerItems.isEmpty()) {
            binding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else binding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        if (searchItems.isEmpty()) {
            binding?.searchRecyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else binding?.searchRecyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
    }


    // ---------- 选择逻辑 ----------
    fun confirmSelection(shouldFinish: Boolean) {
        // Items without a code, including the default entry, never count as selected here.
        val selected = ArrayList(allItems.filter { it.mSelected && it.code.isNullOrEmpty().not() })
        if (shouldFinish) {
            // joinCodes sorts by code before joining, so a different order with the same selection
            // counts as unchanged and closes without a prompt. Example: a passed list of "b,a" and
            // a selection of "a,b" both give "a,b".
            if (selectedCodes == joinCodes(selected)) {
                finishActivity()
            } else dialogHelper?.showSureDialog(ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.rs10470), { submitSelected(selected) }, {
                finishActivity()
            })
        } else submitSelected(selected)
    }

    private fun submitSelected(result: ArrayList<HomeListSetting>) {
        // The argument is unused; saveSelection reads the current state from allItems.
        saveSelection()
    }

    private fun normalizeUrl(url: String?): String {
        return when {
            TextUtils.isEmpty(url) -> ApiConfig.baseUrl
            url!!.startsWith("http") -> url
            else -> "http://$url"
        }
    }

    private fun joinCodes(list: List<HomeListSetting>?): String? {
        // Returns null for a null list, and "" for an empty one.
        return list?.sortedWith(CodeComparator())?.map { it.code }?.joinToString(",")
    }


    // ---------- 初始化 ----------

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // When "data" is absent, settingList and selectedCodes stay null. A null baseline
            // never equals a joined string, so back then always asks before closing.
            settingList = it.getParcelableArrayList("data")
            // This is the baseline compared in confirmSelection to decide whether to ask before
            // leaving.
            selectedCodes = joinCodes(settingList)
            filterTag = it.getString("tag", "")
            pageTitle = it.getString("title", "")
            // Defaults to single mode when the key is missing.
            isSingle = it.getBoolean("isSingle", true)
            searchTips = it.getString("searchTips", "")
        }
    }

    /**
     * Sorting by code lets joinCodes give the same string for the same set of codes in any order.
     */
    private class CodeComparator : Comparator<HomeListSetting> {
        override fun compare(o1: HomeListSetting, o2: HomeListSetting): Int {
            // compareValues puts null codes first.
            return compareValues(o1.code, o2.code)
        }
    }
}
