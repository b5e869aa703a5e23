/*
 * Wraps a one-parameter prepared write keyed by message id in a Callable, runs it in a transaction
 * and returns the count of rows it changed.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class InboxDao_Impl$16 implements Callable<Integer> {
    final InboxDao_Impl dao;

    final String messageId;

    InboxDao_Impl$16(InboxDao_Impl dao, String messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Override
    public Integer call() throws Exception {
        return deleteByMessageId();
    }

    private Integer deleteByMessageId() {
        SupportSQLiteStatement acquire = InboxDao_Impl.access$2700(this.dao).acquire();
        if (this.messageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, this.messageId);
        }
        InboxDao_Impl.access$2000(this.dao).beginTransaction();
        try {
            // executeUpdateDelete reports the affected row count, so a result of 0 means no row
            // matched the given id.
            Integer num = acquire.executeUpdateDelete();
            InboxDao_Impl.access$2000(this.dao).setTransactionSuccessful();
            return num;
        } finally {
            // The statement is released after endTransaction in the finally block, so it returns
            // to its pool even when the write fails.
            InboxDao_Impl.access$2000(this.dao).endTransaction();
            InboxDao_Impl.access$2700(this.dao).release(acquire);
        }
    }
}
