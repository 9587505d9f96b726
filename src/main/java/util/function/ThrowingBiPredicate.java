/*
 * Two-argument predicate whose test may throw any checked Exception.
 */
package util.function;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 param1, T2 param2) throws Exception;
}
