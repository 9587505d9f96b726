/*
 * A RelativeLayout that inflates an instruction screen and shows four non-scrolling lists of
 * InstructBean rows: setting, query, control and quick. Construction inflates the layout, takes a
 * FragmentActivity context as lifecycle owner, looks up the views, attaches one adapter per list
 * and wires the history row. The host then supplies the imei and optional collaborators through
 * setters, and these are read only when a row is tapped or a request is sent. A tap either
 * navigates, through PageNavigator when logged in or otherwise by starting an activity with imei
 * and bean extras, or confirms and sends the instruction through ApiCaller or, failing that,
 * NetworkRequester.
 */
package com.ww.instructlibrary.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemAdapter
import com.ww.instructlibrary.InstructionOptActivity
import com.ww.instructlibrary.QueryHistoryActivity
import com.ww.instructlibrary.R
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager
import common.AppConfig
import common.TipDialogBuilder
import contract.ApiCallback
import contract.ApiCaller
import contract.DialogHost
import contract.InstructResetInterface
import contract.LoadingInstructSendInterface
import contract.NetworkRequester
import contract.OnRefreshLoadMoreListener
import contract.PageNavigator
import contract.ResponseCallback
import ui.recycler.delegate.ViewHolder

/**
 * 指令页面
 */
class InstructView(context: Context, attributeSet: AttributeSet)
    : RelativeLayout(context, attributeSet) {

    private val tag = "InstructView"
    /**
     * Empty until setImei is called; click handlers read this field at tap time, so a later
     * setImei also affects rows already bound.
     */
    private var imei = ""
    /**
     * Passed along with every send request.
     */
    private var owner: LifecycleOwner? = null
    private var instructInterface: NetworkRequester? = null
    /**
     * When set, this takes precedence over instructInterface in setInstruction; if both are null
     * no request is made, although reset and loading still run.
     */
    private var instructSender: ApiCaller? = null

    /**
     * These views are null until bindViews assigns them from the inflated layout.
     */
    var mSettingRv: RecyclerView? = null
    var mQueryRv: RecyclerView? = null
    var mControlRv: RecyclerView? = null
    var quickRv: RecyclerView? = null
    var historyView: View? = null
    var quickLayout: View? = null

    /**
     * When set, this host's alert replaces the built-in TipDialogBuilder confirmation for setting
     * and query rows.
     */
    private var dialogInstructNoticeInterface: DialogHost? = null
    /**
     * This is the navigation target for logged-in taps and quick rows; while it is null those taps
     * do nothing.
     */
    private var instructCallback: PageNavigator? = null
    private var instructResetInterface: InstructResetInterface? = null
    private var loadingViewDataInterface: OnRefreshLoadMoreListener? = null
    private var loadingInstructSendInterface: LoadingInstructSendInterface? = null

    private var instructionItems = arrayListOf<InstructBean>()
    /**
     * Each list is given to one adapter during construction; it is a val, so the list object
     * itself never changes.
     */
    private val settingItems = ArrayList<InstructBean>()
    private val queryItems = ArrayList<InstructBean>()
    private val controlItems = ArrayList<InstructBean>()
    private val quickItems = ArrayList<InstructBean>()

    /**
     * The order matters: the layout must be added before bindViews can find its children, and
     * bindViews must assign historyView before bindHistoryClick attaches a listener to it.
     */
    init {
        // The layout is inflated without attaching and then added explicitly as the single child
        // of this view.
        addView(LayoutInflater.from(context)
            .inflate(R.layout.instruct_view_instructions, this, false))
        initOwner()
        bindViews()
        bindHistoryClick()
    }

    fun getStringById(id: Int): String = resources.getString(id)

    /**
     * This returns early if an owner is already set or if the context is not a FragmentActivity,
     * and in the latter case owner stays null until setOwner.
     */
    fun initOwner() {
        if (owner != null) return
        val activity = context as? FragmentActivity ?: return
        setOwner(activity)
    }

    fun bindHistoryClick() {
        // If query_history_rl is missing, historyView is null and no listener is attached.
        historyView?.setOnClickListener { onHistoryClick(it) }
    }

    fun bindViews() {
        mSettingRv = findViewById(R.id.setting_instruction_rv)
        mQueryRv = findViewById(R.id.query_instruction_rv)
        mControlRv = findViewById(R.id.control_instruction_rv)
        quickRv = findViewById(R.id.quick_instruction_rv)
        historyView = findViewById(R.id.query_history_rl)
        quickLayout = findViewById(R.id.quick_instruction)
        setupRecyclerViews()
    }

    /**
     * Each list gets its own layout manager with scrolling turned off; the !! assertions throw if
     * any of the first three ids is missing from the layout.
     */
    fun setupRecyclerViews() {
        val layoutSetting = ScrollEnabledLinearLayoutManager(getContext())
        layoutSetting.setScrollEnabled(false)
        val layoutQuery = ScrollEnabledLinearLayoutManager(getContext())
        layoutQuery.setScrollEnabled(false)
        val layoutControl = ScrollEnabledLinearLayoutManager(getContext())
        layoutControl.setScrollEnabled(false)
        val layoutQuick = ScrollEnabledLinearLayoutManager(getContext())
        layoutQuick.setScrollEnabled(false)
        mSettingRv!!.setLayoutManager(layoutSetting)
        mQueryRv!!.setLayoutManager(layoutQuery)
        mControlRv!!.setLayoutManager(layoutControl)
        quickRv!!.setLayoutManager(layoutQuick)

        // Setting rows branch on whether the bean carries parameter beans: with parameters they
        // open a parameter page, and without them they confirm and then send directly.
        mSettingRv!!.adapter = object : ItemAdapter<InstructBean>(
            getContext(),
            R.layout.instruct_layout_instruction_item,
            settingItems
        ) {
            override fun convert(
                holder: ViewHolder?,
                bean: InstructBean?,
                i: Int
            ) {
                // A null bean leaves the row without a title and without a click listener.
                bean ?: return
                holder!!.setText(R.id.title_tv, bean.name)
                holder.itemView.setOnClickListener {
                    if (bean.instructionParameterBeans != null) {
                        val itemData = HashMap<String, Any>()
                        itemData["imei"] = imei
                        itemData["data"] = bean
                        // When logged in, the bean goes to the host's navigator as a Parcelable in
                        // a Bundle; otherwise InstructionOptActivity is started with the same imei
                        // and data extras.
                        if (AppConfig.configProvider.isLogin()) {
                            instructCallback?.toNextPage(Bundle().apply {
                                putString("imei", imei)
                                putParcelable("data", bean)
                            })
                        } else {
                            val intent = Intent(
                                getContext(),
                                InstructionOptActivity::class.java
                            )
                            intent.putExtra("imei", imei)
                            intent.putExtra("data", bean)
                            getContext().startActivity(intent)
                        }
                    } else if (dialogInstructNoticeInterface != null) {
                        dialogInstructNoticeInterface?.showAlert(
                            getStringById(R.string.instruct_tips),
                            "${getStringById(R.string.instruct_sure)} ${bean.name}?"
                        ) {
                            setInstruction(bean)
                        }
                    } else {
                        TipDialogBuilder(getContext())
                            .builder()
                            .setTitle(getStringById(R.string.instruct_tips))
                            .setMessage("${getStringById(R.string.instruct_sure)} ${bean.name}?")
                            .setConfirmCallback(object : TipDialogBuilder.ConfirmCallback{
                                override fun onConfirm() {
                                    setInstruction(bean)
                                }
                            })
                            .show()
                    }
                }
            }
        }
        // Query rows always ask for confirmation, using just the name plus a question mark as the
        // message, and then send.
        mQueryRv!!.adapter = object : ItemAdapter<InstructBean>(
            getContext(),
            R.layout.instruct_layout_instruction_item,
            queryItems
        ) {
            override fun convert(
                holder: ViewHolder,
                bean: InstructBean?,
                i: Int
            ) {
                bean ?: return
                holder.setText(R.id.title_tv, bean.name)
                holder.itemView.setOnClickListener {
                    if (dialogInstructNoticeInterface != null) {
                        dialogInstructNoticeInterface?.showAlert(
                            getStringById(R.string.instruct_tips),
                            "${bean.name}?"
                        ) {
                            setInstruction(bean)
                        }
                    } else {
                        TipDialogBuilder(getContext())
                            .builder()
                            .setTitle(getStringById(R.string.instruct_tips))
                            .setMessage("${bean.name}?")
                            .setConfirmCallback(object : TipDialogBuilder.ConfirmCallback{
                                override fun onConfirm() {
                                    setInstruction(bean)
                                }
                            })
                            .show()
                    }
                }
            }
        }
        // Control rows never send directly; every tap navigates exactly like a setting row that
        // has parameters.
        mControlRv!!.adapter = object : ItemAdapter<InstructBean>(
            getContext(),
            R.layout.instruct_layout_instruction_item,
            controlItems
        ) {
            override fun convert(
                holder: ViewHolder,
                bean: InstructBean?,
                i: Int
            ) {
                bean ?: return
                holder.setText(R.id.title_tv, bean.name)
                holder.itemView.setOnClickListener {
                    val itemData = HashMap<String, Any>()
                    itemData["imei"] = imei
                    itemData["data"] = bean
                    if (AppConfig.configProvider.isLogin()) {
                        instructCallback?.toNextPage(Bundle().apply {
                            putString("imei", imei)
                            putParcelable("data", bean)
                        })
                    } else {
                        val intent = Intent(
                            getContext(),
                            InstructionOptActivity::class.java
                        )
                        intent.putExtra("imei", imei)
                        intent.putExtra("data", bean)
                        getContext().startActivity(intent)
                    }
                }
            }
        }

        // Quick rows return through toPreviousPage along with the bean's subType; this list uses a
        // safe call, so a missing quick view skips adapter setup instead of throwing.
        quickRv?.adapter = object : ItemAdapter<InstructBean>(
            getContext(),
            R.layout.instruct_layout_instruction_item,
            quickItems
        ) {
            override fun convert(
                holder: ViewHolder,
                bean: InstructBean?,
                i: Int
            ) {
                bean ?: return
                holder.setText(R.id.title_tv, bean.name)
                holder.itemView.setOnClickListener {
                    val itemData = HashMap<String, Any>()
                    itemData["imei"] = imei
                    itemData["data"] = bean
                    instructCallback?.toPreviousPage(
                        Bundle().apply {
                            putString("imei", imei)
                            putParcelable("data", bean)
                        }, bean.subType
                    )
                }
            }
        }
    }

    /**
     * Builds a string form for the request; for example, instructionId 42 becomes "42" alongside
     * the imei and the fixed platformType value.
     */
    private fun setInstruction(bean: InstructBean) {
        // The reset callback receives an empty string, and loading is shown before the request is
        // dispatched.
        instructResetInterface?.reset("")
        loadingInstructSendInterface?.showLoading()
        val params = hashMapOf<String, String>().apply {
            put("instructionId", bean.instructionId.toString() + "")
            put("imei", imei)
            put("platformType", "2")
        }
        // These values are read on every send, but only the NetworkRequester branch uses them.
        val serverUrl = AppConfig.configProvider.getServerUrl()
        val serverPath = AppConfig.configProvider.getServerPath()
        if (instructSender != null) {
            instructSender?.callApiAsync(params, object : ApiCallback {

            }, owner)
        } else {
            instructInterface?.post(serverUrl, serverPath,params, object : ResponseCallback{}, owner)
        }

    }

    /**
     * When logged in, navigation passes only the imei with 1 as the second argument; otherwise
     * QueryHistoryActivity is started with the imei extra.
     */
    private fun onHistoryClick(v: View) {
        if (AppConfig.configProvider.isLogin()) {
            instructCallback?.toNextPage(Bundle().apply {
                putString("imei", imei)
            }, 1)
        } else {
            val intent = Intent(getContext(), QueryHistoryActivity::class.java)
            intent.putExtra("imei", imei)
            getContext().startActivity(intent)
        }
    }

    /**
     * The setters can be called at any time, because each collaborator is read only when a tap or
     * a send happens.
     */
    fun setDialogInstructNoticeInterface(dialogInstructNoticeInterface: DialogHost?) {
        this.dialogInstructNoticeInterface = dialogInstructNoticeInterface
    }

    fun setImei(imei: String) {
        this.imei = imei
    }

    fun setInstructInterface(instructInterface: NetworkRequester?) {
        this.instructInterface = instructInterface
    }

    fun setLoadingInstructSendInterface(loadingInstructSendInterface: LoadingInstructSendInterface?) {
        this.loadingInstructSendInterface = loadingInstructSendInterface
    }

    fun setLoadingViewDataInterface(loadingViewDataInterface: OnRefreshLoadMoreListener?) {
        this.loadingViewDataInterface = loadingViewDataInterface
    }

    /**
     * This replaces the owner picked up by initOwner; passing null sends later requests with a
     * null owner.
     */
    fun setOwner(owner: LifecycleOwner?) {
        this.owner = owner
    }

    /**
     * This overload of setInstructInterface is chosen by argument type, so a bare null argument is
     * ambiguous between the two and needs a cast.
     */
    fun setInstructInterface(instructResetInterface: InstructResetInterface?) {
        this.instructResetInterface = instructResetInterface
    }

}
