/*
 * Builds and drives a full-screen dialog in which the user picks one organization node from an
 * account tree. The dialog indents rows by depth and supports expand and collapse, text search,
 * pull-to-refresh and per-node device counts. Tree data comes from a cached fetch or a repository
 * request into allTrees, and rebuildTree then groups the nodes by parentId, assigns levels and
 * fills visibleTrees, which is the list the adapter renders. expandToNode opens the ancestors of
 * the checked node, and device counts are requested for whatever rows are visible. Selecting a row
 * checks it, clears the search, reports the node to the listener and dismisses the dialog.
 */
package com.ww.track.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import recycler.AdapterBinder
import org.cynevio.CacheManager
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.TreeBean
import com.ww.appcore.bean.TreeNumBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.MineEditText
import com.ww.tracknew.utils.TrackRepository
import dialog.DialogTrackManager
import settings2.CacheHelper
import ui.NoticeDialog
import app.widget.LoadingDialog

@SuppressLint("CutPasteId")
class OrgTreeDialogHelper(private val context: Context?,
                          private var orgName: String? = null,
                          private var treeType: Int = -1,
                          private var selectedId: String? = null) {
    private var dialog: NoticeDialog? = null

    private var recyclerView: RecyclerView? = null

    private var adapter: AppCommonAdapter<TreeBean>? = null

    /**
     * Holds the parent ids collected by expandAncestors, nearest parent first, until expandToNode
     * reverses them.
     */
    private val expandedIds = arrayListOf<String?>()

    /**
     * Holds device counts keyed by the account id that queryTreeNums returns, as a string.
     * bindItem looks rows up by their node id, and a row with no entry shows "(-/-)".
     */
    private val deviceCounts = hashMapOf<String, TreeNumBean>()

    /**
     * Holds every node from the last successful response. It is replaced only when a response has
     * code 0 and non-null data, and it is emptied when a request fails.
     */
    private val allTrees = arrayListOf<TreeBean>()

    /**
     * Copy of childrenByParent that assignTreeLevels consumes: each entry is removed once its node
     * has been descended into.
     */
    private val expandableChildren = hashMapOf<String?, ArrayList<TreeBean>>()

    /**
     * Maps each parent id to its children, as built by rebuildTree. Expand, collapse and
     * expandToNode read child lists from here. A node whose id equals its parentId is never added
     * to any list.
     */
    private val childrenByParent = hashMapOf<String?, ArrayList<TreeBean>>()

    /**
     * Backing list handed to the adapter in createAdapter. It is always mutated in place and
     * followed by a notify call, never replaced.
     */
    private val visibleTrees = arrayListOf<TreeBean>()

    private val flatTree = arrayListOf<TreeBean>()


    /**
     * Snapshot of visibleTrees, taken after each rebuild and again just before the search box
     * stops being empty. An empty search restores it.
     */
    private val unfilteredTrees = arrayListOf<TreeBean>()

    private var refreshLayout: RefreshLayout? = null

    private var searchInput: MineEditText? = null

    private var orgNameView: TextView? = null

    /**
     * Node whose id equals initialId. It is shown as the expanded level-0 row above its children.
     */
    private var selectedBean: TreeBean? = null

    /**
     * Id of the node used as the root of the displayed tree. It is distinct from selectedId, which
     * marks the checked node.
     */
    private var initialId: String? = null

    /**
     * True while the search box has text. Rows then form a flat list of matches without
     * indentation, expand arrows or counts.
     */
    private var searching = false

    private var searchClearPending = false

    private var cache: LoadingDialog? = null

    private var treeRepository: TrackRepository? = null

    /**
     * Last text passed to filterBySearch, re-applied after a reload while searching.
     */
    private var searchText: String? = null

    private var itemSelectedListener: OnItemSelectedListener? = null

    /**
     * Receives the chosen node with its id converted by String.toInt, so only nodes with numeric
     * ids reach it.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(id: Int, name: String?, type: Int)
    }

    /**
     * The dialog, views, adapter and listeners all exist from construction, so setters such as
     * setOrgName work before the first show.
     */
    init {
        initDialog()
    }

    /**
     * Reopens the dialog for the current root id without forcing a network request.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showCurrent() {
        showDialogReloading()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDialogFor(id: String?) {
        showDialog(id)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDialogForId(id: Int) {
        showDialog(id.toString())
    }

    /**
     * Shows the dialog rooted at id. Data is fetched when nothing is loaded or forceUpdate is
     * true. Otherwise a changed id only rebuilds from the loaded nodes, and an unchanged id shows
     * the list as it was. Scrolling to the checked node is delayed 200 ms so the shown dialog has
     * laid out its rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showDialog(id: String?,forceUpdate: Boolean = false) {
        val idChanged = initialId != id
        initialId = id
        // When fetching, the rebuild and expansion happen later in handleTreeResponse, once data
        // arrives.
        if (allTrees.isEmpty() || forceUpdate) {
            fetchTrees(forceUpdate)
        } else if (idChanged) {
            rebuildTree()
            if (searching) {
                filterBySearch(searchText)
            } else {
                expandToNode(selectedId)
            }
        }
        dialog?.show()

        Handler(Looper.getMainLooper()).postDelayed({
            scrollToNode(selectedId)
        }, 200)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDialogReloading(forceUpdate: Boolean = false) {
        showDialog(initialId,forceUpdate)
    }

    /**
     * Makes the dialog window cover the whole screen from the top. It draws behind a transparent
     * status bar and, on P and later, into display cutouts, with the content behind dimmed to
     * half.
     */
    private fun setupWindow() {
        dialog?.window?.apply {
            //Set full screen
            setFullscreenUi(this)
            setGravity(Gravity.TOP)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Set the navigation bar color
                navigationBarColor = Color.WHITE
                //Set status bar color
                @Suppress("DEPRECATION")
                statusBarColor = Color.TRANSPARENT
                @Suppress("DEPRECATION")
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            //Set window type
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            val params = attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            //Set the pop-up window size
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT

            //Set the background dim
            params.dimAmount = 0.5f
            attributes = params
        }
        //Add pop-up layout listener
        val rootView = dialog?.findViewById<View>(R.id.root_view)
        rootView?.viewTreeObserver
                ?.addOnGlobalLayoutListener(StatusBarPaddingListener(rootView))
    }

    /**
     * Set full screen
     */
    private fun setFullscreenUi(window: Window) {
        //Set full screen effect
        try {
            // If setting the flags that also hide the navigation bar throws, the fallback keeps
            // only the stable fullscreen layout flags.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } catch (e: Exception) {
            //Fall back without hiding the navigation bar
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * The order matters. Views are looked up in the built dialog, the adapter binds to the
     * recyclerView found by bindViews, and setOrgName needs orgNameView.
     */
    private fun initDialog() {
        cache = LoadingDialog(context)
        treeRepository = TrackRepository(context)
        // Tapping the R.id.empty view dismisses the dialog.
        dialog = NoticeDialog.Builder(context, R.style.by_notice_dialog_dark).setLayoutId(R.layout.dialog_org_cynevio).setCancelable2(true)
                .setClickListener(R.id.empty) { dialog?.dismiss() }.build()
        setupWindow()
        bindViews()
        createAdapter()
        bindListeners()
        setOrgName(orgName)
    }


    /**
     * Uses cached data when there is any and no update is forced. Otherwise it requests the
     * account tree for the current account and treeType, showing a loading indicator keyed by this
     * object's toString, the same key the show and dismiss listeners report under.
     */
    private fun requestTrees(forceUpdate: Boolean, it: BaseBean<List<TreeBean>>?) {
        if (it != null && !forceUpdate) {
            handleTreeResponse(true, it)
        } else {
            DialogTrackManager.getInstance().showLoading(context, toString())
            treeRepository?.getAccountTree(CacheHelper.getAccountId(), treeType) { success, treeData ->
                DialogTrackManager.getInstance().dismissLoading(toString())
                handleTreeResponse(success, treeData)
            }
        }
    }

    /**
     * A forced update always goes to the network. Otherwise the cache is read under a key chosen
     * by treeType: -1 for the full tree, 1 for the permission tree. Any other value starts no
     * fetch at all.
     */
    private fun fetchTrees(forceUpdate: Boolean) {
        if (forceUpdate) {
            requestTrees(true, null)
        } else {
            if (treeType == -1) {
                CacheManager.getInstance().fetchTreeData(context, CacheHelper.getAccountId(), "TYPE_ALL_TREE") {
                    requestTrees(false, it)
                }
            } else if (treeType == 1) {
                CacheManager.getInstance().fetchTreeData(context, CacheHelper.getAccountId(), "TYPE_PERMISSION_TREE") {
                    requestTrees(false, it)
                }
            }
        }
    }

    /**
     * Both branches stop the refresh animation and enable the empty view, which createAdapter
     * keeps hidden until the first response. A failure clears the nodes. A success with a nonzero
     * code or null data keeps the previous nodes but still rebuilds.
     */
    private fun handleTreeResponse(success: Boolean, treeData: BaseBean<List<TreeBean>>?) {
        if (!success) {
            refreshLayout?.finishRefresh()
            adapter?.isUseEmpty(true)
            allTrees.clear()
            rebuildTree()
        } else {
            if (treeData != null && treeData.code == 0) {
                treeData.data?.let {
                    allTrees.clear()
                    allTrees.addAll(it)
                }
            }
            refreshLayout?.finishRefresh()
            adapter?.isUseEmpty(true)

            rebuildTree()
            if (searching) {
                filterBySearch(searchText)
            } else {
                expandToNode(selectedId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuildTree() {
        childrenByParent.clear()
        unfilteredTrees.clear()
        expandableChildren.clear()
        // A lone node gets its own id as parentId, so it stays out of every child list but still
        // gets an entry under its id. Example: a single node A with initialId A yields an empty
        // child list, so visibleTrees becomes just A at level 0.
        if (allTrees.size == 1) {
            val rootTree = allTrees.first()
            rootTree.parentId = rootTree.id
        }
        for (treeNode in allTrees) {
            var children = childrenByParent[treeNode.parentId]
            if (children == null) {
                children = arrayListOf()
                // The entry is stored under parentId itself, so nodes without a parent share the
                // null key and the lookup above finds it on the next node.
                childrenByParent[treeNode.parentId] = children
            }
            if (treeNode.id != treeNode.parentId) {
                children.add(treeNode)
            }
            if (treeNode.id == initialId) {
                selectedBean = treeNode
            }
            if (treeNode.id == selectedId) {
                treeNode.checked = true
            }
        }
        expandableChildren.putAll(childrenByParent)
        val treeBeans = expandableChildren[selectedBean?.id]
        // Direct children of the root get level 1, their children level 2, and so on. bindItem
        // turns level into indentation.
        assignTreeLevels(treeBeans, 0, selectedBean)

        // When the root has no child entry, the visible list is left as it was.
        if (treeBeans != null) {
            flatTree.addAll(treeBeans)
            visibleTrees.clear()
            selectedBean?.apply {

                isExpand = true
                level = 0
                visibleTrees.add(this)
            }
            visibleTrees.addAll(treeBeans)
        }

        unfilteredTrees.addAll(visibleTrees)

        adapter?.notifyDataSetChanged()
    }

    /**
     * Recursively sets level to depth + 1 and parentNote for a subtree. A node's entry is removed
     * before descending, so each child list is descended into at most once per rebuild, which also
     * ends the walk if parent links form a loop.
     */
    private fun assignTreeLevels(nodes: ArrayList<TreeBean>?, depth: Int, parent: TreeBean?) {
        if (nodes == null) return
        for (node in nodes) {
            node.level = depth + 1
            node.parentNote = parent
            val childNodes = expandableChildren[node.id]
            if (childNodes.isNullOrEmpty()) continue
            expandableChildren.remove(node.id)
            assignTreeLevels(childNodes, depth + 1, node)
        }
    }

    /**
     * Changes only which node counts as checked. It takes effect at the next rebuild, search reset
     * or scroll to node.
     */
    fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
    }


    private fun createAdapter() {
        adapter = object : AppCommonAdapter<TreeBean>(context!!, R.layout.item_org_cynevio, visibleTrees) {
            override fun setupAdapter(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                super.setupAdapter(mContext, adapter)
                // Keeps the empty view hidden until handleTreeResponse enables it, so the list
                // does not appear empty while the first load runs.
                isUseEmpty(false)
                AdapterBinder.bind(mContext, this@OrgTreeDialogHelper.recyclerView,false,this)
            }

            override fun onEmptyClick() {
                super.onEmptyClick()
                // Tapping the empty view triggers the refresh listener, which forces a network
                // fetch.
                refreshLayout?.autoRefresh()
            }

            override fun bindItem(holder: MineBaseViewHolder, item: TreeBean) {
                super.bindItem(holder, item)
                holder.setText(R.id.name, item.name)

                val expand = holder.getView(R.id.expand) as ImageButton
                val check = holder.getView(R.id.check) as ImageButton
                val name: View = holder.getView(R.id.name)
                val number: View = holder.getView(R.id.number)
                // Indentation is 35 pixels per level, applied as the width of the level view.
                // Example: a level-2 row gets a 70-pixel spacer.
                val paddingLeft = (item.level) * 35
                /**
                 * 显示真实设备数目
                 */
                holder.setVisible(R.id.number, !searching)
                // Counts are looked up by the row id as a string, matching how fetchDeviceCounts
                // stores them.
                val deviceNumBean = deviceCounts["${item.id}"]
                if (deviceNumBean != null) {
                    val total = String.format(
                        "(%s/%s)",
                        deviceNumBean.deviceNo,
                        deviceNumBean.deviceTotalNo
                    )
                    holder.setText(R.id.number, total)
                } else {
                    val total = String.format(
                        "(%s/%s)",
                        "-",
                        "-"
                    )
                    holder.setText(R.id.number, total)
                }

                // While searching, the list is flat, so the indent is dropped and the expand
                // button only reflects the checked state. The same applies when isLeaf is 0.
                // Otherwise the button is enabled and shows whether the node is expanded.
                var finalPadding = paddingLeft
                if (searching) {
                    expand.isEnabled = false
                    expand.isActivated = item.checked
                    finalPadding = 0
                } else if (item.isLeaf == 0) {
                    expand.isEnabled = false
                    expand.isActivated = item.checked
                } else {
                    expand.isEnabled = true
                    expand.isActivated = item.isExpand
                }

                // Rows with isClickDisabled equal to 1 are drawn disabled, and onChildClick
                // ignores selection taps on them.
                name.isEnabled = item.isClickDisabled != 1
                number.isEnabled = item.isClickDisabled != 1

                number.isSelected = item.checked
                name.isSelected = item.checked
                check.isActivated = item.checked
                val level: View = holder.getView(R.id.level)
                val levelParams = level.layoutParams
                levelParams.width = finalPadding
                level.layoutParams = levelParams

                holder.addOnClickListener(R.id.expand)
                holder.addOnClickListener(R.id.expand_layout)
                holder.addOnClickListener(R.id.number)
                holder.addOnClickListener(R.id.name)
                holder.addOnClickListener(R.id.check)
            }

            override fun onChildClick(v: View, pos: Int) {
                super.onChildClick(v, pos)

                val item = getItem(pos) ?: return
                when (v.id) {
                    R.id.expand, R.id.expand_layout -> {
                        toggleExpand(item, pos)
                    }
                    R.id.number, R.id.name, R.id.check -> {
                        if (item.isClickDisabled == 1) {
                            return
                        }
                        // The row is checked first. Clearing the search text then runs
                        // filterBySearch with an empty string, which restores the unfiltered tree
                        // before the listener is told.
                        selectNode(item, pos)
                        try {
                            //Filter search state
                            if (searching) {
                                searchClearPending = true
                            }
                            searchInput?.setText("")
                            // A null or non-numeric id makes this line throw into the catch below,
                            // so the listener is not called and the dialog stays open.
                            itemSelectedListener?.onItemSelected(
                                item.id!!.toInt(),
                                item.name,
                                item.type
                            )
                            dialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    fun setOrgName(name: String?) {
        this.orgName = name
        orgNameView?.text = name
    }

    private fun bindViews() {
        recyclerView = dialog?.findViewById(R.id.myrecycleview_common)
        searchInput = dialog?.findViewById(R.id.input)
        refreshLayout = dialog?.findViewById<View>(R.id.refresh_layout) as RefreshLayout?
        orgNameView = dialog?.findViewById(R.id.org_name)
    }

    private fun bindListeners() {
        searchInput?.addTextChangedListener(object : TextWatcher {
            // Runs while the text is still empty, before the first character is typed. This saves
            // the current tree view, with its expansions, so it can be restored when the search is
            // cleared.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Save unfiltered tree for restoration
                if (TextUtils.isEmpty(s?.toString())) {
                    unfilteredTrees.clear()
                    unfilteredTrees.addAll(visibleTrees)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit refilters. Any edit that leaves the box empty, including the clear
                // done on selection, restores the tree.
                filterBySearch(s?.toString())
            }
        })

        // Pull-to-refresh skips the cache.
        refreshLayout?.setOnRefreshListener {
            fetchTrees(true)
        }

        // Reports visibility to DialogTrackManager under this helper's toString, the same key used
        // for the loading indicator in requestTrees.
        dialog?.setOnDismissListener {
            DialogTrackManager.getInstance().setDialogShowing(this.toString(), false)
        }
        dialog?.setOnShowListener {
            DialogTrackManager.getInstance().setDialogShowing(this.toString(), true)
        }
    }

    /**
     * Checks the row with selectedId among the visible rows and brings it into view; nothing
     * happens if that node is not visible. The first call only scrolls the row onscreen. The
     * second, 50 ms later when the row has a view, scrolls by its top offset so it lands at the
     * top of the list. The layout manager must be a LinearLayoutManager, or the cast throws.
     */
    private fun scrollToNode(selectedId: String?) {
        val index = visibleTrees.indexOfFirst { it.id == selectedId }
        if (index >= 0) {
            selectNode(visibleTrees[index], index)
            recyclerView?.scrollToPosition(index)
            Handler(Looper.getMainLooper()).postDelayed({
                val view = recyclerView?.getChildAt(0)
                if (recyclerView!= null && view != null) {
                    val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                    val childView = linearLayoutManager.findViewByPosition(index)
                    val top: Int? = childView?.top
                    if (top != null) { //获取选中item距离顶部的偏移距离
                        recyclerView?.smoothScrollBy(0, top)
                    }
                }
            }, 50)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectNode(node: TreeBean, index: Int) {
        run {
            for ((i, tree) in visibleTrees.withIndex()) {
                if (tree.checked) {
                    tree.checked = false
                    adapter?.notifyItemChanged(i,i)
                    return@run
                }
            }
            for (tree in allTrees) {
                tree.checked = false
            }
        }
        node.checked = true
        orgNameView?.text = node.name
        selectedId = node.id
        adapter?.notifyItemChanged(index,index)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun expandToNode(nodeId: String?) {
        if(nodeId.isNullOrEmpty()){
            fetchDeviceCountsFor(visibleTrees)
            return
        }
        val targetNode = allTrees.find { it.id == nodeId }
        expandedIds.clear()
        targetNode?.let { expandAncestors(it) }
        expandedIds.reverse()
        // Example: visible rows [Root, A, B], with target X under A1 under A and both A and A1
        // collapsed, give expandedIds [A, A1]. pending starts as A's children [A1, A2], then A1's
        // children are inserted right after A1, giving [A1, X, A2]. The final list is [Root, A,
        // A1, X, A2, B].
        val pendingChildren = arrayListOf<TreeBean>()
        expandedIds.takeIf { it.isNotEmpty() }?.forEach { id ->
            val children = childrenByParent[id]
            if (pendingChildren.isEmpty()) {
                children?.let { pendingChildren.addAll(it) }
            } else {
                for ((index, bean) in pendingChildren.withIndex()) {
                    if (bean.id == id) {
                        children?.let { pendingChildren.addAll(index+1, it) }
                        break
                    }
                }
            }
        }
        for ((index, bean) in visibleTrees.withIndex()) {
            //Part of the expansion, adding the data of the expansion section to the list
            if (bean.id == expandedIds.firstOrNull()) {
                visibleTrees.addAll(index + 1, pendingChildren)
                break
            }
        }
        fetchDeviceCountsFor(visibleTrees)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Walks up through parentNote, marking each collapsed parent expanded and recording its id. It
     * stops at the first parent that is already expanded or missing. parentNote is set only for
     * nodes that assignTreeLevels reached from the root.
     */
    private fun expandAncestors(targetTree: TreeBean?) {
        if (targetTree != null && targetTree.parentNote?.isExpand==false) {
            targetTree.parentNote?.isExpand = true
            expandedIds.add(targetTree.parentId)
            expandAncestors(targetTree.parentNote)
        }
    }


    /**
     * Flips the flag first. Nodes with no child list only change the flag, with no redraw.
     */
    private fun toggleExpand(clickTree: TreeBean, position: Int) {
        clickTree.isExpand = !clickTree.isExpand
        val children = childrenByParent[clickTree.id]
        if (children != null) {
            if (clickTree.isExpand) {
                // Children are inserted collapsed, so expanding shows one level and their own
                // children stay hidden.
                children.forEach { it.isExpand = false }
                visibleTrees.addAll(position + 1, children)
                fetchDeviceCountsFor(children)
                adapter?.notifyItemRangeInserted(position + 1, children.size)
            } else {
                // Collapsing removes and collapses every following row with a greater level, which
                // covers all visible descendants at any depth. nextIndex never moves, because
                // removeAt shifts the next row into it, so the removed range starts at position +
                // 1.
                try {
                    val initialLevel = clickTree.level
                    var nextIndex = position + 1
                    var removeCount = 0
                    while (nextIndex < visibleTrees.size) {
                        val treeNode = visibleTrees[nextIndex]
                        if (treeNode.level <= initialLevel) break
                        treeNode.isExpand = false
                        visibleTrees.removeAt(nextIndex)
                        removeCount++
                    }
                    adapter?.notifyItemRangeRemoved(nextIndex, removeCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Redraws the clicked row so its expand button reflects the new state.
            adapter?.notifyItemChanged(position)
        }
    }


    private fun fetchDeviceCountsFor(visibleTree: List<TreeBean>) {
        val list = visibleTree.mapTo(arrayListOf()) {
            "${it.id}"
        }
        fetchDeviceCounts(list)
    }

    /**
     * 获取真实设备数量
     */
    private fun fetchDeviceCounts(idList: List<String>) {
        // Results are merged into the map, so earlier counts are kept. On failure the map is left
        // unchanged and rows keep their previous or placeholder text.
        treeRepository?.queryTreeNums(idList) { success, data ->
            if (success) {
                data?.forEach {
                    deviceCounts["${it.accountId}"] = it
                }
                adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * An empty string leaves search mode, restores the saved tree and re-expands to the checked
     * node. Otherwise it lists, flat and at any depth, every node in allTrees whose name or
     * accountName contains the text ignoring case. Nodes with isClickDisabled equal to 1 are
     * skipped.
     */
    private fun filterBySearch(s: String?) {
        searchText = s
        visibleTrees.clear()
        if (TextUtils.isEmpty(s)) {
            searching = false
            visibleTrees.addAll(unfilteredTrees)
            expandToNode(selectedId)
        } else {
            searching = true
            // Uppercasing both sides makes matching case-insensitive. Example: "ab" matches a node
            // named "Lab".
            val search = s!!.uppercase()
            allTrees.forEach {
                if (it.isClickDisabled == 1) {
                    return@forEach
                }
                if (it.name?.uppercase()?.contains(search) == true) {
                    visibleTrees.add(it)
                } else if (it.accountName?.uppercase()?.contains(search) == true) {
                    visibleTrees.add(it)
                }
            }
        }
        fetchDeviceCountsFor(visibleTrees)
        adapter?.notifyDataSetChanged()
    }


    fun setItemSelectedListener(itemSelectedListener: OnItemSelectedListener?) {
        this.itemSelectedListener = itemSelectedListener
    }

    /**
     * Defaults are no name, treeType -1 (the full tree from the cache) and no selected node.
     */
    constructor(context: Context?):this(context,null,-1,null)

    constructor(context: Context?, orgName: String?, treeType: Int) : this(context, orgName, treeType,null)

    /**
     * initialId is assigned after the primary constructor has built the dialog, which does not
     * read it.
     */
    constructor(context: Context?,initialId: String?, orgName: String?, treeType: Int,selectedId:String?) : this(context, orgName, treeType,selectedId) {
        this.initialId = initialId
    }
}
