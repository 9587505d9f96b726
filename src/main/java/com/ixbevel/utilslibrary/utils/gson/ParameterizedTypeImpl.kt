/*
 * Describes a generic type such as List<User> at runtime by pairing a raw class with its type
 * arguments, for reflection-based readers such as Gson.
 */
package com.ixbevel.utilslibrary.utils.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(raw: Class<*>, args: Array<Type>) : ParameterizedType {
    private val args: Array<Type>
    private val raw: Class<*>

    init {
        this.raw = raw
        this.args = args
    }

    override fun getActualTypeArguments(): Array<Type> {
        // Returns a copy so callers cannot change the stored arguments.
        return args.clone()
    }

    override fun getRawType(): Type? {
        return raw
    }

    override fun getOwnerType(): Type? {
        // A null owner marks a top-level type, not a nested one.
        return null
    }
}
