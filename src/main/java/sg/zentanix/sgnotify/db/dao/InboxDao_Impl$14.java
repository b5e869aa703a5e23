/*
 * Runs a prepared delete inside a transaction when called and returns how many rows it removed.
 * The delete's single parameter is a flag bit mask. The statement is borrowed from a shared holder
 * on the DAO and handed back after the transaction ends.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class InboxDao_Impl$14 implements Callable {
    final InboxDao_Impl inboxDao;
    final int val$flagBitMask;

    InboxDao_Impl$14(InboxDao_Impl inboxDao, int i) {
        try {
            this.inboxDao = inboxDao;
            this.val$flagBitMask = i;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public Object call() {
        return deleteFlagged();
    }

    private Integer deleteFlagged() {
        SupportSQLiteStatement statementAcquire = InboxDao_Impl.access$2200(this.inboxDao).acquire();
        // The mask is bound to parameter 1 before the transaction begins, widened from int to long
        // for bindLong.
        statementAcquire.bindLong(1, (long) this.val$flagBitMask);
        InboxDao_Impl.access$2000(this.inboxDao).beginTransaction();
        try {
            int count = statementAcquire.executeUpdateDelete();
            InboxDao_Impl.access$2000(this.inboxDao).setTransactionSuccessful();
            return Integer.valueOf(count);
        } finally {
            InboxDao_Impl.access$2000(this.inboxDao).endTransaction();
            // Release sits in finally so the shared statement is handed back even when the delete
            // throws.
            InboxDao_Impl.access$2200(this.inboxDao).release(statementAcquire);
        }
    }
}
