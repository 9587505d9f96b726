/*
 * Callback that receives the integer index of a selection.
 */
package com.ww.datepicklibrary.interfaces

interface OnQuicklyTabChangedListener {
    fun selectIndex(index: Int)
}
