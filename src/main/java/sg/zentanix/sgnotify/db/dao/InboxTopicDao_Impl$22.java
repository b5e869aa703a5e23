package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mp;

/**
 * Sets localFlags to 8 for the listed groups, limited to val$category unless it is null. The new
 * value replaces the existing bits, and topics marked this way drop out of pagingTopics and
 * countUnreadTopic.
 */
class InboxTopicDao_Impl$22 implements Callable {
    final InboxTopicDao_Impl this$0;
    final List val$topicGroups;
    final int val$flagBitMask;
    final String val$category;

    InboxTopicDao_Impl$22(InboxTopicDao_Impl dao, List topicGroups, int flagBitMask, String category) {
        this$0 = dao;
        val$topicGroups = topicGroups;
        // The bitmask is always 8, whatever value is passed in
        val$flagBitMask = 8;
        val$category = category;
    }

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE InboxTopic SET localFlags = ");
        sb.append("?");
        sb.append(" WHERE (");
        sb.append("?");
        sb.append(" is NULL or category == ");
        sb.append("?");
        sb.append(") AND (topicGroup in (");
        Mp.d(sb, val$topicGroups.size());
        sb.append(")) ");
        MK statement = InboxTopicDao_Impl.getDb(this$0).bE(sb.toString());
        statement.f(1, val$flagBitMask);
        // The category fills both the second and third placeholders because the SQL checks it
        // twice: once for null, once for equality.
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
        // Topic groups start at position 4, after the flag and the two category slots.
        int i = 4;
        for (String topicGroup : (List<String>) val$topicGroups) {
            statement.a(i, topicGroup);
            i++;
        }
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
    }
}
