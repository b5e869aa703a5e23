/*
 * Runs a captured statement that yields four counts and packs the first row into an
 * InboxMessageCount, or returns null when there is no row. call() and queryMessageCount() keep
 * rewriting two static ints, counter and flags, and each step builds on the previous one, so their
 * values depend on every earlier call. Each query closes its cursor, but only finalize() returns
 * the statement to the shared getShowWhen map, so call() can run repeatedly with the same
 * statement.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.AbstractMap;
import java.util.concurrent.Callable;

import o.getNotificationArrayFromBundle;
import o.getShowWhen;
import o.stop;

import sg.zentanix.sgnotify.model.InboxMessageCount;

class InboxDao_Impl$19 implements Callable<InboxMessageCount> {
    /**
     * These start at 1 and 0. A first call that finds a row leaves counter at 7 and flags at 18,
     * so the next call begins with step 7 + 41 = 48.
     */
    private static int counter = 1;
    private static int flags;
    final InboxDao_Impl this$0;
    final getShowWhen val$_statement;

    InboxDao_Impl$19(InboxDao_Impl inboxDao_Impl, getShowWhen statement) {
        this.this$0 = inboxDao_Impl;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public InboxMessageCount call() {
        // Counter bookkeeping; an even step faults on purpose after the query.
        int step = counter + 42 - 1;
        flags = step % 128;
        InboxMessageCount queryMessageCount = queryMessageCount();
        int current = flags;
        int low = current & 117;
        // -(-x) is x, and (current ^ 117) | (current & 117) is current | 117, so step works out to
        // current + 117. With flags at 18 this gives 135, counter becomes 7, and because 135 is
        // odd the first return is taken.
        int high = -(-(current ^ 117 | low));
        step = ((low | high) << 1) - (high ^ low);
        counter = step % 128;
        if (!(step % 2 == 0)) {
            return queryMessageCount;
        }
        int unused = 0 / 0;
        return queryMessageCount;
    }

    private InboxMessageCount queryMessageCount() {
        // (a & b) + (a | b) equals a + b, so on a first call step = 42 + 121 = 163 and counter
        // becomes 35.
        int step = (flags & 121) + (flags | 121);
        counter = step % 128;
        getNotificationArrayFromBundle database = InboxDao_Impl.access$2000(this.this$0);
        getShowWhen statement = this.val$_statement;
        int current = counter;
        // The double negation cancels and -~x - 1 equals x, so step is counter + 11, which is 46.
        step = (current ^ 11) - ~(-(-((current & 11) << 1))) - 1;
        flags = step % 128;
        InboxMessageCount inboxMessageCount = null;
        Cursor cursor = stop.dismissCampaign(database, statement, false, null);
        try {
            step = flags + 44 - 1;
            counter = step % 128;
            // The four column positions are resolved by name once per query, before moveToFirst,
            // and are then read with getInt.
            int restart = stop.restart(cursor, "announcementCount");
            int restart2 = stop.restart(cursor, "messageCount");
            current = counter;
            int mixed = current & ~35 | ~current & 35;
            int carry = -(-((current & 35) << 1));
            step = (mixed & carry) + (carry | mixed);
            flags = step % 128;
            int restart3 = stop.restart(cursor, "safeEntryMessageCount");
            current = counter;
            step = (current ^ 73) + ((current & 73) << 1);
            flags = step % 128;
            int restart4 = stop.restart(cursor, "safeTravelMessageCount");
            if (cursor.moveToFirst()) {
                current = counter;
                int low = current & 1;
                int high = -(-(current | 1));
                // Adding low and high gives current + 1. With counter at 89 that is 90, which is
                // even, so the second branch reads announcementCount.
                step = (low ^ high) + ((high & low) << 1);
                flags = step % 128;
                int announcementCount;
                if (step % 2 != 0) {
                    announcementCount = cursor.getInt(restart);
                    int unused = 59 / 0;
                } else {
                    announcementCount = cursor.getInt(restart);
                }
                // The counts are passed in the order their columns were looked up.
                inboxMessageCount = new InboxMessageCount(announcementCount, cursor.getInt(restart2), cursor.getInt(restart3), cursor.getInt(restart4));
                current = flags;
                step = (current ^ 21) - ~((current & 21) << 1) - 1;
                counter = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                current = counter;
                low = current & 35;
                high = current ^ 35 | low;
                step = (low & high) + (high | low);
                flags = step % 128;
            }
        } finally {
            // Only the cursor is closed here; the statement stays out of the pool for later calls.
            cursor.close();
        }
        current = flags;
        // 2(a | b) - (a ^ b) equals a + b: 18 + 123 = 141 sets counter to 13, or 29 when no row
        // left flags at 34.
        step = ((current | 123) << 1) - (current ^ 123);
        counter = step % 128;
        return inboxMessageCount;
    }

    /**
     * Runs when the garbage collector finalizes this callable. It is the one place where the
     * statement goes back into the shared map, keyed by its dismissCampaign field and done under
     * that map's lock.
     */
    @Override
    protected void finalize() {
        // Return the statement to the shared pool.
        getShowWhen statement = this.val$_statement;
        AbstractMap pool = getShowWhen.clearPrivateUserAttributes;
        synchronized (pool) {
            pool.put(statement.dismissCampaign, statement);
            getShowWhen.clearPrivateUserAttributes();
        }
    }
}
