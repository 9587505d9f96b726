/*
 * Edits a webhook URL passed in under "data" and returns it to the calling activity. readArguments
 * must run before bindRootView, which builds the toolbar with the passed title, a save button and
 * a back callback, then puts the URL in the input and watches it. Through onItemClick the layout
 * can open a help page or ask the server to check the URL without leaving. Back compares the input
 * with the URL that came in and offers to save only when they differ, and saving returns the input
 * text with RESULT_OK.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.activity.webview.WebCommonActivity
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ww.appcore.utils.KotlinExtra.addViewTextChangedListener
import com.ww.appcore.utils.KotlinExtra.extraGetViewText
import com.ww.appcore.utils.KotlinExtra.extraStringFormat
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import com.ww.appcore.utils.KotlinExtra.setViewText
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.text.ViewUtils
import app.binding.SearchInputBinding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * WebHook设置
 */
class AssociationWebHookSettingViewModel : BaseViewModel<ViewContract<SearchInputBinding>>() {
    private var binding: SearchInputBinding? = null
    private var helper: ConfirmDialogHelper? = null
    /**
     * URL passed in. checkUnsaved compares the input against it to detect an edit.
     */
    private var webhookUrl: String? = null
    /**
     * Toolbar title, filled from the arguments and defaulting to empty.
     */
    private var title = ""

    @SuppressLint("StaticFieldLeak")
    private var titleView:View?=null

    override fun getLayoutId(): Int = R.layout.activity_association_webhook_setting
    override fun onFirstShow() {
        super.onFirstShow()

    }
    /**
     * Back does not finish on its own; checkUnsaved decides whether to ask before leaving.
     */
    override fun bindRootView(rootView: View?) {
        // The binding gets this model as searchViewModel, which is how layout expressions reach
        // onItemClick.
        binding = viewInterface.getBinding()
        binding?.searchViewModel=this
        val activity = viewInterface.getActivity()
        val toolbarHelper = ToolbarHelper(activity, binding?.divider as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(title)
        titleView = toolbarHelper.rightText
        if (titleView != null) {
            titleView?.visibility = View.VISIBLE
            (titleView as TextView?)!!.text = ResourceUtils.getString(R.string.rs10207)
            (titleView as TextView?)!!.setTextColor(getColor2(R.color.color_font_white))
            (titleView as TextView?)!!.setBackgroundResource(R.drawable.company_bg_1)
            (titleView as TextView?)!!.textSize = 15f
            (titleView as TextView?)!!.setPadding(
                SizeUtils.dp2px(17f),SizeUtils.dp2px(5f),
                SizeUtils.dp2px(17f),SizeUtils.dp2px(5f)
            )
            titleView?.setOnClickListener{  saveAndFinish() }
        }
        //设置不自动finish掉
        toolbarHelper.setFinishOnBack(false)
        toolbarHelper.backCallback = ToolbarHelper.ToolbarAction { checkUnsaved(true) }
        // initHelper must run before back can reach checkUnsaved, because otherwise no dialog can
        // be shown.
        initRightButton()
        initHelper()
        initData2()
        bindInputWatcher()
        showWebhookUrl()
    }


    fun onItemClick(v:View,id:Int){
        // Ids 3 and 4 come from the layout's click bindings: 3 opens the help page in the current
        // locale, 4 sends the URL to the server for a check while staying on this screen.
        if (id==3){
            val url = extraStringFormat(
                "https://www.help-portal.example/help/?lang=%s&isPrivacy=1&helpPlatform=14#/",
                LanguageUtils.getLanguageToApi()
            )
            val util = Bundle()
            util.putString("title", ResourceUtils.getString(R.string.rs10617))
            util.putString("url", url)
            util.putBoolean("isUseBlack", false)
            navigateTo(WebCommonActivity::class.java, false, util)
        }else if (id==4){
            postWebhook(extraGetViewText(binding?.searchInput))
        }
    }

    private fun getWebhookUrlText(): String? {
        return extraGetViewText(binding?.searchInput)
    }

    private fun bindInputWatcher() {
        addViewTextChangedListener(binding?.searchInput) {
            val text = extraGetViewText(binding?.searchInput)
            // The confirm button is enabled only while the input holds text.
            setViewEnabled(!text.isNullOrEmpty(), binding?.cancelText)
        }
    }

    private fun initHelper() {
        this.helper = ConfirmDialogHelper(context)
    }

    private fun initRightButton() {
    }

    /**
     * Sends the URL as a one-field JSON body to the inspect endpoint, with the loading view shown
     * until a callback runs. For example, an input of "abc" is sent as {"webhookUrl":"abc"}. Only
     * a toast reports the outcome, and nothing on the screen changes.
     */
    private fun postWebhook(url: String?) {
        showLoading()
        val params: HashMap<String, String> = HashMap<String, String>()
        // A null url is sent as the literal text "null", not as an empty value.
        params.put("webhookUrl", url.toString())

        val JSON = "application/json;charset=UTF-8".toMediaType()
        // Gson turns the map into a JSON object with the single key "webhookUrl".
        val body: RequestBody = Gson().toJson(params).toRequestBody(JSON)

        // Both callbacks end by hiding the loading view that was shown above.
        RetrofitProvider.getService()
            .inspectWebhook(body)
            .compose(
                RxTransformers.applySchedulers<BaseBean<String>>(
                    context
                )
            )
            .subscribe(object : NetworkObserver<BaseBean<String>>(context,false) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<String>?) {
                    // Code 0 counts as success; any other response shows the server's result text.
                    if (bean != null && bean.getCode() == 0) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10121))
                    } else {
                        ToastUtils.showShort(bean?.result.toString())
                    }
                    hideLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailure(errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                    hideLoading()
                }
            })
    }

    /**
     * Compares the input text with the URL that came in. If they differ and helper is null, no
     * dialog appears and the page stays open.
     */
    private fun checkUnsaved(showDialog: Boolean) {
        val webHookUrl = getWebhookUrlText()
        //无变化则直接返回
        if (this.webhookUrl == webHookUrl.toString()) {
            finishActivity()
            return
        }
        // Confirming returns the edited URL to the caller; declining leaves without returning
        // anything.
        this.helper?.showSureDialog(
                ResourceUtils.getString(R.string.tips),
                ResourceUtils.getString(R.string.rs10470),
                { saveAndFinish() },
                { finishActivity() })
    }

    private fun showWebhookUrl() {
        // Fills the input with the URL that came in. The watcher added in bindInputWatcher enables
        // the confirm button only while the input holds text.
        setViewText(binding?.searchInput, this.webhookUrl)
    }

    /**
     * This only hands the URL back to the caller; it does not send it to the server.
     */
    private fun saveAndFinish() {
        KeyboardUtils.hideSoftInput(viewInterface.getActivity())
        // Waits 50 ms after hiding the keyboard so it is gone before the activity finishes.
        ViewUtils.runDelayed(this, 50L){
            val url = getWebhookUrlText()
            val intent = Intent()
            intent.putExtra("data", url)
            // -1 is Activity.RESULT_OK; the caller reads the URL from "data", the same key used to
            // pass it in.
            viewInterface.getActivity().setResult(-1, intent)
            finishActivity()
        }
    }

    /**
     * webhookUrl stays null when "data" is missing, and title falls back to empty.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            this.webhookUrl = bundle.getString("data")
            this.title = bundle.getString("title", "")
        }
    }

    private fun initData2() {
    }

}
