/*
 * Runs one update-or-delete statement held by the owning NoAllocation inside a database
 * transaction and yields the affected row count as an Integer. call() hands the work to
 * executeStatement, which acquires the shared statement, begins the transaction, executes, marks
 * success and ends the transaction. It then releases the statement only when it is still the
 * owner's current mStmt. Begin and end go through the database's ConnectionCloser by reference
 * counting when one is set, and directly otherwise; the failure path makes the same choice before
 * rethrowing. Two static counters advance by fixed amounts mod 128 throughout, and their parity
 * picks between branches.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

final class CancelAllCallable implements Callable {
    // Rolling values that select which of the equivalent branches below is taken.
    private static int flowState = 1;
    /**
     * Read and written in turn with flowState on every call; both are static, so all instances
     * share these values.
     */
    private static int flowStep;
    /**
     * Source of both the shared statement and the Database; assigned only by the constructor.
     */
    private NoAllocation owner;

    CancelAllCallable(NoAllocation owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int step = flowStep;
        int doubled = (step ^ 0x73 | step & 0x73) << 1;
        int negated = -(~step & 0x73 | step & ~0x73);
        // Adds 0x73 to flowStep through bit identities: 2*(step|0x73) minus (step^0x73) equals
        // step+0x73, so a step of 0 gives 115.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        flowState = next % 128;
        int parity = next % 2;
        Integer result = executeStatement();
        int state = flowState;
        int common = state & 0x41;
        int shifted = (state ^ 0x41 | common) << 1;
        int negatedSum = -((state | 0x41) & ~common);
        // The same pattern gives flowState + 0x41; with flowState 115 this is 180, stored mod 128
        // as 52.
        int after = (shifted & negatedSum) + (negatedSum | shifted);
        flowStep = after % 128;
        if (after % 2 == 0) {
            return result;
        }
        ((CancelAllCallable) null).baseHashCode();
        return result;
    }

    // Runs the shared statement inside a transaction and returns the number of affected rows.
    private Integer executeStatement() {
        int step = flowStep;
        // Works out to flowStep + 0x11.
        int next = ((step ^ 0x11 | step & 0x11) << 1) - (~step & 0x11 | step & ~0x11);
        flowState = next % 128;
        int parity = next % 2;
        // Acquired before the transaction begins so that both the success and failure paths can
        // compare it with the shared mStmt before releasing it.
        SupportSQLiteStatement statement = NoAllocation.getStatement(this.owner).acquire();
        int following = flowState + 40 - 0 - 1;
        flowStep = following % 128;
        int branch = following % 2;
        Database database;
        if (branch != 0) {
            database = NoAllocation.access$1300(this.owner);
            database.beforeBeginTransaction();
            int trap = 50 / 0;
        } else {
            database = NoAllocation.access$1300(this.owner);
            database.beforeBeginTransaction();
        }
        // With a closer, beginning the transaction is wrapped so the closer counts the connection
        // as in use; without one, the database begins the transaction directly.
        ConnectionCloser closer = database.mAutoCloser;
        if (closer != null) {
            BeginTransaction.Default beginTask = new BeginTransaction.Default(database);
            closer.executeRefCounting(beginTask);
            int state = flowState;
            int sum = (state ^ 0x1d) + ((state & 0x1d) << 1);
            flowStep = sum % 128;
            int sumParity = sum % 2;
        } else {
            int current = flowStep;
            int common = current & 0x57;
            int combined = -(-(current ^ 0x57 | common));
            // The double negation cancels, and common plus (current|0x57) totals current + 0x57.
            int sum = (common ^ combined) + ((combined & common) << 1);
            flowState = sum % 128;
            if (sum % 2 != 0) {
                database.internalBeginTransaction();
            } else {
                database.internalBeginTransaction();
                ((CancelAllCallable) null).baseHashCode();
            }
        }

        int updated;
        boolean oddStep;
        try {
            // Runs inside the transaction begun above; a throw from here or from marking success
            // lands in the catch below.
            updated = statement.executeUpdateDelete();
            Database txDatabase = NoAllocation.access$1300(this.owner);
            int state = flowState;
            int doubled = ((state | 0x26) << 1) - (state ^ 0x26);
            int adjusted = ((doubled | 0xffffffff) << 1) - ~doubled;
            flowStep = adjusted % 128;
            oddStep = adjusted % 2 != 0;
            // Marks success on the writable database, so the end that follows commits rather than
            // rolls back.
            txDatabase.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable failure) {
            // End the transaction and release the statement before passing the failure on.
            Database endDatabase = NoAllocation.access$1300(this.owner);
            ConnectionCloser endCloser = endDatabase.mAutoCloser;
            // Ends the transaction the same way it was begun, so a failed update still closes it
            // before the failure is rethrown.
            if (endCloser == null) {
                endDatabase.internalEndTransaction();
                int current = flowStep;
                int common = current & 0x2d;
                int rest = (current | 0x2d) & ~common;
                int carry = -(-(common << 1));
                int sum = (rest ^ carry) + ((rest & carry) << 1);
                flowState = sum % 128;
                int sumParity = sum % 2;
            } else {
                endCloser.executeRefCounting(new EndTransaction(endDatabase));
                int state = flowState;
                int sum = ((state | 7) << 1) - (state ^ 7);
                flowStep = sum % 128;
                int sumParity = sum % 2;
            }
            SharedStatement shared = NoAllocation.getStatement(this.owner);
            int state = flowState;
            int doubled = ((state | 0x75) << 1) - (state ^ 0x75);
            flowStep = doubled % 128;
            if (doubled % 2 == 0) {
                // Releases only when the acquired statement is still the shared one; otherwise the
                // failure is rethrown with mLock untouched.
                if (statement != shared.mStmt) {
                    throw failure;
                }
            } else {
                SupportSQLiteStatement sharedStatement = shared.mStmt;
                int length = ((Object[]) null).length;
                if (statement != sharedStatement) {
                    throw failure;
                }
            }
            int beforeRelease = flowState;
            int releaseCommon = beforeRelease & 0x19;
            int releaseCombined = -(-(beforeRelease ^ 0x19 | releaseCommon));
            int releaseSum = (releaseCommon ^ releaseCombined) + ((releaseCombined & releaseCommon) << 1);
            flowStep = releaseSum % 128;
            int releaseParity = releaseSum % 2;
            // Clears mLock only after the transaction has been ended, and just before rethrowing.
            shared.mLock.set(false);
            int afterRelease = flowState;
            int afterCommon = afterRelease & 0x7b;
            int afterCombined = -(-(afterRelease ^ 0x7b | afterCommon));
            int afterSum = (afterCommon ^ afterCombined) + ((afterCombined & afterCommon) << 1);
            flowStep = afterSum % 128;
            int afterParity = afterSum % 2;
            throw failure;
        }
        if (oddStep) {
            ((CancelAllCallable) null).baseHashCode();
        }

        int endState = flowState;
        int endFlipped = endState & ~0x69 | ~endState & 0x69;
        int endCarry = (endState & 0x69) << 1;
        // endFlipped and endCarry are the xor and doubled-and parts of endState and 0x69, so
        // endSum equals endState + 0x69.
        int endSum = (endFlipped & endCarry) + (endCarry | endFlipped);
        flowStep = endSum % 128;
        Database endDatabase;
        ConnectionCloser endCloser;
        boolean noCloser;
        if (endSum % 2 == 0) {
            endDatabase = NoAllocation.access$1300(this.owner);
            endCloser = endDatabase.mAutoCloser;
            noCloser = endCloser == null;
        } else {
            endDatabase = NoAllocation.access$1300(this.owner);
            endCloser = endDatabase.mAutoCloser;
            int trap = 98 / 0;
            noCloser = endCloser == null;
        }
        // Mirrors the begin step: with a closer the end runs through reference counting, otherwise
        // internalEndTransaction is called directly.
        if (!noCloser) {
            endCloser.executeRefCounting(new EndTransaction(endDatabase));
            int state = flowState;
            int common = state & 0x6f;
            int rest = (state | 0x6f) & ~common;
            int carry = -(-(common << 1));
            int sum = ((rest | carry) << 1) - (rest ^ carry);
            flowStep = sum % 128;
            int sumParity = sum % 2;
        } else {
            int shifted = flowStep + 121 - 1;
            // ~x + 2x equals x - 1, so flowState becomes flowStep + 119, mod 128.
            int inverted = ~shifted + ((shifted & ~0) << 1);
            flowState = inverted % 128;
            int invertedParity = inverted % 2;
            endDatabase.internalEndTransaction();
            int current = flowStep;
            int common = current & 0x17;
            int combined = current | 0x17;
            int sum = (common ^ combined) + ((combined & common) << 1);
            flowState = sum % 128;
            int sumParity = sum % 2;
        }

        SharedStatement shared = NoAllocation.getStatement(this.owner);
        int released = flowState + 35;
        flowStep = released % 128;
        boolean sameStatement;
        if (released % 2 == 0) {
            sameStatement = statement == shared.mStmt;
        } else {
            SupportSQLiteStatement sharedStatement = shared.mStmt;
            int length = ((Object[]) null).length;
            sameStatement = statement == sharedStatement;
        }
        // A statement that no longer matches mStmt is left locked by this path.
        if (sameStatement) {
            shared.mLock.set(false);
            int state = flowState;
            int common = state & 0xf;
            int rest = (state | 0xf) & ~common;
            int carry = -(-(common << 1));
            int sum = (rest & carry) + (rest | carry);
            flowStep = sum % 128;
            int sumParity = sum % 2;
        }
        Integer result = updated;
        int last = flowStep;
        int doubled = ((last | 0x60) << 1) - (last ^ 0x60);
        // doubled | -1 is always -1, so lowered is doubled - 1, which makes flowState equal to
        // flowStep + 0x5f, mod 128.
        int lowered = (doubled & ~0) + (doubled | 0xffffffff);
        flowState = lowered % 128;
        int loweredParity = lowered % 2;
        return result;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
