/*
 * Adapts a countdown callback into a two-argument Kotlin Lambda, unboxing each tick's values and
 * passing them on unchanged.
 */
package app.widget2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Forwards countdown ticks to the wrapped callback. */
public final class ResultCallback extends Lambda implements Function2 {
    public final Function2<Long, Boolean, Unit> callback;

    public ResultCallback(Function2<? super Long, ? super Boolean, Unit> result) {
        super(2);
        this.callback = (Function2<Long, Boolean, Unit>) result;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts throw unless the arguments are a Number and a Boolean.
        invoke(((Number) p1).longValue(), ((Boolean) p2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long remaining, boolean finished) {
        this.callback.invoke(Long.valueOf(remaining), Boolean.valueOf(finished));
    }
}
