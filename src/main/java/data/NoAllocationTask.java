/*
 * Runs one UPDATE or DELETE inside a transaction and returns the number of affected rows. It takes
 * the statement from the allocation's shared statement and the database from the allocation. The
 * transaction begins directly or through the database's auto closer, and it ends through whichever
 * of the two is present. On success or failure the shared statement's lock is set only when the
 * acquired statement is still the shared mStmt. Any failure is rethrown unchanged.
 */
package data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

final class NoAllocationTask implements Callable {
    // Opaque counters; several branches below depend on the parity of their sums.
    private static int guardCounter = 1;
    private static int stepCounter;

    /**
     * The database and shared statement are looked up through this object again at each step
     * instead of being held in locals.
     */
    private NoAllocation allocation;

    NoAllocationTask(NoAllocation allocation) {
        this.allocation = allocation;
    }

    @Override
    public final Object call() {
        // Both static counters change before and after doUpdate and are carried into later calls.
        guardCounter = (stepCounter + 81) % 128;

        Integer result = this.doUpdate();
        int step = guardCounter + 24 - 1;
        stepCounter = step % 128;
        return result;
    }

    private Integer doUpdate() {
        // Starting from stepCounter 0, acquireStep is 65, which is odd, so the branch at 33 is
        // skipped.
        int acquireStep = stepCounter + 65;
        guardCounter = acquireStep % 128;
        SupportSQLiteStatement statement = NoAllocation.sharedStatementOf(this.allocation).acquire();
        if (acquireStep % 2 == 0) {
            // deliberately raises ArithmeticException
            int unused = 99 / 0;
        }

        TransactionDatabase database = NoAllocation.databaseOf(this.allocation);
        // prepareTransaction runs before either begin path.
        database.prepareTransaction();
        ConnectionAutoCloser autoCloser = database.mAutoCloser;
        // With no auto closer the transaction begins on the database itself. Otherwise the begin
        // is posted to the closer as a BeginTransactionTask.Default.
        if (autoCloser == null) {
            stepCounter = (guardCounter + 28 - 1) % 128;
            database.beginTransactionDirect();
            guardCounter = (stepCounter + 31) % 128;
        } else {
            autoCloser.notify(new BeginTransactionTask.Default(database));
            stepCounter = (guardCounter + 85) % 128;
        }

        int updated;
        int commitStep;
        try {
            // executeUpdateDelete yields the affected row count.
            updated = statement.executeUpdateDelete();
            SupportSQLiteOpenHelper openHelper = NoAllocation.databaseOf(this.allocation).mOpenHelper;
            commitStep = guardCounter + 79;
            stepCounter = commitStep % 128;
            // Marks the transaction successful before it is ended below the try block.
            openHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable failure) {
            // End the transaction and release the statement, then rethrow.
            TransactionDatabase failedDatabase = NoAllocation.databaseOf(this.allocation);
            ConnectionAutoCloser failedCloser = failedDatabase.mAutoCloser;
            // Ends the transaction by the same route the begin took at 41.
            if (failedCloser == null) {
                failedDatabase.cancel();
                guardCounter = (stepCounter + 109) % 128;
            } else {
                failedCloser.notify(new EndTransactionTask(failedDatabase));
                guardCounter = (stepCounter + 29) % 128;
            }

            SharedStatement failedShared = NoAllocation.sharedStatementOf(this.allocation);
            int releaseStep = stepCounter + 25;
            guardCounter = releaseStep % 128;
            // If the acquired statement is no longer the shared mStmt, the failure is rethrown and
            // the lock is left unchanged.
            if (releaseStep % 2 != 0) {
                if (statement != failedShared.mStmt) {
                    throw failure;
                }
            } else {
                SupportSQLiteStatement current = failedShared.mStmt;
                // deliberately raises NullPointerException
                int length = ((Object[]) null).length;
                if (statement != current) {
                    throw failure;
                }
            }

            int lockStep = guardCounter + 101;
            stepCounter = lockStep % 128;
            if (lockStep % 2 == 0) {
                failedShared.mLock.set(false);
            } else {
                failedShared.mLock.set(true);
            }
            // The original Throwable is rethrown after cleanup.
            throw failure;
        }

        TransactionDatabase endDatabase = NoAllocation.databaseOf(this.allocation);
        if (commitStep % 2 != 0) {
            // deliberately raises NullPointerException
            int length = ((Object[]) null).length;
        }

        ConnectionAutoCloser endCloser = endDatabase.mAutoCloser;
        // Without an auto closer, cancel is called on the database. Otherwise an
        // EndTransactionTask is posted to the closer.
        if (endCloser == null) {
            stepCounter = (guardCounter + 87) % 128;
            endDatabase.cancel();
            guardCounter = (stepCounter + 91) % 128;
        } else {
            endCloser.notify(new EndTransactionTask(endDatabase));
            guardCounter = (stepCounter + 19) % 128;
        }

        SharedStatement shared = NoAllocation.sharedStatementOf(this.allocation);
        // This is an identity comparison, so the lock is cleared only for the very statement that
        // was acquired.
        if (statement == shared.mStmt) {
            guardCounter = (stepCounter + 99) % 128;
            shared.mLock.set(false);
            stepCounter = (guardCounter + 111) % 128;
        }

        Integer result = updated;
        int returnStep = stepCounter + 9;
        guardCounter = returnStep % 128;
        if (returnStep % 2 == 0) {
            // deliberately raises NullPointerException
            ((NoAllocationTask) null).baseHashCode();
        }
        return result;
    }

    /**
     * super.hashCode gives Object's identity-based hash.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
