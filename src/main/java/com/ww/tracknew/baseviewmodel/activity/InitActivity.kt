/*
 * Declares setup steps for a screen: utilities, views, data loading and listeners.
 */
package com.ww.tracknew.baseviewmodel.activity

interface InitActivity {
    /**
     * 初始化工具类
     */
    fun initUtils()

    /**
     * 初始化View
     */
    fun initView()

    /**
     * 加载数据
     */
    fun initData()

    /**
     * 监听
     */
    fun initListener()
}
