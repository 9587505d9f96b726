/*
 * Runs a countdown on a java.util.Timer thread and reports each tick to a callback. configure sets
 * the start value and period, start resets remaining and schedules the task, and each tick lowers
 * remaining by one until it reaches zero.
 */
package app.widget2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
    /**
     * Non-null only while a countdown runs; start uses it to ignore repeat calls.
     */
    public Timer timer;
    public long startValue = 5;
    public long remaining = 5;
    public long periodMs = 1000;

    public CountdownTimer() {
    }

    public final void configure(long startValue, long periodMs) {
        this.startValue = startValue;
        this.periodMs = periodMs;
    }

    public final void start(Function2<? super Long, ? super Boolean, Unit> result) {
        if (this.timer == null) {
            this.remaining = this.startValue;
            this.timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                // Counts down by one each period and reports whether the end was reached.
                @Override
                public void run() {
                    CountdownTimer countdownTimer = CountdownTimer.this;
                    access$setRemaining$p(countdownTimer, access$getRemaining$p(countdownTimer) + -1);
                    // With startValue 5 the callback sees 4, 3, 2, 1 with false, then 0 with true
                    // before the timer is cancelled.
                    if (access$getRemaining$p(countdownTimer) <= 0) {
                        result.invoke(Long.valueOf(access$getRemaining$p(countdownTimer)), Boolean.valueOf(true));
                        countdownTimer.stop();
                        return;
                    }
                    result.invoke(Long.valueOf(access$getRemaining$p(countdownTimer)), Boolean.valueOf(false));
                }
            };
            Timer timer = this.timer;
            if (timer != null) {
                // The first tick always comes after 1000 ms, whatever periodMs is; later ticks
                // come every periodMs.
                timer.schedule(timerTask, 1000L, this.periodMs);
            }
        }
    }

    public final void stop() {
        // Zeroing remaining here means a stopped timer reads as finished until the next start.
        this.remaining = 0;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    public static final long access$getRemaining$p(CountdownTimer countdownTimer) {
        return countdownTimer.remaining;
    }

    public static final void access$setRemaining$p(CountdownTimer countdownTimer, long value) {
        countdownTimer.remaining = value;
    }
}
