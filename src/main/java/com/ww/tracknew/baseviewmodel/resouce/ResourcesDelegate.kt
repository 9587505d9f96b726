/*
 * Lets a view model get colors without holding a Context.
 */
package com.ww.tracknew.baseviewmodel.resouce

/**
 * Resource look-ups a view model makes without holding a Context.
 */
interface ResourcesDelegate {
    fun getColor(id: Int): Int
}
