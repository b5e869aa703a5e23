/*
 * Deletes the rows targeted by the DAO's shared delete-all statement inside a transaction and
 * yields the affected-row count as an Integer. call() hands off to runDelete(), which acquires the
 * statement, prepares and begins the transaction, runs the update, marks success, then ends the
 * transaction and releases the statement's lock. The static fields belong to the class, so all
 * instances share them and each call rewrites them.
 */
package o;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

/**
 * Runs the delete-all statement inside a transaction and returns the number of removed rows.
 */
final class ClearAllCallable implements Callable {
    // state of the obfuscated control flow
    private static int counter;
    private static int seed = 1;
    /**
     * Supplies both the shared delete statement and the database; runDelete() reads both through
     * the DAO at each step instead of keeping them.
     */
    private RawPersonDataDao dao;

    ClearAllCallable(RawPersonDataDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        int state = counter;
        int next = (state + 29 - 1) - 1;
        seed = next % 128;
        // Any exception from runDelete() propagates unchanged, so call() has no fallback value.
        Object runDelete = runDelete();
        // an even counter value ends in an ArithmeticException
        if (next % 2 == 0) {
            int quotient = 23 / 0;
        }
        state = seed;
        next = (state ^ 103) + ((state & 103) << 1);
        counter = next % 128;
        return runDelete;
    }

    private Integer runDelete() {
        int state = counter;
        int next = (((state | 12) << 1) - (state ^ 12)) - 1;
        seed = next % 128;
        // The statement taken here is compared by reference with the shared statement's mStmt at
        // the end, and only a match clears the lock.
        SupportSQLiteStatement statement = RawPersonDataDao.deleteAllStatementOf(this.dao).acquire();
        DatabaseCore database = RawPersonDataDao.access$1300(this.dao);
        state = seed;
        next = (state & 109) + (state | 109);
        counter = next % 128;
        // Runs before the transaction begins, whichever of the two begin paths is taken below.
        database.prepareTransaction();
        DatabaseAutoCloser autoCloser = database.mAutoCloser;
        // an odd counter value ends in a NullPointerException
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Without an auto-closer the transaction is begun on the database directly; with one, the
        // Begin task runs through the auto-closer.
        if (autoCloser == null) {
            counter = (seed + 79) % 128;
            database.startTransaction();
            counter = (seed + 3) % 128;
        } else {
            autoCloser.execute(new TransactionTasks.Begin(database));
            state = seed;
            counter = ((state & 107) + (state | 107)) % 128;
        }
        Integer valueOf;
        try {
            // executeUpdateDelete returns the number of affected rows; for example, three removed
            // rows give Integer 3. Success is flagged on the writable database only after this
            // returns, so a failing update never reaches it.
            valueOf = Integer.valueOf(statement.executeUpdateDelete());
            SupportSQLiteOpenHelper openHelper = RawPersonDataDao.access$1300(this.dao).mOpenHelper;
            state = seed;
            counter = ((state & 77) + (state | 77)) % 128;
            openHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable th) {
            // The failure path ends the transaction the same way as the success path, then
            // releases the statement if it is still the shared one, and rethrows the original
            // throwable.
            DatabaseCore endDatabase = RawPersonDataDao.access$1300(this.dao);
            DatabaseAutoCloser endCloser = endDatabase.mAutoCloser;
            if (endCloser == null) {
                endDatabase.finishTransaction();
                state = seed;
                counter = ((state & 35) + (state | 35)) % 128;
            } else {
                endCloser.execute(new EndTransactionTask(endDatabase));
                state = seed;
                counter = ((state & 17) + (state | 17)) % 128;
            }
            SharedStatement sharedStatement = RawPersonDataDao.deleteAllStatementOf(this.dao);
            state = counter;
            next = (state & 41) + (state | 41);
            seed = next % 128;
            if (next % 2 != 0) {
                if (statement != sharedStatement.mStmt) {
                    throw th;
                }
            } else {
                SupportSQLiteStatement current = sharedStatement.mStmt;
                // an even counter value ends in a NullPointerException
                ((Object) null).hashCode();
                if (statement != current) {
                    throw th;
                }
            }
            // Clearing the lock happens only when the acquired statement matches the shared one;
            // otherwise the throwable is rethrown without touching the lock.
            sharedStatement.mLock.set(false);
            seed = (counter + 115) % 128;
            throw th;
        }
        // The success path chooses between a direct finish and an auto-closer task using the same
        // test as the begin step.
        DatabaseCore endDatabase = RawPersonDataDao.access$1300(this.dao);
        state = seed + 1;
        counter = state % 128;
        DatabaseAutoCloser endCloser = endDatabase.mAutoCloser;
        if (endCloser == null) {
            seed = (counter + 63) % 128;
            endDatabase.finishTransaction();
            seed = (counter + 81) % 128;
        } else {
            endCloser.execute(new EndTransactionTask(endDatabase));
            state = counter;
            seed = ((state & 91) + (state | 91)) % 128;
        }
        SharedStatement sharedStatement = RawPersonDataDao.deleteAllStatementOf(this.dao);
        // If the shared statement's mStmt no longer matches the acquired statement, the lock is
        // left as it is.
        if (statement == sharedStatement.mStmt) {
            counter = (seed + 31) % 128;
            sharedStatement.mLock.set(false);
            counter = (seed + 3) % 128;
        }
        state = counter;
        next = (state ^ 57) + ((state & 57) << 1);
        seed = next % 128;
        // an even counter value ends in an ArithmeticException
        if (next % 2 == 0) {
            int quotient = 35 / 0;
        }
        return valueOf;
    }
}
