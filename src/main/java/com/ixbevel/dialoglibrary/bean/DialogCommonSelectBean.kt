/*
 * Wraps a selectable payload with an id and a name, which are copied into key and value at
 * construction.
 */
package com.ixbevel.dialoglibrary.bean

class DialogCommonSelectBean<T>(var t: T?, var id: String?, var name: String?) {

    var select = false
    var key = id
    var value = name

    constructor(k: String?) : this(null, null, k)

    constructor(t: T?, name: String?) : this(t, null, name)
}
