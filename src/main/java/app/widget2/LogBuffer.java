/*
 * Keeps one process-wide debug text buffer and one shared countdown. log always forwards to
 * LogUtils and marks the buffer changed, but appends a "-"-prefixed line only while debug is on;
 * readers poll isWritten and take the text with readBuffer, which clears the flag.
 */
package app.widget2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.logging.LogUtils;

public final class LogBuffer {
    public static final LogBuffer INSTANCE = new LogBuffer();
    public static boolean debug;
    public static final CountdownTimer countdown = new CountdownTimer();
    public static StringBuilder sb = new StringBuilder();
    /** Set when the buffer is changed, reset when it is read. */
    public static boolean written;

    public final void clear() {
        written = true;
        StringsKt.clear(sb);
    }

    public final void log(String tag, String message, String content) {
        written = true;
        LogUtils.log(tag, message);
        if (!debug) {
            return;
        }
        INSTANCE.trimBuffer();
        StringBuilder builder = sb;
        builder.append("-");
        builder.append(content).append('\n');
    }

    public final void setDebug(boolean enabled) {
        debug = enabled;
    }

    public final String readBuffer() {
        written = false;
        String text = sb.toString();
        return text;
    }

    public final boolean isWritten() {
        return written;
    }

    public final void trimBuffer() {
        // At 500 lines or more the whole buffer is emptied, not trimmed line by line.
        if (StringsKt.lines(sb).size() >= 500) {
            StringsKt.clear(sb);
        }
    }

    public final void stopCountdown() {
        countdown.stop();
    }

    public final void startCountdown(final Function2<? super Long, ? super Boolean, Unit> result) {
        CountdownTimer countdownTimer = countdown;
        // Long.MAX_VALUE keeps 500 ms ticks going in practice until stopCountdown; while already
        // running, start ignores the new callback.
        countdownTimer.configure(Long.MAX_VALUE, 500);
        Function2<? super Long, ? super Boolean, Unit> callback = new ResultCallback(result);
        countdownTimer.start(callback);
    }
}
