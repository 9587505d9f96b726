/*
 * Base for update and delete statements: executeUpdate borrows the shared statement, has the
 * subclass bind the entity, then returns the number of rows changed.
 */
package app.database.statement;

import sqlite.SqliteStatement;

/**
 * 更新操作
 *
 */
public abstract class UpdateAdapter<T>  extends SharedSqlStatement {

    public UpdateAdapter(Database database) {
        super(database);
    }
    public final int executeUpdate(T entity) {
        final SqliteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            // Released in finally so that a failing bind or execute still frees the cached
            // statement.
            release(stmt);
        }
    }

    public abstract void bind(SqliteStatement statement, T entity);
}
