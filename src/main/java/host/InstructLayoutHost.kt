/*
 * Implementers inflate the given layout id as their content; the callback is optional and defaults
 * to null.
 */
package host

import com.ww.instructlibrary.v3.view.InstructView

/**
 * A view whose whole content is one layout it can swap; the callback sees the bound views first.
 */
interface InstructLayoutHost {
    fun inflateLayout(layoutId: Int, initCallback: ((InstructView.ViewRefs) -> Unit)? = null)
}
