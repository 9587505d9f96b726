/*
 * Base for insert statements: execute borrows the shared compiled statement, has the subclass bind
 * the entity's values, then runs it as an insert.
 */
package app.database.statement;

import sqlite.SqliteStatement;

/**
 * 插入操作
 *
 */
public abstract class InsertAdapter<T> extends SharedSqlStatement {

    public InsertAdapter(Database database) {
        super(database);
    }

    public final void execute(T entity) {
        final SqliteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    public abstract void bind(SqliteStatement statement, T entity);
}
