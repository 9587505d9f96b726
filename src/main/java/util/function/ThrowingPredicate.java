/*
 * One-argument predicate; test returns a boolean and may throw Exception.
 */
package util.function;

public interface ThrowingPredicate<T> {
    boolean test(T param1) throws Exception;
}
