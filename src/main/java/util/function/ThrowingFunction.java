/*
 * One-argument function from T to R; apply may throw Exception.
 */
package util.function;

public interface ThrowingFunction<T, R> {
    R apply(T param1) throws Exception;
}
