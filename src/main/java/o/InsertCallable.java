package o;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Callable;

import sg.zentanix.model.PushNotificationMsg;

/**
 * Runs one insert between the database's opening and closing steps and returns the inserter's long
 * result. The same closing step runs on success and on failure.
 */
final class InsertCallable implements Callable {

    // Counters whose parity selects between equivalent code paths
    private static int state;
    private static int seed = 1;
    private auth misc;
    private PushNotificationMsg msg;

    InsertCallable(auth misc, PushNotificationMsg pushNotificationMsg) {
        this.misc = misc;
        this.msg = pushNotificationMsg;
    }

    @Override
    public final Object call() {
        // (state + 120) - 1 is state + 119. For example, state 9 gives 128, so seed becomes 0.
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

    private Long insertMessage() {
        int i = (seed & 3) + (seed | 3);
        state = i % 128;
        constrain database = this.misc.database;
        // When the database has no auto-closer it is called directly. Otherwise the same step is
        // handed to the auto-closer along with the database.
        database.INotificationSideChannel();
        NotificationCompat$MessagingStyle$Message autoCloser = database.mAutoCloser;
        if (i % 2 != 0) {
            int i2 = 43 / 0;
        }
        if (autoCloser == null) {
            int i3 = (seed ^ 37) + ((seed & 37) << 1);
            state = i3 % 128;
            database.INotificationSideChannel$Default();
            if (i3 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i4 = state + 125;
            seed = i4 % 128;
            int i5 = i4 % 2;
        } else {
            autoCloser.notify(new attachView.Default(database));
            int i6 = (seed ^ 90) + ((seed & 90) << 1) - 1;
            state = i6 % 128;
            int i7 = i6 % 2;
        }
        long result;
        int i8;
        try {
            // The adapter's long result becomes this callable's return value once it is boxed.
            result = this.misc.insertionAdapter.INotificationSideChannel$Default(this.msg);
            int i9 = (seed & 24) + (seed | 24) - 1;
            state = i9 % 128;
            SupportSQLiteDatabase writableDatabase = this.misc.database.mOpenHelper.getWritableDatabase();
            if (i9 % 2 != 0) {
                int i10 = 65 / 0;
            }
            int i11 = ((state | 125) << 1) - (state ^ 125);
            seed = i11 % 128;
            i8 = i11 % 2;
            // Success is marked only after the insert has returned, so an insert that throws never
            // reaches this call.
            writableDatabase.setTransactionSuccessful();
        } catch (Throwable th) {
            // The transaction is ended before the failure is passed on
            constrain database2 = this.misc.database;
            NotificationCompat$MessagingStyle$Message autoCloser2 = database2.mAutoCloser;
            if (autoCloser2 == null) {
                database2.cancel();
                int i12 = (state & 87) + (state | 87);
                seed = i12 % 128;
                int i13 = i12 % 2;
            } else {
                autoCloser2.notify(new computeHorizontalScrollExtent(database2));
                int i14 = ((state | 65) << 1) - (state ^ 65);
                seed = i14 % 128;
                int i15 = i14 % 2;
            }
            // The original Throwable is rethrown unchanged so the caller sees the real failure.
            throw th;
        }
        if (i8 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // On the success path the closing step mirrors the one in the catch block. Because the
        // catch rethrows, each path runs it once.
        constrain database3 = this.misc.database;
        int i16 = state + 114 - 1;
        seed = i16 % 128;
        int i17 = i16 % 2;
        NotificationCompat$MessagingStyle$Message autoCloser3 = database3.mAutoCloser;
        if (autoCloser3 == null) {
            int i18 = (seed & 85) + (seed | 85);
            state = i18 % 128;
            database3.cancel();
            if (i18 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            int i19 = state + 31;
            seed = i19 % 128;
            int i20 = i19 % 2;
        } else {
            autoCloser3.notify(new computeHorizontalScrollExtent(database3));
            int i21 = (seed ^ 85) + ((seed & 85) << 1);
            state = i21 % 128;
            int i22 = i21 % 2;
        }
        int i23 = ((state | 69) << 1) - (state ^ 69);
        seed = i23 % 128;
        if (i23 % 2 == 0) {
            int i24 = 85 / 0;
        }
        return Long.valueOf(result);
    }
}
