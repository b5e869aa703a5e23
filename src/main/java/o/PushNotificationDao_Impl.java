/*
 * Room data-access object for PushNotificationMsg rows. insert() runs an InsertCallable through
 * Room's coroutine support, and getCount() returns a Flow that re-runs a COUNT(*) query through a
 * CountCallable. The constructor builds the insertion adapter, and both callables read it and the
 * database through package-visible fields. Each method also steps the static counters.
 */
package o;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import sg.zentanix.model.PushNotificationMsg;

public final class PushNotificationDao_Impl implements PushNotificationDao {
    // Counters whose parity selects between equivalent code paths
    static int seed = 1;
    static int state;
    /**
     * Database shared by every callable this DAO creates, and used for transactions, queries and
     * change tracking.
     */
    final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert, so its compiled statement SQL comes from
     * PushNotificationInserter.createQuery().
     */
    final EntityInsertionAdapter<PushNotificationMsg> insertionAdapter;

    public PushNotificationDao_Impl(RoomDatabase constrain) {
        this.database = constrain;
        this.insertionAdapter = new PushNotificationInserter(constrain);
        new PushNotificationUpdater(constrain);
    }

    /**
     * The Object result is the compiled suspend return value. It can be Room's suspension marker
     * rather than the Long itself.
     */
    @Override
    public final Object insert(PushNotificationMsg pushNotificationMsg, Continuation<? super Long> continuation) {
        // Passing true makes Room run the callable on its transaction executor and resume the
        // continuation with the row id.
        Object result = CoroutinesRoom.Companion.execute(this.database, true, new InsertCallable(this, pushNotificationMsg), continuation);
        int i = (state & 123) + (state | 123);
        seed = i % 128;
        int i2 = i % 2;
        return result;
    }

    @Override
    public final Flow<Integer> getCount() {
        int i = (state & 51) + (state | 51);
        seed = i % 128;
        // Zero arguments because the SQL has no placeholders. Each getCount() call acquires its
        // own query, which its CountCallable then owns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PushNotificationMsg", 0);
        RoomDatabase constrain = this.database;
        String[] strArr = new String[i % 2 != 0 ? 1 : 0];
        // The table name tells Room's invalidation tracker which table's writes make the flow
        // re-run the count.
        strArr[0] = "PushNotificationMsg";
        int i2 = (seed & 125) + (seed | 125);
        state = i2 % 128;
        int i3 = i2 % 2;
        // The false argument runs each count outside a transaction, and the flow emits
        // CountCallable's Integer after every change.
        Flow flow = CoroutinesRoom.Companion.createFlow(constrain, false, strArr, new CountCallable(this, query));
        int i4 = ((state | 99) << 1) - (state ^ 99);
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return flow;
    }

    /**
     * Reports that this entity needs no type converters, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = (state ^ 9) + ((state & 9) << 1);
        seed = i % 128;
        List<Class<?>> emptyList = Collections.emptyList();
        if (i % 2 == 0) {
            int i2 = 99 / 0;
        }
        int i3 = (seed & 29) + (seed | 29);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return emptyList;
    }
}
