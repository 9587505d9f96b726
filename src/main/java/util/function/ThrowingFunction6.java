/*
 * Six-argument function returning R; apply may throw any checked Exception.
 */
package util.function;

public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {
    R apply(T1 param1, T2 param2, T3 param3, T4 param4, T5 param5, T6 param6) throws Exception;
}
