/*
 * Five-argument function returning R; apply may throw any checked Exception.
 */
package util.function;

public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
    R apply(T1 param1, T2 param2, T3 param3, T4 param4, T5 param5) throws Exception;
}
