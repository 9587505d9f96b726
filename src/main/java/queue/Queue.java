/*
 * Minimal queue contract with offer, poll, clear and an emptiness check; poll may throw.
 */
package queue;

public interface Queue<T> {

    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll()throws Exception;
}
