/*
 * Lets an implementer report a layout resource id through getLayoutId.
 */
package com.ww.tracknew.baseviewmodel.activity

interface LayoutId{
    fun getLayoutId(): Int
}
