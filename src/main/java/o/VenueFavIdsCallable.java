/*
 * Inserts a list of venue favourites through the DAO's adapter inside one database transaction and
 * returns the row ids the adapter gives back. call() delegates to queryIds(). queryIds() prepares
 * and begins the transaction, inserts the items, marks success and ends the transaction. On any
 * Throwable it ends the transaction and rethrows. The transaction is started and ended through the
 * database's auto-closer when one is set, and directly otherwise. Around these steps, both methods
 * rewrite two static counters shared by every instance; each new value is an earlier counter plus
 * a constant, modulo 128, and its parity picks between paths.
 */
package o;

import java.util.List;
import java.util.concurrent.Callable;

final class VenueFavIdsCallable implements Callable<long[]> {
    /**
     * Both counters start at 1 and 0 and only ever take non-negative sums reduced modulo 128, so
     * they stay within 0..127.
     */
    private static int firstSeed = 1;
    private static int secondSeed;
    /**
     * The DAO whose database and insert adapter queryIds() reaches through access$1800 and
     * access$1300.
     */
    private VenueFavDaoImpl location;
    /**
     * Passed as given to insertAndReturnIds, with no null or empty check here.
     */
    private List items;

    /**
     * Stores the owner and the list; each catch path only rethrows the caught exception, so the
     * caller sees it unchanged.
     */
    VenueFavIdsCallable(VenueFavDaoImpl owner, List newItems) {
        UnsupportedOperationException failure;
        try {
            this.location = owner;
            try {
                this.items = newItems;
                return;
            } catch (UnsupportedOperationException caught1) {
                failure = caught1;
            }
        } catch (IllegalStateException caught2) {
            throw caught2;
        }
        throw failure;
    }

    @Override
    public final long[] call() {
        int seed;
        RuntimeException failure;
        try {
            seed = secondSeed;
        } catch (NullPointerException caught) {
            failure = caught;
            throw failure;
        }
        // Together with the next two steps, this adds 29: the XOR plus twice the AND equals the
        // sum. For example, secondSeed 0 gives firstSeed 29.
        int step = seed & ~29 | ~seed & 29;
        int step2 = (seed & 29) << 1;
        int step3 = (step & step2) + (step2 | step);
        try {
            firstSeed = step3 % 128;
        } catch (IllegalArgumentException caught1) {
            failure = caught1;
            throw failure;
        }
        long[] queryIds;
        try {
            queryIds = queryIds();
        } catch (IndexOutOfBoundsException caught3) {
            throw caught3;
        }
        block1: {
            int step4;
            int step5;
            try {
                int seed2 = secondSeed;
                int step6 = seed2 & 87;
                // This equals seed2 + 87, since ~x is -x-1. For example, secondSeed 50 gives
                // firstSeed 137 % 128 = 9.
                step4 = step6 - ~(seed2 ^ 87 | step6) - 1;
                step5 = step4 % 128;
            } catch (UnsupportedOperationException caught4) {
                failure = caught4;
                break block1;
            }
            try {
                try {
                    firstSeed = step5;
                } catch (UnsupportedOperationException caught5) {
                    failure = caught5;
                    break block1;
                }
            } catch (ClassCastException caught6) {
                failure = caught6;
                break block1;
            }
            // The ids are returned only after firstSeed is stored; a caught exception leaves the
            // block and is rethrown below.
            return queryIds;
        }
        throw failure;
    }

    // Inserts the items inside a transaction and returns their row ids.
    private long[] queryIds() {
        // The parity of secondSeed + 87 selects one of two branches. Both fetch the database and
        // call prepareTransaction before the transaction starts.
        int seed = secondSeed + 87;
        firstSeed = seed % 128;
        AppDatabase database;
        if (seed % 2 == 0) {
            database = VenueFavDaoImpl.access$1800(this.location);
            database.prepareTransaction();
            int divide = 12 / 0;
        } else {
            database = VenueFavDaoImpl.access$1800(this.location);
            database.prepareTransaction();
        }
        int seed2 = firstSeed + 43;
        secondSeed = seed2 % 128;
        ConnectionAutoCloser closer;
        if (seed2 % 2 != 0) {
            closer = database.mAutoCloser;
            int divide = 16 / 0;
        } else {
            closer = database.mAutoCloser;
        }
        // Start the transaction, through the auto-closer when one is set.
        if (closer != null) {
            closer.execute(new TransactionStart.Action(database));
            int seed3 = firstSeed;
            int step = seed3 & 53;
            // The OR of the XOR and the AND is seed3 | 53, so step3 below works out to seed3 + 53.
            int step2 = -(-(seed3 ^ 53 | step));
            int step3 = (step & step2) + (step2 | step);
            secondSeed = step3 % 128;
            if (step3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            database.beginTransactionInternal();
            int seed3 = secondSeed;
            int step = ((seed3 | 78) << 1) - (seed3 ^ 78);
            // Since (step | -1) is -1, this is step - 1, so firstSeed becomes secondSeed + 77
            // modulo 128; for example, 10 gives 87.
            firstSeed = (((step | -1) << 1) - ~step) % 128;
        }
        long[] ids;
        try {
            // The success mark is set only after the insert returns, so a failing insert ends the
            // transaction without it.
            ids = VenueFavDaoImpl.access$1300(this.location).insertAndReturnIds(this.items);
            int seed4 = secondSeed;
            int step4 = ((seed4 | 70) << 1) - (seed4 ^ 70);
            firstSeed = (~step4 + (step4 << 1)) % 128;
            VenueFavDaoImpl.access$1800(this.location).mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable caught) {
            // End the transaction after a failure, then rethrow.
            AppDatabase failedDatabase = VenueFavDaoImpl.access$1800(this.location);
            // The transaction is ended the same way it began, through the auto-closer when one is
            // present; the caught Throwable is rethrown as is.
            ConnectionAutoCloser failedCloser = failedDatabase.mAutoCloser;
            if (failedCloser == null) {
                failedDatabase.endTransactionInternal();
                int seed5 = secondSeed;
                int step5 = seed5 & 85;
                int step6 = (seed5 ^ 85 | step5) << 1;
                int step7 = -((seed5 | 85) & ~step5);
                // This works out to secondSeed + 85, because the doubled OR and the negated XOR
                // sum to the plain addition.
                firstSeed = (((step6 | step7) << 1) - (step7 ^ step6)) % 128;
            } else {
                failedCloser.execute(new TransactionEndAction(failedDatabase));
                int seed5 = secondSeed;
                int step5 = seed5 | 61;
                int step6 = step5 << 1;
                int step7 = -(~(seed5 & 61) & step5);
                firstSeed = ((step6 ^ step7) + ((step7 & step6) << 1)) % 128;
            }
            throw caught;
        }
        // The parity of secondSeed + 17 picks the branch; both read the same database and
        // auto-closer to end the marked transaction.
        int seed6 = secondSeed + 17;
        firstSeed = seed6 % 128;
        AppDatabase finishedDatabase;
        ConnectionAutoCloser finishedCloser;
        if (seed6 % 2 == 0) {
            finishedDatabase = VenueFavDaoImpl.access$1800(this.location);
            finishedCloser = finishedDatabase.mAutoCloser;
            ((Object) null).hashCode();
        } else {
            finishedDatabase = VenueFavDaoImpl.access$1800(this.location);
            finishedCloser = finishedDatabase.mAutoCloser;
        }
        if (finishedCloser != null) {
            finishedCloser.execute(new TransactionEndAction(finishedDatabase));
            int seed7 = firstSeed;
            int step8 = seed7 & 59;
            int step9 = seed7 ^ 59 | step8;
            int step10 = (step8 & step9) + (step9 | step8);
            secondSeed = step10 % 128;
            if (step10 % 2 != 0) {
                int divide = 79 / 0;
            }
        } else {
            int seed7 = secondSeed + 10;
            // Because (seed7 | -1) is -1, firstSeed becomes secondSeed + 9 modulo 128.
            firstSeed = ((seed7 & ~0) + (seed7 | -1)) % 128;
            finishedDatabase.endTransactionInternal();
            int seed8 = firstSeed;
            secondSeed = (((seed8 | 39) << 1) - (seed8 ^ 39)) % 128;
        }
        int seed9 = secondSeed;
        int step11 = seed9 & 115;
        int step12 = (seed9 | 115) & ~step11;
        int step13 = step11 << 1;
        // step12 is the XOR and step13 the doubled AND, so firstSeed ends as secondSeed + 115
        // modulo 128 before the ids are returned.
        firstSeed = ((step12 ^ step13) + ((step12 & step13) << 1)) % 128;
        return ids;
    }
}
