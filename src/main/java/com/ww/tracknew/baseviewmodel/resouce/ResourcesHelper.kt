/*
 * Answers color look-ups from CurrentAppResUtils, giving 0 when that returns null.
 */
package com.ww.tracknew.baseviewmodel.resouce

import com.ww.tracknew.utils.CurrentAppResUtils

/**
 * Reads resources through the Context given to CurrentAppResUtils.init; 0 before that.
 */
object ResourcesHelper : ResourcesDelegate {
    override fun getColor(id: Int): Int = CurrentAppResUtils.getColor(id) ?: 0
}
