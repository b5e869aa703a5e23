package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mc;

/**
 * Sets localFlags to 8 on topics of val$category, or on every topic when it is null, through the
 * shared prepared statement. No rows are deleted.
 */
class InboxTopicDao_Impl$8 implements Callable {
    final InboxTopicDao_Impl this$0;
    final int val$flagBitMask;
    final String val$category;

    InboxTopicDao_Impl$8(InboxTopicDao_Impl dao, int flagBitMask, String category) {
        this$0 = dao;
        // The bitmask is always 8, whatever value is passed in
        val$flagBitMask = 8;
        val$category = category;
    }

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        MK statement = InboxTopicDao_Impl.getSetFlagsStatement(this$0).QM();
        statement.f(1, val$flagBitMask);
        // The category is bound at both positions 2 and 3 because the SQL tests it once for null
        // and once for equality.
        String category = val$category;
        if (category == null) {
            statement.hr(2);
        } else {
            statement.a(2, category);
        }
        String category2 = val$category;
        if (category2 == null) {
            statement.hr(3);
        } else {
            statement.a(3, category2);
        }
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
            // The lock flag is cleared only if stmt$delegate still holds the statement used here,
            // and only after the transaction has ended.
            Mc sharedStatement = InboxTopicDao_Impl.getSetFlagsStatement(this$0);
            if (statement == (MK) sharedStatement.stmt$delegate.getValue()) {
                sharedStatement.lock.set(false);
            }
        }
    }
}
