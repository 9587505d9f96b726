/*
 * A Queue that also declares a capacity method taking and returning an int.
 */
package queue;

public interface BoundedQueue<T> extends Queue<T> {
    int capacity(int i);
}
