/*
 * Supplies a ParameterizedType built from a raw class and argument types, with no owner type.
 */
package com.ww.databaselibrary.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(raw:Class<*>, args:Array<Type>):ParameterizedType {

    private val raw = raw
    private val args = args


    override fun getActualTypeArguments(): Array<Type> {
        // Returns a copy so that callers cannot alter the stored arguments.
        return args.clone()
    }

    override fun getRawType(): Type {
       return raw
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
