/*
 * Two-argument function whose apply may throw any checked Exception.
 */
package util.function;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 param1, T2 param2) throws Exception;
}
