/*
 * Inserts entities of type T through the prepared statement borrowed from SharedStatement. Each
 * method acquires the statement, lets the subclass bind one entity's values, and runs
 * executeInsert. In a finally block it clears mLock when the statement it got is the shared mStmt.
 * The batch variants reuse that one statement for every element and collect the returned row ids
 * in iteration order.
 */
package app;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    /**
     * Called once per entity on the same statement, so an implementation should set every
     * placeholder rather than rely on values left from the previous entity.
     */
    protected abstract void bind(SupportSQLiteStatement supportSQLiteStatement, T t);

    public EntityInsertionAdapter(Database database) {
        super(database);
    }

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            // Clearing mLock lets the next caller reuse the shared statement; the identity check
            // leaves the lock alone when acquire returned some other statement object.
            if (stmt == mStmt) {
                mLock.set(false);
            }
        }
    }

    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            if (stmt == mStmt) {
                mLock.set(false);
            }
        }
    }

    public final long[] insertAndReturnIdsArray(Collection<? extends T> entities) {
        SupportSQLiteStatement stmt = acquire();
        try {
            // The array is sized before iterating and filled by position, so the id at index k
            // belongs to the k-th entity; an empty collection runs no insert and returns an empty
            // array.
            long[] result = new long[entities.size()];
            int i = 0;

            for (T entity : entities) {
                bind(stmt, entity);
                result[i] = stmt.executeInsert();
                i++;
            }

            return result;
        } finally {
            if (stmt == mStmt) {
                mLock.set(false);
            }
        }
    }

    public final List<Long> insertAndReturnIdsList(Collection<? extends T> entities) {
        SupportSQLiteStatement stmt = acquire();
        try {
            List<Long> result = new ArrayList<>(entities.size());
            int i = 0;

            for (T entity : entities) {
                bind(stmt, entity);
                // Adding at index i to a list that already holds i elements appends, so this list
                // keeps the same order as the array variant.
                result.add(i, stmt.executeInsert());
                i++;
            }

            return result;
        } finally {
            if (stmt == mStmt) {
                mLock.set(false);
            }
        }
    }
}
