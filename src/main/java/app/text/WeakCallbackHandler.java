/*
 * A Handler that forwards messages to a callback held only weakly, so the callback can be
 * collected while messages are pending.
 */
package app.text;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakCallbackHandler extends Handler {
    public WeakReference<Handler.Callback> callbackRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so this must be
     * built on a thread that has one.
     */
    public WeakCallbackHandler(Handler.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // After the callback is collected, messages are dropped without notice.
        if (this.callbackRef != null && this.callbackRef.get() != null) {
            Handler.Callback callback = this.callbackRef.get();
            Intrinsics.checkNotNull(callback);
            callback.handleMessage(msg);
        }
    }
}
