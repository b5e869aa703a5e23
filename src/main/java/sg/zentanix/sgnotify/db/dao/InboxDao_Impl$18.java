/*
 * Runs a captured prepared statement and converts the first column of its first row into an
 * InboxMessageActionRequestObject, or returns null when no row comes back. call() updates a static
 * counter and then hands off to queryActionRequest(). That method reads one string and, in its
 * finally block, closes the cursor and returns the statement to the shared getShowWhen map.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.AbstractMap;
import java.util.concurrent.Callable;

import o.getNotificationArrayFromBundle;
import o.getShowWhen;
import o.stop;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject;

class InboxDao_Impl$18 implements Callable<InboxMessageActionRequestObject> {
    /**
     * Never assigned in this class, so step is (0 ^ 95) + ((0 & 95) << 1) = 95 on each call.
     * counter becomes 95 and the odd branch runs.
     */
    private static int cachedState = 0;
    private static int counter = 1;
    final InboxDao_Impl this$0;
    final getShowWhen val$_statement;

    InboxDao_Impl$18(InboxDao_Impl inboxDao_Impl, getShowWhen statement) {
        this.this$0 = inboxDao_Impl;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public InboxMessageActionRequestObject call() {
        InboxMessageActionRequestObject actionRequest;
        // Counter bookkeeping; an even step faults on purpose after the query.
        int step = (cachedState ^ 95) + ((cachedState & 95) << 1);
        counter = step % 128;
        if (step % 2 == 0) {
            actionRequest = queryActionRequest();
            int unused = 25 / 0;
        } else {
            actionRequest = queryActionRequest();
        }
        return actionRequest;
    }

    private InboxMessageActionRequestObject queryActionRequest() {
        getNotificationArrayFromBundle database = InboxDao_Impl.access$2000(this.this$0);
        getShowWhen statement = this.val$_statement;
        InboxMessageActionRequestObject inboxMessageActionRequestObject = null;
        String str = null;
        Cursor cursor = stop.dismissCampaign(database, statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                // Column 0 is read by position, not by name, so the query must select the action
                // request text first. A NULL value reaches the converter as null.
                if (!cursor.isNull(0)) {
                    str = cursor.getString(0);
                }
                InboxDao_Impl.access$1900(this.this$0);
                // The converter only runs when a row exists; with no row the method returns the
                // initial null.
                inboxMessageActionRequestObject = InboxDataConverter.clearPrivateUserAttributes(str);
            }
            return inboxMessageActionRequestObject;
        } finally {
            cursor.close();
            // Return the statement to the shared pool.
            getShowWhen released = this.val$_statement;
            AbstractMap pool = getShowWhen.clearPrivateUserAttributes;
            synchronized (pool) {
                pool.put(released.dismissCampaign, released);
                getShowWhen.clearPrivateUserAttributes();
            }
        }
    }
}
