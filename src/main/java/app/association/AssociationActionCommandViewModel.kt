/*
 * Drives a page for editing a command action. restoreState loads a bean, a count and a title from
 * a Bundle, and bindRootView fills the views from them, so restoreState has to run first. The user
 * picks a routine in a single-choice dialog, and that choice shows or hides the command and
 * password groups. On submit the inputs are checked, a bean is rebuilt from the visible views, and
 * it is returned as the Activity result under "data". A stored boolean preference decides whether
 * inputs are read at all; without it the restored bean goes back unchanged.
 */
package app.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.CommandBaseBinding
import app.common.Md5Util
import app.common.StringSplitter
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.dialog.SingleChoiceDialog
import app.text.ViewUtils
import dalvevia.DictOptions
import util.PreferenceHelper
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.AssociationCommandActionBean
import com.ww.appcore.bean.AssociationTypeBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ww.appcore.utils.KotlinExtra.extraExecuteDelay
import com.ww.appcore.utils.KotlinExtra.extraGetVisibleViewTextBeta
import com.ww.appcore.utils.KotlinExtra.extraResetPwdRule
import com.ww.appcore.utils.KotlinExtra.extraViewIsShow
import com.ww.appcore.utils.KotlinExtra.setViewEnabledWithChild
import option.SelectOption

/**
 * binding stays null until bindRootView runs, so every view access goes through a safe call.
 */
class AssociationActionCommandViewModel : BaseViewModel<ViewContract<CommandBaseBinding>>() {
    private var binding: CommandBaseBinding? = null
    private var selectedBean: AssociationCommonKeyValueBean? = null
    /**
     * Read from the Bundle; refreshViews uses it only to decide whether mTitleText is hidden.
     */
    private var count = 0
    private var netInstructPermission = false
    private var routineSelector: SingleChoiceDialog<AssociationCommonKeyValueBean>? = null
    private var tipDialog: ConfirmDialogHelper? = null
    private var title = ""
    /**
     * Holds the bean restored from the Bundle, or a new empty one. refreshViews reads from it, and
     * buildActionBean returns it as-is when the permission is off.
     */
    private var actionBean: AssociationCommandActionBean =
        AssociationCommandActionBean()
    /**
     * String snapshot of actionBean taken in restoreState; confirmExit treats the page as
     * unchanged when a rebuilt bean prints the same string.
     */
    private var originalActionJson = ""
    private var deviceText = ""
    private var userText = ""
    private var pwdText = ""
    private var selectedTypes: ArrayList<AssociationTypeBean> = ArrayList()

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun bindRootView(view: View) {
        //原布局view
        binding = viewInterface.binding
        //绑定ViewModel
        binding?.setViewModel(this)
        //标题
        val toolbarHelper = ToolbarHelper(viewInterface.activity, binding?.mToolbar as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setFinishOnBack(false)
        // setFinishOnBack(false) turns off the toolbar's default close, so back always goes
        // through the unsaved-changes check.
        toolbarHelper.setBackCallback { confirmExit(true) }
        toolbarHelper.setTitle(title)
        val rightBtn = toolbarHelper.getRightText()
        if (rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE)
            rightBtn.setText(ResourceUtils.getString(R.string.rs10207))
            rightBtn.setTextColor(getColor2(R.color.color_font_white))
            rightBtn.setBackgroundResource(R.drawable.company_bg_1)
            rightBtn.setTextSize(15f)
            rightBtn.setPadding(SizeUtils.dp2px(17f), SizeUtils.dp2px(5f), SizeUtils.dp2px(17f), SizeUtils.dp2px(5f))
            rightBtn.setOnClickListener { submitResult() }
        }
        // The order matters. The permission flag and the dialogs must exist before
        // loadRoutineOptions binds the selector, and before refreshViews selects the restored
        // routine and enables or disables the views.
        loadPermission()
        initHelpers()
        initPlaceholder()
        loadRoutineOptions()
        refreshViews()
    }

    private fun initPlaceholder() {
    }


    // ==================== Permission ====================
    private fun loadPermission() {
        // The default is false, so with no stored value the page stays read-only and skips
        // validation.
        netInstructPermission = PreferenceHelper.get().getBoolean("NET_INSTRUCT_PERMISSION", false)
    }

    // ==================== Back Confirm ====================
    //内容未改动时直接关闭，否则弹窗确认
    fun confirmExit(fromBack: Boolean) {
        val result = buildActionBean()
        // The rebuilt bean is compared with the snapshot by its string form. Without the
        // permission, buildActionBean returns actionBean itself, so this comparison always matches
        // and the page closes at once.
        if (originalActionJson == result.toString()) {
            finishActivity()
        } else {
            // One callback saves through submitResult, which can still stop on a failed check. The
            // other finishes without setting a result.
            tipDialog?.showSureDialog(
                ResourceUtils.getString(R.string.tips),
                ResourceUtils.getString(R.string.rs10470),
                { submitResult() },
                { finishActivity() }
            )
        }
    }

    //页面点击事件，按动作编号分发
    fun onActionClick(view: View, viewId: Int) {
        // Action 1 applies the password rule to the password input and back button. Action 5
        // submits, 15 opens the routine picker with the current id preselected, and 16 shows the
        // device input while hiding the title text.
        when (viewId) {
            1 -> extraResetPwdRule(binding?.mInputPwd, binding?.mBackButton)

            5 -> submitResult()

            15 -> routineSelector?.showSingleChoice(
                ResourceUtils.getString(R.string.rs10370),
                selectedBean?.id
            )

            16 -> {
                ViewUtils.setViewsVisible(this, true, binding?.mInputDevice)
                ViewUtils.setViewsVisible(this, false, binding?.mTitleText)
            }
            else -> {}
        }
    }

    // ==================== Submit Result ====================
    private fun submitResult() {
        KeyboardUtils.hideSoftInput(viewInterface.activity)
        if (!checkInput()) return
        // The bean is built 50 ms later, after the keyboard was asked to hide. It goes out under
        // "data", the same key restoreState reads.
        extraExecuteDelay(50L) {
            val result = buildActionBean()
            val data = Intent()
            data.putExtra("data", result)
            viewInterface.activity.setResult(Activity.RESULT_OK, data)
            finishActivity()
        }
    }

    private fun checkInput(): Boolean {
        // Without the command permission no field is editable, so validation is skipped and the
        // restored bean is returned unchanged.
        if (!netInstructPermission) return true
        if (selectedBean?.id.isNullOrEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10369))
            return false
        }
        // Only a non-null empty text fails this check; if extraGetVisibleViewTextBeta returns
        // null, the check passes.
        if (extraGetVisibleViewTextBeta(binding?.mInputPwd)?.isEmpty() == true) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.hint_user_pwd))
            return false
        }
        if (extraGetVisibleViewTextBeta(binding?.mInputName)?.isEmpty() == true) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10382))
            return false
        }
        return true
    }

    // ==================== Build Result ====================
    private fun buildActionBean(): AssociationCommandActionBean {
        // A fresh bean is built so the restored actionBean is never changed. With the permission
        // on, any field not read from a view keeps the new bean's default; only devices can be
        // copied over from actionBean.
        val result = AssociationCommandActionBean()
        if (netInstructPermission) {
            selectedBean?.let { result.routine = it.id }
            result.extraGetVisibleViewTextBeta(binding?.mInputPwd)
                ?.let { result.password = Md5Util.md5(it) }
            result.extraGetVisibleViewTextBeta(binding?.mInputName)?.let { result.format = it }

            // If the device input is shown, its response string is split into the list. If it is
            // hidden, the restored devices are copied, so the original list survives unless the
            // input was shown.
            if (result.extraViewIsShow(binding?.mInputDevice)) {
                result.devices.clear()
                result.devices.addAll(StringSplitter.split(binding?.mInputDevice?.getResponseStr()))
            } else {
                result.devices.clear()
                result.devices.addAll(actionBean.devices)
            }
        }
        return if (netInstructPermission) result else actionBean
    }

    // ==================== Restore State ====================
    fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            // A null bundle leaves every field at its default, including an empty snapshot string.
            val data = bundle.getParcelable<AssociationCommandActionBean>("data")
            count = bundle.getInt("count", 0)
            if (data != null) {
                actionBean = data
            } else {
                actionBean = AssociationCommandActionBean()
            }
            // The snapshot is taken after the null fallback, so an empty new bean also gets a
            // snapshot to compare against.
            originalActionJson = actionBean.toString()
            title = bundle.getString("title", "")
        }
    }

    // ==================== Helpers ====================
    private fun initHelpers() {
        routineSelector = SingleChoiceDialog(context)
        tipDialog = ConfirmDialogHelper(context)
    }

    private fun loadRoutineOptions() {
        // Each level option is wrapped in a SelectOption keyed by its id. Choosing one stores it,
        // writes its name into mCommandText and reapplies visibility.
        routineSelector?.bind(DictOptions.INSTANCE.getLevelOptions().map { SelectOption(it, it.id, it.name()) }) { item, _ ->
            selectedBean = item?.item
            ViewUtils.setTextIfNotNull(this, binding?.mCommandText, selectedBean?.name())
            updateVisibility(selectedBean)
        }
    }

    // ==================== Visibility Logic ====================
    private fun updateVisibility(bean: AssociationCommonKeyValueBean?) {
        // Id "0" shows both groups, and "1" or "2" show only the password group. Any other id, or
        // no selection, hides both groups.
        when (bean?.id) {
            "0" -> {
                ViewUtils.setViewsVisible(this, true, binding?.mCommandLayout, binding?.mLinePwd)
                ViewUtils.setViewsVisible(this, true, binding?.mPwdLayout, binding?.mLineRepeat)
            }

            "1", "2" -> {
                ViewUtils.setViewsVisible(this, false, binding?.mCommandLayout, binding?.mLinePwd)
                ViewUtils.setViewsVisible(this, true, binding?.mPwdLayout, binding?.mLineRepeat)
            }

            else -> {
                ViewUtils.setViewsVisible(this, false, binding?.mCommandLayout, binding?.mLinePwd)
                ViewUtils.setViewsVisible(this, false, binding?.mPwdLayout, binding?.mLineRepeat)
            }
        }
    }

    // ==================== Show Page ====================
    override fun onFirstShow() {
        super.onFirstShow()
    }

    // ==================== Refresh ====================
    private fun refreshViews() {
        val data = actionBean
        // Passes the restored routine id so the dialog's checked item matches the bean.
        routineSelector?.selectItem(data.routine, null)
        ViewUtils.setTextIfNotNull(this, binding?.mInputName, data.format)

        // The devices are joined into one string for the input; buildActionBean splits that string
        // back with the same StringSplitter.
        val deviceStr = StringSplitter.companion.join(data.devices)
        binding?.mInputDevice?.setData(deviceStr)

        // For example, with no devices and count 4 the title text is hidden, but with count 3 or
        // any device present it is shown.
        if (data.devices.isEmpty() && count > 3) {
            ViewUtils.setViewsVisible(this, false, binding?.mTitleText)
        } else {
            ViewUtils.setViewsVisible(this, true, binding?.mTitleText)
        }

        // Without the permission and with no restored routine, the input groups and their lines
        // are hidden entirely.
        if (!netInstructPermission && data.routine.isNullOrEmpty()) {
            ViewUtils.setViewsVisible(
                this, false,
                binding?.mRepeatLayout, binding?.mCommandLayout, binding?.mPwdLayout,
                binding?.mLinePwd, binding?.mLineInputName
            )
        }

        // Without the permission these groups are also disabled with their children, so any group
        // still shown cannot be edited.
        if (!netInstructPermission) {
            setViewEnabledWithChild(
                false,
                binding?.mRepeatLayout, binding?.mCommandLayout, binding?.mPwdLayout,
                binding?.mLinePwd, binding?.mLineInputName
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_action_command
    }
}
