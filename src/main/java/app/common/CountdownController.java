/*
 * Wraps an Android CountDownTimer and reports each tick to a callback as whole seconds remaining
 * plus a finished flag. startTimer only builds the timer, and it does not run until restartTimer
 * cancels any run in progress and starts it. So startTimer must be called before restartTimer, or
 * nothing happens.
 */
package app.common;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownController {
    public CountDownTimer timer = null;

    /**
     * Replaces the timer reference without cancelling the old one. A timer that is already running
     * keeps firing its own callback.
     */
    public final void startTimer(long millisInFuture, long countDownInterval, Function2<? super Integer, ? super Boolean, Unit> result) {
        this.timer = new TickCountDownTimer(millisInFuture, countDownInterval, result);
    }

    public final void startTimerWithSecondTicks(long millisInFuture, Function2<? super Integer, ? super Boolean, Unit> result) {
        this.startTimer(millisInFuture, 1000L, result);
    }

    /**
     * Cancelling before start makes a second call restart the count from the full duration instead
     * of running two countdowns at once.
     */
    public final void restartTimer() {
        CountDownTimer current = this.timer;
        if (current != null) {
            current.cancel();
        }

        current = this.timer;
        if (current != null) {
            current.start();
        }
    }

    private static final class TickCountDownTimer extends CountDownTimer {
        private final Function2<Integer, Boolean, Unit> callback;

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 2500 ms left reports 2 and 999 ms reports 0
            // with finished true. Because of that, a final tick and onFinish can both report (0,
            // true).
            int second = (int)(millisUntilFinished / (long)1000);
            Log.e("TAG", "onFinish: " + second);
            this.callback.invoke(second, second == 0);
        }

        @Override
        public void onFinish() {
            Log.e("TAG", "onFinish: ");
            // Always reports zero and finished, whatever the last tick showed.
            this.callback.invoke(0, true);
        }

        TickCountDownTimer(long millisInFuture, long countDownInterval, Function2<? super Integer, ? super Boolean, Unit> callback) {
            super(millisInFuture, countDownInterval);
            this.callback = (Function2<Integer, Boolean, Unit>) callback;
        }
    }
}
