/*
 * Runs the home list preview settings screen. HomeListBinder draws a sample row inside divider
 * from settingParams and the line lists stored in HomeListManager. Five labels and a switch show
 * and change which items each line holds. Tapping a line label opens the search-select screen for
 * that line, and tapping the switch saves statusLine through settingRepository. Both that save and
 * the reload in onPageShow store the returned bean in HomeListManager and rebind. Six other labels
 * only tint the matching part of the sample row, which is tracked through highlightedView.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.homelist.HomeListSetting
import com.ww.iopgps.R
import com.ww.track.widget.SwitchButton
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.TrackRepository
import com.ww.tracknew.wkactivity.HomeListSettingSingleSearchSelectActivity
import app.common.ToolbarHelper
import app.dialog.MoreOperatePopup
import app.ui.homelist.HomeListBinder
import home.HomeListManager
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.text.ViewUtils2
import app.binding.SwitchSettingsBinding

/**
 * This screen shows a preview row of the home list and lets each line of it be configured. The
 * label and switch texts always come from the lists stored in HomeListManager.
 */
class HomeListPreviewViewModel : BaseViewModel<ViewContract<SwitchSettingsBinding>>() {
    /**
     * The preview view currently tinted. It is reset to transparent before another is tinted, so
     * at most one stays highlighted.
     */
    private var highlightedView: View? = null
    private var binding: SwitchSettingsBinding? = null
    /**
     * Null until initRepository runs in bindRootView; calls made through ?. before then do
     * nothing.
     */
    var settingRepository: TrackRepository? = null

    /**
     * Parameters for the sample row: seeded by initParams, merged by applyParams, and read on
     * every bind.
     */
    private val settingParams = HashMap<String, String>()

    // Replaces the value stored under the given key in the request parameters
    private class SettingParamUpdater(
        private val key: String,
        private val value: Int
    ) : (HashMap<String, Any>) -> Unit {
        // Edits the map handed in by the repository and never touches settingParams.
        fun applyParam(map: HashMap<String, Any>) {
            // Removing first and then putting leaves exactly one entry for the key, holding the
            // boxed Int, whatever value type was there before.
            map.remove(key)
            map.put(key, value)
        }

        // Implementing the function type lets an instance be passed where updateHomeList expects a
        // map-editing lambda.
        override fun invoke(map: HashMap<String, Any>) {
            applyParam(map)
        }
    }

    /**
     * Builds the toolbar, binds the sample row once from local data, creates the repository and
     * wires the clicks. The server reload happens later, in onPageShow.
     */
    override fun bindRootView(view: View) {
        this.binding = viewInterface.binding
        val activity = viewInterface.getActivity()
        // separator must be a Toolbar in the layout, or the cast throws.
        val toolbarHelper = ToolbarHelper(activity, this.binding?.separator as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10971))
        // initParams must run before bindSettingViews, because the first bind reads settingParams.
        // initRepository runs after it, so the first bind uses only the lists already stored in
        // HomeListManager.
        initParams()
        bindSettingViews()
        initRepository()
        onReady()
        onSetup()
        // Clicks are wired last, after the views have been bound once.
        bindClickListeners()
    }

    private fun initRepository() {
        // Built with the screen context; loadHomeList and saveSetting both go through it.
        this.settingRepository = TrackRepository(getContext())
    }

    private fun initParams() {
        // These defaults seed the preview parameters before any bundle data is merged in.
        this.settingParams.put("4", "1")
        this.settingParams.put("17", "1")
        this.settingParams.put("13", "60")
    }

    private fun loadHomeList() {
        // registerEvents and unregisterEvents bracket the request. The callback always
        // unregisters, whether or not a bean came back.
        registerEvents()
        this.settingRepository?.getHomeList { bean ->
            unregisterEvents()
            // Only the refresh spinner is stopped; no data is handed to it.
            finishRefresh(null, this.binding?.refreshLayout)
            // A null bean leaves the previous local data in place, but the views are still rebound
            // from it.
            bean?.let { HomeListManager.saveHomeList(it) }
            bindSettingViews()
        }
    }

    fun onLayoutRightClick(view: View) {
        // Opens the more-operations menu anchored at the tapped view, with both other arguments
        // null.
        MoreOperatePopup(getContext()).showMenu(view, null, null)
    }

    fun showNotAvailableToast(view: View) {
        // The tapped view is ignored; every caller gets the same message.
        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10992))
    }

    override fun onPageShow() {
        super.onPageShow()
        // The list is reloaded on every page show, not just the first, so changes made in the
        // selector screen appear on return.
        loadHomeList()
    }

    private fun onReady() {
    }

    private fun onSetup() {
    }

    fun onStatusSwitchChanged(view: View) {
        // The value sent is 1 when the switch reads unchecked and 0 otherwise. The visible state
        // is not kept as tapped: refreshLineTexts later resets it from the stored statusLine list,
        // so the switch shows what the server result or the local copy says.
        saveSetting("statusLine", if (!(view as SwitchButton).isChecked) 1 else 0)
    }

    private fun bindClickListeners() {
        // The title label only shows a not-available message.
        this.binding?.titleLabel?.setOnClickListener { view ->
            showNotAvailableToast(view)
        }
        this.binding?.switchButton?.setOnClickListener { view ->
            onStatusSwitchChanged(view)
        }
        // Each label here opens the search-select screen for one line type. isSingle is true for
        // the main, sub and bottom title lines and false for the travel and sensor lines.
        ViewUtils2.setOnClickListeners(
            this,
            arrayOf<View?>(this.binding?.secondLabel,
            this.binding?.fourthLabel,
            this.binding?.fifthLabel,
            this.binding?.thirdLabel,
            this.binding?.firstLabel),
            { view ->
                var tag: String? = null
                // Defaults for the unmatched case below: an empty list, with the other values
                // overridden in every matching branch.
                var data = ArrayList<HomeListSetting>()
                var title: String? = null
                var searchTips: String? = null
                var isSingle = true
                // Views are matched against the binding's labels, so each label opens exactly one
                // line type.
                if (view == this.binding?.secondLabel) {
                    tag = "mainTitleLine"
                    data = HomeListManager.getList("mainTitleLine")
                    title = ResourceUtils.getString(R.string.rs10965)
                    searchTips = ResourceUtils.getString(R.string.rs10977)
                    isSingle = true
                } else if (view == this.binding?.fourthLabel) {
                    tag = "subTitleLine"
                    data = HomeListManager.getList("subTitleLine")
                    title = ResourceUtils.getString(R.string.rs10966)
                    searchTips = ResourceUtils.getString(R.string.rs10978)
                    isSingle = true
                } else if (view == this.binding?.fifthLabel) {
                    tag = "travelLine"
                    data = HomeListManager.getList("travelLine")
                    title = ResourceUtils.getString(R.string.rs10967)
                    searchTips = ResourceUtils.getString(R.string.rs10979)
                    isSingle = false
                } else if (view == this.binding?.thirdLabel) {
                    tag = "sensorLine"
                    data = HomeListManager.getList("sensorLine")
                    title = ResourceUtils.getString(R.string.rs10968)
                    searchTips = ResourceUtils.getString(R.string.rs10980)
                    isSingle = false
                } else if (view == this.binding?.firstLabel) {
                    tag = "bottomTitleLine"
                    data = HomeListManager.getList("bottomTitleLine")
                    title = ResourceUtils.getString(R.string.rs10969)
                    searchTips = ResourceUtils.getString(R.string.rs10981)
                    isSingle = true
                } else {
                    // An unmatched view still launches the selector, with a null tag, title and
                    // searchTips and an empty data list.
                    isSingle = false
                }
                // The selector screen receives the tag, data, title, searchTips and isSingle
                // extras; data is the stored list for that line at the time of the tap.
                val bundle = Bundle()
                bundle.putString("tag", tag)
                bundle.putParcelableArrayList("data", data)
                bundle.putString("title", title)
                bundle.putString("searchTips", searchTips)
                bundle.putBoolean("isSingle", isSingle)
                // Launched with the screen context and null as the third argument.
                HomeListSettingSingleSearchSelectActivity.Companion.launch(
                    getContext(),
                    bundle, null
                )
            }
        )
        // These labels only highlight the matching area of the preview row. They change no
        // settings.
        ViewUtils2.setOnClickListeners(
            this,
            arrayOf<View?>(this.binding?.seventhLabel,
            this.binding?.ninthLabel,
            this.binding?.tenthLabel,
            this.binding?.eleventhLabel,
            this.binding?.eighthLabel,
            this.binding?.sixthLabel),
            { view ->
                this.highlightedView?.setBackgroundColor(
                    getContext().resources.getColor(R.color.bg_transparent)
                )
                // The previous highlight was cleared just above. Each branch finds its area inside
                // divider by id and tints it. A label that matches no branch leaves the old view
                // cleared but still stored.
                if (view == this.binding?.seventhLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.main_title)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                } else if (view == this.binding?.ninthLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.status_text)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                } else if (view == this.binding?.tenthLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.sub_title)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                } else if (view == this.binding?.eleventhLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.layout_travel)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                } else if (view == this.binding?.eighthLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.layout_sensor)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                } else if (view == this.binding?.sixthLabel) {
                    this.highlightedView =
                        this.binding?.divider?.findViewById<View>(R.id.bottom_title)
                    this.highlightedView?.setBackgroundColor(
                        getContext().resources.getColor(R.color.color_bg_blue_3)
                    )
                }
            }
        )
    }

    private fun bindSettingViews() {
        // parseInfo is run again from settingParams on each bind, so changes merged in by
        // applyParams show up on the next bind.
        val mainTitleViewBinder = HomeListBinder.instance.parseInfo(this.settingParams, false)
        // If divider is null, the sample row is skipped, but refreshLineTexts below still updates
        // the labels and the switch.
        this.binding?.divider?.let { view ->
            val view2 = view.findViewById<View>(R.id.layout_right)
            // Each bind sets the listener again, replacing the earlier one rather than adding
            // another.
            view2.setOnClickListener { view ->
                onLayoutRightClick(view)
            }
            // mainTitleViewBinder feeds the time, the status line and the two multi-item lines;
            // the single-title parts read settingParams directly.
            HomeListBinder.instance.bindText(
                mainTitleViewBinder,
                view.findViewById(R.id.status_time)
            )
            HomeListBinder.instance.bindStatusLine(
                mainTitleViewBinder,
                view.findViewById(R.id.status_text),
                true
            )
            HomeListBinder.instance.bindIcon(
                this.settingParams,
                view.findViewById(R.id.device_icon)
            )
            HomeListBinder.instance.bindSwitchIcon(
                this.settingParams,
                view.findViewById(R.id.device_icon_status)
            )
            HomeListBinder.instance.bindMainTitle(
                this.settingParams,
                view.findViewById(R.id.main_title),
                true
            )
            HomeListBinder.instance.bindSubTitle(
                this.settingParams,
                view.findViewById(R.id.sub_title),
                true
            )
            HomeListBinder.instance.bindBottomTitle(
                this.settingParams,
                view.findViewById(R.id.bottom_title),
                true
            )
            // The line keys passed here match the HomeListManager list names the labels use.
            HomeListBinder.instance.bindTitleLines(
                mainTitleViewBinder,
                this.settingParams,
                view.findViewById(R.id.layout_travel),
                "travelLine",
                true
            )
            HomeListBinder.instance.bindTitleLines(
                mainTitleViewBinder,
                this.settingParams,
                view.findViewById(R.id.layout_sensor),
                "sensorLine",
                true
            )
        }
        // Runs on every bind, so the labels and the switch always mirror HomeListManager after a
        // save or reload.
        refreshLineTexts()
    }

    /**
     * Each save sends one key. A non-null bean replaces the local copy, and otherwise the server
     * message is shown.
     */
    private fun saveSetting(key: String, value: Int) {
        // Paired with unregisterEvents in the callback.
        registerEvents()
        // The repository receives a SettingParamUpdater that sets this one key to value in its
        // parameter map.
        this.settingRepository?.updateHomeList(
            SettingParamUpdater(key, value)
        ) { bean, message ->
            unregisterEvents()
            if (bean != null) {
                // A returned bean replaces the stored lists, so the rebind below shows the
                // server's state.
                HomeListManager.saveHomeList(bean)
            } else {
                ToastUtils.showShort(message)
            }
            // This rebinds on both success and failure. On failure the views are redrawn from the
            // unchanged local lists, so the switch and labels drop back to their previous values.
            bindSettingViews()
        }
    }

    private fun refreshLineTexts() {
        // Each label is rebuilt from HomeListManager; for example, names A and B give "A,B".
        // secondLabel shows the main title line and firstLabel the bottom title line.
        val mainTitleNames = HomeListManager.getList("mainTitleLine").map { it.name }
        // With no limit given, the truncated text is never used. An empty list gives an empty
        // label.
        this.binding?.secondLabel?.text = mainTitleNames.joinToString(",", truncated = "")
        val subTitleNames = HomeListManager.getList("subTitleLine").map { it.name }
        this.binding?.fourthLabel?.text = subTitleNames.joinToString(",", truncated = "")
        val travelNames = HomeListManager.getList("travelLine").map { it.name }
        this.binding?.fifthLabel?.text = travelNames.joinToString(",", truncated = "")
        val sensorNames = HomeListManager.getList("sensorLine").map { it.name }
        this.binding?.thirdLabel?.text = sensorNames.joinToString(",", truncated = "")
        val bottomTitleNames = HomeListManager.getList("bottomTitleLine").map { it.name }
        this.binding?.firstLabel?.text = bottomTitleNames.joinToString(",", truncated = "")
        val statusNames = HomeListManager.getList("statusLine").map { it.name }
        // The switch is checked exactly when the stored statusLine list has at least one entry.
        this.binding?.switchButton?.setChecked(statusNames.isNotEmpty())
    }

    // Copies the preview parameters passed under "data" into the local parameter map
    fun applyParams(bundle: Bundle?) {
        if (bundle != null) {
            // "data" must hold a HashMap or null; any other type makes the cast throw. The String
            // key and value types are not checked by the cast.
            @Suppress("UNCHECKED_CAST")
            val data = bundle.getSerializable("data") as HashMap<String, String>?
            if (data != null) {
                // Incoming entries overwrite existing keys, including the defaults from
                // initParams. Keys not in the bundle keep their current values.
                for ((key, value) in data) {
                    this.settingParams.put(key, value)
                }
            }
        }
    }

    override fun onFirstShow() {
        // Adds nothing beyond the base behavior.
        super.onFirstShow()
    }

    override fun getLayoutId(): Int {
        // Layout resource id reported to the base class for this screen.
        return R.layout.activity_home_list_preview
    }
}
