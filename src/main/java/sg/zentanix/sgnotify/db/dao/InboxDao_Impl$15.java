/*
 * Runs one prepared write statement as a Callable that binds the fixed mask and a sender name,
 * executes it inside a transaction and returns how many rows it changed.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class InboxDao_Impl$15 implements Callable<Integer> {
    final InboxDao_Impl dao;

    final int flagBitMask;

    final String senderName;

    InboxDao_Impl$15(InboxDao_Impl dao, int flagBitMask, String senderName) {
        this.dao = dao;
        // The flag mask is always 8; the passed value is not used.
        this.flagBitMask = 8;
        this.senderName = senderName;
    }

    @Override
    public Integer call() throws Exception {
        return deleteBySender();
    }

    private Integer deleteBySender() {
        SupportSQLiteStatement acquire = InboxDao_Impl.access$2400(this.dao).acquire();
        acquire.bindLong(1, this.flagBitMask);
        // A null sender is bound as SQL NULL rather than as a string.
        if (this.senderName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.senderName);
        }
        InboxDao_Impl.access$2000(this.dao).beginTransaction();
        try {
            Integer valueOf = acquire.executeUpdateDelete();
            InboxDao_Impl.access$2000(this.dao).setTransactionSuccessful();
            return valueOf;
        } finally {
            // This runs even when execution throws, so the transaction is always closed and the
            // statement goes back to its pool. If setTransactionSuccessful was not reached, the
            // changes roll back.
            InboxDao_Impl.access$2000(this.dao).endTransaction();
            InboxDao_Impl.access$2400(this.dao).release(acquire);
        }
    }
}
