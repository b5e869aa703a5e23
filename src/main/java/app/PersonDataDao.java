/*
 * Provides data access for MyInfoRawPersonData rows backed by a constrain database. The
 * constructor builds one insertion adapter and three statement objects from that database. Each
 * public operation wraps its work in a callable or task object that receives this DAO, then hands
 * it, the database and the caller's continuation to getMessageFromBundle, and returns whatever
 * that call returns. Reads go through getMessageFromBundle.notify with an optional
 * CancellationSignal, while writes go through INotificationSideChannel$Default. Two static
 * counters are advanced on every call and choose which of two branches runs.
 */
package app;

import android.os.Build;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;

import o.approximateElementCount;
import o.constrain;
import o.constructCompatStyleByName;
import o.createColoredBitmap;
import o.getDataMimeType;
import o.getMessageFromBundle;
import sg.zentanix.model.MyInfoRawPersonData;
import sg.zentanix.model.MyInfoTimeWithId;

public final class PersonDataDao implements MyInfoRawPersonDataDao {
    // Opaque state that only steers which branch each method takes.
    static int parityIndex;
    /**
     * Both counters start at 0 and 1 and are only ever set to a stored counter plus a positive
     * constant, reduced mod 128, so they stay in 0..127; each parity check depends on the low bit
     * of the sum.
     */
    static int parityCounter = 1;

    /**
     * Shared by every operation and passed to each statement object in the constructor, so all
     * reads and writes go to the same database.
     */
    final constrain database;
    final getDataMimeType<MyInfoRawPersonData> insertionAdapter;
    final constructCompatStyleByName updateDeleteStatement;
    private final constructCompatStyleByName clearStatement;
    final constructCompatStyleByName updateStatement;

    /**
     * Static accessor returning insertionAdapter that also advances the counters: with
     * parityCounter 1, (1&0x57)+(1|0x57) is 1+87, so parityIndex becomes 88 and parityCounter
     * becomes (88+93)%128 = 53.
     */
    static getDataMimeType access$1200(PersonDataDao dao) {
        int counter = parityCounter;
        int mixed = (counter & 0x57) + (counter | 0x57);
        parityIndex = mixed % 128;
        int parity = mixed % 2;
        getDataMimeType<MyInfoRawPersonData> adapter = dao.insertionAdapter;
        int next = parityIndex + 94 - 1;
        parityCounter = next % 128;
        int nextParity = next % 2;
        return adapter;
    }

    /**
     * Returns clearStatement, which has no other reader in this class; ((i|0xf)<<1)-(i^0xf) is
     * just i+15.
     */
    static constructCompatStyleByName accessClearStatement(PersonDataDao dao) {
        int index = parityIndex;
        int mixed = ((index | 0xf) << 1) - (index ^ 0xf);
        parityCounter = mixed % 128;
        constructCompatStyleByName statement;
        if (mixed % 2 == 0) {
            statement = dao.clearStatement;
            // Throws ArithmeticException on this branch.
            int crash = 79 / 0;
        } else {
            statement = dao.clearStatement;
        }
        int step = parityIndex + 59 - 1;
        // Adding step|0xffffffff, which is -1, gives step-1, so parityCounter becomes
        // parityIndex+57 mod 128.
        int next = (step & ~0) + (step | 0xffffffff);
        parityCounter = next % 128;
        int nextParity = next % 2;
        return statement;
    }

    static constrain access$1300(PersonDataDao dao) {
        int index = parityIndex;
        // Works out to parityIndex+39, since twice the OR minus the XOR equals the sum.
        int mixed = ((index | 0x28) << 1) - (index ^ 0x28) - 1;
        parityCounter = mixed % 128;
        int parity = mixed % 2;
        constrain db = dao.database;
        int next = parityCounter + 121;
        parityIndex = next % 128;
        int nextParity = next % 2;
        return db;
    }

    static constructCompatStyleByName access$1400(PersonDataDao dao) {
        int index = parityIndex;
        int low = index & 0x49;
        int high = index ^ 0x49 | low;
        // low and high are i&0x49 and i|0x49, and their sum is i+73; an odd result returns
        // updateStatement at once without touching the counters again.
        int mixed = (low & high) + (high | low);
        parityCounter = mixed % 128;
        if (mixed % 2 != 0) {
            return dao.updateStatement;
        }
        constructCompatStyleByName statement = dao.updateStatement;
        // Throws NullPointerException on this branch.
        int length = ((Object[]) null).length;
        return statement;
    }

    /**
     * Returns updateDeleteStatement; mixed is parityCounter+55, because adding step|0xffffffff
     * subtracts one.
     */
    static constructCompatStyleByName access$1500(PersonDataDao dao) {
        int step = parityCounter + 56;
        int mixed = (step & ~0) + (step | 0xffffffff);
        parityIndex = mixed % 128;
        constructCompatStyleByName statement;
        if (mixed % 2 != 0) {
            statement = dao.updateDeleteStatement;
            // Throws ArithmeticException on this branch.
            int crash = 62 / 0;
        } else {
            statement = dao.updateDeleteStatement;
        }
        int index = parityIndex;
        int common = index & 0x4b;
        int rest = (index | 0x4b) & ~common;
        int doubled = -(-(common << 1));
        // rest is i^0x4b and doubled is the shifted carry, so adding them gives parityIndex+75.
        int next = (rest ^ doubled) + ((rest & doubled) << 1);
        parityCounter = next % 128;
        int nextParity = next % 2;
        return statement;
    }

    /**
     * All four statement objects are built from the same database before any method can run, so
     * the accessors never see a null field.
     */
    public PersonDataDao(constrain database) {
        this.database = database;
        insertionAdapter = new PersonDataDao$2(database);
        updateDeleteStatement = new PersonDataDao$4(database);
        clearStatement = new PersonDataDao$1(database);
        updateStatement = new PersonDataDao$5(database);
    }

    /**
     * Wraps data in a PersonDataCallable, runs it through INotificationSideChannel$Default with
     * the caller's continuation, and returns the result unchanged as an Object.
     */
    @Override
    public final Object insert(MyInfoRawPersonData data, approximateElementCount<? super Long> continuation) {
        constrain db = this.database;
        PersonDataCallable personDataCallable = new PersonDataCallable(this, data);
        int counter = parityCounter;
        int xored = counter & ~0x63 | ~counter & 0x63;
        int carry = -(-((counter & 0x63) << 1));
        // xored and carry are the XOR and the shifted AND of counter and 0x63, so mixed equals
        // parityCounter+99.
        int mixed = ((xored | carry) << 1) - (carry ^ xored);
        parityIndex = mixed % 128;
        Object result;
        if (mixed % 2 != 0) {
            result = getMessageFromBundle.INotificationSideChannel$Default(db, personDataCallable, continuation);
            // Throws NullPointerException on this branch.
            int length = ((Object[]) null).length;
        } else {
            result = getMessageFromBundle.INotificationSideChannel$Default(db, personDataCallable, continuation);
        }
        int nextCounter = parityCounter;
        int low = nextCounter & 0x53;
        int high = nextCounter ^ 0x53 | low;
        int next = (low ^ high) + ((high & low) << 1);
        parityIndex = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Builds an UpdateDeleteCallable over this DAO and returns the result of running it on the
     * database; the counter step that follows is parityIndex+43, since subtracting the complement
     * of the OR adds low and the OR together.
     */
    @Override
    public final Object updateDelete(approximateElementCount<? super Integer> continuation) {
        constrain db = this.database;
        UpdateDeleteCallable updateDeleteCallable = new UpdateDeleteCallable(this);
        Object result = getMessageFromBundle.INotificationSideChannel$Default(db, updateDeleteCallable, continuation);
        int index = parityIndex;
        int low = index & 0x2b;
        int next = low - ~-(-(index ^ 0x2b | low)) - 1;
        parityCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Follows the same path as updateDelete but with a ClearAllCallable; both branches make the
     * identical call, and mixed is parityIndex+123.
     */
    @Override
    public final Object clearAll(approximateElementCount<? super Integer> continuation) {
        constrain db = this.database;
        ClearAllCallable clearAllCallable = new ClearAllCallable(this);
        int index = parityIndex;
        int low = index & 0x7b;
        int mixed = low - ~-(-(index ^ 0x7b | low)) - 1;
        parityCounter = mixed % 128;
        Object result;
        if (mixed % 2 != 0) {
            result = getMessageFromBundle.INotificationSideChannel$Default(db, clearAllCallable, continuation);
        } else {
            result = getMessageFromBundle.INotificationSideChannel$Default(db, clearAllCallable, continuation);
            // Throws ArithmeticException on this branch.
            int crash = 55 / 0;
        }
        return result;
    }

    /**
     * key is passed to the UpdateCallable unchanged; after the call, parityCounter becomes
     * parityIndex+89.
     */
    @Override
    public final Object update(int key, approximateElementCount<? super Integer> continuation) {
        constrain db = this.database;
        UpdateCallable updateCallable = new UpdateCallable(this, key);
        Object result = getMessageFromBundle.INotificationSideChannel$Default(db, updateCallable, continuation);
        int next = parityIndex + 91 - 1 + 0 - 1;
        parityCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Looks up one row by dataKey through a one-argument query and returns the result of
     * getMessageFromBundle.notify.
     */
    @Override
    public final Object getByKey(int dataKey, approximateElementCount<? super MyInfoRawPersonData> continuation) {
        int first = parityCounter + 57;
        parityIndex = first % 128;
        int firstParity = first % 2;
        createColoredBitmap query = createColoredBitmap.INotificationSideChannel("SELECT * FROM MyInfoRawPersonData WHERE dataKey = ?", 1);
        // Widened to long because the argument is bound with bindLong; index 1 matches the single
        // ? in the query.
        long key = dataKey;
        int second = parityCounter + 112 - 1;
        parityIndex = second % 128;
        int secondParity = second % 2;
        query.bindLong(1, key);
        CancellationSignal cancellationSignal;
        int mixed;
        // CancellationSignal exists only from API 16, so older devices pass null to notify; mixed
        // is parityIndex+17 on the first path and parityCounter+85 on the second.
        if (Build.VERSION.SDK_INT >= 16) {
            cancellationSignal = new CancellationSignal();
            int index = parityIndex;
            int low = index & 0x11;
            int doubled = (index ^ 0x11 | low) << 1;
            int negated = -((index | 0x11) & ~low);
            mixed = (doubled & negated) + (negated | doubled);
            parityCounter = mixed % 128;
        } else {
            cancellationSignal = null;
            int counter = parityCounter;
            mixed = (counter & ~0x55 | ~counter & 0x55) + ((counter & 0x55) << 1);
            parityIndex = mixed % 128;
        }
        int mixedParity = mixed % 2;
        constrain db = this.database;
        // The task receives the query built above, so binding has to happen before this line.
        PersonDataTask personDataTask = new PersonDataTask(this, query);
        int step = parityIndex + 84;
        // Works out to parityIndex+83; with parityIndex 40 that is 123, which is odd, so the
        // second call runs.
        int third = (step & ~0) + (step | 0xffffffff);
        parityCounter = third % 128;
        Object result;
        if (third % 2 == 0) {
            result = getMessageFromBundle.notify(db, cancellationSignal, personDataTask, continuation);
            // Throws ArithmeticException on this branch.
            int crash = 58 / 0;
        } else {
            result = getMessageFromBundle.notify(db, cancellationSignal, personDataTask, continuation);
        }
        int index = parityIndex;
        int last = (index ^ 0x15) + ((index & 0x15) << 1);
        parityCounter = last % 128;
        int lastParity = last % 2;
        return result;
    }

    /**
     * Reads the timestamp and dataKey columns of every row; the SQL has no placeholders and
     * nothing is bound.
     */
    @Override
    public final Object getTimestamps(approximateElementCount<? super List<MyInfoTimeWithId>> continuation) {
        int counter = parityCounter;
        int first = (counter & 0x2b) + (counter | 0x2b);
        parityIndex = first % 128;
        createColoredBitmap query;
        boolean withSignal;
        // first is parityCounter+43; an odd value builds the query with argument count 1 and needs
        // API 27 for a signal, while an even value uses 0 and API 16.
        if (first % 2 != 0) {
            query = createColoredBitmap.INotificationSideChannel("SELECT timestamp, dataKey FROM MyInfoRawPersonData", 1);
            withSignal = Build.VERSION.SDK_INT >= 27;
        } else {
            query = createColoredBitmap.INotificationSideChannel("SELECT timestamp, dataKey FROM MyInfoRawPersonData", 0);
            withSignal = Build.VERSION.SDK_INT >= 16;
        }
        CancellationSignal cancellationSignal;
        int mixed;
        if (withSignal) {
            cancellationSignal = new CancellationSignal();
            int index = parityIndex;
            int low = index & 0x6f;
            int high = index ^ 0x6f | low;
            mixed = (low & high) + (high | low);
            parityCounter = mixed % 128;
        } else {
            cancellationSignal = null;
            int current = parityCounter;
            int low = current & 0x71;
            int doubled = (current ^ 0x71 | low) << 1;
            int negated = -((current | 0x71) & ~low);
            // doubled plus negated is 2·(c|0x71) minus (c^0x71), which equals c+113.
            mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            parityIndex = mixed % 128;
        }
        int mixedParity = mixed % 2;
        constrain db = this.database;
        TimestampListQuery timestampListQuery = new TimestampListQuery(this, query);
        int beforeCounter = parityCounter;
        int beforeLow = beforeCounter & 0x6d;
        int beforeHigh = -(-(beforeCounter ^ 0x6d | beforeLow));
        int before = ((beforeLow | beforeHigh) << 1) - (beforeHigh ^ beforeLow);
        parityIndex = before % 128;
        int beforeParity = before % 2;
        // Unlike in getByKey, the notify call sits outside any branch, so it runs once on every
        // invocation.
        Object result = getMessageFromBundle.notify(db, cancellationSignal, timestampListQuery, continuation);
        int afterCounter = parityCounter;
        int afterLow = afterCounter & 0x45;
        int afterHigh = afterCounter ^ 0x45 | afterLow;
        int after = (afterLow & afterHigh) + (afterHigh | afterLow);
        parityIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns an empty list whichever branch runs; the final step is parityIndex+115, since
     * (step|-1)<<1 is -2 and subtracting ~step adds step+1.
     */
    public static List<Class<?>> getRequiredConverters() {
        int index = parityIndex;
        int first = (index ^ 0x61) + ((index & 0x61) << 1);
        parityCounter = first % 128;
        List<Class<?>> list;
        if (first % 2 == 0) {
            list = Collections.emptyList();
            // Throws NullPointerException on this branch.
            ((PersonDataDao) null).superHashCode();
        } else {
            list = Collections.emptyList();
        }
        int step = parityIndex + 117 - 1;
        int next = ((step | 0xffffffff) << 1) - ~step;
        parityCounter = next % 128;
        int nextParity = next % 2;
        return list;
    }

    /**
     * Returns Object's identity-based hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
