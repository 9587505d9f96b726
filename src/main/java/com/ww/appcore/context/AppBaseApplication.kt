/*
 * Runs registered startup initializers for the application. The init block calls
 * applicationInitializer during construction, so a subclass override can register initializers
 * before onCreate. onCreate then sets App and runs the main set once. The delayed set runs only
 * when other code calls callApplicationInitializerDelayed, and it also runs once. Each set runs in
 * the order its keys were first added.
 */
package com.ww.appcore.context

import android.app.Application
import android.util.Log
import com.ixbevel.utilslibrary.context.ApplicationInitializer

open class AppBaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
         */
        lateinit var App: AppBaseApplication
    }

    /**
     * These flags make each pass run once, even if it is called again.
     */
    private var isInit = false
    private var isInitDelay = false

    /**
     * 应用初始化器集合
     */
    private val initializerMap by lazy { LinkedHashMap<String, ApplicationInitializer>() }
    private val initializerMapDelayed by lazy { LinkedHashMap<String, ApplicationInitializer>() }

    /**
     * The maps are declared above, so they already exist here. Subclass properties, however, are
     * not yet initialized when the override runs.
     */
    init {
        // 预加载,必须在onCreate中在调用应用初始化函数之前
        applicationInitializer()
    }

    override fun onCreate() {
        // 需要在super.onCreate()前调用
        App = this
        super.onCreate()
        // 调用应用初始化
        callApplicationInitializer()
    }

    private fun callApplicationInitializer() {
        if (isInit) {
            return
        }
        isInit = true
        // Loops over a copy of the entries, so an initializer that adds or removes entries does
        // not break the loop. Every key is first logged at error level.
        for ((key, value) in ArrayList(
            ArrayList<Map.Entry<String, ApplicationInitializer>>(
                initializerMap.entries.also {
                    it.forEach {
                        Log.e("TAG", "callApplicationInitializer: " + it.key)
                    }
                })
        )) {

            value.initialize(this)
        }
    }

    fun callApplicationInitializerDelayed() {
        if (isInitDelay) {
            return
        }
        isInitDelay = true
        // Same one-shot, copy-then-run handling as the main pass, for the delayed map.
        for ((key, value) in ArrayList(
            ArrayList<Map.Entry<String, ApplicationInitializer>>(
                initializerMapDelayed.entries.also {
                    it.forEach {
                        Log.e("TAG", "callApplicationInitializerDelayed: " + it.key)
                    }
                })
        )) {

            value.initialize(this)
        }
    }

    /**
     * 添加初始化器
     * @param pair Pair<String,ApplicationInitializer>
     * @param pair String 初始化器的键
     * @param pair ApplicationInitializer 具体初始化器对象
     */
    protected fun addInitializer(pair: Pair<String, ApplicationInitializer>) {
        // Reusing a key replaces the earlier initializer but keeps the key's original place in the
        // run order.
        initializerMap[pair.first] = pair.second
    }

    protected fun addInitializerDelayed(pair: Pair<String, ApplicationInitializer>) {
        initializerMapDelayed[pair.first] = pair.second
    }

    /**
     * 删除初始化器
     * @param initializerKey String 初始化器的键
     */
    protected fun removeInitializer(initializerKey: String) {
        // Removes only from the main map, so an entry added by addInitializerDelayed still runs in
        // the delayed pass.
        initializerMap.remove(initializerKey)
    }

    /**
     * 应用初始化器初始化，子类重写该方法可以注册初始化器
     */
    protected open fun applicationInitializer() {

    }

    fun getMStringRes(id: Int): String {
        // Reads through the App instance, so it works only after onCreate has set it.
        return App.resources.getString(id)

    }
}
