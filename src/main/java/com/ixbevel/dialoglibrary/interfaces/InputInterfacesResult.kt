/*
 * Callback that receives any number of strings and returns a Boolean.
 */
package com.ixbevel.dialoglibrary.interfaces

interface InputInterfacesResult {
    fun result(vararg values:String):Boolean
}
