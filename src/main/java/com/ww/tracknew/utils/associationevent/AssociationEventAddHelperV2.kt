/*
 * Manages an editable list of at most five event-type rows, each backed by an EventTypeBean that
 * owns its inflated view, inside a host container with a separate add button. init stores the
 * container, the add view and the activity, then registers two activity-result launchers. A row
 * opens the type-select or fence/route-select screen, and the result is matched back to that row
 * by its tag, after which every row is re-rendered through addUpdateType. addUpdateType both adds
 * new beans, inflating and wiring their view once, and refreshes existing ones. It ends in
 * changeStatus, which recomputes delete buttons, the add button, the row's visible sections and
 * the conditional-logic callback.
 */
package com.ww.tracknew.utils.associationevent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.utils.KotlinExtra.addViewTextChangedListener
import com.ww.appcore.utils.KotlinExtra.extraGetViewText
import com.ww.appcore.utils.KotlinExtra.setViewClickListener
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewInVisible
import com.ww.appcore.utils.KotlinExtra.setViewText
import com.ww.appcore.utils.KotlinExtra.setViewTextOrEmpty
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.associationevent.bean.EventTypeBean
import com.ww.tracknew.utils.dialog.DialogCommonListSelectHelper
import com.ww.tracknew.wkactivity.AssociationEventFenceRouteSelectActivity
import com.ww.tracknew.wkactivity.AssociationEventTypeSelectActivity

class AssociationEventAddHelperV2(val mContext: Context) {
    private var typeContainer: LinearLayout? = null
    private var addView: View? = null
    /**
     * addUpdateType drops new beans once the list holds this many, and changeAddViewStatus hides
     * the add view at this count.
     */
    private val MAX_TYPE_COUNT = 5
    /**
     * removeType refuses to delete at this size, so at least one row always remains.
     */
    private val MIN_TYPE_COUNT = 1
    /**
     * Rows are kept in insertion order, which is also the order their views are added to the
     * container; membership is tested with contains, so it depends on EventTypeBean equality.
     */
    private val eventTypeList = ArrayList<EventTypeBean>()
    private var mActivity: AppCompatActivity? = null
    fun init(
        typeContainer: LinearLayout?,
        addView: View?,
        activity: AppCompatActivity
    ) {
        this.typeContainer = typeContainer
        this.addView = addView
        this.mActivity = activity
        // The launchers are registered here, and AndroidX only allows registerForActivityResult
        // before the activity reaches STARTED, so init must be called early in the activity
        // lifecycle.
        initListener()
    }

    /**
     * Both launchers stay null until init runs, and the safe-call launches in the row click
     * handlers then do nothing.
     */
    private var registerForTypeSelectActivityResult: ActivityResultLauncher<Intent>? = null
    private var registerForFenceRouteActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * 是否需要重置围栏线路和范围选项
     */
    private fun isNeedResetTypeView(lastTypeId:String?,currentTypeId: String?):Boolean {
        // Decides whether the fence/route selection and the scope must be cleared when a row's
        // type changes from lastTypeId to currentTypeId. An empty id on either side always resets,
        // and an identical id never does. Switching between "16" and "17" keeps the selections.
        // Otherwise they are kept only when neither id is in "16","17","50","0". For example "16"
        // to "50" resets, while "20" to "21" keeps.
        var needResetView = true
        if(lastTypeId.isNullOrEmpty()) return true
        if(currentTypeId.isNullOrEmpty()) return true
        if(lastTypeId == currentTypeId) return false
        if(listOf("16","17").contains(lastTypeId)){
            if(listOf("16","17").contains(currentTypeId)) return false
        }else if(!listOf("16","17","50","0").contains(lastTypeId) && !listOf("16","17","50","0").contains(currentTypeId)){
            return false
        }
        return needResetView
    }

    private fun initListener(){
        registerForTypeSelectActivityResult = mActivity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result is handled whatever the resultCode is. On cancel the data is null, the
            // tag is null and no row matches, so the rows are only re-rendered.
            val data = it.data
            val tag = data?.getStringExtra("tag")
            val id = data?.getStringExtra("typeId")
            val name = data?.getStringExtra("typeName")
            // Every row is passed to addUpdateType, not only the matching one, because the shared
            // delete, add and conditional state depends on the whole list.
            eventTypeList.forEach { eventType ->
                if (eventType.tag == tag) {
                    // The reset check must read the old alarmTypeId before it is overwritten on
                    // the next lines.
                    if(isNeedResetTypeView(eventType.alarmTypeId,id)){
                        eventType.fenceRouteList.clear()
                        eventType.scopeBean = null
                    }
                    eventType.alarmTypeId = id
                    eventType.typeName = name

                }
                addUpdateType(eventType)
            }
        }

        registerForFenceRouteActivityResult = mActivity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK is applied, so cancelling the picker leaves the existing selections
            // untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val selectList = data?.getParcelableArrayListExtra<AssociationFenceRouteBean>("checkList")
                val tag = data?.getStringExtra("tag")

                eventTypeList.forEach { type ->
                    if (type.tag == tag) {
                        // The selection replaces the row's list entirely; if "checkList" is
                        // missing, the list ends up empty.
                        type.fenceRouteList.clear()
                        selectList?.let { list -> type.fenceRouteList.addAll(list) }
                    }
                    addUpdateType(type)
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the given beans. Beans past MAX_TYPE_COUNT are ignored by
     * addUpdateType.
     */
    fun setEventTypeList(list: ArrayList<EventTypeBean>) {
        typeContainer?.removeAllViews()
        eventTypeList.clear()
        list.forEach {
            addUpdateType(it)
        }
    }

    fun addUpdateType(eventType: EventTypeBean? = null) {
        // A new row gets a tag from System.nanoTime(), and that tag is what the activity results
        // use to find this bean again.
        val type = eventType ?: EventTypeBean(System.nanoTime().toString())
        // 检测指令类型是否已存在
        if (eventType == null) checkTypeContainsInstruct()
            ?.let {
                // When a blank row is added while a row of type "0" exists, the new row copies
                // that row's type id and name.
                type.alarmTypeId = it.alarmTypeId
                type.typeName = it.typeName
            }
        // Beans already in the list are only refreshed. A new bean beyond the limit returns here
        // without a view being created.
        if (!eventTypeList.contains(type)){
            if(eventTypeList.size < MAX_TYPE_COUNT){
                eventTypeList.add(type)
            }else return
        }
        // The view is inflated and wired only once per bean; later calls skip this block and only
        // refresh the texts and visibility.
        if (type.view == null) {
            val typeView = LayoutInflater.from(mContext).inflate(R.layout.item_event_type, null)
            setViewClickListener(typeView.findViewById<View>(R.id.delete)) {
                // removeType does nothing at MIN_TYPE_COUNT. changeStatus then recomputes the
                // delete and add state for the rows that remain.
                removeType(typeView)
                changeStatus(type)
            }
            setViewClickListener(typeView.findViewById<View>(R.id.tip)) {
                ToastUtils.showLong(CurrentAppResUtils.getString(R.string.rs10616))
            }
            setViewClickListener(typeView.findViewById<View>(R.id.layout_type)) {
                val intent = Intent(mContext, AssociationEventTypeSelectActivity::class.java)
                val bundle = Bundle()
                bundle.putString("tag", type.tag)
                // 避免重复类型 传入其他选择
                bundle.putString("otherCheckedType", getOtherType(type.tag))
                bundle.putString("lastCheckedType", type.alarmTypeId)
                intent.putExtras(bundle)
                registerForTypeSelectActivityResult?.launch(intent)
            }
            setViewClickListener(typeView.findViewById<View>(R.id.layout_fence)) {
                val intent = Intent(mContext, AssociationEventFenceRouteSelectActivity::class.java)
                val bundle = Bundle()
                bundle.putString("tag", type.tag)
                // The title is the fence label's current text, which changeScopeSelect switches
                // between two resource strings.
                bundle.putString("title", bundle.extraGetViewText(type.labelFence))
                bundle.putString(
                    "checkedIds",
                    type.fenceRouteList.map { it.id }.joinToString(",")
                )
                bundle.putBoolean("isFence", currentIsRouteFence(type))
                // A chosen scope id takes precedence over the row's type id as the "type" passed
                // to the picker.
                if (type.scopeBean?.id.isNullOrEmpty()) {
                    bundle.putString("type", type.alarmTypeId)
                } else {
                    bundle.putString("type", type.scopeBean?.id)
                }
                intent.putExtras(bundle)
                registerForFenceRouteActivityResult?.launch(intent)
            }

            // Each row gets its own dialog helper, created together with its view and holding its
            // scope choice callback.
            val dialogCommonListSelectHelper = DialogCommonListSelectHelper<AssociationCommonKeyValueBean>(mContext)
            dialogCommonListSelectHelper.dialogData(AssociationEventDialogDataProcess.scopeDialogList)
            dialogCommonListSelectHelper.dialogResult { t, _ ->
                val scopeBean = t?.t
                // Choosing a different scope clears the fence/route selection and re-renders the
                // row; choosing the same scope changes nothing.
                if(type.scopeBean != scopeBean){
                    type.scopeBean = scopeBean
                    type.fenceRouteList.clear()
                    addUpdateType(type)
                }
            }
            setViewClickListener(typeView.findViewById<View>(R.id.layout_scope)) {
                val title = CurrentAppResUtils.getString(R.string.rs10452)
                dialogCommonListSelectHelper.dialogCommandSelectShow(title,type.scopeBean?.id)
            }

            addViewTextChangedListener(typeView.findViewById<TextView>(R.id.format)){
                // The bean's format is kept in step with every edit of the text field, so it does
                // not need to be read back from the view later.
                type.format = it
            }
            type.view = typeView
            type.viewDelete = typeView.findViewById(R.id.delete)
            type.viewDeleteScope = typeView.findViewById(R.id.scope_delete)
            type.viewDeleteFence = typeView.findViewById(R.id.fence_delete)
            type.layoutCommand = typeView.findViewById(R.id.layout_command)
            type.lineCommand = typeView.findViewById(R.id.line_command)
            type.inputView = typeView.findViewById(R.id.format)
            type.fence = typeView.findViewById(R.id.fence)
            type.layoutFence = typeView.findViewById(R.id.layout_fence)
            type.lineFence = typeView.findViewById(R.id.line_fence)
            type.labelFence = typeView.findViewById(R.id.label_fence)
            type.layoutScope = typeView.findViewById(R.id.layout_scope)
            type.lineScope = typeView.findViewById(R.id.line_scope)
            type.scope = typeView.findViewById(R.id.scope)
            type.lineType = typeView.findViewById(R.id.line_type)
            // All optional sections start hidden; changeScopeSelect, reached through changeStatus
            // at the end of this call, shows the ones the type needs.
            type.setViewGone(false, type.layoutScope, type.lineScope)
            type.setViewGone(false, type.layoutFence, type.lineFence)
            type.setViewGone(false, type.layoutCommand, type.lineCommand)
            type.setViewGone(false, type.lineType)
            typeContainer?.addView(typeView)
        }
        // From here on the code runs for both new and existing beans, so the texts always reflect
        // the bean's current state.
        type.view?.findViewById<TextView>(R.id.content)?.text = type.typeName
        type.setViewTextOrEmpty(type.inputView, type.format)
        type.setViewTextOrEmpty(type.scope, type.scopeBean?.name())
        changeStatus(type)
    }

    private fun changeStatus(bean:EventTypeBean){
        // Each step reads eventTypeList as it stands, so calling this after an add or remove
        // updates every row's delete controls, not only this bean.
        changeDeleteStatus()
        changeAddViewStatus()
        changeScopeSelect(bean)
        changeConditionalStatus()
    }

    private fun getOtherType(tag:String):String{
        // Builds a comma-terminated id list, for example rows "16", "0" and the current row give
        // "16,0,". A row with a null id appends the text "null".
        val stringBuffer = StringBuffer()
        eventTypeList.forEach {
            if(it.tag!=tag) {
                stringBuffer.append(it.alarmTypeId)
                stringBuffer.append(",")
            }
        }
        return stringBuffer.toString()
    }

    private fun removeType(view: View) {
        // Delete is ignored at MIN_TYPE_COUNT, and changeDeleteStatus also hides the delete view
        // when only one row exists.
        if(eventTypeList.size<=MIN_TYPE_COUNT)return
        // The row is found by view identity, because the click handler only captures its inflated
        // view.
        val eventTypeBean: EventTypeBean? = eventTypeList.firstOrNull { it.view == view }
        typeContainer?.removeView(eventTypeBean?.view)
        eventTypeBean?.let { eventTypeList.remove(it) }
    }


    private fun changeDeleteStatus() {
        // With a single row, its delete button, its fence and scope clear buttons and its type
        // divider are hidden. With several rows, every delete button is shown and the clear
        // buttons are made invisible rather than gone, so they keep their space.
        if (eventTypeList.size == 1) {
            setViewGone(false, eventTypeList.firstOrNull()?.viewDelete)
            setViewGone(
                false,
                eventTypeList.firstOrNull()?.viewDeleteFence,
                eventTypeList.firstOrNull()?.viewDeleteScope
            )
            setViewGone(
                eventTypeList.size > 1,
                eventTypeList.firstOrNull()?.lineType
            )
        } else {
            eventTypeList.forEach {
                setViewGone(true, it.viewDelete)
                setViewInVisible(false, it.viewDeleteScope, it.viewDeleteFence)
                setViewGone(eventTypeList.size > 1, it.lineType)
            }
        }
    }

    private fun changeAddViewStatus(){
        // At five rows the add view is hidden, matching the limit enforced in addUpdateType.
        if(eventTypeList.size >= MAX_TYPE_COUNT){
            setViewGone(addView, false)
        }else{
            setViewGone(addView, true)
        }
    }

    /**
     * 检测指令类型（alarmTypeId 为 "0"）是否存在
     */
    fun checkTypeContainsInstruct(): EventTypeBean? {
        // Returns the first row whose type is "0", or null; addUpdateType uses it to prefill new
        // rows.
        return eventTypeList.find { it.alarmTypeId == "0" }
    }

    private fun changeScopeSelect(bean:EventTypeBean) {
        // Works out which sections a row shows and the fence label from its type id. "16" and "17"
        // show the fence with the rs10453 label, and "0" shows only the command section. "50"
        // shows the fence with the rs10469 label, any other non-empty id shows fence and scope,
        // and a null or empty id shows none.
        var fenceLabel = CurrentAppResUtils.getString(R.string.rs10453)
        var showLayoutFence = false
        var showLayoutCommand = false
        var showLayoutScope = false
        bean.alarmTypeId.let {
            if (!it.isNullOrEmpty()) when (it) {
                "17" -> {
                    fenceLabel = CurrentAppResUtils.getString(R.string.rs10453)
                    showLayoutFence = true
                }

                "16" -> {
                    fenceLabel = CurrentAppResUtils.getString(R.string.rs10453)
                    showLayoutFence = true
                }

                "0" -> {
                    showLayoutCommand = true
                }

                "50" -> {
                    fenceLabel = CurrentAppResUtils.getString(R.string.rs10469)
                    showLayoutFence = true
                }

                else -> {
                    showLayoutFence = true
                    showLayoutScope = true
                }
            }
        }
        /**
         * 范围类型的逻辑 优先于 上面的类型判断
         */
        if (AssociationEventCommonUtils.scopeFenceRouteType(bean.scopeBean?.id) == "4") {
            fenceLabel = CurrentAppResUtils.getString(R.string.rs10469)
        } else if (AssociationEventCommonUtils.scopeFenceRouteType(bean.scopeBean?.id) == "1") {
            fenceLabel = CurrentAppResUtils.getString(R.string.rs10453)
        }
        // 需要选择范围的类型在未选择范围前不显示围栏
        if (showLayoutFence && bean.scopeBean == null && showLayoutScope) {
            showLayoutFence = false
        }
        setViewGone(showLayoutScope, bean.layoutScope, bean.lineScope)
        setViewGone(showLayoutCommand, bean.layoutCommand, bean.lineCommand)
        setViewGone(showLayoutFence, bean.layoutFence, bean.lineFence)
        setViewText(bean.labelFence, fenceLabel)

        // The fence field shows how many fences or routes are selected, and is blank when none
        // are.
        if(bean.fenceRouteList.isEmpty()) {
            setViewText(bean.fence, "")
        } else {
            setViewText(bean.fence, bean.fenceRouteList.size.toString())
        }
    }

    /**
     * 判断当前选项是否为线路围栏
     */
    fun currentIsRouteFence(bean: EventTypeBean): Boolean {
        // Defaults to true, even for an empty type id. Only type "50" makes it false, and the
        // scope mapping to "4" or "1" then overrides either result.
        var realIsRoute = true
        bean.alarmTypeId.let {
            if (!it.isNullOrEmpty()) when (it) {
                "50" -> {
                    realIsRoute = false
                }
            }
        }
        /**
         * 范围类型的逻辑 优先于 上面的类型判断
         */
        if (AssociationEventCommonUtils.scopeFenceRouteType(bean.scopeBean?.id) == "4") {
            realIsRoute = false
        } else if (AssociationEventCommonUtils.scopeFenceRouteType(bean.scopeBean?.id) == "1") {
            realIsRoute = true
        }
        return realIsRoute
    }

    /**
     * 条件逻辑的选择相关变化
     */
    private var addConditionalListener: ((showAddConditional: Boolean,showDelayTime:Boolean,Conditional:AssociationCommonKeyValueBean?) -> Unit)? =
        null

    private fun changeConditionalStatus(){
        // The defaults are conditional id "1", the add-conditional option shown and the delay time
        // hidden.
        var showAddConditional = true
        var showDelayTime = false

        var conditionalBean = AssociationEventCommonUtils.getConditionalById("1")
        var typeCount = 0
        eventTypeList.forEach {
            // Any row of type "0" switches the conditional to id "0" and hides the add-conditional
            // option.
            if(it.alarmTypeId == "0") {
                conditionalBean = AssociationEventCommonUtils.getConditionalById("0")
                showAddConditional = false
            }
            if(!it.alarmTypeId.isNullOrEmpty()){
                typeCount += 1
            }
        }
        // The delay time is shown once at least two rows have a type. For example, two typed rows
        // plus one blank row give a count of 2, so it is shown.
        if(typeCount>=2){
            showDelayTime = true
        }
        // Nothing is reported until addConditionalListener has been called with a listener.
        addConditionalListener?.invoke(showAddConditional,showDelayTime,conditionalBean)
    }

    fun addConditionalListener(listener: ((showAddConditional: Boolean,showDelayTime:Boolean,Conditional:AssociationCommonKeyValueBean?) -> Unit)? = null){
        this.addConditionalListener = listener
    }

    private var addScopeViewStatusListener: ((Boolean) -> Unit)? = null

    /**
     * Returns a new list of the rows that have a non-empty type id, in display order; blank rows
     * are left out.
     */
    fun getConditionList() = mutableListOf<EventTypeBean>()
        .apply {
            eventTypeList.forEach {
                if(!it.alarmTypeId.isNullOrEmpty()) {
                    add(it)
                }
            }
        }
}
