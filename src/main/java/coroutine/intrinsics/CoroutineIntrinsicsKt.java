/*
 * Exposes the suspended-state constant from CoroutineState through a static getter.
 */
package coroutine.intrinsics;

public class CoroutineIntrinsicsKt extends IntrinsicsBase {
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
