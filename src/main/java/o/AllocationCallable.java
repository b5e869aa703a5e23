/*
 * Wraps one write of a person-data record as a Callable. call delegates to loadValue. loadValue
 * takes the database from the allocation and prepares it, then passes the record to the
 * allocation's second accessor object and marks the writable database's transaction successful. It
 * then ends that work and returns the accessor's long id boxed as a Long. The preparing and ending
 * steps each take one of two paths, depending on whether the database has an auto-closer, and a
 * failure is ended the same way before it is rethrown.
 */
package o;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteDatabase;
import sg.zentanix.model.MyInfoRawPersonData;

final class AllocationCallable implements Callable {
    // Counters updated on every call; their parity picks the branches below.
    private static int sequence;
    private static int lastIndex = 1;
    private NoAllocation allocation;
    private MyInfoRawPersonData data;

    /**
     * Keeps the allocation, which supplies both the database and the accessor, together with the
     * record to write.
     */
    AllocationCallable(NoAllocation allocation, MyInfoRawPersonData data) {
        try {
            this.allocation = allocation;
            this.data = data;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final Object call() {
        // Each counter step adds a constant and keeps the result in 0..127 through % 128; with
        // sequence at 0, value is 0 + 81 = 81 and lastIndex becomes 81.
        int value = sequence + 81;
        lastIndex = value % 128;
        Long result = this.loadValue();
        if (value % 2 == 0) {
            ((Object) null).hashCode();
        }

        value = sequence + 71;
        lastIndex = value % 128;
        return result;
    }

    // Runs the data call inside a database transaction.
    private Long loadValue() {
        int value = sequence + 41;
        lastIndex = value % 128;
        constrain database = NoAllocation.access$1300(this.allocation);
        // The database's own setup call runs first, before either preparing path below.
        database.INotificationSideChannel();
        NotificationCompat$MessagingStyle$Message autoCloser = database.mAutoCloser;
        if (value % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        // Without an auto-closer the database method is called directly; with one, the same
        // database is wrapped in an attachView.Default task and handed to the auto-closer's
        // notify.
        if (autoCloser == null) {
            value = sequence + 5;
            lastIndex = value % 128;
            database.INotificationSideChannel$Default();
            value = sequence + 69;
            lastIndex = value % 128;
        } else {
            autoCloser.notify(new attachView.Default(database));
            value = sequence + 17;
            lastIndex = value % 128;
            if (value % 2 == 0) {
                ((Object) null).hashCode();
            }
        }

        long id;
        try {
            // setTransactionSuccessful is reached only if this accessor call returns, so a thrown
            // failure never marks the transaction successful.
            id = NoAllocation.access$1200(this.allocation).INotificationSideChannel$Default(this.data);
            value = lastIndex + 83;
            sequence = value % 128;
            SupportSQLiteDatabase writableDatabase = NoAllocation.access$1300(this.allocation).mOpenHelper
                    .getWritableDatabase();
            value = lastIndex + 31;
            sequence = value % 128;
            writableDatabase.setTransactionSuccessful();
        } catch (Throwable e) {
            // End the transaction before passing the failure on.
            constrain failedDatabase = NoAllocation.access$1300(this.allocation);
            NotificationCompat$MessagingStyle$Message failedAutoCloser = failedDatabase.mAutoCloser;
            if (failedAutoCloser == null) {
                failedDatabase.cancel();
                value = lastIndex + 55;
                sequence = value % 128;
            } else {
                failedAutoCloser.notify(new computeHorizontalScrollExtent(failedDatabase));
                value = lastIndex + 33;
                sequence = value % 128;
                if (value % 2 != 0) {
                    ((Object) null).hashCode();
                }
            }
            // Rethrowing the same Throwable hands the caller the original failure, after the
            // ending step has already run.
            throw e;
        }

        // The success path ends with the same two choices as the failure path: a
        // computeHorizontalScrollExtent task through the auto-closer, or cancel() on the database.
        constrain endDatabase = NoAllocation.access$1300(this.allocation);
        NotificationCompat$MessagingStyle$Message endAutoCloser = endDatabase.mAutoCloser;
        if (value % 2 != 0) {
            ((Object) null).hashCode();
        }

        value = sequence + 81;
        lastIndex = value % 128;
        if (endAutoCloser != null) {
            endAutoCloser.notify(new computeHorizontalScrollExtent(endDatabase));
            value = sequence + 39;
            lastIndex = value % 128;
        } else {
            value = lastIndex + 95;
            sequence = value % 128;
            endDatabase.cancel();
            if (value % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            value = sequence + 75;
            lastIndex = value % 128;
        }

        // Autoboxes the primitive id to fit the Callable's Object return.
        Long result = id;
        value = lastIndex + 119;
        sequence = value % 128;
        if (value % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }
}
