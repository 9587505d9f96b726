/*
 * Runs the control-bar fades and the loading spin with fixed timings: each fade takes 200 ms and
 * one spin turn takes 1000 ms. Every function returns at once on a null view.
 */
package anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Small view animations of the video controls: fading a control bar (and the views that go with
 * it) in and out, and spinning the loading indicator.
 */
object AnimUtils {
    private const val DURATION = 200L

    /** Fades the view out and hides it; the linked views are hidden with it. */
    @JvmStatic
    fun hideWithAnim(view: View?, linked: List<View?>) {
        view ?: return
        view.animate().alpha(0f).setDuration(DURATION).withEndAction {
            view.visibility = View.GONE
            // Alpha goes back to 1 after hiding, so a view later made visible without showWithAnim
            // is not left transparent.
            view.alpha = 1f
        }.start()
        // Linked views are hidden at once, not faded, so they vanish before the main view's 200 ms
        // fade ends.
        linked.forEach { it?.visibility = View.GONE }
    }

    /** Shows the view with a fade in; the linked views are shown with it. */
    @JvmStatic
    fun showWithAnim(view: View?, linked: List<View?>) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
        linked.forEach { it?.visibility = View.VISIBLE }
    }

    /** Shows the loading view and spins it until stopLoadingAnim. */
    @JvmStatic
    fun startLoadingAnim(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        // A pivot of 0.5 relative to self spins the view about its own centre. With a linear
        // interpolator and infinite repeats, the speed stays even until clearAnimation.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000L
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }

    /** Stops the spin and hides the loading view. */
    @JvmStatic
    fun stopLoadingAnim(view: View?) {
        view ?: return
        view.clearAnimation()
        view.visibility = View.GONE
    }
}
