/*
 * Runs a prepared single-column query through Room and returns the first row's first column as an
 * Integer, or null when there is no row or that value is SQL NULL. The DAO's getCount() creates it
 * with an acquired RoomSQLiteQuery and gives it to Room's flow builder, which invokes call()
 * whenever the result must be recomputed. The query object is kept for the instance's whole life
 * and is released in finalize(). The static counters are shared by every instance and stepped on
 * each call.
 */
package o;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

final class CountCallable implements Callable {

    // Counters whose parity selects between equivalent code paths
    private static int seed = 1;
    private static int state;
    /**
     * DAO whose database field supplies the connection that the query runs on.
     */
    private PushNotificationDao_Impl misc;
    /**
     * Query acquired by the DAO and reused on every call(). It is released in finalize(), so
     * nothing else should release it while the flow can still re-run it.
     */
    private RoomSQLiteQuery bitmap;

    CountCallable(PushNotificationDao_Impl misc, RoomSQLiteQuery bitmap) {
        this.misc = misc;
        this.bitmap = bitmap;
    }

    /**
     * Delegates to queryCount(). The Integer it returns, which may be null, becomes the flow's
     * emitted value.
     */
    @Override
    public final Object call() {
        // XOR plus doubled AND equals plain addition, so with seed 1 this is 50 + 2 = 52, and
        // state becomes 52.
        int i = (seed ^ 51) + ((seed & 51) << 1);
        state = i % 128;
        int i2 = i % 2;
        Integer result = queryCount();
        int i3 = (state ^ 48) + ((state & 48) << 1) - 1;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 86 / 0;
        }
        return result;
    }

    /**
     * Reads one value through a cursor and closes the cursor before returning, leaving the query
     * itself open for the next run.
     */
    private Integer queryCount() {
        int i = ((state | 7) << 1) - (state ^ 7);
        seed = i % 128;
        RoomDatabase database = this.misc.database;
        RoomSQLiteQuery query = this.bitmap;
        if (i % 2 == 0) {
            int i2 = 31 / 0;
        }
        // Passing false and null means the cursor is not copied into memory and no cancellation
        // signal is attached.
        Cursor cursor = DBUtil.query(database, query, false, null);
        Integer result;
        try {
            // An empty result makes moveToFirst() false, and the else branch then yields null
            // instead of a count.
            if (cursor.moveToFirst()) {
                int i3 = ((state | 115) << 1) - (state ^ 115);
                seed = i3 % 128;
                // Checking isNull before getInt keeps a SQL NULL from being read back as a number,
                // so the caller receives null.
                if (cursor.isNull(0)) {
                    int i4 = (state + 10) - 1;
                    seed = i4 % 128;
                    int i5 = i4 % 2;
                    result = null;
                } else {
                    result = Integer.valueOf(cursor.getInt(0));
                    int i6 = (state & 57) + (state | 57);
                    seed = i6 % 128;
                    int i7 = i6 % 2;
                }
            } else {
                result = null;
            }
        } finally {
            // Closing in finally frees the cursor even when reading the column throws.
            cursor.close();
        }
        int i8 = (seed ^ 59) + ((seed & 59) << 1);
        state = i8 % 128;
        if (i8 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return result;
    }

    /**
     * Releases the query only when the collector reclaims this callable, so the query stays held
     * until then.
     */
    @Override
    protected final void finalize() {
        int i = (state & 62) + (state | 62) - 1;
        seed = i % 128;
        this.bitmap.release();
        if (i % 2 == 0) {
            int i2 = 64 / 0;
        }
        int i3 = ((state | 63) << 1) - (state ^ 63);
        seed = i3 % 128;
        int i4 = i3 % 2;
    }
}
