/*
 * Runs one adapter call on a single venue favourite item inside a database transaction and returns
 * the adapter's Integer result. call() delegates to queryCount(). queryCount() prepares the
 * database and begins the transaction, through the auto-closer when one is set or directly
 * otherwise. It then calls the adapter, marks success and ends the transaction. Any Throwable ends
 * the transaction without the success mark and is rethrown. Both methods also rewrite two static
 * counters shared across instances; each new value is an earlier counter plus a constant, modulo
 * 128, and its parity selects between paths.
 */
package o;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;

final class VenueFavTransactionCallable implements Callable {
    /**
     * The counters start at 0 and 1 and only take non-negative sums modulo 128, so both stay
     * within 0..127.
     */
    private static int cancelSeed;
    private static int notifySeed = 1;
    private VenueFavDaoImpl location;
    /**
     * Handed as given to the adapter's handle call, with no null check here.
     */
    private SafeEntryQueryResponseVenueFavItem item;

    /**
     * Stores the DAO and the item; either catch path ends by rethrowing the caught exception.
     */
    VenueFavTransactionCallable(VenueFavDaoImpl owner, SafeEntryQueryResponseVenueFavItem newItem) {
        RuntimeException failure;
        try {
            this.location = owner;
            try {
                this.item = newItem;
                return;
            } catch (UnsupportedOperationException caught1) {
                failure = caught1;
            }
        } catch (UnsupportedOperationException caught2) {
            failure = caught2;
            throw failure;
        }
        throw failure;
    }

    @Override
    public final Object call() {
        RuntimeException failure;
        block1: {
            int step;
            int step1;
            int step2;
            try {
                int seed = cancelSeed;
                int step3 = seed & 87;
                int step4 = (seed | 87) & ~step3;
                step = 1;
                int step5 = step3 << 1;
                // The XOR plus the doubled AND makes step1 equal to cancelSeed + 87, so cancelSeed
                // 41 gives notifySeed 0.
                step1 = (step4 & step5) + (step4 | step5);
                step2 = step1 % 128;
            } catch (UnsupportedOperationException caught1) {
                failure = caught1;
                break block1;
            }
            try {
                try {
                    notifySeed = step2;
                } catch (UnsupportedOperationException caught2) {
                    failure = caught2;
                    break block1;
                }
            } catch (ArrayStoreException caught3) {
                throw caught3;
            }
            Integer num = queryCount();
            int seed2 = cancelSeed;
            int step3 = seed2 & 23;
            int step4 = (seed2 | 23) & ~step3;
            int step5 = step3 << 1;
            // The doubled OR minus the XOR equals the sum, so notifySeed becomes cancelSeed + 23
            // modulo 128.
            int step6 = ((step4 | step5) << 1) - (step4 ^ step5);
            notifySeed = step6 % 128;
            // step is always 1 here, so the test passes exactly when step6 is odd.
            if ((step6 % 2 == 0 ? 0 : step) != 0) {
                return num;
            }
            // An even counter ends in a NullPointerException.
            ((Object) null).hashCode();
            return num;
        }
        throw failure;
    }

    // Runs the adapter call for the item inside a transaction and returns its result.
    private Integer queryCount() {
        int seed = notifySeed;
        // This equals notifySeed + 91 and is stored before the database is touched.
        cancelSeed = (((seed | 91) << 1) - (seed ^ 91)) % 128;
        AppDatabase database = VenueFavDaoImpl.access$1800(this.location);
        database.prepareTransaction();
        int seed2 = notifySeed;
        // The bracketed terms are the OR and the XOR, so step is notifySeed + 55; its parity picks
        // the branch that reads the auto-closer.
        int step = ((seed2 ^ 55 | seed2 & 55) << 1) - (~seed2 & 55 | seed2 & ~55);
        cancelSeed = step % 128;
        ConnectionAutoCloser closer;
        if (step % 2 == 0) {
            closer = database.mAutoCloser;
        } else {
            closer = database.mAutoCloser;
            int divide = 34 / 0;
        }
        // Start the transaction, through the auto-closer when one is set.
        if (closer != null) {
            closer.execute(new TransactionStart.Action(database));
            int seed3 = notifySeed;
            int step2 = seed3 ^ 123;
            cancelSeed = (((seed3 & 123 | step2) << 1) - step2) % 128;
        } else {
            int seed3 = notifySeed;
            int step2 = (seed3 & 2) + (seed3 | 2);
            // ~x + 2x is x - 1, so cancelSeed becomes notifySeed + 1 modulo 128; for example, 127
            // gives 0.
            cancelSeed = (~step2 + (step2 << 1)) % 128;
            database.beginTransactionInternal();
            int seed4 = cancelSeed;
            notifySeed = (((seed4 | 42) << 1) - (seed4 ^ 42) - 1) % 128;
        }
        Integer variableCode;
        try {
            // The result is kept for the return. setTransactionSuccessful runs only after the
            // adapter returns, so a throwing adapter leaves the transaction unmarked.
            variableCode = VenueFavDaoImpl.access$1500(this.location).handle(this.item);
            int seed5 = notifySeed;
            int step3 = ((seed5 | 48) << 1) - (seed5 ^ 48);
            int step4 = ~step3 + (step3 << 1);
            cancelSeed = step4 % 128;
            SupportSQLiteDatabase writableDatabase;
            if (step4 % 2 != 0) {
                writableDatabase = VenueFavDaoImpl.access$1800(this.location).mOpenHelper.getWritableDatabase();
                int divide = 40 / 0;
            } else {
                writableDatabase = VenueFavDaoImpl.access$1800(this.location).mOpenHelper.getWritableDatabase();
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Throwable caught) {
            // End the transaction after a failure, then rethrow.
            AppDatabase failedDatabase = VenueFavDaoImpl.access$1800(this.location);
            ConnectionAutoCloser failedCloser = failedDatabase.mAutoCloser;
            // Both branches fold notifySeed plus a constant (103 or 57) into cancelSeed before the
            // Throwable is rethrown.
            if (failedCloser == null) {
                failedDatabase.endTransactionInternal();
                int seed6 = notifySeed;
                cancelSeed = ((seed6 ^ 103) + ((seed6 & 103) << 1)) % 128;
            } else {
                failedCloser.execute(new TransactionEndAction(failedDatabase));
                int seed6 = notifySeed;
                cancelSeed = ((seed6 & 57) + (seed6 | 57)) % 128;
            }
            throw caught;
        }
        AppDatabase finishedDatabase = VenueFavDaoImpl.access$1800(this.location);
        int seed7 = cancelSeed;
        int step5 = ((seed7 | 122) << 1) - (seed7 ^ 122);
        // notifySeed becomes cancelSeed + 121 modulo 128 before the closer is chosen.
        notifySeed = (~step5 + (step5 << 1)) % 128;
        ConnectionAutoCloser finishedCloser = finishedDatabase.mAutoCloser;
        if (finishedCloser == null) {
            int seed8 = notifySeed;
            int step6 = seed8 & 37;
            int step7 = (seed8 | 37) & ~step6;
            int step8 = step6 << 1;
            cancelSeed = ((step7 & step8) + (step7 | step8)) % 128;
            // The transaction is ended directly when no auto-closer is set; the counter steps
            // around it add 37 before and 75 after.
            finishedDatabase.endTransactionInternal();
            int seed9 = cancelSeed;
            notifySeed = ((seed9 ^ 75) + ((seed9 & 75) << 1)) % 128;
        } else {
            finishedCloser.execute(new TransactionEndAction(finishedDatabase));
            int seed9 = cancelSeed;
            int step6 = seed9 ^ 47;
            int step7 = (seed9 & 47) << 1;
            notifySeed = ((step6 & step7) + (step7 | step6)) % 128;
        }
        int seed10 = notifySeed;
        // This adds 47 to notifySeed to give cancelSeed, and then the adapter's result is
        // returned.
        cancelSeed = ((seed10 & 48) + (seed10 | 48) - 1) % 128;
        return variableCode;
    }
}
