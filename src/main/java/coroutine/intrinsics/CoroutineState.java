/*
 * Enumerates three coroutine state markers; the first is returned by getCOROUTINE_SUSPENDED.
 */
package coroutine.intrinsics;

public enum CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED;
}
