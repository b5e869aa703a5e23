package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mc;

/**
 * Deletes every row of one topic group across all categories. The shared statement's lock flag is
 * cleared in the outer finally, after the transaction has ended, and only if this call used the
 * shared statement.
 */
class InboxTopicDao_Impl$10 implements Callable {
    InboxTopicDao_Impl this$0;
    String val$topicGroup;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        MK statement = InboxTopicDao_Impl.getDeleteByTopicGroupStatement(this$0).QM();
        statement.a(1, val$topicGroup);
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
            Mc sharedStatement = InboxTopicDao_Impl.getDeleteByTopicGroupStatement(this$0);
            if (statement == (MK) sharedStatement.stmt$delegate.getValue()) {
                sharedStatement.lock.set(false);
            }
        }
    }
}
