/*
 * Builds a main-thread coroutine dispatcher from a Handler that posts asynchronous messages where
 * the platform allows. createHandler picks a construction path from the flag and the API level,
 * and the object's init wraps its result with asCoroutineDispatcher, leaving dispatcher null if
 * anything throws.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerDispatcher as Dispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHelper {
    @Volatile
    private var choreographer: Choreographer? = null
    @JvmField
    val dispatcher: Dispatcher?

    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createHandler(looper: Looper, async: Boolean): Handler {
        var constructor: Constructor<Handler>
        // With async false, or below Jelly Bean, a plain handler is returned.
        if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return Handler(looper)
        }
        // API 28 and later have the public createAsync factory, called here by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", *arrayOf(Looper::class.java)).invoke(null, *arrayOf(looper)) as Handler
        }
        // Older versions use the (Looper, Callback, boolean) constructor, which is not in the
        // public SDK; if it is missing a plain handler is used instead.
        try {
            constructor = Handler::class.java.getDeclaredConstructor(*arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE))
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes a null callback and true for async.
        return constructor.newInstance(*arrayOf(looper, null, java.lang.Boolean.valueOf(true))) as Handler
    }

    init {
        var dispatcher: Dispatcher? = null
        try {
            dispatcher = createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        } catch (e: Throwable) {
        }
        this.dispatcher = dispatcher
    }
}
