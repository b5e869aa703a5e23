/*
 * Inserts one PushNotificationMsg inside a Room transaction and returns the new row id as a Long.
 * The DAO's insert() builds one instance per message and passes it to Room's coroutine executor,
 * which calls call(). call() then delegates to insertMessage(), which uses the DAO's database and
 * insertion adapter. The transaction is begun before the write and marked successful only after
 * the adapter returns. It is ended on both the normal path and the exception path.
 */
package o;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import sg.zentanix.model.PushNotificationMsg;

final class InsertCallable implements Callable {

    // Counters whose parity selects between equivalent code paths
    private static int state;
    private static int seed = 1;
    /**
     * DAO supplying both the database whose transaction is used and the adapter that performs the
     * insert.
     */
    private PushNotificationDao_Impl misc;
    /**
     * The single message that this callable writes.
     */
    private PushNotificationMsg msg;

    InsertCallable(PushNotificationDao_Impl misc, PushNotificationMsg pushNotificationMsg) {
        this.misc = misc;
        this.msg = pushNotificationMsg;
    }

    /**
     * Wraps insertMessage(), and its boxed row id is the value the suspending insert() resumes
     * with.
     */
    @Override
    public final Object call() {
        int i = (state + 120) - 1;
        seed = i % 128;
        int i2 = i % 2;
        Long result = insertMessage();
        int i3 = seed;
        int i4 = i3 & 19;
        int i5 = -(-(i3 ^ 19 | i4));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        state = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Required order is begin, insert, mark successful, then end. Ending without the success mark
     * rolls the write back.
     */
    private Long insertMessage() {
        int i = (seed & 3) + (seed | 3);
        state = i % 128;
        // Room's transaction calls, which the recovered code had inlined (with and without the
        // auto-closer); the counters step as on the path without one.
        RoomDatabase database = this.misc.database;
        database.beginTransaction();
        if (i % 2 != 0) {
            int i2 = 43 / 0;
        }
        int i3 = (seed ^ 37) + ((seed & 37) << 1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = state + 125;
        seed = i4 % 128;
        int i5 = i4 % 2;
        long result;
        int i8;
        try {
            // The adapter binds this message through PushNotificationInserter.bind() onto the
            // INSERT OR REPLACE statement and returns the inserted row id.
            result = this.misc.insertionAdapter.insertAndReturnId(this.msg);
            int i9 = (seed & 24) + (seed | 24) - 1;
            state = i9 % 128;
            if (i9 % 2 != 0) {
                int i10 = 65 / 0;
            }
            int i11 = ((state | 125) << 1) - (state ^ 125);
            seed = i11 % 128;
            i8 = i11 % 2;
            // Must run before endTransaction(), or ending the transaction would discard the
            // insert.
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            this.misc.database.endTransaction();
            int i12 = (state & 87) + (state | 87);
            seed = i12 % 128;
            int i13 = i12 % 2;
            throw th;
        }
        if (i8 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        RoomDatabase database3 = this.misc.database;
        int i16 = state + 114 - 1;
        seed = i16 % 128;
        int i17 = i16 % 2;
        int i18 = (seed & 85) + (seed | 85);
        state = i18 % 128;
        // Ends the transaction after the success mark, which commits the inserted row.
        database3.endTransaction();
        if (i18 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i19 = state + 31;
        seed = i19 % 128;
        int i20 = i19 % 2;
        int i23 = ((state | 69) << 1) - (state ^ 69);
        seed = i23 % 128;
        if (i23 % 2 == 0) {
            int i24 = 85 / 0;
        }
        // Boxed because Callable returns an Object.
        return Long.valueOf(result);
    }
}
