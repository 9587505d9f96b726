/*
 * Screen logic for editing a WebHook URL: it shows a cached value, lets the user check it against
 * the server, and hands the edited text back to the calling activity. setParams must run before
 * onViewAttached, because the toolbar title and renderView read the title and cached value it
 * stores. Saving hides the keyboard, waits 50 ms, then returns the field text under the "data" key
 * with RESULT_OK and finishes. Leaving through the back icon compares the field with the cached
 * value and asks for confirmation before dropping a changed URL.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra.addViewTextChangedListener
import com.ww.appcore.utils.KotlinExtra.extraExecuteDelay
import com.ww.appcore.utils.KotlinExtra.extraGetViewText
import com.ww.appcore.utils.KotlinExtra.extraStringFormat
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import com.ww.appcore.utils.KotlinExtra.setViewText
import com.ww.track.R
import com.ww.track.activity.webview.WebCommonActivity
import com.ww.track.databinding.ActivityAssociationWebhookSettingBinding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 设置 - WebHook
 */
class AssociationWebHookSettingViewModel : AppViewModel<ViewInterface<ActivityAssociationWebhookSettingBinding>>() {
    /**
     * Set in onViewAttached; it stays null before that, so every view access goes through safe
     * calls.
     */
    private var dataBinding: ActivityAssociationWebhookSettingBinding? = null

    private var dialogCommonHelper: DialogCommonHelper? = null    //普通弹出框工具

    private var saveBtn: View? = null            //保存按钮
    private var title: String = ""
    /**
     * Starting value from the caller; pageFinish compares the field with it to detect unsaved
     * edits.
     */
    private var lastCacheData: String? = null   //之前的缓存数据
    /*************LifeCycle */
    override fun getLayoutId(): Int {
        return R.layout.activity_association_webhook_setting
    }

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        dataBinding?.a = this

        val mContext = viewIF.mActivity

        val toolBarManager =
            ToolBarManager(mContext as Activity?, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(title)

        // The toolbar's right text view becomes the save button, styled here and wired to
        // saveData.
        toolBarManager.getRightTextView()?.let { rightTextView ->
            saveBtn = rightTextView
            rightTextView.visibility = View.VISIBLE
            rightTextView.text = CurrentAppResUtils.getString(R.string.rs10207)
            rightTextView.setTextColor(getColor(R.color.color_font_white))
            rightTextView.setBackgroundResource(R.drawable.company_bg_1)
            rightTextView.textSize = 15f
            rightTextView.setPadding(
                SizeUtils.dp2px(17f), SizeUtils.dp2px(5f),
                SizeUtils.dp2px(17f), SizeUtils.dp2px(5f)
            )
            rightTextView.setOnClickListener { saveData() }
        }

        toolBarManager.setFinish(false)
        // Back-icon clicks go to pageFinish instead of closing at once, so a changed URL can be
        // confirmed first.
        toolBarManager.setOnLeftClickListener { pageFinish(true) }

        // renderView runs after initListener, so filling the field with the cached URL passes
        // through the text watcher and sets the validate button's state.
        loadData()
        initUtils()
        initView()
        initListener()
        renderView()

    }


    private fun initUtils() {
        dialogCommonHelper = DialogCommonHelper(mContext)
    }

    private fun loadData() {

    }


    private fun initView() {

    }

    private fun renderView() {
        setViewText(dataBinding?.txtWebHook, lastCacheData)
    }

    private fun initListener() {
        //输入不为空时才可验证
        addViewTextChangedListener(dataBinding?.txtWebHook) {
            // The validate button is enabled only while the field has text, e.g. an empty field
            // disables it and "h" enables it.
            val url = extraGetViewText(dataBinding?.txtWebHook)
            val enable = !url.isNullOrEmpty()
            setViewEnabled(enable, dataBinding?.validate)
        }
    }

    fun setParams(params: Bundle?) {
        params?.let { params ->
            lastCacheData = params.getString("data")
            // The default "" keeps the title non-null when the caller gives none.
            title = params.getString("title", "")
        }
    }


    /**
     * The type comes from the layout binding: 3 opens the help page in a web view with the current
     * API language code, and 4 validates the URL as typed.
     */
    fun clickView(view: View, type: Int) {
        when (type) {
            3 -> {     //WebHook等更详细的使用方法，请参考帮助文档
                val url = extraStringFormat(
                    "https://www.tracker-help.example/help/?lang=%s&isPrivacy=1&helpPlatform=14#/",
                    LanguageUtils.getLanguageToApi()
                )
                val bundle = Bundle()
                bundle.putString("title", CurrentAppResUtils.getString(R.string.rs10617))
                bundle.putString("url", url)
                bundle.putBoolean("isUseBlack", false)
                moveTo(WebCommonActivity::class.java, false, bundle)
            }
            4 -> {      //WebHook验证
                val urlStr = extraGetViewText(dataBinding?.txtWebHook)
                netForWebHookValidate(urlStr)
            }
        }
    }

    /*********NetWork */
    @SuppressLint("CheckResult")
    private fun netForWebHookValidate(webHookUrl: String?) {
        showLoadingDelayQuick()

        // The body is a JSON object with the single key webhookUrl, holding the current field
        // text.
        val paramsMap = HashMap<String, String>()
        paramsMap["webhookUrl"] = webHookUrl.toString()
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(paramsMap)
        )

        RetrofitUtil.getNetSrvice().associationWebHookValidate(requestBody)
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<BaseBean<String?>>(mContext, false) {
                override fun onSuccess(data: BaseBean<String?>?) {
                    // A code of 0 counts as a valid WebHook; any other code shows the server's
                    // result text instead.
                    if (data?.code == 0) {
                        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10121))   //WebHook有效
                    } else {
                        ToastUtils.showShort(data?.result.toString())
                    }
                    // Both callbacks hide the loading indicator started by showLoadingDelayQuick,
                    // so it closes on success and on failure.
                    hideLoading()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                    hideLoading()
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun saveData() {
        //1.收起软键盘
        KeyboardUtils.hideSoftInput(viewIF.mActivity as Activity?)
        //2.延迟50毫秒
        extraExecuteDelay(50L) {
            // This runs after the 50 ms delay, so the text is read and returned only once the
            // keyboard has been asked to close.
            val url = getParams()
            val intent = Intent()
            intent.putExtra("data", url)
            viewIF.mActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getParams(): String? {
        return extraGetViewText(dataBinding?.txtWebHook)
    }

    fun pageFinish(isBackClick: Boolean) {
        val newCacheData = getParams()
        // If the text is unchanged (cached "a", field "a"), the page closes directly. Otherwise a
        // notice dialog opens where one choice saves through saveData and the other closes without
        // saving.
        if (lastCacheData == newCacheData.toString()) {
            finish()
        } else {
            dialogCommonHelper?.dialogForNotice(
                CurrentAppResUtils.getString(R.string.tips),
                CurrentAppResUtils.getString(
                    R.string.rs10470
                ), { saveData() }) { finish() }
        }
    }

}
