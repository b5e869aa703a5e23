package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import o.MG;
import o.MK;
import o.Mp;

/**
 * Deletes every row of each listed topic group, in every category. Groups are bound from position
 * 1 in list order.
 */
class InboxTopicDao_Impl$24 implements Callable {
    InboxTopicDao_Impl this$0;
    List val$topicGroupList;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM InboxTopic WHERE topicGroup in (");
        Mp.d(sb, val$topicGroupList.size());
        sb.append(")");
        MK statement = InboxTopicDao_Impl.getDb(this$0).bE(sb.toString());
        int i = 1;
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
