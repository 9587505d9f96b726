/*
 * Callback that receives a single selected time as a Long value.
 */
package com.ww.datepicklibrary.interfaces

interface OnDateSelectListener {
    fun onSelectDate(timeMills: Long)
}
