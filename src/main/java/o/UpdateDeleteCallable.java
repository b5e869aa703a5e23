/*
 * Wraps a DAO's update-or-delete statement as a Callable whose call returns the Integer row count
 * from executeUpdate. executeUpdate acquires the owner's shared statement and starts a
 * transaction, either directly or through the database's auto-close handler. It then runs the
 * statement, marks the transaction successful, ends the transaction the same way it began, and
 * clears the shared holder's lock flag when the statement is its cached mStmt. The two static
 * fields are state shared by every instance; each step rewrites one from the other modulo 128, and
 * the result's parity chooses between branches.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

// Runs the DAO's shared update/delete statement inside a transaction.
final class UpdateDeleteCallable implements Callable {
    /**
     * These start as 1 and 0, and every run of call or executeUpdate changes both, so each branch
     * choice depends on all earlier calls in the process.
     */
    private static int sideChannel = 1;
    private static int counter;
    /**
     * Supplies the shared statement through access$1500 and the database through access$1300.
     */
    private DaoImpl owner;

    UpdateDeleteCallable(DaoImpl dao) {
        try {
            this.owner = dao;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final Object call() {
        int branch = 2;
        int trap = 0;
        Integer result;
        int next;
        // On the first call counter is 0, so next is 95 and sideChannel becomes 95; since 95 is
        // odd, the first branch runs.
        next = counter + 95;
        sideChannel = next % 128;
        if (next % 2 == 0) {
            branch = 49;
        }
        if (branch != 49) {
            result = executeUpdate();
        } else {
            result = executeUpdate();
            ((UpdateDeleteCallable) null).superHashCode();
        }
        next = (sideChannel + 114) - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            trap = 1;
        }
        if (trap != 0) {
            int quotient = 75 / 0;
        }
        return result;
    }

    // Executes the statement, commits, then ends the transaction and releases the statement,
    // also when the update fails. The counter arithmetic only steers the opaque branches.
    private Integer executeUpdate() {
        int state = sideChannel;
        // Because (a ^ b) + ((a & b) << 1) equals a + b, mixed is state + 77. From state 95 that
        // gives 172, counter becomes 44, and the even branch is taken.
        int mixed = (state ^ 0x4d) + ((state & 0x4d) << 1);
        counter = mixed % 128;
        SupportSQLiteStatement statement;
        DaoImpl dao;
        if (mixed % 2 == 0) {
            statement = DaoImpl.access$1500(this.owner).acquire();
            dao = this.owner;
        } else {
            statement = DaoImpl.access$1500(this.owner).acquire();
            dao = this.owner;
            ((UpdateDeleteCallable) null).superHashCode();
        }
        Database database = DaoImpl.access$1300(dao);
        // This preparation happens before the transaction is begun by either of the routes below.
        database.prepareTransaction();
        AutoCloseHandler autoCloser = database.mAutoCloser;
        int base = sideChannel;
        int doubled = (base ^ 0x45 | base & 0x45) << 1;
        int negated = -(~base & 0x45 | base & ~0x45);
        int stepped = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = stepped % 128;
        int parity = stepped % 2;
        // Without an auto-close handler the transaction begins directly; otherwise the handler
        // runs a TransactionActions.Begin on the same database.
        if (autoCloser == null) {
            int current = counter;
            int low = current & 0x3b;
            int high = current | 0x3b;
            int next = (low & high) + (high | low);
            sideChannel = next % 128;
            if (next % 2 == 0) {
                database.startTransaction();
                int length = ((Object[]) null).length;
            } else {
                database.startTransaction();
            }
        } else {
            autoCloser.execute(new TransactionActions.Begin(database));
            int current = counter;
            int common = current & 0x75;
            int left = (current ^ 0x75 | common) << 1;
            int right = -((current | 0x75) & ~common);
            int next = ((left | right) << 1) - (right ^ left);
            sideChannel = next % 128;
            int nextParity = next % 2;
        }
        int result;
        // If running the statement or marking success throws, the catch ends the transaction and
        // frees the statement by the same routes as the normal path, then rethrows the original
        // throwable.
        try {
            result = statement.executeUpdateDelete();
            Database committed = DaoImpl.access$1300(this.owner);
            int current = counter;
            int sum = (current & 0x5a) + (current | 0x5a);
            int next = ((sum | 0xffffffff) << 1) - ~sum;
            sideChannel = next % 128;
            int nextParity = next % 2;
            // Only this marking lets the later end of the transaction commit. On the failure path
            // it is skipped, so under SQLite transaction rules the work is rolled back.
            committed.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable th) {
            Database endingDatabase = DaoImpl.access$1300(this.owner);
            AutoCloseHandler closer = endingDatabase.mAutoCloser;
            if (closer == null) {
                endingDatabase.finishTransaction();
                int current = sideChannel;
                int common = current & 0x31;
                int either = -(-(current | 0x31));
                int next = (common & either) + (either | common);
                counter = next % 128;
                int nextParity = next % 2;
            } else {
                closer.execute(new EndTransactionAction(endingDatabase));
                int current = sideChannel;
                int common = current & 0x65;
                int next = ((current ^ 0x65 | common) << 1) - ((current | 0x65) & ~common);
                counter = next % 128;
                int nextParity = next % 2;
            }
            SharedStatement shared = DaoImpl.access$1500(this.owner);
            // Only the holder's cached mStmt has its lock flag cleared; any other statement is
            // left as it is.
            if (statement == shared.mStmt) {
                int current = counter;
                int next = ((current | 0x47) << 1) - (current ^ 0x47);
                sideChannel = next % 128;
                int nextParity = next % 2;
                shared.mLock.set(false);
                int after = sideChannel;
                int common = after & 0x73;
                int either = -(-(after | 0x73));
                int last = ((common | either) << 1) - (either ^ common);
                counter = last % 128;
                int lastParity = last % 2;
            }
            throw th;
        }
        int committedState = sideChannel;
        int flipped = committedState ^ 0xb;
        // For committedState 44 this gives 55: (8 | 39) << 1 is 94, and 94 - 39 is 55, which is
        // odd.
        int advanced = ((committedState & 0xb | flipped) << 1) - flipped;
        counter = advanced % 128;
        Database endingDatabase;
        AutoCloseHandler closer;
        if (advanced % 2 != 0) {
            endingDatabase = DaoImpl.access$1300(this.owner);
            closer = endingDatabase.mAutoCloser;
            int length = ((Object[]) null).length;
        } else {
            endingDatabase = DaoImpl.access$1300(this.owner);
            closer = endingDatabase.mAutoCloser;
        }
        // The transaction ends by the same route that began it: through the auto-close handler
        // with an EndTransactionAction, or by calling finishTransaction directly.
        if (closer != null) {
            closer.execute(new EndTransactionAction(endingDatabase));
            int current = counter;
            int either = current | 0x21;
            int next = (either << 1) - (~(current & 0x21) & either);
            sideChannel = next % 128;
            if (next % 2 == 0) {
                int quotient = 74 / 0;
            }
        } else {
            int next = counter + 76 - 1;
            sideChannel = next % 128;
            if (next % 2 != 0) {
                endingDatabase.finishTransaction();
            } else {
                endingDatabase.finishTransaction();
                ((UpdateDeleteCallable) null).superHashCode();
            }
        }
        // On the successful path the statement is freed with the same identity check as in the
        // catch block.
        SharedStatement shared = DaoImpl.access$1500(this.owner);
        int released = sideChannel + 44;
        int decremented = (released & ~0) + (released | 0xffffffff);
        counter = decremented % 128;
        int releasedParity = decremented % 2;
        if (statement == shared.mStmt) {
            int current = sideChannel;
            int left = (current | 3) << 1;
            int right = -(current ^ 3);
            int next = ((left | right) << 1) - (right ^ left);
            counter = next % 128;
            int nextParity = next % 2;
            shared.mLock.set(false);
            int after = sideChannel;
            int last = ((after | 0x57) << 1) - (after ^ 0x57);
            counter = last % 128;
            int lastParity = last % 2;
        }
        // The row count from executeUpdateDelete is boxed so that call can return it.
        Integer integer = result;
        int finalState = sideChannel;
        int common = finalState & 0x75;
        int finalMix = common + (finalState ^ 0x75 | common);
        counter = finalMix % 128;
        if (finalMix % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return integer;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
