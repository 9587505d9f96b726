/*
 * Base class for the three outcomes of a permission request: granted, denied with the request code
 * and refused permissions, or cancelled.
 */
package com.ww.track.aop.permission.callback

abstract class PermissionCallback {
    abstract fun ganted()
    abstract fun denied(requestCode: Int,denyList : List<String>)
    abstract fun cancel()
}
