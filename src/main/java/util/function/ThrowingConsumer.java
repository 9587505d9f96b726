/*
 * One-argument consumer; accept returns nothing and may throw Exception.
 */
package util.function;

public interface ThrowingConsumer<T> {
    void accept(T param1) throws Exception;
}
