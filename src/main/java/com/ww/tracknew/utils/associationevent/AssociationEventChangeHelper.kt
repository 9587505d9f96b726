/*
 * Parses a JSON array of field-change records (each with "field", "fieldDesc", "before" and
 * "after") and renders every record as matching rows in a "before" table and an "after" table.
 * init must run first: it creates the dialog helper that row buttons use, stores both tables and
 * renders synchronously. For an ordinary record, getItemType maps the field name to a content type
 * code, processShowContent derives the one-line text for each side, processDetailData fills the
 * list or effective time that the detail button opens, and addView inflates and appends the row.
 * "triggerConditions" records take a separate path through addConditionView, which emits a title
 * row plus grouped scope and fence/route rows whose location code picks margins and background.
 * The JSON helpers at the end catch parse errors and return "" or null instead of throwing.
 */
package com.ww.tracknew.utils.associationevent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TableLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.appcore.bean.EffectiveTime
import com.ww.appcore.utils.KotlinExtra
import com.ww.databaselibrary.utils.GsonParser
import com.ww.track.R
import com.ww.tracknew.utils.CommonOperateUtils
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationChangeViewBean
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.dialog.DialogAssociationLogDetailHelper
import com.ww.tracknew.wkactivity.CustomerTimeSelectActivity

/**
 * Keeps the context used for inflating rows and starting activities; the table fields and dialog
 * helper stay null until init runs.
 */
class AssociationEventChangeHelper(val mContext: Context) {

    /**
     * Receives the rows built from each record's "before" value, while rootViewAfter receives the
     * rows built from its "after" value.
     */
    var rootViewBefore: TableLayout? = null
    var rootViewAfter: TableLayout? = null

    /**
     * Reached from row click handlers through a safe call, so detail buttons on rows added before
     * init do nothing.
     */
    private var dialogAssociationLogDetailHelper: DialogAssociationLogDetailHelper? = null

    /**
     * Rendering appends rows without clearing either table, so calling this twice on the same
     * tables duplicates every row.
     */
    fun init(
        rootViewBefore: TableLayout?,
        rootViewAfter: TableLayout?,
        jsonData: String?
    ) {
        // Created before rendering so that every row's detail button finds the helper when it is
        // clicked.
        dialogAssociationLogDetailHelper = DialogAssociationLogDetailHelper(mContext)
        this.rootViewBefore = rootViewBefore
        this.rootViewAfter = rootViewAfter
        renderChangeViewV2(rootViewBefore, rootViewAfter, jsonData)
    }

    private fun renderChangeViewV2(
        rootViewBefore: TableLayout?,
        rootViewAfter: TableLayout?,
        jsonData: String?
    ) {
        // jsonData must be an array of objects whose "fieldDesc" and "field" are strings;
        // otherwise asJsonObject or asString throws, and rendering stops, leaving the rows already
        // added in place.
        val eventArray: JsonArray = Gson().fromJson(jsonData, JsonArray::class.java)
        for (element in eventArray) {
            val jsonObject = element.asJsonObject

            // 获取常规字段
            val name = jsonObject["fieldDesc"].asString
            // This value selects the content type code and, for type 11, which formatter builds
            // the display text.
            val filed = jsonObject["field"].asString

            // 触发条件
            if (filed == "triggerConditions") {
                // Trigger conditions hold an array of condition objects on each side and render as
                // several rows, so they skip the single-row path below; each side renders into its
                // own table independently.
                val beforeTriggerConditions = getJsonArray(jsonObject["before"])
                val afterTriggerConditions = getJsonArray(jsonObject["after"])
                addConditionView(beforeTriggerConditions, name, rootViewBefore)
                addConditionView(afterTriggerConditions, name, rootViewAfter)
                continue
            }

            // Fresh beans for each record, so the before and after rows never share a list or an
            // effective time.
            val beanBefore = AssociationChangeViewBean()
            val beanAfter = AssociationChangeViewBean()

            // 获取数据类型
            val contentType = getItemType(filed)

            // 获取要显示的内容
            val showContentPair = processShowContent(contentType, jsonObject, filed)

            // 处理其他类型内容
            processDetailData(contentType, jsonObject, filed, beanBefore, beanAfter)

            // 显示title
            beanBefore.isShowItem = true
            beanBefore.field = filed
            beanBefore.labelName = name

            // 处理是否显示详情按钮
            val showDetail = isShowDetail(filed)
            // The button shows only for fields listed in isShowDetail; if such a field has no list
            // entries, it still shows unless KotlinExtra.isTrue judges the parsed effective time's
            // isEmptyData true. Type 3 never adds to commList, so an "effectiveTime" row depends
            // on isEmptyData alone.
            val isShowDetail = if (showDetail && beanBefore.commList.isEmpty()) {
                val isEmptyData =
                    KotlinExtra.isTrue(beanBefore.eventEffectiveTime?.isEmptyData)
                !isEmptyData
            } else showDetail

            beanBefore.isShowDetail = isShowDetail
            beanBefore.contentType = contentType
            // The pair's first value belongs to the before row and its second value to the after
            // row.
            beanBefore.showContent = showContentPair.first

            // 显示title
            beanAfter.isShowItem = true
            beanAfter.field = filed
            beanAfter.labelName = name

            // 处理是否显示详情按钮
            val isShowDetail2 = if (isShowDetail(filed) && beanAfter.commList.isEmpty()) {
                val isEmptyData = KotlinExtra.isTrue(beanAfter.eventEffectiveTime?.isEmptyData)
                !isEmptyData
            } else isShowDetail(filed)

            // Same rule as the before side, but checked against the after bean's own list and
            // effective time, so one side can show the button while the other hides it.
            beanAfter.isShowDetail = isShowDetail2
            beanAfter.contentType = contentType
            beanAfter.showContent = showContentPair.second

            // Both beans have isShowItem set, so each ordinary record adds exactly one row to each
            // table and keeps the two tables aligned row for row.
            addView(beanBefore, rootViewBefore)
            addView(beanAfter, rootViewAfter)
        }
    }

    /**
     * Fills the data that the detail button opens later; types 1, 2 and 11 leave both beans
     * untouched here.
     */
    private fun processDetailData(
        contentType: Int,
        jsonObject: JsonObject,
        filed: String,
        beanBefore: AssociationChangeViewBean,
        beanAfter: AssociationChangeViewBean
    ) {
        // 获取原始数据
        val before = jsonObject["before"]
        val after = jsonObject["after"]

        when (contentType) {
            3 -> {
                // The TypeToken supplies the generic Type that GsonParser.parseType needs; a side
                // whose value is not a JSON object passes null to the parser.
                val type = object : TypeToken<EffectiveTime>() {}.type
                beanBefore.eventEffectiveTime =
                    GsonParser.parseType<EffectiveTime>(getJsonObject(before), type)
                beanAfter.eventEffectiveTime =
                    GsonParser.parseType<EffectiveTime>(getJsonObject(after), type)
            }
            // 设备名
            4 -> {
                // Device fields: each array element becomes one entry with its string as both key
                // and value, so ["A","B"] gives (A,A) and (B,B); a value that is not an array
                // leaves the list empty after the clear.
                beanBefore.commList.clear()
                val beforeArray = getJsonArray(before)
                if (beforeArray != null) {
                    beanBefore.commList.addAll(
                        beforeArray.map {
                            CommonKeyValueBean(
                                getString(it),
                                getString(it)
                            )
                        }
                    )
                }
                beanAfter.commList.clear()
                val afterArray = getJsonArray(after)
                if (afterArray != null) {
                    beanAfter.commList.addAll(
                        afterArray.map {
                            CommonKeyValueBean(
                                getString(it),
                                getString(it)
                            )
                        }
                    )
                }
            }
            // 接收人
            44 -> {
                // Recipients arrive as one comma-separated string, so "a,b" gives two entries; a
                // missing or empty value splits into [""] and yields a single entry with empty
                // text.
                beanBefore.commList.clear()
                beanBefore.commList.addAll(
                    getString(before).split(",")
                        .map { t -> CommonKeyValueBean(t, t) })
                beanAfter.commList.clear()
                beanAfter.commList.addAll(
                    getString(after).split(",")
                        .map { t -> CommonKeyValueBean(t, t) })
            }
        }
    }

    /**
     * Builds the short text for the before and after rows. Types without a branch keep "", and the
     * id lookups can produce null when an id matches no known entry, because name() is reached
     * through a safe call.
     */
    private fun processShowContent(
        contentType: Int,
        jsonObject: JsonObject,
        filed: String
    ): Pair<String?, String?> {
        // 获取原始数据
        val before = jsonObject["before"]
        val after = jsonObject["after"]
        var showBefore: String? = ""
        var showAfter: String? = ""
        when (contentType) {
            // 可以直接显示的数据类型
            1, 2 -> {
                // Plain and text fields show the raw string; JSON null, objects and multi-element
                // arrays show "" because getString catches the conversion error.
                showBefore = getString(before)
                showAfter = getString(after)
            }

            // Effective time shows the name looked up from the object's "effectiveTimeType" id;
            // the full schedule is opened through the detail button.
            3 -> {
                // 生效时间
                showBefore = AssociationEventCommonUtils.getEffectiveTimeById(
                    getString(getJsonObject(before)?.get("effectiveTimeType"))
                )?.name()
                showAfter = AssociationEventCommonUtils.getEffectiveTimeById(
                    getString(getJsonObject(after)?.get("effectiveTimeType"))
                )?.name()
            }

            4 -> {
                // 设备名
                showBefore = getString(getJsonArray(before)?.firstOrNull())
                // Only the first device is shown inline; the whole list is opened through the
                // detail button.
                showAfter = getString(getJsonArray(after)?.firstOrNull())
            }

            11 -> {
                when (filed) {
                    // 触发类型
                    "association" -> {
                        // The trigger type id maps to its display name, and an unknown id gives
                        // null.
                        showBefore = AssociationEventCommonUtils.getConditionalById(
                            getString(before)
                        )?.name()
                        showAfter = AssociationEventCommonUtils.getConditionalById(
                            getString(after)
                        )?.name()
                    }
                    // 阈值
                    "threshold" -> {
                        // An empty threshold stays null because of takeIf; any other value is
                        // converted by getThreshold2Minute and followed by the rs10492 string in
                        // parentheses, giving "<converted>(<rs10492>)".
                        showBefore = getString(before).takeIf { t -> t.isNotEmpty() }?.run {
                            AssociationEventCommonUtils.getThreshold2Minute(this) + "(${
                                CurrentAppResUtils.getString(
                                    R.string.rs10492
                                )
                            })"
                        }
                        showAfter = getString(after).takeIf { t -> t.isNotEmpty() }?.run {
                            AssociationEventCommonUtils.getThreshold2Minute(this) + "(${
                                CurrentAppResUtils.getString(
                                    R.string.rs10492
                                )
                            })"
                        }
                    }
                    // 通知接收人邮箱
                    "emailPush" -> {
                        // Switch fields show rs10215 when KotlinExtra.extraNumber2Boolean accepts
                        // the raw string and rs10216 otherwise; deviceEmailPush, appPush and
                        // active below follow the same rule.
                        showBefore = if (KotlinExtra.extraNumber2Boolean(getString(before)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                        showAfter = if (KotlinExtra.extraNumber2Boolean(getString(after)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                    }
                    // 通知设备邮箱
                    "deviceEmailPush" -> {
                        showBefore = if (KotlinExtra.extraNumber2Boolean(getString(before)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                        showAfter = if (KotlinExtra.extraNumber2Boolean(getString(after)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                    }
                    // APP推送
                    "appPush" -> {
                        showBefore = if (KotlinExtra.extraNumber2Boolean(getString(before)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                        showAfter = if (KotlinExtra.extraNumber2Boolean(getString(after)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                    }
                    // 推送类型
                    "actionType" -> {
                        // The push action type id maps to its display name, and an unknown id
                        // gives null.
                        showBefore = AssociationEventCommonUtils.getPushActionTypeById(
                            getString(before)
                        )?.name()
                        showAfter = AssociationEventCommonUtils.getPushActionTypeById(
                            getString(after)
                        )?.name()
                    }
                    // 分享告警间隔
                    "shareThreshold" -> {
                        // Follows the same pattern as threshold, but converts with
                        // getShareThreshold2Hour and appends the hour string.
                        showBefore = getString(before).takeIf { t -> t.isNotEmpty() }?.run {
                            AssociationEventCommonUtils.getShareThreshold2Hour(this) + "(${
                                CurrentAppResUtils.getString(
                                    R.string.hour
                                )
                            })"
                        }
                        showAfter = getString(after).takeIf { t -> t.isNotEmpty() }?.run {
                            AssociationEventCommonUtils.getShareThreshold2Hour(this) + "(${
                                CurrentAppResUtils.getString(
                                    R.string.hour
                                )
                            })"
                        }
                    }
                    // 例行
                    "routine" -> {
                        // The routine id maps to an instruction name, and an unknown id gives
                        // null.
                        showBefore = AssociationEventCommonUtils.getInstructById(
                            getString(before)
                        )?.name()
                        showAfter = AssociationEventCommonUtils.getInstructById(
                            getString(after)
                        )?.name()
                    }

                    "active" -> {
                        showBefore = if (KotlinExtra.extraNumber2Boolean(getString(before)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                        showAfter = if (KotlinExtra.extraNumber2Boolean(getString(after)))
                            CurrentAppResUtils.getString(R.string.rs10215)
                        else
                            CurrentAppResUtils.getString(R.string.rs10216)
                    }
                }
            }

            // 接收人
            44 -> {
                // Shows the first recipient, so "a,b" shows "a"; split always returns at least one
                // element, so an empty value gives "" rather than null.
                showBefore = getString(before).split(",").firstOrNull()
                showAfter = getString(after).split(",").firstOrNull()
            }
        }
        return Pair(showBefore, showAfter)
    }

    /**
     * Fields whose rows get a detail button: the device lists, the HTML message text, the
     * effective time and the recipients. Every other field has its button hidden.
     */
    private fun isShowDetail(filed: String): Boolean {
        val list = arrayListOf(
            "relatedDevices",
            "devices",
            // 消息内容
            "actionText",
            // 生效时间
            "effectiveTime",
            // 接收人
            "email",
        )
        return list.contains(filed)
    }

    /**
     * Maps a field name to the type code read by processShowContent, processDetailData and
     * addView's click handler: 4 device array, 44 comma list, 1 plain text, 11 looked-up or
     * formatted value, 2 HTML text, 3 effective time. Each name appears in only one list, so the
     * order of the checks does not change the result, and unknown fields fall back to 1.
     */
    private fun getItemType(filed: String): Int {
        if (arrayListOf("relatedDevices", "devices").contains(filed))
            return 4
        if (arrayListOf("email").contains(filed))
            return 44
        if (arrayListOf("eventName", "actionTitle", "format", "webhookUrl").contains(filed))
            return 1
        if (arrayListOf(
                // 触发类型
                "association",
                // 阈值
                "threshold",
                // 通知接收人邮箱
                "emailPush",
                // 通知设备邮箱
                "deviceEmailPush",
                // APP推送
                "appPush",
                // 推送类型
                "actionType",
                // 分享告警间隔
                "shareThreshold",
                // 例行
                "routine",
                // 生效
                "active",
            ).contains(filed)
        )
            return 11
        if (arrayListOf("actionText").contains(filed))
            return 2
        if (arrayListOf("effectiveTime").contains(filed))
            return 3
        return 1
    }

    /**
     * Appends each condition's rows to the single table passed in, which may be the before or the
     * after table despite the parameter name. An alarmType of "0" gives one command row; any other
     * value gives a title row followed by scope and fence/route rows.
     */
    private fun addConditionView(
        jsonArray: JsonArray?,
        name: String,
        rootViewBefore: TableLayout?
    ) {
        jsonArray?.forEach {
            if (getString(it, "alarmType") == "0") {
                addView(
                    getConditionCommand(name, it),
                    rootViewBefore
                )
            } else {
                addView(
                    getConditionTitleBean(name, it),
                    rootViewBefore
                )
                // 触发器类型
                val scopeBean =
                    AssociationEventCommonUtils.getScopeById(getString(it, "scope"))
                // 触发器类型
                val conditionTypeName =
                    AssociationEventCommonUtils.scopeFenceRouteTypeName(scopeBean?.id).takeIf { t ->
                        !t.isNullOrEmpty()
                    } ?: AssociationEventCommonUtils.scopeFenceRouteTypeNameByAlarmType(
                        getString(it, "alarmType")
                    )

                val conditionScopeView = getConditionScopeBean(scopeBean, it)
                val conditionFenceRouteView = getConditionFenceRouteBean(conditionTypeName, it)
                // Counts how many of the two follow rows are visible. With both visible, scope
                // gets 1 (top shape and margin) and fence/route gets 3 (bottom shape and margin),
                // forming one block. With one visible, both get 4, but only the visible one is
                // added. With none visible, neither row is added.
                val conditionSize = listOf(
                    conditionScopeView.isShowItem,
                    conditionFenceRouteView.isShowItem
                ).count { t -> t }
                when (conditionSize) {
                    1 -> {
                        conditionScopeView.location = 4
                    }
                    2 -> {
                        conditionScopeView.location = 1
                    }
                }
                addView(
                    conditionScopeView,
                    rootViewBefore
                )
                when (conditionSize) {
                    1 -> {
                        conditionFenceRouteView.location = 4
                    }
                    2 -> {
                        conditionFenceRouteView.location = 3
                    }
                }
                addView(
                    conditionFenceRouteView,
                    rootViewBefore
                )
            }
        }
    }

    /**
     * Title row shows the condition's "alarmTypeName" under the record's label, without a detail
     * button.
     */
    private fun getConditionTitleBean(
        name: String,
        it: JsonElement,
    ): AssociationChangeViewBean {
        val bean = AssociationChangeViewBean()
        bean.isShowItem = true
        bean.labelName = name
        bean.isShowDetail = false
        bean.contentType = 1
        bean.showContent = getString(it, "alarmTypeName")

        return bean
    }

    private fun getConditionScopeBean(
        scopeBean: AssociationCommonKeyValueBean?,
        it: JsonElement
    ): AssociationChangeViewBean {
        // The scope row is shown only when the scope id matched a known scope, and it is labelled
        // with the rs10452 string.
        val bean = AssociationChangeViewBean()
        // 触发器类型
        bean.isShowItem = scopeBean != null
        bean.labelName = CurrentAppResUtils.getString(R.string.rs10452)
        bean.isShowDetail = false
        bean.contentType = 1
        bean.showContent = scopeBean?.name()

        return bean
    }

    /**
     * Fence/route row shows the first entry's "name" inline and keeps every entry as an id/name
     * pair for the list dialog, because contentType 4 routes its button there; a missing or empty
     * "scopeBeans" hides the row.
     */
    private fun getConditionFenceRouteBean(
        conditionTypeName: String?,
        it: JsonElement,
    ): AssociationChangeViewBean {
        val bean = AssociationChangeViewBean()
        val scopeBeans = getJsonArray(it, "scopeBeans")
        bean.labelName = conditionTypeName
        bean.isShowDetail = false
        bean.contentType = 4
        bean.showContent = scopeBeans?.firstOrNull()?.run {
            getString(this, "name")
        }
        bean.isShowDetail = KotlinExtra.extraString2Int(bean, scopeBeans?.count()) > 0
        bean.commList.clear()
        scopeBeans?.let {
            bean.commList.addAll(it.map { t ->
                CommonKeyValueBean(
                    getString(t, "id"),
                    getString(t, "name")
                )
            })
        }
        // Visibility follows the list, so a condition with no scope beans adds no fence/route row.
        bean.isShowItem = bean.commList.isNotEmpty()

        return bean
    }

    /**
     * Row for alarmType "0" conditions, showing the condition's "format" text as plain content
     * without a detail button.
     */
    private fun getConditionCommand(
        name: String,
        it: JsonElement,
    ): AssociationChangeViewBean {
        val bean = AssociationChangeViewBean()
        val command = getString(it, "format")
        bean.labelName = name
        bean.contentType = 1
        bean.showContent = command
        bean.isShowDetail = false
        bean.isShowItem = true

        return bean
    }

    /**
     * Inflates one row and appends it to the given table; a null bean, or one whose isShowItem is
     * not true, adds nothing. The label and text come from the bean's name() and content.
     */
    fun addView(info: AssociationChangeViewBean?, rootViewBefore: TableLayout?) {
        if (!KotlinExtra.isTrue(info?.isShowItem)) return
        val rowView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_association_change_info, null)
        KotlinExtra.setViewText(
            rowView,
            rowView.findViewById(R.id.label),
            info?.name()
        )
        KotlinExtra.setViewText(
            rowView,
            rowView.findViewById(R.id.content),
            info?.content
        )
        // Ties the detail button's visibility to the bean's isShowDetail flag through
        // KotlinExtra.setViewGone.
        KotlinExtra.setViewGone(
            rowView,
            KotlinExtra.isTrue(info?.isShowDetail),
            arrayOf(rowView.findViewById(R.id.btn))
        )

        // Location codes style grouped condition rows: 1 is the top of a group, 3 the bottom, 4
        // stands alone and 0 is transparent; any other value keeps the layout's own styling.
        when (info?.location) {
            1 -> {
                val lp = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = SizeUtils.dp2px(5f)
                rowView.layoutParams = lp
                rowView.setBackgroundResource(R.drawable.iter_shape_gray_top_lr)
            }

            3 -> {
                val lp = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                lp.bottomMargin = SizeUtils.dp2px(5f)
                rowView.layoutParams = lp
                rowView.setBackgroundResource(R.drawable.iter_shape_gray_bottom_lr)
            }

            4 -> {
                val lp = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = SizeUtils.dp2px(5f)
                lp.bottomMargin = SizeUtils.dp2px(5f)
                rowView.layoutParams = lp
                rowView.setBackgroundResource(R.drawable.iter_shape_gray_corner)
            }

            0 -> {
                rowView.setBackgroundResource(R.color.bg_transparent)
            }
        }

        // The button acts by contentType: 4 and 44 open the list dialog, 2 opens the HTML view and
        // 3 opens the time screen in read-only mode; other types do nothing.
        KotlinExtra.setViewClickListener(
            rowView, rowView.findViewById(R.id.btn)
        ) {
            when (info?.contentType) {
                // 查看内容
                4, 44 -> {
                    dialogAssociationLogDetailHelper?.showContent(info.commList)
                }

                // 查看HTML
                2 -> {
                    dialogAssociationLogDetailHelper?.showHtml(info.content)
                }

                // 查看生效时间
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("title", info.content)
                    bundle.putBoolean("isEdit", false)
                    // Left out when the effective time failed to parse, so the screen opens with
                    // only the title and the read-only flag.
                    info.eventEffectiveTime?.let { t ->
                        bundle.putParcelable("data", t)
                    }
                    CommonOperateUtils.moveTo(
                        mContext,
                        CustomerTimeSelectActivity::class.java,
                        false,
                        bundle
                    )
                }
            }
        }

        // Tapping the content copies the shown text to the clipboard and confirms it with a short
        // toast.
        KotlinExtra.setViewClickListener(
            rowView, rowView.findViewById(R.id.content)
        ) {
            // 复制内容
            ClipboardUtils.copyText(info?.content)
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
        }

        // With a null table the row is inflated but never attached.
        rootViewBefore?.addView(rowView)
    }

    /**
     * Any conversion failure, such as a null element, JSON null, an object or a multi-element
     * array, yields "" instead of an exception.
     */
    fun getString(element: JsonElement?): String {
        return try {
            element!!.asString
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads a named member of an object; a non-object element, a missing member or a non-primitive
     * value gives "".
     */
    fun getString(element: JsonElement?, filed: String): String {
        return try {
            getString(getJsonObject(element)?.get(filed))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns null rather than throwing when the element is null or not an array.
     */
    fun getJsonArray(element: JsonElement?): JsonArray? {
        return try {
            element!!.asJsonArray
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the named member as an array, or null when the element is not an object, the member
     * is missing or the member is not an array.
     */
    fun getJsonArray(element: JsonElement?, filed: String): JsonArray? {
        return try {
            element?.run {
                getJsonObject(element)?.get(filed)?.run {
                    getJsonArray(this)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null rather than throwing when the element is null or not an object, which lets
     * callers chain safe calls.
     */
    fun getJsonObject(element: JsonElement?): JsonObject? {
        return try {
            element!!.asJsonObject
        } catch (e: Exception) {
            null
        }
    }

}
