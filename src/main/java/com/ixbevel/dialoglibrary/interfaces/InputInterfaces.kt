/*
 * Callback that receives any number of strings and returns nothing.
 */
package com.ixbevel.dialoglibrary.interfaces

interface InputInterfaces {
    fun result(vararg values:String)
}
