/*
 * Abstract base activity that serves as the ViewContract for a BaseViewModel and hosts that view
 * model's data-binding layout. The subclass builds the view model in createViewModel. That call
 * runs once, on the first getViewModel, and its result is cached. The binding reads its layout id
 * from that view model, so the first getBinding also creates the view model and sets the content
 * view. initView attaches the activity to the view model, and the lifecycle overrides pass page
 * show and hide and analytics switching to it.
 */
package com.ww.tracknew.baseviewmodel.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.tracknew.utils.ResourceUtils
import app.util.ContextHelper

abstract class ViewModelActivity<T : ViewDataBinding, B : BaseViewModel<ViewContract<T>>> :
    AppBaseActivity(), ViewContract<T> {
    private val tag = this.toString()
    private val viewModelLazy = lazy {
        createViewModel()
    }
    private val activityLazy = lazy {
        this
    }

    private val activityRefLazy = lazy {
        this
    }

    private val fragmentManagerLazy = lazy {

        supportFragmentManager
    }


    private val bindingLazy = lazy {

        // setContentView inflates the layout and installs it as this activity's content. Because
        // it is lazy, this runs only on the first getBinding call, and later calls return the same
        // binding.
        DataBindingUtil.setContentView<T>(this, getViewModel().layoutId)
    }

    // 抽象方法，用于创建 ViewModel 实例
    abstract fun createViewModel(): B

    // 初始化 Context
    override fun setupContext() {
        ContextHelper.setContext(getViewContext())
    }

    // 获取当前 Context 实例
    override fun getViewContext(): Context {
        return activityLazy.value
    }

    override fun getHostActivity(): AppCompatActivity {
        return activityRefLazy.value
    }

    // 延迟加载 ViewModel 实例
    fun getViewModel(): B {
        return viewModelLazy.value
    }

    // 初始化方法，在这里进行 ViewModel 的关联等操作
    override fun initView() {
        ResourceUtils.init(this@ViewModelActivity)
        getViewModel().attachView(this)

    }

    // 通过 ViewModelProvider 获取 ViewModel 实例
    fun <VM : ViewModel> obtainViewModel(modelClass: Class<VM>): VM {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same instance while the activity's view model store lives.
        return ViewModelProvider(this).get(modelClass)
    }

    // 获取 FragmentManager 实例
    override fun getViewFragmentManager(): FragmentManager {
        return fragmentManagerLazy.value
    }

    // 可在子类中重写
    override fun onFirstShow() {}

    // 可在子类中重写
    override fun onRefreshData() {}

    // Fragment 不适用的方法，仅为了满足接口要求
    override fun getFragment(): Fragment {
        TODO("Not yet implemented")
    }

    // Activity 销毁时的回调
    override fun onDestroy() {
        getViewModel().onFirstShow()
        super.onDestroy()
    }

    // Activity 暂停时的回调
    override fun onPause() {
        getViewModel().onRefreshData()
        // Analytics go off before super.onPause and back on after super.onResume, so they are
        // enabled only while the activity is resumed.
        getViewModel().setAnalyticsEnabled(false)
        super.onPause()
    }


    // Activity 恢复时的回调
    override fun onResume() {
        super.onResume()
        getViewModel().onPageShow()
        getViewModel().setAnalyticsEnabled(true)

    }

    // Activity 停止时的回调
    override fun onStop() {
        getViewModel().onPageHide()
        super.onStop()

    }

    // 获取 ViewDataBinding 实例
    override fun getBinding(): T {
        return bindingLazy.value
    }

}
