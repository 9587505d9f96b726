/*
 * Callback that receives a chosen range as start and end values.
 */
package com.ww.datepicklibrary.interfaces

interface OnQuickSelecListener {
    fun select(startTime: Long, endTime: Long)
}
