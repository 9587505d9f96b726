/*
 * Drives a settings screen that edits one AssociationPushActionBean: three switches choose app
 * push, email and account-device delivery, and a push type, title, effective time and rich-text
 * body are edited alongside them. Input arrives through setParams from a Bundle. onViewAttached
 * wires the toolbar, dialog helpers, listeners and a WebView rich-text editor, then renderView
 * fills the form from the passed bean or from a template. getParams reads the form back into a
 * fresh bean, checkParams validates it, and saveData returns it as the Activity result. A snapshot
 * of getParams taken shortly after rendering lets pageFinish tell whether anything changed before
 * leaving.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.AssociationPushActionBean
import com.ww.appcore.bean.TimeBean
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationPushSettingBinding
import com.ww.track.utils.DeviceHelper
import com.ww.track.utils.ToolBarManager
import com.ww.track.widget.javascriptinterface.RichTxtJavaScriptInterface
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.AssociationEventCommonUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.dialog.DialogCommonListSelectHelper

import java.util.ArrayList
import java.util.HashMap

class AssociationPushSettingViewModel : AppViewModel<ViewInterface<ActivityAssociationPushSettingBinding>>() {

    /**
     * Set in onViewAttached; every view access goes through safe calls, so view updates are
     * skipped while it is null.
     */
    private var dataBinding: ActivityAssociationPushSettingBinding? = null

    private var saveBtn: View? = null
    private var dialogCommonHelper: DialogCommonHelper? = null
    private var dialogPushTypeHelper: DialogCommonListSelectHelper<AssociationCommonKeyValueBean>? = null

    private var richTxtJavaScriptInterface: RichTxtJavaScriptInterface? = null

    /**
     * Toolbar title read from the Bundle in setParams; the toolbar reads it once in
     * onViewAttached, so it must be set before that.
     */
    private var title = ""
    /**
     * Becomes true once the title field is edited or restored from a saved bean; while true,
     * picking a push type no longer overwrites the title.
     */
    private var isUpdatePushTitle = false

    /**
     * Body HTML used only when no previous bean is passed in.
     */
    private var pushTemplateContent: String? = ""
    /**
     * Bean passed in through setParams; when present, renderView restores the form from it instead
     * of using the template.
     */
    private var lastAssociationPushActionBean: AssociationPushActionBean? = null

    /**
     * Latest HTML from the rich-text editor, updated by the HTML-changed listener and seeded by
     * renderView; getParams and checkParams read this value rather than the WebView.
     */
    private var currentPushContent: String? = null
    /**
     * Push type picked in the selector; its id decides the effective-time row visibility and, for
     * id "1", the range check in checkParams.
     */
    private var currentPushActionType: AssociationCommonKeyValueBean? = null

    private var lastTimeMap: HashMap<String, ArrayList<TimeBean>>? = null

    /**
     * String form of getParams taken 50 ms after renderView; pageFinish compares the current form
     * against it to detect unsaved edits.
     */
    private var lastCacheData: String? = null

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        dataBinding?.a = this
        //初始化 toolbar
        val toolBarManager =
            ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)

        toolBarManager.run {
            showBackIcon(true)
            setTitle(title)
            rightTextView?.let {
                saveBtn = it
                it.visibility = View.VISIBLE
                it.text = CurrentAppResUtils.getString(R.string.rs10207)
                it.setTextColor(getColor(R.color.color_font_white))
                it.setBackgroundResource(R.drawable.company_bg_1)
                it.textSize = 15f
                it.setPadding(
                    SizeUtils.dp2px(17f),
                    SizeUtils.dp2px(5f),
                    SizeUtils.dp2px(17f),
                    SizeUtils.dp2px(5f),
                )
                it.setOnClickListener {
                    saveData()
                }
            }
            setFinish(false)
            // The back arrow goes through pageFinish so that unsaved edits raise the
            // save-or-discard dialog.
            setOnLeftClickListener {
                pageFinish(true)
            }
        }

        // Order matters: initUtils creates the dialog helpers and JavaScript interface that
        // initListener and resetDefaultView use, and the defaults are applied before renderView so
        // a passed bean overwrites them.
        loadData()

        initUtils()
        initView()
        initListener()

        resetDefaultView()
        renderView()

        dataBinding?.webView?.apply {
            // The interface is registered under the name "android" before the page loads; the !!
            // relies on initUtils having run above.
            myAddJavascriptInterface(richTxtJavaScriptInterface!!, "android")
            loadUrl("file:///android_asset/richtxt/richtxt.html")
        }
    }

    /**
     * Sets the defaults for a new entry: effective time "24", a hint built from the bounds 1 and
     * 999 that checkParams enforces for type "1", and push type id "0" preselected.
     */
    private fun resetDefaultView() {
        KotlinExtra.setViewText(
            this@AssociationPushSettingViewModel,
            dataBinding?.txtEffectiveTime,
            "24"
        )
        KotlinExtra.setViewHint(
            this@AssociationPushSettingViewModel,
            dataBinding?.txtEffectiveTime,
            KotlinExtra.extraStringFormat(
                this@AssociationPushSettingViewModel,
                CurrentAppResUtils.getString(R.string.rs10398)!!,
                "1",
                "999"
            )
        )
        dialogPushTypeHelper?.setDefaultWithResult("0")
    }

    private fun initUtils() {
        dialogPushTypeHelper = DialogCommonListSelectHelper(mContext)
        dialogCommonHelper = DialogCommonHelper(mContext)

        richTxtJavaScriptInterface = RichTxtJavaScriptInterface(dataBinding?.webView)
    }


    private fun initListener() {
        // Builds the selector options from pushActionTypeList, keyed by each type's id and labeled
        // by name(); a pick calls changePushActionType.
        dialogPushTypeHelper?.dialogCommandSelectInit(
            AssociationEventCommonUtils.pushActionTypeList.map {
                DialogCommonSelectBean<AssociationCommonKeyValueBean>(it, it.id,it.name())
            }
        ) { typeBean, _ ->
            changePushActionType(typeBean)
        }

        dataBinding?.run {
            // The click handler sets isChecked to the inverse of the reported checked value; the
            // checked-change listeners below then recompute visibility.
            switchSendEmail?.setBtnOnClickListener { _, checked ->
                switchSendEmail?.isChecked = !checked
            }

            switchAppPush?.setBtnOnClickListener { _, checked ->
                switchAppPush?.isChecked = !checked
            }
            switchAccountDevice?.setBtnOnClickListener { _, checked ->
                switchAccountDevice?.isChecked = !checked
            }

            switchSendEmail?.setOnCheckedChangeListener { _, _ ->
                renderContentVisibility()
            }

            switchAppPush?.setOnCheckedChangeListener { _, _ ->
                renderContentVisibility()
            }

            switchAccountDevice?.setOnCheckedChangeListener { _, _ ->
                renderContentVisibility()
            }
        }

        // Any edit to the title marks it as set by the user, so changePushActionType stops
        // replacing it.
        KotlinExtra.addViewTextChangedListener(
            this@AssociationPushSettingViewModel,
            dataBinding?.txtPushTitle
        ) {
            isUpdatePushTitle = true
        }

        richTxtJavaScriptInterface?.addHtmlChangedListener {
            currentPushContent = it
        }
    }

    /**
     * The email input's visibility is driven by the send-email switch alone, while the
     * push-content block is driven by whether any of the three switches is on.
     */
    private fun renderContentVisibility() {
        val contentVisibility = KotlinExtra.isTrue(dataBinding?.switchSendEmail?.isChecked())
                || KotlinExtra.isTrue(dataBinding?.switchAppPush?.isChecked())
                || KotlinExtra.isTrue(dataBinding?.switchAccountDevice?.isChecked())
        KotlinExtra.setViewGone(
            this@AssociationPushSettingViewModel,
            dataBinding?.layoutEmailInput,
            KotlinExtra.isTrue(dataBinding?.switchSendEmail?.isChecked())
        )
        KotlinExtra.setViewGone(
            this@AssociationPushSettingViewModel,
            dataBinding?.layoutPushContent,
            contentVisibility
        )
    }

    private fun initView() {

    }

    /**
     * Must be called before onViewAttached, since the toolbar title and renderView read what it
     * stores. A missing "title" becomes empty; a missing "pushContent" leaves the template null,
     * which renderView sends as an empty body.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.run {
            getParcelable<AssociationPushActionBean>("data")?.let {
                lastAssociationPushActionBean = it
            }

            pushTemplateContent = getString("pushContent")
            title = getString("title", "")
        }
    }

    private fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_push_setting
    }

    /**
     * Only type 3 is handled, opening the push-type selector with the current id preselected;
     * other values do nothing.
     */
    fun clickView(view: View, type: Int) {
        when (type) {
            3 -> {
                dialogPushTypeHelper?.dialogCommandSelectShow(
                    CurrentAppResUtils.getString(R.string.rs10483),
                    currentPushActionType?.id
                )
            }
        }
    }

    /**
     * Shows the type's name in the content field and, unless the title was edited or restored, in
     * the title field too. The effective-time row and its divider get their visibility from
     * whether the new type matches pushActionTypeDefault. A null selection clears
     * currentPushActionType.
     */
    private fun changePushActionType(typeBean: DialogCommonSelectBean<AssociationCommonKeyValueBean>?) {
        KotlinExtra.setViewText(this@AssociationPushSettingViewModel, dataBinding?.txtPushContent, typeBean?.t?.name())
        if (!isUpdatePushTitle) {
            KotlinExtra.setViewText(
                this@AssociationPushSettingViewModel,
                dataBinding?.txtPushTitle,
                typeBean?.t?.name()
            )
        }
        currentPushActionType = typeBean?.t

        KotlinExtra.setViewGone(
            this@AssociationPushSettingViewModel,
            currentPushActionType?.id == AssociationEventCommonUtils.pushActionTypeDefault?.id,
            dataBinding?.layoutEffectiveTime,
            dataBinding?.lineEffectiveTime
        )
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Hides the keyboard and validates first. Only if checkParams passes does it, after a 50 ms
     * delay, build the bean, return it under "data" with RESULT_OK, and finish.
     */
    private fun saveData() {
        KeyboardUtils.hideSoftInput(viewIF.mActivity as Activity);

        if (!checkParams()) return

        KotlinExtra.extraExecuteDelay(
            this@AssociationPushSettingViewModel,
            50
        ) {
            val backData = getParams()
            viewIF.mActivity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("data", backData as Parcelable)
            )
            finish()
        }
    }

    /**
     * Leaves at once when the current form, as getParams().toString() passed through
     * convertUnicodeToCh, equals the snapshot in lastCacheData. Otherwise it asks whether to save,
     * calling saveData on confirm and finish on the other choice; if checkParams then fails, the
     * page stays open.
     */
    fun pageFinish(isBackFinish: Boolean) {
        val params = getParams()
        if (KotlinExtra.convertUnicodeToCh(
                this@AssociationPushSettingViewModel,
                lastCacheData
            ) == KotlinExtra.convertUnicodeToCh(
                this@AssociationPushSettingViewModel,
                params.toString()
            )
        ) {
            finish()
            return
        }

        dialogCommonHelper?.dialogForNotice(
            CurrentAppResUtils.getString(R.string.tips),
            CurrentAppResUtils.getString(R.string.rs10470),
            {
                saveData()
            },
            {
                finish()
            }
        )
    }

    /**
     * Builds a new bean from the form on each call. The three switch flags are always set. The
     * email list is filled only when the email input is shown, and the type, effective time, title
     * and body only when the push-content block is shown, so hidden sections leave the bean's
     * defaults.
     */
    private fun getParams(): AssociationPushActionBean {
        return AssociationPushActionBean().apply {
            dataBinding?.switchAppPush?.let {
                appPush =
                    KotlinExtra.extraBoolean2String(KotlinExtra.isTrue(it.isChecked())).toString()
            }
            dataBinding?.switchSendEmail?.let {
                emailPush =
                    KotlinExtra.extraBoolean2String(KotlinExtra.isTrue(it.isChecked())).toString()
            }
            dataBinding?.switchAccountDevice?.let {
                deviceEmailPush =
                    KotlinExtra.extraBoolean2String(KotlinExtra.isTrue(it.isChecked())).toString()
            }

            if (KotlinExtra.extraViewIsShow(this, dataBinding?.layoutEmailInput)) {
                // Normalizes the typed list by splitting it with DeviceHelper.splitDevice and
                // joining the parts with commas.
                KotlinExtra.extraGetVisibleViewText(
                    this,
                    dataBinding?.inputEmail
                )?.let { mEmail ->
                    email = DeviceHelper.splitDevice(mEmail).joinToString(",")
                }
            }

            if (KotlinExtra.extraViewIsShow(this, dataBinding?.layoutPushContent)) {
                currentPushActionType?.id?.let {
                    actionType = it
                }

                KotlinExtra.extraGetVisibleViewText(
                    this,
                    dataBinding?.txtEffectiveTime
                )?.let {
                    // The typed value is converted by getShareThreshold2Second; renderView
                    // converts it back for display with getShareThreshold2Hour.
                    shareThreshold = AssociationEventCommonUtils.getShareThreshold2Second(it)
                }

                KotlinExtra.extraGetVisibleViewText(
                    this,
                    dataBinding?.txtPushTitle
                )?.let {
                    actionTitle = it
                }

                // The body comes from the editor listener's last value, not from the WebView
                // itself.
                currentPushContent?.let {
                    actionText = it
                }
            }
        }
    }

    /**
     * Returns false at the first failing check, after focusing the field and showing a toast. Each
     * check uses the same chain: the inner let yields the value when it is invalid and null when
     * it is valid, so the outer let runs only on failure, and a null visible text skips the check.
     */
    private fun checkParams(): Boolean {
        //判断邮箱是否正确 是否显示
        if (KotlinExtra.extraViewIsShow(this@AssociationPushSettingViewModel, dataBinding?.layoutEmailInput)) {
            KotlinExtra.extraGetVisibleViewText(this@AssociationPushSettingViewModel, dataBinding?.inputEmail)?.let { mEmail ->
                DeviceHelper.splitDevice(mEmail).let {
                    // Input for which splitDevice returns an empty list counts as invalid.
                    if (it.isEmpty()) mEmail
                    else null
                }
            }?.let {
                dataBinding?.inputEmail?.requestFocus()
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10481))

                return false
            }
        }

        //判断是否有推送标题
        KotlinExtra.extraGetVisibleViewText(this@AssociationPushSettingViewModel, dataBinding?.txtPushTitle)?.let { mTitle ->
            DeviceHelper.splitDevice(mTitle).let {
                // The title goes through the same splitDevice emptiness test as the email.
                if (it.isEmpty()) mTitle
                else null
            }
        }?.let {
            dataBinding?.txtPushTitle?.requestFocus()

            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10487))

            return false
        }

        //判断是否有内容
        KotlinExtra.extraViewIsShow(this@AssociationPushSettingViewModel, dataBinding?.webView).takeIf { it }?.let {
            // Runs only when the WebView is shown; a null or empty body fails.
            if (currentPushContent.isNullOrEmpty()) it
            else null
        }?.let {
            ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10486))

            return false
        }

        // Only type id "1" checks the effective time. The number must lie in 1..999, so "24"
        // passes while "0" or "1000" fails, and the toast then shows the field's hint, which
        // states that range.
        if (currentPushActionType?.id == "1") {
            KotlinExtra.extraGetVisibleViewTextBeta(
                this@AssociationPushSettingViewModel,
                dataBinding?.txtEffectiveTime
            )?.let {
                if (IntRange(1, 999).contains(KotlinExtra.extraString2Int(this@AssociationPushSettingViewModel,it)))
                    null
                else
                    it
            }?.let {
                dataBinding?.txtEffectiveTime?.requestFocus()

                ToastUtils.showShort(
                    KotlinExtra.getViewHint(this@AssociationPushSettingViewModel, dataBinding?.txtEffectiveTime)
                )

                return false
            }

        }

        return true
    }

    /**
     * Fills the form from the bean passed to setParams or, when none was passed, puts the template
     * body into the editor. Restoring a non-empty title sets isUpdatePushTitle so that a later
     * type change keeps it.
     */
    private fun renderView() {
        lastAssociationPushActionBean?.run {
            if (!this.actionType.isNullOrEmpty()) {
                // Reselects the saved type through the helper; an empty actionType keeps the
                // default set by resetDefaultView.
                dialogPushTypeHelper?.setDefaultWithResult(actionType)
            }

            dataBinding?.switchAppPush?.setChecked(
                KotlinExtra.extraNumber2Boolean(appPush),
                true)
            dataBinding?.switchSendEmail?.setChecked(
                KotlinExtra.extraNumber2Boolean(emailPush),
                true
            )
            dataBinding?.switchAccountDevice?.setChecked(
                KotlinExtra.extraNumber2Boolean(deviceEmailPush),
                true)
            // The saved email string is normalized by splitting and rejoining it through
            // DeviceHelper.
            KotlinExtra.setViewText(
                this,
                dataBinding?.inputEmail,
                DeviceHelper.deviceList2Str(DeviceHelper.splitDevice(email))
            )

            // Uses currentPushActionType as it stands at this point, not the bean's actionType
            // directly.
            KotlinExtra.setViewText(
                this,
                dataBinding?.txtPushContent,
                currentPushActionType?.name()
            )
            KotlinExtra.setViewText(
                this,
                dataBinding?.txtEffectiveTime,
                AssociationEventCommonUtils.getShareThreshold2Hour(shareThreshold)
            )
            if (!this.actionTitle.isNullOrEmpty()) {
                isUpdatePushTitle = true
                KotlinExtra.setViewText(this, dataBinding?.txtPushTitle, actionTitle)
            }
            currentPushContent = actionText

            // HTML goes to the page Base64-encoded with flags 0, meaning default with line wraps.
            // This avoids quoting problems inside the JavaScript call. A null actionText is sent
            // as empty.
            richTxtJavaScriptInterface?.setHtml(Base64.encodeToString((actionText ?: "").encodeToByteArray(), 0))
        }

        if (lastAssociationPushActionBean == null) {
            currentPushContent = pushTemplateContent
            richTxtJavaScriptInterface?.setHtml(Base64.encodeToString((pushTemplateContent ?: "").encodeToByteArray(), 0))
        }

        // The snapshot is taken after the same 50 ms delay that saveData uses, from the form as
        // rendered; pageFinish treats any difference from it as an unsaved edit.
        KotlinExtra.extraExecuteDelay(
            this@AssociationPushSettingViewModel,
            50
        ){
            lastCacheData = getParams().toString()
        }
    }



}
