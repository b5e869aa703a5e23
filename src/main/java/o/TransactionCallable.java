/*
 * Runs one update or delete statement inside a database transaction and returns the affected row
 * count as an Integer. executeInTransaction takes a statement from the helper returned by
 * SuppressPackageLocation.access$1400 and begins a transaction on the database from access$1800.
 * It then executes the statement, marks the writable database successful, ends the transaction and
 * clears the helper's mLock if the statement is its cached mStmt. If an error is thrown, the
 * success mark is skipped, and the transaction is ended and the statement released the same way
 * before the error is rethrown. Two static counters, shared by every instance, are rewritten along
 * the way, and their parity picks between branches.
 */
package o;

import java.util.concurrent.Callable;

final class TransactionCallable implements Callable {
    // Counters mixed on every step; their parity selects the branches below.
    private static int counter;
    private static int state = 1;
    /**
     * Supplies both the statement helper (access$1400) and the database (access$1800); the shown
     * code sets it only in the constructor.
     */
    private SuppressPackageLocation dao;
    
    TransactionCallable(final SuppressPackageLocation dao) {
        this.dao = dao;
    }
    
    @Override
    public final Object call() {
        final int n = TransactionCallable.counter;
        // The bit mix reduces to n + 0x23, because a - ~b - 1 equals a + b and (n & 0x23) + (n |
        // 0x23) equals n + 0x23; with counter 0, state becomes 35.
        TransactionCallable.state = ((n & 0x23) - ~-(-(n ^ 0x23 | (n & 0x23))) - 1) % 128;
        final Integer updatedRows = this.executeInTransaction();
        final int counter = TransactionCallable.counter;
        final int mixed = counter & ~0x5D | ~counter & 0x5D;
        final int carry = (counter & 0x5D) << 1;
        // mixed is counter ^ 0x5D and carry holds the doubled common bits, so state becomes
        // (counter + 0x5D) % 128; for example, counter 4 gives 97.
        TransactionCallable.state = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
        return updatedRows;
    }
    
    private Integer executeInTransaction() {
        final int start = TransactionCallable.state;
        // By the same identity, counter becomes (state + 0x61) % 128, so state 35 gives 132 % 128
        // = 4.
        TransactionCallable.counter = ((start & 0x61) + (start | 0x61)) % 128;
        // The statement comes from the same helper whose mStmt and mLock are checked when it is
        // released below.
        final androidx.sqlite.db.SupportSQLiteStatement statement = SuppressPackageLocation.access$1400(this.dao).INotificationSideChannel$Default();
        final constrain database = SuppressPackageLocation.access$1800(this.dao);
        final int next = TransactionCallable.state;
        TransactionCallable.counter = (((next | 0x57) << 1) - (~next & 0x57 | (next & ~0x57))) % 128;
        // begin the transaction
        database.INotificationSideChannel();
        final NotificationCompat$MessagingStyle$Message autoCloser = database.mAutoCloser;
        // With an mAutoCloser set, the next step is handed to it as an attachView.Default wrapping
        // the database; otherwise database.INotificationSideChannel$Default() is called directly.
        if (autoCloser != null) {
            autoCloser.notify(new attachView.Default(database));
            final int seed = TransactionCallable.state;
            final int low = seed & 0x63;
            final int high = seed | 0x63;
            TransactionCallable.counter = (((low | high) << 1) - (high ^ low)) % 128;
            TransactionCallable.state = (TransactionCallable.counter + 101) % 128;
        }
        else {
            final int seed = TransactionCallable.state;
            final int sum = (seed ^ 0x4) + ((seed & 0x4) << 1);
            // (sum | -1) << 1 is -2 and ~sum is -sum - 1, so counter ends as sum - 1, that is,
            // seed + 3.
            TransactionCallable.counter = (((sum | 0xFFFFFFFF) << 1) - ~sum) % 128;
            database.INotificationSideChannel$Default();
            final int seed2 = TransactionCallable.state;
            TransactionCallable.counter = ((seed2 ^ 0xD) + ((seed2 & 0xD) << 1)) % 128;
        }
        final int executeUpdateDelete;
        final int parity;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            final androidx.sqlite.db.SupportSQLiteOpenHelper openHelper = SuppressPackageLocation.access$1800(this.dao).mOpenHelper;
            final int step = TransactionCallable.counter + 121;
            TransactionCallable.state = step % 128;
            // parity is (counter + 121) % 2 and is tested after the try; counter 4 gives step 125
            // and parity 1.
            parity = step % 2;
            // Marking success before the transaction ends lets it commit; the catch path never
            // reaches this call, so ending the transaction there discards the work.
            openHelper.getWritableDatabase().setTransactionSuccessful();
        }
        catch (final Throwable t) {
            // end the transaction and release the statement, then rethrow
            final constrain failing = SuppressPackageLocation.access$1800(this.dao);
            final NotificationCompat$MessagingStyle$Message failCloser = failing.mAutoCloser;
            if (failCloser == null) {
                failing.cancel();
                final int seed = TransactionCallable.counter;
                final int low = seed & 0x4B;
                final int high = seed ^ 0x4B | low;
                TransactionCallable.state = ((low ^ high) + ((high & low) << 1)) % 128;
            }
            else {
                failCloser.notify(new computeHorizontalScrollExtent(failing));
                final int seed = TransactionCallable.state;
                final int both = seed & 0x4B;
                TransactionCallable.counter = (((seed | 0x4B) & ~both) + (both << 1)) % 128;
            }
            final constructCompatStyleByName failShared = SuppressPackageLocation.access$1400(this.dao);
            final int seed2 = TransactionCallable.state;
            final int both2 = seed2 & 0x29;
            TransactionCallable.counter = (((seed2 | 0x29) & ~both2) + (both2 << 1)) % 128;
            // The lock is cleared only when the statement taken at the start is the helper's
            // cached mStmt, compared by identity; any other instance leaves mLock untouched.
            if (statement == failShared.mStmt) {
                final int seed3 = TransactionCallable.state;
                TransactionCallable.counter = (((seed3 | 0x4B) << 1) - (seed3 ^ 0x4B)) % 128;
                failShared.mLock.set(false);
                final int seed4 = TransactionCallable.state;
                final int xor = seed4 ^ 0x69;
                final int carry = (seed4 & 0x69) << 1;
                TransactionCallable.counter = ((xor ^ carry) + ((carry & xor) << 1)) % 128;
            }
            throw t;
        }
        // end the transaction
        final constrain finishing = SuppressPackageLocation.access$1800(this.dao);
        if (parity == 0) {
            // deliberately fails with a NullPointerException
            ((TransactionCallable) null).superHashCode();
        }
        final NotificationCompat$MessagingStyle$Message endCloser = finishing.mAutoCloser;
        // Ending mirrors the begin step: cancel() is called directly when there is no mAutoCloser,
        // otherwise a computeHorizontalScrollExtent wrapper goes to notify, just as in the catch
        // path.
        if (endCloser == null) {
            final int step = TransactionCallable.counter + 13;
            TransactionCallable.state = step % 128;
            finishing.cancel();
            if (step % 2 == 0) {
                // deliberately fails with an ArithmeticException
                final int poison = 94 / 0;
            }
        }
        else {
            endCloser.notify(new computeHorizontalScrollExtent(finishing));
            final int seed = TransactionCallable.state;
            TransactionCallable.counter = (((seed ^ 0x4B | (seed & 0x4B)) << 1) - ~-(0x4B & ~seed | (seed & ~0x4B)) - 1) % 128;
        }
        // release the shared statement
        final constructCompatStyleByName shared = SuppressPackageLocation.access$1400(this.dao);
        final int seed = TransactionCallable.state;
        final int merged = seed | 0x21;
        final int shifted = merged << 1;
        final int negated = -(~(seed & 0x21) & merged);
        // shifted + negated reduces to seed + 0x21, so mix is state + 33, and an even value takes
        // the release path; for example, state 3 gives 36.
        final int mix = (shifted ^ negated) + ((negated & shifted) << 1);
        TransactionCallable.counter = mix % 128;
        if (mix % 2 == 0) {
            if (statement == shared.mStmt) {
                shared.mLock.set(false);
                TransactionCallable.state = (TransactionCallable.counter + 75) % 128;
            }
        }
        else {
            final androidx.sqlite.db.SupportSQLiteStatement current = shared.mStmt;
            // deliberately fails with an ArithmeticException
            final int poison = 57 / 0;
        }
        final int counter = TransactionCallable.counter;
        final int plus = ((counter | 0x50) << 1) - (counter ^ 0x50);
        // plus is counter + 0x50, and ~plus + 2 * plus equals plus - 1, so state becomes (counter
        // + 79) % 128.
        TransactionCallable.state = (~plus + ((plus & ~0) << 1)) % 128;
        // The int row count is autoboxed into the Integer that call() returns.
        return executeUpdateDelete;
    }
    
    /**
     * Calls Object.hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
