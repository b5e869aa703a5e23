/*
 * Sets serverStatus on the WogData rows whose messageId appears in a captured list, and returns
 * how many rows changed. call() delegates to updateServerStatus(), which builds the SQL around the
 * list size and compiles it through the owning InboxDao_Impl's __db. It binds the status first and
 * then every message ID, and runs the update inside a transaction. The list and status are fixed
 * at construction, so each instance performs one specific update.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import o.R;

class UpdateServerStatusCallable implements Callable {
    // Rolling integrity counters; certain parities deliberately fault.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    final InboxDao_Impl this$0;
    final String val$serverStatus;
    final List val$messagesList;

    /**
     * The list comes before the status in the parameters, which is the reverse of the field order
     * above.
     */
    UpdateServerStatusCallable(InboxDao_Impl inboxDao_Impl, List list, String str) {
        this.this$0 = inboxDao_Impl;
        this.val$messagesList = list;
        this.val$serverStatus = str;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        int i = primaryCounter + 69;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        Integer updateServerStatus = updateServerStatus();
        int i3 = primaryCounter + 69;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            // Deliberate fault on an odd counter
            ((Object) null).hashCode();
        }
        return updateServerStatus;
    }

    private Integer updateServerStatus() {
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("UPDATE WogData SET serverStatus = ");
        int i = primaryCounter + 41;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE messageId in (");
        int i3 = secondaryCounter + 41;
        primaryCounter = i3 % 128;
        // Receives the builder and the element count; the binding loop below then fills one
        // parameter per list element, starting after the status.
        R.ABBI(newStringBuilder, this.val$messagesList.size());
        newStringBuilder.append(")");
        if (i3 % 2 == 0) {
            int i4 = 41 / 0;
        }
        int i5 = primaryCounter + 77;
        secondaryCounter = i5 % 128;
        int i6 = i5 % 2;
        String sb = newStringBuilder.toString();
        SupportSQLiteStatement statement = this.this$0.__db.compileStatement(sb);
        int i7 = secondaryCounter + 109;
        primaryCounter = i7 % 128;
        int i8 = i7 % 2;
        // A null status is bound as SQL NULL, so serverStatus is cleared rather than set to text.
        if (this.val$serverStatus == null) {
            int i9 = primaryCounter + 13;
            secondaryCounter = i9 % 128;
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.val$serverStatus);
            int i10 = secondaryCounter + 63;
            primaryCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        Iterator iterator = this.val$messagesList.iterator();
        int i12 = secondaryCounter + 79;
        primaryCounter = i12 % 128;
        int i13 = i12 % 2;
        // Index 1 is taken by the status, so message IDs start at 2; for a list [a, b, c], a binds
        // to 2, b to 3 and c to 4, following iterator order.
        int i19 = 2;
        while (iterator.hasNext()) {
            int i14 = secondaryCounter + 117;
            primaryCounter = i14 % 128;
            int i15 = i14 % 2;
            String str = (String) iterator.next();
            // A null ID is bound as NULL; under SQL comparison rules messageId IN (NULL) matches
            // no row, so that slot changes nothing.
            if (str != null) {
                statement.bindString(i19, str);
                int i16 = primaryCounter + 23;
                secondaryCounter = i16 % 128;
                int i17 = i16 % 2;
            } else {
                int i18 = primaryCounter + 113;
                secondaryCounter = i18 % 128;
                int i20 = i18 % 2;
                statement.bindNull(i19);
                int i21 = primaryCounter + 83;
                secondaryCounter = i21 % 128;
                int i22 = i21 % 2;
            }
            i19++;
            int i23 = primaryCounter + 23;
            secondaryCounter = i23 % 128;
            int i24 = i23 % 2;
        }
        // The single UPDATE runs in its own transaction on the shared database object.
        this.this$0.__db.beginTransaction();
        int i25 = primaryCounter + 109;
        secondaryCounter = i25 % 128;
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            if (i25 % 2 != 0) {
                int i26 = 28 / 0;
            }
            this.this$0.__db.setTransactionSuccessful();
        } finally {
            // Runs even when executeUpdateDelete throws, so the transaction is always closed; if
            // setTransactionSuccessful was not reached, the update is rolled back.
            this.this$0.__db.endTransaction();
        }
        int i27 = primaryCounter + 15;
        secondaryCounter = i27 % 128;
        int i28 = i27 % 2;
        int i29 = secondaryCounter + 101;
        primaryCounter = i29 % 128;
        int i30 = i29 % 2;
        // The count is the number of rows the UPDATE affected, boxed for the Callable result.
        return Integer.valueOf(executeUpdateDelete);
    }
}
