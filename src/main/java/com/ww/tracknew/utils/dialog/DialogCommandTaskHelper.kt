/*
 * Builds and drives two bottom-sheet dialogs for command tasks: a filter dialog and a
 * password-confirmed resend dialog. Each dialog is created once by its init method and later
 * refilled and shown by its show method, so the init call must come first. Until then the show
 * calls do nothing because of the null-safe access. The filter dialog keeps its chosen status and
 * time range in the helper's fields between openings, so a reopened dialog starts from the last
 * choice.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.datepicklibrary.demo.DatePickDialogV2
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.track.R
import com.ww.track.utils.MD5
import com.ww.tracknew.utils.CurrentAppResUtils
import java.text.SimpleDateFormat
import java.util.Locale

class DialogCommandTaskHelper(val mContext: Context) {
    /**
     * Stays 0 until a date is picked and goes back to 0 on reset; 0 makes the picker open at the
     * current time.
     */
    var startTimeMills: Long = 0
    var endTimeMills: Long = 0
    private var taskStatus: Int = -1  ///-1 = all, 0 = done, 1 =inprogress, 2 =cancel
    private var showTaskCommandFilterDialog: NoticeDialog? = null
    private var showTaskCommandResendDialog : NoticeDialog? = null

    fun initCommandFilterDialog(result: (searchContent: String, taskStatus: Int,
                                         startTimeMills:Long, endTimeMills: Long, isActivated: Boolean)->Unit){
        // The dialog is built with click-to-dismiss turned off, so every button handler below must
        // call dismiss itself.
        showTaskCommandFilterDialog = NoticeDialog.Builder(mContext, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_command_task_filter)
                .setDimAmount(0.3f)
                .setClickBtnDismissDialog(false)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setWindowAnimations(R.style.AnimBottom)
                .setHideBottomLine(true)
                .create()

        showTaskCommandFilterDialog?.setGravity(Gravity.BOTTOM)

        showTaskCommandFilterDialog?.let {dialog->
            dialog.setOnclickListener(R.id.btn_start_date){
                // Opens the picker on the current start value and writes the picked time both to
                // the field and, formatted, to the button text.
                dialogTimeSelectShow(startTimeMills){
                    startTimeMills = it
                    dialog.setText(R.id.btn_start_date,TimeUtils.millis2String(startTimeMills, SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault())))
                }
            }

            dialog.setOnclickListener(R.id.btn_end_date){
                dialogTimeSelectShow(endTimeMills){
                    endTimeMills = it
                    dialog.setText(R.id.btn_end_date,TimeUtils.millis2String(endTimeMills, SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault())))
                }
            }
            // Clearing the UI and the fields together keeps the shown dates and the stored millis
            // in step. taskStatus returns to -1 through the RadioGroup listener when btn_all
            // becomes checked.
            dialog.setOnclickListener(R.id.btn_rest){
                dialog.setText(R.id.input,"")
                (dialog.getViewT<RadioButton>(R.id.btn_all)).isChecked = true
                dialog.setText(R.id.btn_start_date,"")
                dialog.setText(R.id.btn_end_date,"")
                startTimeMills = 0L
                endTimeMills = 0L
            }

            (dialog.getViewT<RadioButton>(R.id.btn_all)).isChecked = true
            // The listener is registered after the initial check of btn_all, so that first check
            // does not pass through it; taskStatus already starts at -1.
            dialog.getViewT<RadioGroup>(R.id.rg).setOnCheckedChangeListener { _, checkedId ->
                taskStatus = when(checkedId){
                    R.id.btn_done -> 0
                    R.id.btn_in_progress -> 1
                    R.id.btn_cancel -> 2
                    R.id.btn_all -> -1
                    else -> taskStatus
                }
            }

            // Reads the trimmed search text and passes it, with the current status and range and
            // the derived activated flag, to the caller before closing the dialog.
            dialog.setOnclickListener(R.id.btn_sure){
                val searchContent = (dialog.getViewT<TextView>(R.id.input)).text.toString().trim()
                val isActivated = checkIsActivated(searchContent, taskStatus, startTimeMills, endTimeMills)
                result(searchContent, taskStatus, startTimeMills, endTimeMills, isActivated)
                dialog.dismiss()
            }
        }
    }

    /**
     * Pre-fills the search box with the caller's current text on each opening. The status and
     * dates keep whatever was last chosen.
     */
    fun showDialogCommandFilterDialog(searchContent: String?){
        showTaskCommandFilterDialog?.setText(R.id.input, searchContent)
        showTaskCommandFilterDialog?.show()
    }



    fun initCommandResendDialog(taskId: String?, result: (taskId: String?,pwd: String)->Unit){
        // Any earlier resend dialog is dismissed before the reference is replaced, so an old one
        // cannot stay on screen without a reference.
        showTaskCommandResendDialog?.dismiss()
        showTaskCommandResendDialog = NoticeDialog.Builder(mContext, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_command_resend)
                .setDimAmount(0.3f)
                .setClickBtnDismissDialog(false)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setWindowAnimations(R.style.AnimBottom)
                .setHideBottomLine(true)
                .create()

        showTaskCommandResendDialog?.let {dialog->
            dialog.setText(R.id.label_command,CurrentAppResUtils.getString(R.string.rs10109)+":")
            dialog.setText(R.id.label_status,CurrentAppResUtils.getString(R.string.rs10116)+":")
            dialog.setText(R.id.label_summary,CurrentAppResUtils.getString(R.string.rs10388)+":")
            dialog.setText(R.id.label_pwd,CurrentAppResUtils.getString(R.string.rs10184)+":")

            dialog.setOnclickListener(R.id.btn_rest){dialog.dismiss() } //取消

            dialog.setOnclickListener(R.id.btn_close){dialog.dismiss()}

            // An empty or whitespace-only password shows a toast and keeps the dialog open.
            // Otherwise the caller receives the task id and MD5.getMD5 of the trimmed password,
            // never the raw text.
            dialog.setOnclickListener(R.id.btn_sure){
                val userPwd = (dialog.getViewT<EditText>(R.id.txt_pwd)).text.toString().trim()
                if (TextUtils.isEmpty(userPwd)) {
                    ToastUtils.showShort(CurrentAppResUtils.getString(R.string.hint_user_pwd))
                    return@setOnclickListener
                }
                result(taskId,MD5.getMD5(userPwd))
                dialog.dismiss()
            }
        }

        showTaskCommandResendDialog?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Fills the command, status and summary values into the resend dialog built last; the Int
     * summary is shown as its decimal string.
     */
    fun showDialogCommandResendDialog(command: String?, status: String?, summary: Int){
        showTaskCommandResendDialog?.let {dialog->
            dialog.setText(R.id.txt_command, command)
            dialog.setText(R.id.txt_status, status)
            dialog.setText(R.id.txt_summary, summary.toString())
        }
        showTaskCommandResendDialog?.show()
    }

    /**
     * A defaultMills of 0 means no date is chosen yet, so the picker starts at
     * System.currentTimeMillis(). The result callback receives the picked millis.
     */
    private fun dialogTimeSelectShow(defaultMills: Long, result: (Long)->Unit) {
        var timeMills = System.currentTimeMillis()
        if (defaultMills!=0L){  timeMills = defaultMills }
        // The picker's confirm and cancel labels are set before DatePickDialogV2.show is called.
        LanguageDatePick.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel)
        val dialog = DatePickDialogV2.show(mContext,
                R.style.by_notice_dialog_dark, timeMills, arrayOf(true, true, true, true, true, false),
                OnDateSelectListener { v ->
                    result(v)
                }, false)
        dialog.setWindowAnimations(R.style.AnimBottom)
        dialog.setHideBottomLine(true)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setDialogDimAmount(0.3f)
        dialog.show()
    }

    /**
     * The filter counts as activated when any of status, start or end differs from its default.
     * For example, status 1 with both times at 0 gives true, while -1, 0, 0 gives false whatever
     * the input text is.
     */
    private fun checkIsActivated(input: String, taskStatus: Int, startTimeMills:Long, endTimeMills: Long):Boolean{
        if (taskStatus != -1) return true
        if (startTimeMills != 0L) return true
        if (endTimeMills != 0L) return true
        return false
    }
}
