/*
 * Integer codes for the five instruction categories, numbered 0 to 4.
 */
package com.ww.instructlibrary.v3.const_

object ConstInstructType {

    const val TYPE_QUICK = 0

    const val TYPE_SETTING = 1

    const val TYPE_CONTROL= 2

    const val TYPE_QUERY = 3

    const val TYPE_CUSTOMER = 4

}
