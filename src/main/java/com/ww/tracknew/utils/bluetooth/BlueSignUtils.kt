/*
 * Maps a Bluetooth signal strength reading to a bar level (1 to 4) or the matching icon, and
 * starts an endless spin on a loading image.
 */
package com.ww.tracknew.utils.bluetooth

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.ww.track.R

object BlueSignUtils {
    /**
     * 加载中标志
     */
    fun loading(imageView: ImageView?) {
        // Pivots at 0.5 of the view's own width and height, so the image turns about its centre.
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        // -1 is Animation.INFINITE, so the spin lasts until clearAnimation is called, as
        // BlueToothDialogHelper does once text arrives.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        imageView?.startAnimation(rotateAnimation)
    }

    /**
     * Any rssi at or below -85 gives the one-bar icon; -84..-75 gives two bars, -74..-65 three,
     * and above -65 four. For example, -80 returns icon_ww_blue_sign_2.
     */
    fun getIcon(rssi: Int): Int {
        return if (rssi <= -105) {
            R.mipmap.icon_ww_blue_sign_1
        } else if (rssi > -105 && rssi <= -85) {
            R.mipmap.icon_ww_blue_sign_1
        } else if (rssi > -85 && rssi <= -75) {
            R.mipmap.icon_ww_blue_sign_2
        } else if (rssi > -75 && rssi <= -65) {
            R.mipmap.icon_ww_blue_sign_3
        } else {
            R.mipmap.icon_ww_blue_sign_4
        }
    }

    /**
     * Uses the same bands as getIcon, so a level and its icon agree; for example, -70 gives 3.
     */
    fun getLevel(rssi: Int): Int {
        return if (rssi <= -105) {
            1
        } else if (rssi > -105 && rssi <= -85) {
            1
        } else if (rssi > -85 && rssi <= -75) {
            2
        } else if (rssi > -75 && rssi <= -65) {
            3
        } else {
            4
        }
    }
}
