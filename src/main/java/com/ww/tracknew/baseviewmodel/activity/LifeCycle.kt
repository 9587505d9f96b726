package com.ww.tracknew.baseviewmodel.activity

/**
 * - 描述 activity 生命周期
 */
interface LifeCycle {
    /**
     * Called when the screen resumes; AppViewModel has an empty default.
     */
    fun onResume()
}
