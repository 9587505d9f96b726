/*
 * Base view model for data-bound screens. attach connects it to a ViewInterface that supplies the
 * context, activity and binding, and most other methods read those through viewIF or mContext, so
 * attach must run first or the lateinit fields throw. attach binds this object into the layout and
 * creates the loading dialog, then calls onViewAttached and resetAppbar for subclasses. Loading
 * indicators go through LoadingHelper under loadingTag, and navigation goes through ArouterUtils
 * or plain intents. The toolbar and status bar are styled from a ToolBarConfig, which is kept so
 * it can be applied again later.
 */
package com.ww.tracknew.baseviewmodel.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel

import com.ixbevel.dialoglibrary.LoadingDialogUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.utils.loading.LoadingHelper
import com.ww.baselibrary.uitls.ArouterUtils
import com.ww.baselibrary.widget.MineToolBar
import com.ww.baselibrary.widget.toolbar.ToolBarConfig
import com.ww.track.R
import com.ww.track.aop.annotation.PermissionCanceled
import com.ww.track.aop.annotation.PermissionDenied
import com.ww.track.aop.permission.bean.CancelInfo
import com.ww.track.aop.permission.bean.DenyInfo
import com.ww.tracknew.baseviewmodel.resouce.RefreshLayoutHelper
import com.ww.tracknew.baseviewmodel.resouce.RefreshLayoutInterface
import com.ww.tracknew.baseviewmodel.resouce.ResourcesDelegate
import com.ww.tracknew.baseviewmodel.resouce.ResourcesHelper
import com.ww.tracknew.utils.CurrentAppResUtils

/**
 * - 描述 封装ViewModel中使用到的共性处理
 *  V 界面管理对象
 */
abstract class AppViewModel<V : ViewInterface<*>> : ViewModel(), LayoutId, LifeCycle,
    ResourcesDelegate by ResourcesHelper,
    RefreshLayoutInterface by RefreshLayoutHelper() {
    /**
     * 界面管理
     */
    lateinit var viewIF: V
    protected lateinit var mContext: Context

    private var toolBarConfig: ToolBarConfig? = null

    private var resource: ResourcesHelper? = null

    /**
     * 加载对话框
     */
    protected var loadingDialogUtils: LoadingDialogUtils? = null

    /**
     * Computed once from this instance's toString(), so the show, page-visibility and dismiss
     * calls from one view model all address the same LoadingHelper entry.
     */
    val loadingTag = this.toString()

    @Suppress("UNCHECKED_CAST")
    open fun attach(viewInterface: ViewInterface<*>) {
        // The cast is unchecked under type erasure, so a ViewInterface of the wrong type fails
        // only where a V-specific member is later used.
        viewIF = viewInterface as V
        mContext = viewIF.mContext
        // data binding variable id under which this view model is bound
        viewIF.binding.setVariable(3, this)
        // Runs the bindings now, so the views already show this view model's values when
        // onViewAttached runs.
        viewIF.binding.executePendingBindings()
        // Initialised before the subclass hooks below, which may look up strings through
        // CurrentAppResUtils.
        CurrentAppResUtils.init(mContext)
        loadingDialogUtils = LoadingDialogUtils(viewIF.mContext)
        onViewAttached(viewIF.binding.root)
        resetAppbar()
    }

    @Deprecated("showDelay()", replaceWith = ReplaceWith("showDelay()"))
    protected fun show() {
        loadingDialogUtils?.show()
    }

    fun setLoadingPageVisible(isShow: Boolean) {
        LoadingHelper.instance.setPageVisible(loadingTag, isShow)
    }

    protected fun showLoadingDelay() {
        LoadingHelper.instance.showLoading(mContext, loadingTag)
    }

    fun showLoadingDelayQuick() {
        LoadingHelper.instance.showLoadingDelayQuickly(mContext, loadingTag)
    }

    fun hideLoading() {
        LoadingHelper.instance.dismissLoading(loadingTag)
    }

    @Deprecated("dismissDelay()", replaceWith = ReplaceWith("dismissDelay()"))
    protected fun dismiss() {
        loadingDialogUtils?.dismiss()
    }

    /**
     * 路由 采用ARouter 进行跳转 type  实现startActivityForResult
     */
    protected fun jump2next(path: String, bundle: Bundle? = null, req: Int) {
        ArouterUtils.instance.navigation(viewIF.mContext, path, bundle, req)
    }

    /**
     * 路由 采用ARouter 进行跳转
     */
    open fun jump2next(path: String, bundle: Bundle? = null) {
        ArouterUtils.instance.navigation(viewIF.mContext, path, bundle)
    }

    /**
     * 路由带标记 采用ARouter 进行跳转
     */
    protected fun jump2nextClearTop(path: String, bundle: Bundle? = null) {
        ArouterUtils.instance.navigationWithClearTop(viewIF.mContext, path, bundle)
    }

    /**
     * 标题驾 数据结合
     */
    protected fun setTitleBarStyle(
        toolBarConfig: ToolBarConfig?,
        baseToolbar: MineToolBar?
    ): MineToolBar? {
        // Stored even when null; the no-argument setStatusBar applies it again later, and does
        // nothing after a null config.
        this.toolBarConfig = toolBarConfig
        return toolBarConfig?.let {
            baseToolbar?.setLeftIcon(it.finishIcon)?.setLeftVisibility(
                if (it.finishVisiable) View.VISIBLE else View.GONE
            )?.setTitleText(it.titleTxtColor, it.titleTxt)
                ?.adjustTopMargin(it.setFitsSystemWindows)?.setRightClickListener(
                    it.barRightClickListener
                )?.setRightText(
                    it.barRightTextColor,
                    it.barRightText, it.barRightTextVisiable
                )?.setRightTextSize(it.barRightTextSize)
                ?.setBackgroundColor(getColor(it.toolbarBg))
            // The status bar is still styled when baseToolbar is null, because only the toolbar
            // chain is skipped; with a null config neither is touched and the toolbar is returned
            // as given.
            setStatusBar(
                it.statusBarColor,
                it.statusBarColorChange,
                it.statusBarWordColorChange
            )
            baseToolbar
        } ?: baseToolbar
    }

    open fun getStatusBarHeight(): Float {
        var result = 0F
        val resources = viewIF.mContext.resources
        // Reads the platform dimension named status_bar_height in pixels; if the lookup finds no
        // id, the result stays 0.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimension(resourceId)
        }
        return result
    }

    /**
     * 入侵式状态栏
     */
    protected open fun setFitsSystemWindows(fitsSystemWindows: Boolean) {
        val content = viewIF.mActivity.findViewById<ViewGroup>(R.id.content)!!
        // Only the true case adds padding; false leaves any padding already set, so it does not
        // undo an earlier true call.
        if (fitsSystemWindows) {
            content.setPadding(0, getStatusBarHeight().toInt(), 0, 0)
        }
    }

    protected fun setStatusBar() {
        this.toolBarConfig?.let {
            setStatusBar(
                it.statusBarColor,
                it.statusBarColorChange,
                it.statusBarWordColorChange
            )
        }
    }

    /**
     * 设置状态栏
     */
    protected open fun setStatusBar(
        colorStatusBar: Int,
        useThemestatusBarColor: Boolean,
        useStatusBarColor: Boolean
    ) {
        val window = viewIF.mActivity.window
        val resources = viewIF.mActivity.resources

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draws content behind the status bar. colorStatusBar is a color resource id, and when
            // the theme color is not used the bar becomes fully transparent.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 与setFitsSystemWindows(false)配合使用
            if (useThemestatusBarColor)
                window.statusBarColor = resources.getColor(colorStatusBar)
            else
                window.statusBarColor = 0
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.attributes.flags =
                window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useStatusBarColor)
                // Assigns the whole flag set, a light status bar for dark icons plus a full-screen
                // layout, replacing the value set above.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    protected fun finish() {
        viewIF.mActivity.finish()
    }

    /**
     * Empty hook called last in attach, for subclasses to set up their toolbar.
     */
    open fun resetAppbar() {

    }

    /**
     * 复制文本
     */
    open fun copyText(str: String) {
        ClipboardUtils.copyText(str)
        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
    }

    /**
     * 启动新Activity
     */
    open fun moveTo(clazz: Class<*>, isFinish: Boolean, bundle: Bundle? = null) {
        val intent = Intent(viewIF.mActivity as Context, clazz)
        bundle?.let { intent.putExtras(bundle) }
        viewIF.mActivity.startActivity(intent)
        // Finishing comes after startActivity, so the new screen has already been requested when
        // this one closes.
        if (isFinish) {
            viewIF.mActivity.finish()
        }
    }

    /**
     * 回调处理
     */
    open fun moveTo(
        clazz: Class<*>,
        bundle: Bundle? = null,
        registerForActivityResult: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(viewIF.mActivity as Context, clazz)
        bundle?.let { intent.putExtras(bundle) }
        // With a null launcher no activity is started; the result arrives through the launcher's
        // own callback.
        registerForActivityResult?.launch(intent)
    }

    /**
     * Marked for the permission handling's denied case; this method and cancel show the same toast
     * and read mContext, so both rely on attach having run.
     */
    @PermissionDenied
    fun denied(denyInfo: DenyInfo) {
        ToastUtils.showShort(mContext.getString(R.string.rs10098))
    }

    @PermissionCanceled
    fun cancel(cancelInfo: CancelInfo) {
        ToastUtils.showShort(mContext.getString(R.string.rs10098))
    }

    /**
     * Called by attach after binding and before resetAppbar, with the binding's root view.
     */
    abstract fun onViewAttached(view: View)

    open fun onDestroy() {

    }

    open fun onStop() {

    }

    open fun onPause() {

    }

    override fun onResume() {
    }
}
