package queue;

import java.util.concurrent.Callable;

/**
 * A Callable whose call declares no checked exception, so callers need no try block.
 */
public interface Task<T> extends Callable<T> {
    @Override
    T call();
}
