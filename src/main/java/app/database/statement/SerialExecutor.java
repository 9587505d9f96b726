/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. Each task is
 * wrapped so that when it ends, even by throwing, it hands the next queued task over.
 */
package app.database.statement;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable r = tasks.poll();
        // active becomes null once the queue is empty, which tells execute that nothing is
        // running.
        active = r;
        if (r != null) executor.execute(r);
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        // Only an idle executor starts the chain here; otherwise the running task's finally picks
        // the new task up.
        if (active == null) {
            scheduleNext();
        }
    }
}
