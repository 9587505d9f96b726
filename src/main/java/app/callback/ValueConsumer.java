/*
 * Single-method callback that receives one value of type T.
 */
package app.callback;

public interface ValueConsumer<T> {
    void accept(T value);
}
