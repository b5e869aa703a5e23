/*
 * Base for delete adapters: a subclass supplies the SQL through createQuery and binds one entity's
 * values into a statement from acquire. Both delete overloads bind and run executeUpdateDelete for
 * each entity, sum the affected rows, and in finally clear mLock only when the statement is the
 * shared mStmt.
 */
package auth;

public abstract class SingleEntityAdapter<T> extends SharedStatement {
    protected abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);

    public SingleEntityAdapter(Database database) {
        super(database);
    }

    public final int delete(T entity) {
        androidx.sqlite.db.SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            // Any statement other than mStmt returned by acquire leaves mLock untouched.
            if (statement == this.mStmt) {
                this.mLock.set(false);
            }
        }
    }

    public final int delete(T[] entities) {
        androidx.sqlite.db.SupportSQLiteStatement statement = acquire();
        int i = 0;
        try {
            // An empty array runs no statement and returns 0.
            for (T entity : entities) {
                bind(statement, entity);
                i += statement.executeUpdateDelete();
            }
            return i;
        } finally {
            if (statement == this.mStmt) {
                this.mLock.set(false);
            }
        }
    }

    @Override
    protected abstract String createQuery();
}
