package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mc;

/**
 * Deletes the topics whose latestMessageId equals val$messageId. The lock flag is cleared after
 * the transaction ends, and only when stmt$delegate still holds this statement.
 */
class InboxTopicDao_Impl$11 implements Callable {
    InboxTopicDao_Impl this$0;
    String val$messageId;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        MK statement = InboxTopicDao_Impl.getDeleteByMessageIdStatement(this$0).QM();
        statement.a(1, val$messageId);
        try {
            InboxTopicDao_Impl.getDb(this$0).Qv();
            try {
                int updated = statement.Qp();
                MG openHelper = InboxTopicDao_Impl.getDb(this$0).internalOpenHelper;
                if (openHelper == null) {
                    openHelper = null;
                }
                openHelper.Qg().setTransactionSuccessful();
                return Integer.valueOf(updated);
            } finally {
                InboxTopicDao_Impl.getDb(this$0).QB();
            }
        } finally {
            Mc sharedStatement = InboxTopicDao_Impl.getDeleteByMessageIdStatement(this$0);
            if (statement == (MK) sharedStatement.stmt$delegate.getValue()) {
                sharedStatement.lock.set(false);
            }
        }
    }
}
