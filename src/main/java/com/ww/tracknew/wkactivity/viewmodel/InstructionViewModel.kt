/*
 * Drives the instruction-issuing screen: once the view is attached it builds the toolbar with a
 * history shortcut, configures the instruct view, fetches the instruction list for the stored imei
 * and asks the server whether a password-change prompt is due. The imei has to arrive through
 * setParams before onViewAttached, because the toolbar action and initView both read it. Item
 * actions from the instruct view either open the send screen or show a confirmation dialog that
 * posts the instruction as JSON. Each request shows a loading indicator and hides it again in both
 * its success and failure callbacks.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.google.gson.Gson
import com.ww.appcore.bean.InstructionResultBean
import com.ww.appcore.bean.InstructionsBeanV2
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.instructbaselibrary.interfaces.ItemInstructRenderInterface
import com.ww.instructlibrary.bean.InstructBean
import com.ww.track.R
import com.ww.track.aop.annotation.SingleClick
import com.ww.track.databinding.ActivityInstructV2Binding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.InstructResponseHelper
import com.ww.tracknew.wkactivity.InstructionHistoryActivityV2
import com.ww.tracknew.wkactivity.InstructionSendActivityV2

import com.blankj.utilcode.util.ToastUtils
import com.welrodor.utils.common.LogUtils

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class InstructionViewModel : AppViewModel<ViewInterface<ActivityInstructV2Binding>>() {
    private var TAG: String = InstructionViewModel::class.java.simpleName
    private var instructResponseHelper: InstructResponseHelper? = null
    private var dataBinding: ActivityInstructV2Binding? = null
    /**
     * Starts empty and is replaced in setParams, where it becomes null if the bundle has no "imei"
     * entry.
     */
    private var imei: String? = ""
    private var emptyViewHelper: EmptyViewHelper? = null

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.getBinding()
        // The empty view is attached to the binding's root so the list request can swap it with
        // the instruct view.
        emptyViewHelper = EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView)
        ToolBarManager(
            viewIF.getMActivity() as Activity,
            dataBinding?.mToolbar as Toolbar
        )
            .apply {
                showBackIcon(true)
                setTitle(CurrentAppResUtils.getString(R.string.instructions_issued))
                // The imei is read when the icon is tapped, not when the toolbar is built.
                setRightImageView(R.mipmap.icon_ww_bluetooth_instruct_history) {
                    moveTo(InstructionHistoryActivityV2::class.java, false, Bundle().apply {
                        putString("imei", imei)
                    })
                }
            }
        // initView must run before getCheckPasswordSimple, because the password check's success
        // callback calls showChangePwd on the helper that initView creates.
        initView()
        getCheckPasswordSimple()
    }

    fun setParams(bundle: Bundle?) {
        bundle?.run {
            imei = getString("imei")
        }
    }

    private fun initView() {
        instructResponseHelper = InstructResponseHelper(mContext)
        dataBinding?.instructView?.apply {
            setImei(imei)
            setRootLayoutId(R.layout.v5_instruct_view_instructions)
            hideHistoryBtn()
            // The view starts with no data; the list is filled in when the instruction request
            // succeeds.
            setData(null)
            netForInstructData()
        }
        // Only operateJump, operateDialog and jump2HistoryPage act in this class; the other
        // callbacks return false without doing anything.
        dataBinding?.instructView?.setItemRenderInterface(object : ItemInstructRenderInterface {
            override fun renderItemView(
                holder: MineBaseViewHolder,
                item: InstructBean,
                type: Int
            ): Boolean {
                return false
            }

            override fun itemClick(item: InstructBean, type: Int): Boolean {
                return false
            }

            override fun operateJump(item: InstructBean, type: Int, bundle: Bundle): Boolean {
                // The view's bundle is copied first and the item name is added as "title", so a
                // "title" key in the view's bundle is overwritten.
                moveTo(InstructionSendActivityV2::class.java, false, Bundle().apply {
                    putAll(bundle)
                    putString("title", item.name)
                })
                return true
            }

            override fun operateDialog(
                item: InstructBean,
                type: Int,
                map: HashMap<String, Any>
            ): Boolean {
                // The message joins the "sure" string and the item name, and the map goes
                // unchanged to setInstruction only after the user confirms.
                dialogForNotice(
                    CurrentAppResUtils.getString(R.string.tips),
                    "${CurrentAppResUtils.getString(R.string.sure)} ${item.name}?"
                ) {
                    setInstruction(item.name, map)
                }
                return true
            }

            override fun operateCommon(item: InstructBean, type: Int): Boolean {
                return false
            }

            override fun sendInstruct(map: HashMap<String, Any>): Boolean {
                return false
            }

            override fun jump2HistoryPage(imei: String) {
                moveTo(InstructionHistoryActivityV2::class.java, false, Bundle().apply {
                    putString("imei", imei)
                })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //弹窗警告
    private fun dialogForNotice(title: String, msg: String, listener: View.OnClickListener) {
        // The variable is declared before it is assigned so the click lambda can capture it and
        // close the dialog that showSureDialog returns before running the listener.
        var noticeDialog: NoticeDialog? = null
        noticeDialog = NoticeDialogDemoV3.showSureDialog(mContext,
            R.style.by_notice_dialog_dark,
            title, msg,
            CurrentAppResUtils.getString(R.string.rs10254),
            CurrentAppResUtils.getString(R.string.rs10259),
            0, 0, 0, 0,
            { view ->
                noticeDialog?.dismiss()
                listener.onClick(view)
            })
        // The window animation is applied after the dialog has been created, and only if one was
        // returned.
        noticeDialog?.setWindowAnimations(R.style.AnimCenter)
    }

    //发送指令
    @SingleClick
    private fun setInstruction(name: String, map: HashMap<String, Any>) {
        // The outcome is decided in two levels: resultBean.code 0 with data.code 0 shows the
        // response through the helper; resultBean.code 0 with a non-zero data.code shows value as
        // a toast; a null data shows a generic toast; a non-zero resultBean.code shows
        // resultBean.result. If the response or resultBean is null, only the loading indicator is
        // hidden.
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().setInstructionResponse(
            LanguageUtils.getLanguageToApi(),
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                Gson().toJson(map)
            )
        )
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<InstructionResultBean>(mContext, false) {
                override fun onSuccess(data: InstructionResultBean?) {
                    hideLoading()
                    data?.run {
                        resultBean?.run {
                            if (resultBean.code == 0) {
                                if (data.data != null) {
                                    val value = data.data.value
                                    if (data.data.code == 0) {//提交成功,已经下发
                                        // The helper cannot be null here, since initView creates
                                        // it before the instruct view can fire any item callback.
                                        instructResponseHelper!!.showResponse(name, imei, value, false)
                                    } else {
                                        ToastUtils.showShort(value)
                                    }
                                } else {
                                    ToastUtils.showShort("${CurrentAppResUtils.getString(R.string.rs10029)}！")
                                }
                            } else {
                                ToastUtils.showShort(resultBean.result)
                            }
                        }
                    }
                }

                // A failure is both logged and shown to the user as a toast.
                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    LogUtils.e("setInstruction ==>${errorMsg}")
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    //获取指令列表
    private fun netForInstructData() {
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().getInstructionListV2(imei, LanguageUtils.getLanguageToApi())
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<InstructionsBeanV2>(mContext, false) {
                override fun onSuccess(data: InstructionsBeanV2?) {
                    hideLoading()
                    // The empty view is hidden first and shown again below, so null data and an
                    // empty list both end with the empty view visible.
                    emptyViewHelper?.showHideEmptyView(View.GONE)
                    if (data?.beanList.isNullOrEmpty()) {
                        emptyViewHelper?.showHideEmptyView(View.VISIBLE)
                        dataBinding?.instructView?.visibility = View.GONE
                    } else {
                        dataBinding?.instructView?.visibility = View.VISIBLE
                    }
                    // setData is called whenever the response is non-null, even when its list is
                    // empty.
                    data?.run {
                        dataBinding?.instructView?.setData(this.beanList)
                    }
                }

                // A failed list load hides the instruct view and shows the empty view, and the
                // error is only logged, not shown to the user.
                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    dataBinding?.instructView?.visibility = View.GONE
                    emptyViewHelper?.showHideEmptyView(View.VISIBLE)
                    LogUtils.e("getInstructionList ==>${errorMsg}")
                }

            })
    }

    private fun getCheckPasswordSimple() {
        // The check is sent with an empty parameter map.
        val map = hashMapOf<String, String>()
        RetrofitUtil.getNetSrvice().getCheckPasswordSimple(map)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<BaseBean<Boolean>>(mContext, false) {
                override fun onSuccess(data: BaseBean<Boolean>) {
                    // The password prompt opens only when the code is 0 and the returned flag is
                    // true.
                    if (data.code == 0 && data.data!!) {
                        //弹出密码设置弹窗
                        instructResponseHelper?.showChangePwd()
                    }
                }

                override fun onFailure(errorMsg: String) {
                    LogUtils.e("getFenceList ==>${errorMsg}")
                }
            })
    }

    override fun getLayoutId(): Int {
        // Supplies the screen layout whose generated binding type is ActivityInstructV2Binding.
        return R.layout.activity_instruct_v2
    }
}
