/*
 * Narrows Queue.poll so callers need not handle a checked exception.
 */
package queue;

public interface PollableQueue<T> extends Queue<T> {
    @Override
    T poll();
}
