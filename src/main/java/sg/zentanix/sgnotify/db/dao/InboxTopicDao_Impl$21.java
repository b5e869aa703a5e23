package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mp;

/**
 * Sets the same unreadCount on every listed topic group, in all categories. The count takes
 * position 1 and the groups follow from position 2, so three groups occupy positions 2 to 4.
 */
class InboxTopicDao_Impl$21 implements Callable {
    InboxTopicDao_Impl this$0;
    List val$topicGroupList;
    int val$unreadCount;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE InboxTopic SET unreadCount = ");
        sb.append("?");
        sb.append(" WHERE topicGroup in (");
        Mp.d(sb, val$topicGroupList.size());
        sb.append(")");
        MK statement = InboxTopicDao_Impl.getDb(this$0).bE(sb.toString());
        statement.f(1, val$unreadCount);
        int i = 2;
        for (String topicGroup : (List<String>) val$topicGroupList) {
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
