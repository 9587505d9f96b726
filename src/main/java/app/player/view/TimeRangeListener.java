/*
 * Takes a time range through setTime and exposes a callback with start, end and a flag.
 * DefaultImpls is the Kotlin default-argument bridge for setTime.
 */
package app.player.view;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public interface TimeRangeListener {

    void setCallback(Function3<? super Long, ? super Long, ? super Boolean, Unit> function3);

    final class DefaultImpls {
        // 带默认参数的调用：mask 第 3 位被置位时 visible 取默认值 false
        public static void setTime(TimeRangeListener timeRangeListener, long from, long to, boolean visible, int mask, Object object) {
            // Any non-null marker argument makes the bridge throw instead of calling setTime.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTime");
            }
            // For example, mask 4 turns visible into false whatever was passed, while mask 0 keeps
            // it; other bits are ignored.
            timeRangeListener.setTime(from, to, (mask & 4) != 0 ? false : visible);
        }
    }

    void setTime(long from, long to, boolean visible);
}
