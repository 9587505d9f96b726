/*
 * Caches one compiled statement per instance and lends it to one caller at a time; anyone who
 * finds it in use gets a freshly compiled statement instead. acquire claims the cache through an
 * atomic flag, and release clears that flag only when the cached instance comes back.
 */
package app.database.statement;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqliteStatement;

public abstract class SharedSqlStatement {
    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile SqliteStatement statement;

    public abstract String createQuery();

    public SharedSqlStatement(Database database) {
        this.database = database;
    }

    public SqliteStatement acquire() {
        assertNotMainThread();
        // compareAndSet succeeds only for the caller that flips the flag. With two threads at
        // once, the first gets the cached statement and the second gets a new one.
        return obtainStatement(inUse.compareAndSet(false, true));
    }

    public void assertNotMainThread() {
        database.assertNotMainThread();
    }

    public final SqliteStatement createStatement() {
        String query = createQuery();
        return database.compileStatement(query);
    }

    // 未被占用时复用缓存的语句，否则新建一条
    public final SqliteStatement obtainStatement(boolean canUseCached) {
        if (canUseCached) {
            if (statement == null) {
                // The cached statement is compiled lazily, on the first uncontended acquire.
                statement = createStatement();
            }
            return statement;
        } else {
            return createStatement();
        }
    }

    public void release(SqliteStatement statement) {
        // Extra statements built under contention leave the flag set, so the cache stays claimed
        // by its real borrower.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
