/*
 * Two-argument consumer whose accept may throw any checked Exception.
 */
package util.function;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 param1, T2 param2) throws Exception;
}
