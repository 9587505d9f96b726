/*
 * A reusable countdown that calls back on a Timer thread once per period with the remaining count,
 * and flags the final call when the count reaches zero. setMaxTime changes the start value for the
 * next countDown.
 */
package com.ww.tracknew.utils.bluetooth

import java.util.Timer
import java.util.TimerTask

class BlueToothTimerUtils {
    private var timer: Timer? = null
    private var maxTime = 5L
    private var count = 5L
    private var period = 1000L

    fun setMaxTime(time: Long, period: Long = 1000) {
        this.period = period
        this.maxTime = time
    }

    /**
     * With maxTime 3, the callbacks are (2,false), (1,false), then (0,true), after which the timer
     * stops. The first tick always waits 1000 ms, whatever the period.
     */
    fun countDown(result: (Long, Boolean) -> Unit) {
        if (timer == null) {
            count = maxTime
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    count--
                    if (count <= 0) {
                        result.invoke(count, true)
                        cancelCountDown()
                        return
                    }
                    result.invoke(count, false)
                }
            }, 1000, period)
        }
    }

    fun cancelCountDown() {
        // Zeroing count also means the next countDown starts again from maxTime.
        count = 0L
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }
}
