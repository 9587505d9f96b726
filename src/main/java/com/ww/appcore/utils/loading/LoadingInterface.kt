/*
 * Contract for showing loading with optional text and ending it with a success flag.
 */
package com.ww.appcore.utils.loading

interface LoadingInterface {
    fun showLoading(msg: String? = null)
    fun dismissLoading(isSuccess: Boolean = true, msg: String? = null)
}
