/*
 * Pairs each new initializer with the creator's runtime class name; the no-argument create passes
 * an empty parameter map.
 */
package com.ixbevel.utilslibrary.context

interface ApplicationInitializerCreator<T : ApplicationInitializer> {

    fun create(): Pair<String,T> {
        return create(mapOf<String,Any?>())
    }

     fun create(parameter: Map<String, Any?>): Pair<String,T>{
        return Pair(javaClass.name,createInitializer(parameter))
    }

    fun createInitializer(parameter: Map<String, Any?>): T

}
