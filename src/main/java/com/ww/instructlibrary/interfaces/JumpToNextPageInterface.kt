/*
 * Declares two calls that take a Bundle and an int type defaulting to 0.
 */
package com.ww.instructlibrary.interfaces

import android.os.Bundle

/**
 * 跳转界面相关的接口
 */
interface JumpToNextPageInterface {

    fun toNextPage(intent: Bundle, type: Int = 0)

    fun customInstruct(intent: Bundle, type: Int = 0)

}
