/*
 * Room data-access implementation for the InboxTopic table. Each suspending method wraps its SQL
 * in a Callable and runs it through CoroutinesRoom.execute, passing true for writes and false plus
 * a cancellation signal for reads. Fixed SQL lives in SharedSQLiteStatement fields built once in
 * the constructor and borrowed and released per call, while SQL whose IN list follows a list size
 * is compiled on each call. Writes commit only after setTransactionSuccessful runs inside
 * beginTransaction and endTransaction. pagingTopics pairs each topic with its latest WogData
 * message through loadMessages, and static accessors let the numbered Callable classes reach the
 * database and the shared statements.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageCompact;
import sg.zentanix.sgnotify.model.InboxTopic;
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage;
import sg.zentanix.sgnotify.model.InboxTopicCompact;
import sg.zentanix.sgnotify.model.InboxTopicPinRequest;

public final class InboxTopicDao_Impl extends InboxTopicDao
{
    private final InboxDataConverter __inboxDataConverter = InboxDataConverter.INSTANCE;
    /**
     * Every query and transaction in this class runs against this database. The numbered Callable
     * classes reach it through getDb.
     */
    private final RoomDatabase __db;
    /**
     * Binds an InboxTopic to the eleven-parameter INSERT OR REPLACE defined in the constructor.
     */
    private final EntityInsertionAdapter<InboxTopic> __insertionAdapterOfInboxTopic;
    /**
     * Each shared statement holds one fixed SQL text and is reused across calls. Callers must
     * acquire, bind and execute it, then release it in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePinnedToAllByCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTopicByTopicGroup;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTopicByMessageId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the insertion adapter and the five shared statements, all tied to the given database,
     * before any DAO method can run.
     */
    public InboxTopicDao_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        __insertionAdapterOfInboxTopic = new EntityInsertionAdapter(__db)
        {
            @Override
            public final void bind(SupportSQLiteStatement stmt, Object entity)
            {
                InboxTopic topic = (InboxTopic) entity;
                // Parameters follow the column order of createQuery, from 1 topicGroup to 11
                // localFlags. Nullable fields bind NULL when empty, while topicGroup, category and
                // localFlags are bound without a null test.
                stmt.bindString(1, topic.getTopicGroup());
                if (topic.getTopicName() == null)
                {
                    stmt.bindNull(2);
                }
                else
                {
                    stmt.bindString(2, topic.getTopicName());
                }
                stmt.bindString(3, topic.getCategory());
                if (topic.getTopicCategoryLabel() == null)
                {
                    stmt.bindNull(4);
                }
                else
                {
                    stmt.bindString(4, topic.getTopicCategoryLabel());
                }
                if (topic.getUnreadCount() == null)
                {
                    stmt.bindNull(5);
                }
                else
                {
                    stmt.bindLong(5, topic.getUnreadCount().intValue());
                }
                if (topic.getTotalCount() == null)
                {
                    stmt.bindNull(6);
                }
                else
                {
                    stmt.bindLong(6, topic.getTotalCount().intValue());
                }
                if (topic.getLatestMessageId() == null)
                {
                    stmt.bindNull(7);
                }
                else
                {
                    stmt.bindString(7, topic.getLatestMessageId());
                }
                // isPinned is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL. The read paths reverse this mapping.
                Integer pinnedValue = topic.isPinned() == null ? null : Integer.valueOf(topic.isPinned().booleanValue() ? 1 : 0);
                if (pinnedValue == null)
                {
                    stmt.bindNull(8);
                }
                else
                {
                    stmt.bindLong(8, pinnedValue.intValue());
                }
                if (topic.getLatestMessageCreatedDate() == null)
                {
                    stmt.bindNull(9);
                }
                else
                {
                    stmt.bindLong(9, topic.getLatestMessageCreatedDate().longValue());
                }
                // The pin request is stored as JSON text produced by InboxDataConverter, and a
                // null result is written as NULL.
                String actionRequestJson = InboxDataConverter.topicPinRequestToJson(topic.getActionRequest());
                if (actionRequestJson == null)
                {
                    stmt.bindNull(10);
                }
                else
                {
                    stmt.bindString(10, actionRequestJson);
                }
                stmt.bindLong(11, topic.getLocalFlags());
            }

            @Override
            public final String createQuery()
            {
                // With INSERT OR REPLACE, a row that clashes with an existing key replaces it, so
                // inserting the same topic twice updates it instead of failing.
                return "INSERT OR REPLACE INTO `InboxTopic` (`topicGroup`,`topicName`,`category`,`topicCategoryLabel`,`unreadCount`,`totalCount`,`latestMessageId`,`isPinned`,`latestMessageCreatedDate`,`actionRequest`,`localFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        __preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory = new SharedSQLiteStatement(__db)
        {
            @Override
            public final String createQuery()
            {
                // Parameter 1 is the new localFlags and the category goes to both 2 and 3. A NULL
                // category makes the WHERE clause true for every row.
                return "UPDATE InboxTopic SET localFlags = ? WHERE (? is NULL or category == ?)";
            }
        };
        __preparedStmtOfUpdatePinnedToAllByCategory = new SharedSQLiteStatement(__db)
        {
            @Override
            public final String createQuery()
            {
                // This statement takes four parameters: isPinned, topicGroup, then the category
                // twice for the optional category filter.
                return "UPDATE InboxTopic SET isPinned = ? WHERE topicGroup = ? AND (? is NULL or category == ?)";
            }
        };
        __preparedStmtOfDeleteTopicByTopicGroup = new SharedSQLiteStatement(__db)
        {
            @Override
            public final String createQuery()
            {
                return "DELETE FROM InboxTopic WHERE topicGroup = ?";
            }
        };
        __preparedStmtOfDeleteTopicByMessageId = new SharedSQLiteStatement(__db)
        {
            @Override
            public final String createQuery()
            {
                return "DELETE FROM InboxTopic WHERE latestMessageId = ?";
            }
        };
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db)
        {
            @Override
            public final String createQuery()
            {
                // Deletes every row, and executeUpdateDelete reports how many were removed.
                return "DELETE FROM InboxTopic";
            }
        };
    }

    /**
     * Reports no externally supplied type converters; the conversions in this class call
     * InboxDataConverter's static methods directly.
     */
    public static List<Class<?>> getRequiredConverters()
    {
        return Collections.emptyList();
    }

    // Fills the map with the latest messages for its keys; maps with more than 999 keys are fetched in chunks
    private void loadMessages(ArrayMap<String, InboxMessageCompact> map)
    {
        Set<String> messageIds = map.keySet();
        // With no message ids there is nothing to look up, so no query runs and the map is left as
        // it is.
        if (messageIds.isEmpty())
        {
            return;
        }
        if (map.size() > 999)
        {
            // Each chunk comes back into this method with fewer keys and takes the query path
            // below. recursiveFetchArrayMap then writes the chunk results into the original map.
            RelationUtil.recursiveFetchArrayMap(map, false, chunk -> {
                loadMessages(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The column order of this SELECT fixes the positional reads below, from 0 messageId
        // through 10 localFlags.
        sb.append("SELECT `messageId`,`senderName`,`senderLogoSmall`,`title`,`shortMessage`,`category`,`categoryLabel`,`createdDate`,`serverStatus`,`callToAction`,`localFlags` FROM `WogData` WHERE `messageId` IN (");
        int size = messageIds.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String sql = sb.toString();
        // The query is acquired with one argument slot per key, matching the placeholders appended
        // above. Keys are bound from index 1 in key-set iteration order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size);
        Iterator<String> it = messageIds.iterator();
        int i = 1;
        while (it.hasNext())
        {
            query.bindString(i, it.next());
            i++;
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try
        {
            int messageIdIndex = CursorUtil.getColumnIndex(cursor, "messageId");
            // If the result has no messageId column, no row can be matched to a key, so every
            // requested id keeps its null value.
            if (messageIdIndex == -1)
            {
                return;
            }
            while (cursor.moveToNext())
            {
                String key = cursor.getString(messageIdIndex);
                // Only rows whose id was requested are stored. A requested id with no WogData row
                // stays mapped to null, which pagingTopics passes on as a missing latest message.
                if (map.containsKey(key))
                {
                    String messageId = cursor.getString(0);
                    String senderName = cursor.isNull(1) ? null : cursor.getString(1);
                    String senderLogoSmall = cursor.isNull(2) ? null : cursor.getString(2);
                    String title = cursor.isNull(3) ? null : cursor.getString(3);
                    String shortMessage = cursor.isNull(4) ? null : cursor.getString(4);
                    String category = cursor.isNull(5) ? null : cursor.getString(5);
                    String categoryLabel = cursor.isNull(6) ? null : cursor.getString(6);
                    Long createdDate = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7));
                    String serverStatus = cursor.isNull(8) ? null : cursor.getString(8);
                    String callToActionJson = cursor.isNull(9) ? null : cursor.getString(9);
                    // The callToAction JSON is decoded by InboxDataConverter.decodeMessages before
                    // the compact message is built. localFlags is read from column 10 as a plain
                    // int.
                    map.put(key, new InboxMessageCompact(messageId, senderName, senderLogoSmall, title, shortMessage, category, categoryLabel, createdDate, serverStatus, InboxDataConverter.decodeMessages(callToActionJson), cursor.getInt(10)));
                }
            }
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * Inserts or replaces all given topics in one transaction and returns the row ids from
     * insertAndReturnIdsList, one per topic in list order.
     */
    @Override
    public final Object insertTopics(final List<InboxTopic> topicsList, Continuation<? super List<Long>> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeList();
            }

            private List<Long> executeList()
            {
                // Running the batch in one transaction makes it all-or-nothing: an exception
                // before setTransactionSuccessful rolls back every inserted row.
                __db.beginTransaction();
                try
                {
                    List ids = __insertionAdapterOfInboxTopic.insertAndReturnIdsList(topicsList);
                    __db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return ids;
                }
                finally
                {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteTopic(String str, Continuation<? super Integer> continuation)
    {
        // Runs InboxTopicDao_Impl$8, which writes localFlags 8 to the rows of category str, or to
        // every row when str is null, and returns the updated count. pagingTopics and
        // countUnreadTopic skip rows with localFlags 8, so the rows updated here drop out of both.
        return CoroutinesRoom.execute(__db, true, new InboxTopicDao_Impl$8(this, 8, str), continuation);
    }

    @Override
    public final Object setPinned(final boolean isPinned, final String topicGroup, Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt()
            {
                SupportSQLiteStatement statement = getUpdatePinnedStatement(InboxTopicDao_Impl.this).acquire();
                // The boolean is stored as 1 or 0, the same encoding the insertion adapter uses.
                statement.bindLong(1, isPinned ? 1L : 0L);
                statement.bindString(2, topicGroup);
                // No category is passed in, so the category filter is bound as null
                String category = null;
                if (category == null)
                {
                    statement.bindNull(3);
                }
                else
                {
                    statement.bindString(3, category);
                }
                if (category == null)
                {
                    statement.bindNull(4);
                }
                else
                {
                    statement.bindString(4, category);
                }
                try
                {
                    __db.beginTransaction();
                    try
                    {
                        int updated = statement.executeUpdateDelete();
                        SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                        if (openHelper == null)
                        {
                            openHelper = null;
                        }
                        openHelper.getWritableDatabase().setTransactionSuccessful();
                        return Integer.valueOf(updated);
                    }
                    finally
                    {
                        __db.endTransaction();
                    }
                }
                finally
                {
                    // The release runs after endTransaction and on every path, so the shared
                    // statement is free for the next caller.
                    SharedSQLiteStatement updatePinnedStatement = getUpdatePinnedStatement(InboxTopicDao_Impl.this);
                    updatePinnedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object countTopics(Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt()
            {
                SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                try
                {
                    __db.beginTransaction();
                    try
                    {
                        int updated = statement.executeUpdateDelete();
                        SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                        if (openHelper == null)
                        {
                            openHelper = null;
                        }
                        openHelper.getWritableDatabase().setTransactionSuccessful();
                        return Integer.valueOf(updated);
                    }
                    finally
                    {
                        __db.endTransaction();
                    }
                }
                finally
                {
                    SharedSQLiteStatement sharedStatement = __preparedStmtOfDeleteAll;
                    sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final PagingSource<Integer, InboxTopicAndLatestMessage> pagingTopics(final String str)
    {
        // Under DESC ordering SQLite sorts NULL below every value, so topics without a
        // latestMessageCreatedDate come last.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InboxTopic WHERE category = ? AND localFlags != 8 ORDER BY latestMessageCreatedDate DESC", 1);
        query.bindString(1, str);
        return new LimitOffsetPagingSource<InboxTopicAndLatestMessage>(query, __db, new String[] {"WogData", "InboxTopic"})
        {
            @Override
            public final List<InboxTopicAndLatestMessage> convertRows(Cursor cursor)
            {
                int topicGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicGroup");
                int topicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicName");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int topicCategoryLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicCategoryLabel");
                int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                int totalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                int latestMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageId");
                int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                int latestMessageCreatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageCreatedDate");
                int actionRequestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionRequest");
                int localFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localFlags");
                ArrayMap<String, InboxMessageCompact> latestMessages = new ArrayMap<>();
                // Each non-null latestMessageId becomes a key with a null value. Duplicate ids
                // collapse into one key, so a message shared by two topics is fetched only once.
                while (cursor.moveToNext()) {
                    String messageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                    if (messageId != null) {
                        latestMessages.put(messageId, null);
                    }
                }
                // The second loop starts with moveToNext. Without rewinding to -1 the cursor would
                // already be past the last row and the page would come back empty.
                cursor.moveToPosition(-1);
                // loadMessages fills the map in place, replacing each null value with the matching
                // WogData message.
                loadMessages(latestMessages);
                ArrayList<InboxTopicAndLatestMessage> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String topicGroup = cursor.getString(topicGroupIndex);
                    String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                    String category = cursor.getString(categoryIndex);
                    String topicCategoryLabel = cursor.isNull(topicCategoryLabelIndex) ? null : cursor.getString(topicCategoryLabelIndex);
                    Integer unreadCount = cursor.isNull(unreadCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadCountIndex));
                    Integer totalCount = cursor.isNull(totalCountIndex) ? null : Integer.valueOf(cursor.getInt(totalCountIndex));
                    String latestMessageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                    Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : Integer.valueOf(cursor.getInt(isPinnedIndex));
                    Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                    Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                    String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                    InboxTopic inboxTopic = new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, InboxDataConverter.jsonToTopicPinRequest(actionRequestJson), cursor.getInt(localFlagsIndex));
                    // A topic whose message id is NULL, or whose message has no WogData row, is
                    // paired with a null message.
                    InboxMessageCompact inboxMessageCompact = null;
                    if (!cursor.isNull(latestMessageIdIndex)) {
                        String messageId = cursor.getString(latestMessageIdIndex);
                        if (messageId != null) {
                            inboxMessageCompact = (InboxMessageCompact) latestMessages.get(messageId);
                        }
                    }
                    result.add(new InboxTopicAndLatestMessage(inboxTopic, inboxMessageCompact));
                }
                return result;
            }
        };
    }

    @Override
    public final Object getTopic(String str, String str2, Continuation<? super InboxTopic> continuation)
    {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InboxTopic WHERE topicGroup = ? AND category = ? LIMIT 1", 2);
        query.bindString(1, str);
        query.bindString(2, str2);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable()
        {
            @Override
            public Object call()
            {
                return executeTopic();
            }

            private InboxTopic executeTopic()
            {
                Cursor cursor = DBUtil.query(__db, query, false);
                try
                {
                    int topicGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicGroup");
                    int topicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicName");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int topicCategoryLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicCategoryLabel");
                    int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                    int totalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                    int latestMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageId");
                    int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                    int latestMessageCreatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageCreatedDate");
                    int actionRequestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionRequest");
                    int localFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localFlags");
                    InboxTopic inboxTopic = null;
                    // LIMIT 1 means at most one row comes back, so moveToFirst alone decides
                    // between a topic and null.
                    if (cursor.moveToFirst())
                    {
                        String topicGroup = cursor.getString(topicGroupIndex);
                        String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                        String category = cursor.getString(categoryIndex);
                        String topicCategoryLabel = cursor.isNull(topicCategoryLabelIndex) ? null : cursor.getString(topicCategoryLabelIndex);
                        Integer unreadCount = cursor.isNull(unreadCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadCountIndex));
                        Integer totalCount = cursor.isNull(totalCountIndex) ? null : Integer.valueOf(cursor.getInt(totalCountIndex));
                        String latestMessageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                        Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : Integer.valueOf(cursor.getInt(isPinnedIndex));
                        Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                        Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                        String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                        inboxTopic = new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, InboxDataConverter.jsonToTopicPinRequest(actionRequestJson), cursor.getInt(localFlagsIndex));
                    }
                    return inboxTopic;
                }
                finally
                {
                    cursor.close();
                    // The query goes back to Room's pool after the cursor closes, whether or not
                    // the row was read.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllTopics(Continuation<? super List<InboxTopicCompact>> continuation)
    {
        // The inner query keeps only rows that have a pin request and groups them by topicGroup,
        // so each group appears once. SQLite matches column names case-insensitively, so
        // TopicGroup refers to topicGroup. SQLite, not this code, chooses which row of a group
        // supplies the other columns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `topicGroup`, `category`, `isPinned`, `actionRequest`, `localFlags` FROM (SELECT DISTINCT * FROM InboxTopic WHERE actionRequest NOT NULL GROUP BY TopicGroup)", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable()
        {
            @Override
            public Object call()
            {
                return executeList();
            }

            private List<InboxTopicCompact> executeList()
            {
                Cursor cursor = DBUtil.query(__db, query, false);
                try
                {
                    ArrayList<InboxTopicCompact> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext())
                    {
                        // Columns are read by position in the outer SELECT order: 0 topicGroup, 1
                        // category, 2 isPinned, 3 actionRequest, 4 localFlags.
                        String topicGroup = cursor.getString(0);
                        String category = cursor.getString(1);
                        Integer pinnedValue = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                        Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                        String actionRequestJson = cursor.isNull(3) ? null : cursor.getString(3);
                        result.add(new InboxTopicCompact(topicGroup, category, isPinned, InboxDataConverter.jsonToTopicPinRequest(actionRequestJson), cursor.getInt(4)));
                    }
                    return result;
                }
                finally
                {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getPinRequest(String str, Continuation<? super InboxTopicPinRequest> continuation)
    {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT actionRequest FROM InboxTopic WHERE topicGroup = ? LIMIT 1", 1);
        query.bindString(1, str);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable()
        {
            @Override
            public Object call()
            {
                return executePinRequest();
            }

            private InboxTopicPinRequest executePinRequest()
            {
                Cursor cursor = DBUtil.query(__db, query, false);
                try
                {
                    InboxTopicPinRequest inboxTopicPinRequest = null;
                    if (cursor.moveToFirst())
                    {
                        String actionRequestJson = cursor.isNull(0) ? null : cursor.getString(0);
                        inboxTopicPinRequest = InboxDataConverter.jsonToTopicPinRequest(actionRequestJson);
                    }
                    return inboxTopicPinRequest;
                }
                finally
                {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object countUnreadTopic(String str, Continuation<? super Integer> continuation)
    {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM InboxTopic WHERE localFlags != 8 AND category = ?", 1);
        query.bindString(1, str);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt()
            {
                Cursor cursor = DBUtil.query(__db, query, false);
                try
                {
                    // COUNT(*) without GROUP BY always yields exactly one row, so the 0 fallback
                    // covers only an empty cursor.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                }
                finally
                {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object clearTopicMessages(final String str, final List<String> topicGroups, Continuation<? super Integer> continuation)
    {
        // Delegates to InboxTopicDao_Impl$22, which writes localFlags 8 to the listed topic
        // groups, limited to category str unless str is null, and returns the changed row count.
        return CoroutinesRoom.execute(__db, true, new InboxTopicDao_Impl$22(this, topicGroups, 8, str), continuation);
    }

    @Override
    public final Object updatePinState(final List<String> topicGroupList, final InboxTopicPinRequest inboxTopicPinRequest, Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt() {
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE InboxTopic SET actionRequest = ");
                sb.append("?");
                sb.append(" WHERE topicGroup in (");
                StringUtil.appendPlaceholders(sb, topicGroupList.size());
                sb.append(")");
                String sql = sb.toString();
                // The statement is compiled for each call because the number of placeholders
                // follows the size of topicGroupList.
                SupportSQLiteStatement statement = __db.compileStatement(sql);
                String actionRequestJson = InboxDataConverter.topicPinRequestToJson(inboxTopicPinRequest);
                if (actionRequestJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, actionRequestJson);
                }
                Iterator<String> it = topicGroupList.iterator();
                // Group names start at parameter 2 because parameter 1 holds the JSON.
                int i = 2;
                while (it.hasNext()) {
                    statement.bindString(i, it.next());
                    i++;
                }
                __db.beginTransaction();
                try {
                    int updated = statement.executeUpdateDelete();
                    SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                    if (openHelper == null) {
                        openHelper = null;
                    }
                    openHelper.getWritableDatabase().setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteTopicsByIds(final List<String> messagesList, Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt() {
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM InboxTopic WHERE latestMessageId in (");
                StringUtil.appendPlaceholders(sb, messagesList.size());
                sb.append(")");
                String sql = sb.toString();
                SupportSQLiteStatement statement = __db.compileStatement(sql);
                Iterator<String> it = messagesList.iterator();
                // Ids are bound from index 1 in list order, so ["m1","m2"] fills "in (?,?)" as
                // 1="m1" and 2="m2".
                int i = 1;
                while (it.hasNext()) {
                    statement.bindString(i, it.next());
                    i++;
                }
                __db.beginTransaction();
                try {
                    int updated = statement.executeUpdateDelete();
                    SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                    if (openHelper == null) {
                        openHelper = null;
                    }
                    openHelper.getWritableDatabase().setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object unpinTopics(final String str, final List<String> topicGroupList, Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt()
            {
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM InboxTopic WHERE (");
                sb.append("?");
                sb.append(" is NULL or category == ");
                sb.append("?");
                sb.append(") AND topicGroup in (");
                StringUtil.appendPlaceholders(sb, topicGroupList.size());
                sb.append(")");
                String sql = sb.toString();
                SupportSQLiteStatement statement = __db.compileStatement(sql);
                // The category is bound to both parameter 1 and parameter 2, so a null str makes
                // "? is NULL" true and leaves only the topicGroup test.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                Iterator<String> it = topicGroupList.iterator();
                // Groups start at parameter 3, after the two category slots, so two groups give
                // five parameters in total.
                int i = 3;
                while (it.hasNext()) {
                    statement.bindString(i, it.next());
                    i++;
                }
                __db.beginTransaction();
                try {
                    int updated = statement.executeUpdateDelete();
                    SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                    if (openHelper == null) {
                        openHelper = null;
                    }
                    openHelper.getWritableDatabase().setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object markTopicsRead(final List<String> topicGroupList, Continuation<? super Integer> continuation)
    {
        return CoroutinesRoom.execute(__db, true, new Callable()
        {
            @Override
            public Object call()
            {
                return executeInt();
            }

            private Integer executeInt()
            {
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM InboxTopic WHERE topicGroup IN (SELECT topicGroup FROM InboxTopic WHERE topicGroup in (");
                StringUtil.appendPlaceholders(sb, topicGroupList.size());
                // The HAVING test keeps only groups with a count of 1. For example, group "a" with
                // one row is deleted, while group "b" with two rows stays.
                sb.append(") GROUP BY topicGroup HAVING COUNT(topicGroup) == 1)");
                String sql = sb.toString();
                SupportSQLiteStatement statement = __db.compileStatement(sql);
                Iterator<String> it = topicGroupList.iterator();
                int i = 1;
                while (it.hasNext())
                {
                    statement.bindString(i, it.next());
                    i++;
                }
                __db.beginTransaction();
                try
                {
                    int updated = statement.executeUpdateDelete();
                    SupportSQLiteOpenHelper openHelper = __db.getOpenHelper();
                    if (openHelper == null)
                    {
                        openHelper = null;
                    }
                    openHelper.getWritableDatabase().setTransactionSuccessful();
                    return Integer.valueOf(updated);
                }
                finally
                {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * These static accessors let the numbered Callable classes read a DAO instance's private
     * database and shared statements.
     */
    static SharedSQLiteStatement getUpdatePinnedStatement(InboxTopicDao_Impl impl)
    {
        return impl.__preparedStmtOfUpdatePinnedToAllByCategory;
    }

    static SharedSQLiteStatement getDeleteByTopicGroupStatement(InboxTopicDao_Impl impl)
    {
        return impl.__preparedStmtOfDeleteTopicByTopicGroup;
    }

    static SharedSQLiteStatement getDeleteByMessageIdStatement(InboxTopicDao_Impl impl)
    {
        return impl.__preparedStmtOfDeleteTopicByMessageId;
    }

    static SharedSQLiteStatement getDeleteAllStatement(InboxTopicDao_Impl impl)
    {
        return impl.__preparedStmtOfDeleteAll;
    }

    static SharedSQLiteStatement getSetFlagsStatement(InboxTopicDao_Impl impl)
    {
        return impl.__preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory;
    }

    static EntityInsertionAdapter getInsertionAdapter(InboxTopicDao_Impl impl)
    {
        return impl.__insertionAdapterOfInboxTopic;
    }

    static InboxDataConverter getInboxDataConverter(InboxTopicDao_Impl impl)
    {
        return impl.__inboxDataConverter;
    }

    static RoomDatabase getDb(InboxTopicDao_Impl impl)
    {
        return impl.__db;
    }
}
