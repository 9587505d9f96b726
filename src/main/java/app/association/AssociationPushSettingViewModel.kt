/*
 * Drives a form for one association push action. readArguments must run before bindRootView, since
 * bindRootView reads the title and fillForm reads pushBean and pushContent. bindRootView sets up
 * the toolbar's save button and back callback, creates the chooser, dialog helper and web bridge,
 * wires the three channel switches, the title field and the rich-text bridge, then fills the form
 * and loads the rich-text page. Switch changes pass through updateSwitchLinks to show or hide
 * sections, and buildPushBean reads only the visible parts back into a bean. Back compares that
 * bean with a snapshot taken shortly after filling, and saving validates before returning the bean
 * to the calling activity.
 */
package app.association

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.AssociationPushActionBean
import com.ww.appcore.widget.CommonWebView
import com.ww.iopgps.R
import com.ww.track.widget.SwitchButton
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import app.binding.SettingsBinding
import app.common.StringSplitter
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.dialog.SingleChoiceDialog
import option.SelectOption
import app.text.ViewUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ww.track.widget.javascriptinterface.RichTxtJavaScriptInterface
import com.ww.appcore.utils.KotlinExtra.convertUnicodeToCh
import com.ww.appcore.utils.KotlinExtra.extraBoolean2String
import com.ww.appcore.utils.KotlinExtra.extraExecuteDelay
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewText
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewTextBeta
import com.ww.appcore.utils.KotlinExtra.extraNumber2Boolean
import com.ww.appcore.utils.KotlinExtra.extraString2Int
import com.ww.appcore.utils.KotlinExtra.extraViewIsShow
import com.ww.appcore.utils.KotlinExtra.getViewHint
import com.ww.appcore.utils.KotlinExtra.isTrue
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewHint
import dalvevia.DictOptions
import base.ui.BaseViewModel
import base.ui.ViewContract

/**
 * Screen for editing one association push action: app, email and device-email channels, the action
 * type, a share period, a title and rich-text content. When saved, the result is returned to the
 * caller as an AssociationPushActionBean under "data".
 */
class AssociationPushSettingViewModel : BaseViewModel<ViewContract<SettingsBinding>>() {
    /**
     * Set from the view contract in bindRootView. Every view access goes through it with null
     * checks, so methods that run before then leave the views untouched.
     */
    var binding: SettingsBinding? = null
    /**
     * Chooser for the action type. It is created in initAdapters and given the state options in
     * bindListeners, and each choice it reports reaches applyActionData.
     */
    var actionAdapter: SingleChoiceDialog<AssociationCommonKeyValueBean?>? = null
    /**
     * Saved action passed in under "data". It stays null for a new action, and then fillForm
     * starts the content from pushContent instead.
     */
    var pushBean: AssociationPushActionBean? = null
    /**
     * Action last applied from the chooser. Its id decides whether section1 is shown and whether
     * the share period is validated, and buildPushBean stores it as actionType.
     */
    var selectedAction: AssociationCommonKeyValueBean? = null
    /**
     * String form of buildPushBean captured 50 ms after fillForm. confirmExit compares the current
     * bean's string against it to tell whether anything changed.
     */
    var originalSnapshot: String? = null
    /**
     * Link between the rich-text page and this model. setHtml sends content to the page, and its
     * change listener writes the page's content into alarmFilter.
     */
    var webBridge: RichTxtJavaScriptInterface? = null
    /**
     * Current rich-text content, whatever the name suggests. It is seeded from the saved bean or
     * from pushContent, then replaced whenever the page reports a change. It is the only source
     * for the content check and for the bean's action text.
     */
    var alarmFilter: String? = null
    var dialogHelper: ConfirmDialogHelper? = null

    /**
     * Toolbar's right text view, restyled in bindRootView to act as the save button.
     */
    @SuppressLint("StaticFieldLeak")
    var rightTitleView: View? = null

    /**
     * Set once the title has been edited or a saved title has been loaded. From then on, choosing
     * an action no longer rewrites the title field.
     */
    private var manualTitle: Boolean = false

    /**
     * Toolbar title. readArguments must set it before bindRootView reads it.
     */
    private var title: String? = ""
    /**
     * Initial rich-text content, used only when no saved bean came in.
     */
    private var pushContent: String? = ""    //推送显示的文本

    override fun getLayoutId(): Int = R.layout.activity_association_push_setting

    fun onPreInit() {
    }

    fun onPostInit() {
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    /**
     * Only a non-null parcel replaces pushBean, so a bundle without "data" keeps any earlier bean.
     * When a bundle is present, pushContent and title are always overwritten, and title defaults
     * to empty.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            val obj: AssociationPushActionBean? = bundle.getParcelable("data")
            if (obj != null) {
                pushBean = obj
            }
            pushContent = bundle.getString("pushContent")
            title = bundle.getString("title", "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun bindRootView(view: View) {
        // The binding is cached, and this model is handed to it so that layout expressions can
        // call back into it.
        this.binding = viewInterface.binding
        binding?.setViewModel(this)
        // The cast requires divider2 to be a Toolbar.
        val tool = ToolbarHelper(viewInterface.activity, binding?.divider2 as Toolbar)
        tool.showBackButton(true)
        tool.setTitle(title)
        // Without a right text view there is no save button, and saving is then reachable only
        // from the back dialog.
        val rightView: TextView? = tool.getRightText()
        if (rightView != null) {
            this.rightTitleView = rightView
            rightView.visibility = View.VISIBLE
            rightView.setText(ResourceUtils.getString(R.string.rs10207))
            rightView.setTextColor(getColor2(R.color.color_font_white))
            rightView.setBackgroundResource(R.drawable.company_bg_1)
            rightView.setTextSize(15f)
            rightView.setPadding(
                SizeUtils.dp2px(17f),
                SizeUtils.dp2px(5f),
                SizeUtils.dp2px(17f),
                SizeUtils.dp2px(5f)
            )
            rightView.setOnClickListener { v: View? -> this.onSaveClick(v) }
        }
        // Back does not close the page by itself. onBackConfirmed decides whether to close or ask
        // first.
        tool.setFinishOnBack(false)
        tool.setBackCallback { this.onBackConfirmed() }
        // Order matters here. initAdapters must run before bindListeners and fillForm, which use
        // actionAdapter and webBridge. initShareThresholdField must run before fillForm so its
        // default of "24" and selection "0" are overwritten by a saved bean.
        onPostInit()
        initAdapters()
        onPreInit()
        bindListeners()
        initShareThresholdField()
        fillForm()
        if (binding != null) {
            // The bridge is registered before loadUrl, so the bundled rich-text page can reach it
            // under the name "android".
            val webView: CommonWebView? = binding!!.webView
            if (webView != null) {
                // webBridge was created in initAdapters just above, so it is non-null here.
                webView.addJsInterface(webBridge!!, "android")
                webView.loadUrl("file:///android_asset/richtxt/richtxt.html")
            }
        }
    }

    /**
     * Applies a choice from the action chooser. It shows the name in labelText, copies the name
     * into the title unless manualTitle is set, and records the item as selectedAction. For
     * example, choosing the default state shows section1 and divider1, and any other id hides
     * them.
     */
    private fun applyActionData(option: SelectOption<AssociationCommonKeyValueBean?>?) {
        val textView: TextView? = binding?.labelText
        ViewUtils.setTextIfNotNull(
            this,
            textView,
            option?.item?.name()
        )
        // The title follows the action name until the user types a title, or until a saved title
        // has been loaded.
        if (!manualTitle) {
            val editText: EditText? = binding?.input3Edit
            ViewUtils.setTextIfNotNull(
                this,
                editText,
                option?.item?.name()
            )
        }
        selectedAction = option?.item
        // The first section and its divider are shown only while the default state is selected.
        ViewUtils.setViewsVisible(
            this,
            selectedAction?.id == DictOptions.INSTANCE.defaultState?.id,
            binding?.section1Layout,
            binding?.divider1
        )
    }

    /**
     * Checks the email, title, content and share period in that order. It stops at the first
     * failure, focuses that field where there is one and shows a toast. It returns true only when
     * every check that applies passes.
     */
    private fun validateInputs(): Boolean {
        if (extraViewIsShow(binding?.section3Layout)) {
            val editEmail: String? = extraGetVisibleViewText(binding?.inputEdit)
            // A null result means the field is hidden and is not checked. Only visible text that
            // splits into no entries is rejected.
            if (StringSplitter.split(editEmail).isEmpty() && editEmail != null
            ) {
                binding?.inputEdit?.requestFocus()
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10481))
                return false
            }
        }
        val editTitle: String? = extraGetVisibleViewText(binding?.input3Edit)
        if (StringSplitter.split(editTitle).isEmpty() && editTitle != null
        ) {
            binding?.input3Edit?.requestFocus()
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10487))
            return false
        }
        // The rich text content must not be empty
        var contentVisible: Boolean? = extraViewIsShow(binding?.webView).takeIf { it }
        // A hidden editor or a non-empty rich text clears the flag. Validation fails when the editor
        // is shown and alarmFilter is null or empty.
        if (!alarmFilter.isNullOrEmpty()) {
            contentVisible = null
        }
        if (contentVisible != null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10486))
            return false
        }
        if (selectedAction?.id == "1") {
            // For example, "24" passes, while "0" and "1000" fail.
            val sharePeriod: String? =
                extraGetVisibleViewTextBeta(binding?.input2Edit)
            // The share period is checked only for action id "1". It must parse to 1..999, and
            // non-numeric text parses to -1, so it is rejected.
            if (sharePeriod != null && !(1..999).contains(extraString2Int(sharePeriod))
            ) {
                binding?.input2Edit?.requestFocus()
                ToastUtils.showShort(getViewHint(binding?.input2Edit))
                return false
            }
        }
        return true
    }

    /**
     * Does nothing until initAdapters has created actionAdapter.
     */
    fun onEditorAction(v: View, actionId: Int) {
        // Only the search IME action opens the action chooser, with the current id preselected.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val adapter: SingleChoiceDialog<AssociationCommonKeyValueBean?>? = actionAdapter
            if (adapter != null) {
                adapter.showSingleChoice(
                    ResourceUtils.getString(R.string.rs10483),
                    selectedAction?.id
                )
            }
        }
    }

    /**
     * Reads the current form into a new bean and leaves pushBean untouched. Each switch is stored
     * as the string form of extraBoolean2String, which fillForm reads back with
     * extraNumber2Boolean. The snapshot, the unsaved-changes check and the saved result all come
     * from here, so they follow the same rules about hidden sections.
     */
    fun buildPushBean(): AssociationPushActionBean {
        val bean = AssociationPushActionBean()
        if (binding != null && binding!!.switch2 != null) {
            bean.appPush = binding!!.switch2.isChecked.isTrue.extraBoolean2String().toString()
        }
        if (binding != null && binding!!.switch3 != null) {
            bean.emailPush = binding!!.switch3.isChecked.isTrue.extraBoolean2String().toString()
        }
        if (binding != null && binding!!.switch1 != null) {
            bean.deviceEmailPush = binding!!.switch1.isChecked.isTrue.extraBoolean2String().toString()
        }
        // Hidden sections contribute nothing, so their fields keep the bean's defaults.
        if (bean.extraViewIsShow(binding?.section3Layout)) {
            val editEmail: String? = bean.extraGetVisibleViewText(binding?.inputEdit)
            if (editEmail != null) {
                // Emails are normalised into one comma-joined list.
                bean.email = StringSplitter.split(editEmail).joinToString(",")
            }
        }
        // Action type, period, title and content are read only while section6 is visible, that is,
        // while at least one channel is on.
        if (bean.extraViewIsShow(binding?.section6Layout)) {
            selectedAction?.id?.let { bean.actionType = it }
            val sharePeriod: String? =
                bean.extraGetVisibleViewText(binding?.input2Edit)
            if (sharePeriod != null) {
                // The field is shown in hours and stored through DictOptions.hoursToSeconds.
                bean.shareThreshold = DictOptions.INSTANCE.hoursToSeconds(sharePeriod)
            }
            val editTitle: String? = bean.extraGetVisibleViewText(binding?.input3Edit)
            if (editTitle != null) {
                bean.actionTitle = editTitle
            }
            // Leaves the bean's action text unset while the rich text has never reported content.
            if (alarmFilter != null) bean.setActionText(alarmFilter)
        }
        return bean
    }

    /**
     * Needs initAdapters to have run first. Without actionAdapter or webBridge, neither the
     * chooser nor the content listener is wired. Each switch gets two listeners: the click
     * listener flips it, and the checked-change listener recomputes which sections are visible.
     */
    private fun bindListeners() {
        if (actionAdapter != null) {
            // Each option is keyed by its state id, so selectItem and showSingleChoice can find it
            // by id.
            actionAdapter!!.bind(DictOptions.INSTANCE.getStateOptions()
                .map { item ->
                    SelectOption<AssociationCommonKeyValueBean?>(
                        item,
                        item.id,
                        item.name()
                    )
                }) { option, _ ->
                this.applyActionData(
                    option
                )
            }
        }
        if (binding != null && binding!!.switch3 != null) {
            binding!!.switch3.setBtnOnClickListener { button, isChecked ->
                this.onEmailToggled(
                    button,
                    isChecked
                )
            }
        }
        if (binding != null && binding!!.switch2 != null) {
            binding!!.switch2.setBtnOnClickListener { button, isChecked ->
                this.onAppPushToggled(
                    button,
                    isChecked
                )
            }
        }
        if (binding != null && binding!!.switch1 != null) {
            binding!!.switch1.setBtnOnClickListener { button, isChecked ->
                this.onDeviceEmailToggled(
                    button,
                    isChecked
                )
            }
        }
        if (binding != null && binding!!.switch3 != null) {
            binding!!.switch3.setOnCheckedChangeListener { button, isChecked ->
                this.onEmailChecked(
                    button as SwitchButton,
                    isChecked
                )
            }
        }
        if (binding != null && binding!!.switch2 != null) {
            binding!!.switch2.setOnCheckedChangeListener { button, isChecked ->
                this.onAppPushChecked(
                    button as SwitchButton,
                    isChecked
                )
            }
        }
        if (binding != null && binding!!.switch1 != null) {
            binding!!.switch1.setOnCheckedChangeListener { button, isChecked ->
                this.onDeviceEmailChecked(
                    button as SwitchButton,
                    isChecked
                )
            }
        }
        // Any reported change to the title text marks the title as manual.
        ViewUtils.addTextChangeCallback(this, binding?.input3Edit) { this.onTitleEdited() }
        if (webBridge != null) {
            // The web view pushes its current content here, and validation and saving read it from
            // alarmFilter.
            webBridge!!.addHtmlChangedListener { text -> this.alarmFilter = text }
        }
    }

    private fun onEmailToggled(button: SwitchButton?, isChecked: Boolean) {
        // A tap sets the switch to the opposite of the reported state. The checked-change listener
        // then updates the dependent sections.
        binding?.switch3?.setChecked(!isChecked)
    }

    /**
     * Same flip as onEmailToggled, for the app push switch.
     */
    private fun onAppPushToggled(button: SwitchButton?, isChecked: Boolean) {
        binding?.switch2?.setChecked(!isChecked)
    }

    /**
     * Same flip, for the device email switch.
     */
    private fun onDeviceEmailToggled(button: SwitchButton?, isChecked: Boolean) {
        binding?.switch1?.setChecked(!isChecked)
    }

    private fun onTitleEdited() {
        this.manualTitle = true
    }

    /**
     * All three checked handlers ignore their arguments and recompute visibility from all three
     * switches at once.
     */
    private fun onEmailChecked(button: SwitchButton?, isChecked: Boolean) {
        updateSwitchLinks()
    }

    private fun onAppPushChecked(button: SwitchButton?, isChecked: Boolean) {
        updateSwitchLinks()
    }

    private fun onDeviceEmailChecked(button: SwitchButton?, isChecked: Boolean) {
        updateSwitchLinks()
    }

    /**
     * Uses context and binding?.webView, so binding must already be set. webBridge is created even
     * when the layout has no web view.
     */
    private fun initAdapters() {
        this.actionAdapter = SingleChoiceDialog(context)
        this.dialogHelper = ConfirmDialogHelper(context)
        this.webBridge = RichTxtJavaScriptInterface(binding?.webView)
    }

    /**
     * Back always goes through confirmExit.
     */
    private fun onBackConfirmed() {
        confirmExit(true)
    }

    private fun onSaveClick(v: View?) {
        saveAndFinish()
    }

    /**
     * Builds the current bean and compares its string with originalSnapshot. An unchanged form
     * closes at once, and a changed one offers to save first. For example, if a switch is turned
     * on and then off again, the strings still match, so back closes the page without a dialog.
     */
    fun confirmExit(showConfirm: Boolean) {
        val currentBean = buildPushBean()
        val oldStr: String? = originalSnapshot
        val newStr: String? = currentBean.toString()
        // Both strings are unescaped before comparing, so escaped and literal forms of the same
        // text match. "equal" is true when they differ: then the page closes at once, otherwise
        // the confirm dialog is shown.
        val equal = !convertUnicodeToCh(oldStr)
            .equals(convertUnicodeToCh(newStr))
        if (!equal) {
            finishActivity()
        } else {
            // With no dialog helper, a changed form stays open on back.
            if (dialogHelper == null) return
            dialogHelper!!.showSureDialog(
                ResourceUtils.getString(R.string.tips),
                ResourceUtils.getString(R.string.rs10470),
                { v: View? -> this.onDialogConfirm(v) },
                { v: View? -> this.onDialogCancel(v) })
        }
    }

    /**
     * Confirming saves, and that still has to pass validateInputs, so the page can stay open on a
     * validation error.
     */
    private fun onDialogConfirm(v: View?) {
        saveAndFinish()
    }

    /**
     * Cancelling closes the page without setting a result.
     */
    private fun onDialogCancel(v: View?) {
        finishActivity()
    }

    /**
     * Recomputes visibility from the three switches' current states. For example, with only the
     * app switch on, the email address section is hidden while section6 is shown.
     */
    private fun updateSwitchLinks() {
        val hasActivePush = binding?.switch3?.isChecked.isTrue
                || binding?.switch2?.isChecked.isTrue
                || binding?.switch1?.isChecked.isTrue
        // The email address section follows only the email switch, while section6 follows any
        // channel.
        setViewGone(binding?.switch3?.isChecked.isTrue, binding?.section3Layout)
        setViewGone(hasActivePush, binding?.section6Layout)
    }

    /**
     * Copies pushBean into the form, or starts a new action from pushContent, then schedules the
     * snapshot. Fields that the saved bean leaves null keep whatever was already in the views.
     */
    private fun fillForm() {
        if (pushBean != null) {
            // An empty saved action type keeps the "0" selection made in initShareThresholdField.
            if (!pushBean!!.actionType.isNullOrEmpty()) {
                actionAdapter?.selectItem(pushBean!!.actionType, null)
            }
            if (binding != null && binding!!.switch2 != null) {
                binding!!.switch2.setChecked(
                    pushBean!!.appPush.extraNumber2Boolean()
                )
            }
            if (binding != null && binding!!.switch3 != null) {
                binding!!.switch3.setChecked(
                    pushBean!!.emailPush.extraNumber2Boolean()
                )
            }
            if (binding != null && binding!!.switch1 != null) {
                binding!!.switch1.setChecked(
                    pushBean!!.deviceEmailPush.extraNumber2Boolean()
                )
            }
            // Saved emails are split and joined again, so the field shows them in StringSplitter's
            // joined form.
            ViewUtils.setTextIfNotNull(
                pushBean!!,
                binding?.inputEdit,
                StringSplitter.companion.join(StringSplitter.split(pushBean!!.email))
            )
            // labelText is taken from selectedAction, so it shows the action the chooser last
            // applied.
            ViewUtils.setTextIfNotNull(
                pushBean!!,
                binding?.labelText,
                selectedAction?.name()
            )
            // Stored seconds are converted back with secondsToHours, the counterpart of the
            // hoursToSeconds call in buildPushBean.
            ViewUtils.setTextIfNotNull(
                pushBean!!,
                binding?.input2Edit,
                DictOptions.INSTANCE.secondsToHours(pushBean!!.shareThreshold)
            )
            // A saved title counts as a manual one, so later action changes do not overwrite it.
            if (!pushBean!!.actionTitle.isNullOrEmpty()) {
                manualTitle = true
                ViewUtils.setTextIfNotNull(pushBean!!, binding?.input3Edit, pushBean!!.actionTitle)
            }
            // Set directly so that validation and saving see the saved text even before the page
            // reports any change.
            alarmFilter = pushBean!!.actionText
            // The content is handed to the page Base64-encoded. Flag 0 is Base64.DEFAULT, which
            // inserts line breaks.
            webBridge?.setHtml(
                Base64.encodeToString(
                    (alarmFilter ?: "").encodeToByteArray(), 0
                )
            )
        }
        // Without a saved bean, the content passed in as pushContent becomes the initial text.
        if (pushBean == null) {
            alarmFilter = pushContent
            webBridge?.setHtml(
                Base64.encodeToString((pushContent ?: "").encodeToByteArray(), 0)
            )
        }
        // The snapshot is taken after a short delay so it reflects the form once filling has taken
        // effect. confirmExit compares against it, and if back is pressed before this runs
        // the snapshot is still null.
        extraExecuteDelay(50L) {
            originalSnapshot = buildPushBean().toString()
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    private fun initShareThresholdField() {
        // Default share period shown in the field. The hint states the 1..999 range that
        // validateInputs enforces.
        ViewUtils.setTextIfNotNull(this, binding?.input2Edit, "24")
        setViewHint(
            binding?.input2Edit,
            ViewUtils.formatOrEmpty(this, ResourceUtils.getString(R.string.rs10398)!!, "1", "999")
        )
        // Preselects action id "0". fillForm replaces this selection when the saved bean has an
        // action type.
        actionAdapter?.selectItem("0", null)
    }

    private fun saveAndFinish() {
        // The keyboard is hidden first. Failed validation leaves the page open with focus on the
        // offending field.
        KeyboardUtils.hideSoftInput(viewInterface.activity)
        if (!validateInputs()) {
            return
        }
        // The result is built after the same short delay used for the snapshot, then returned with
        // RESULT_OK before finishing.
        extraExecuteDelay(50L) {
            // The bean is built again here, after the delay, so it reflects the form at that
            // moment.
            val result = buildPushBean()
            val data = Intent()
            data.putExtra("data", result)
            // The caller receives the bean under "data", the same key readArguments reads it from.
            viewInterface.activity.setResult(Activity.RESULT_OK, data)
            finishActivity()
        }
    }
}
