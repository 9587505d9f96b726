/*
 * Abstract base fragment that serves as the ViewContract for a BaseViewModel and inflates that
 * view model's data-binding layout. onCreateView stores the inflater and container. getBinding
 * then lazily inflates the layout id the view model exposes and returns its root. The view model
 * comes once from createViewModel and is cached, and setupContext attaches the fragment to it.
 * Resume, pause, stop and destroy are passed to the view model, and resumedOnce records whether
 * the fragment has been resumed while visible.
 */
package com.ww.tracknew.baseviewmodel.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.util.ContextHelper

abstract class ViewModelFragment<T : ViewDataBinding, B : BaseViewModel<ViewContract<T>>>() :
    AppBaseFragment(), ViewContract<T> {

    /**
     * Set to true only on a resume while the fragment is not hidden, and reset to false in
     * onDestroy.
     */
    private var resumedOnce = false // 标记碎片是否已显示过
    /**
     * Assigned in onCreateView. bindingLazy reads it, so calling getBinding before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutInflater: LayoutInflater // 布局填充器
    private var container: ViewGroup? = null // 父容器视图组

    private val viewModelLazy = lazy { createViewModel() }


    /**
     * 设置 Context 并关联 ViewModel
     */
    override fun setupContext() {
        ContextHelper.setContext(getHostActivity())
        getViewModel().attachView(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both fields must be stored before getBinding below, because inflating the binding reads
        // them. The binding is lazy, so a later onCreateView on the same instance returns the
        // first root again.
        this.layoutInflater = inflater
        this.container = container
        super.onCreateView(inflater, container, savedInstanceState)
        return getBinding().root
    }


    abstract fun createViewModel(): B

    /**
     * 获取关联的 ViewModel 实例
     */
    fun getViewModel(): B {
        return viewModelLazy.value
    }

    /**
     * 通过 ViewModelProvider 获取或创建 ViewModel 实例
     */
    fun <VM : ViewModel> obtainViewModel(modelClass: Class<VM>): VM {
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * 碎片是否已显示过
     */
    fun isResumedOnce(): Boolean {
        return resumedOnce
    }


    /**
     * requireContext throws IllegalStateException when the fragment is not attached. Once it
     * succeeds, that context is kept for the fragment's life.
     */
    private val contextLazy = lazy { requireContext() }

    override fun getViewContext(): Context {
        return contextLazy.value
    }

    /**
     * 在碎片销毁时调用，重置显示状态并通知 ViewModel
     */
    override fun onDestroy() {
        resumedOnce = false
        getViewModel().onFirstShow()
        super.onDestroy()
    }

    override fun initView() {

    }

    /**
     * 在碎片暂停时调用，通知 ViewModel
     */
    override fun onPause() {
        super.onPause()
        getViewModel().onRefreshData()
    }

    /**
     * 在碎片恢复时调用，用于标记已显示
     */
    override fun onResume() {
        super.onResume()
        // Example: a fragment added hidden resumes with resumedOnce still false, and a later
        // resume while shown sets it to true. onPageShow below runs on every resume either way.
        if (!resumedOnce) {
            if (!isHidden) {
                resumedOnce = true
            }
        }
        getViewModel().onPageShow()
    }

    /**
     * 在碎片停止时调用，通知 ViewModel 页面隐藏
     */
    override fun onStop() {
        super.onStop()
        getViewModel().onPageHide()
    }

    override fun onFirstShow() {

    }

    override fun onRefreshData() {

    }


    /**
     * The cast throws if context is null or the host is not an AppCompatActivity. After the first
     * successful call the activity is cached.
     */
    private val activityLazy = lazy { context as AppCompatActivity }

    /**
     * 获取关联的 Activity 实例
     */
    override fun getHostActivity(): AppCompatActivity {
        return activityLazy.value
    }

    private val childFragmentManagerLazy = lazy { childFragmentManager }

    /**
     * 获取子级 FragmentManager 实例
     */
    override fun getViewFragmentManager(): FragmentManager {
        return childFragmentManagerLazy.value
    }

    /**
     * 获取当前碎片实例
     */
    override fun getFragment(): Fragment {
        return this
    }

    private val bindingLazy = lazy {

        // attachToRoot is false, so the root comes back unattached and the fragment manager adds
        // it to container itself.
        DataBindingUtil.inflate<T>(layoutInflater, getViewModel().layoutId, container, false)
    }

    /**
     * 获取关联的 ViewDataBinding 实例
     */
    override fun getBinding(): T {
        return bindingLazy.value
    }
}
