/*
 * Runs one prepared Room query against the inbox database and maps the first result row into an
 * InboxMessageCompact, or returns null when the query yields no rows. call() delegates to
 * queryCompact(), which opens a cursor on the DAO's database, resolves ten columns by name, reads
 * each field and turns the stored call-to-action text into a list through InboxDataConverter. The
 * cursor is closed and the query released in a finally block, so each instance is meant to run its
 * statement once.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;
import sg.zentanix.sgnotify.model.InboxMessageCompact;

class InboxMessageCompactCallable implements Callable {
    /**
     * Supplies the RoomDatabase, through its __db field, that the query runs against.
     */
    final InboxDao_Impl inboxDao;
    /**
     * Prepared query with its bound arguments, released back to Room at the end of queryCompact.
     */
    final RoomSQLiteQuery statement;

    InboxMessageCompactCallable(InboxDao_Impl inboxDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.inboxDao = inboxDao;
        statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        InboxMessageCompact _tmpResult;
        _tmpResult = this.queryCompact();
        return _tmpResult;
    }

    private InboxMessageCompact queryCompact() {
        InboxMessageCompact _result = null;
        final RoomDatabase bundle = inboxDao.__db;
        final RoomSQLiteQuery roomSQLiteQuery = statement;
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal; the cursor stays open until the finally block.
        final Cursor cursor = DBUtil.query(bundle, roomSQLiteQuery, false, null);
        try {
            // Indexes are looked up by name, so the query may select these columns in any order,
            // but if any one is missing an exception is thrown before a row is read.
            final int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            final int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
            final int senderLogoSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderLogoSmall");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int shortMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortMessage");
            final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int serverStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverStatus");
            final int callToActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callToAction");
            final int localFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localFlags");
            // Only the first row is mapped and any further rows are ignored, so the query's own
            // filter or ordering decides which message is returned.
            if (cursor.moveToFirst()) {
                final String _tmpMessageId;
                // Each nullable column is checked with isNull first so that SQL NULL becomes a
                // Java null rather than an empty or default value.
                if (cursor.isNull(messageIdIndex)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = cursor.getString(messageIdIndex);
                }
                final String _tmpSenderName;
                if (cursor.isNull(senderNameIndex)) {
                    _tmpSenderName = null;
                } else {
                    _tmpSenderName = cursor.getString(senderNameIndex);
                }
                final String _tmpSenderLogoSmall;
                if (cursor.isNull(senderLogoSmallIndex)) {
                    _tmpSenderLogoSmall = null;
                } else {
                    _tmpSenderLogoSmall = cursor.getString(senderLogoSmallIndex);
                }
                final String _tmpTitle;
                if (cursor.isNull(titleIndex)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(titleIndex);
                }
                final String _tmpShortMessage;
                if (cursor.isNull(shortMessageIndex)) {
                    _tmpShortMessage = null;
                } else {
                    _tmpShortMessage = cursor.getString(shortMessageIndex);
                }
                final String _tmpCategory;
                if (cursor.isNull(categoryIndex)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = cursor.getString(categoryIndex);
                }
                // A boxed Long keeps a NULL createdDate distinct from a stored 0.
                final Long _tmpCreatedDate;
                if (cursor.isNull(createdDateIndex)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = cursor.getLong(createdDateIndex);
                }
                final String _tmpServerStatus;
                if (cursor.isNull(serverStatusIndex)) {
                    _tmpServerStatus = null;
                } else {
                    _tmpServerStatus = cursor.getString(serverStatusIndex);
                }
                final String _tmp;
                if (cursor.isNull(callToActionIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(callToActionIndex);
                }
                // The call-to-action list is stored as one text column and rebuilt here by the
                // converter; what it returns for null text depends on InboxDataConverter.
                final List<InboxMessageCallToAction>  _tmpCallToAction = InboxDataConverter.toCallToActionList(_tmp);
                final int _tmpLocalFlags;
                // localFlags is read straight into a primitive int, so the result has no null
                // state for it.
                _tmpLocalFlags = cursor.getInt(localFlagsIndex);
                return new InboxMessageCompact(_tmpMessageId, _tmpSenderName, _tmpSenderLogoSmall, _tmpTitle, _tmpShortMessage, _tmpCategory, _tmpCreatedDate, _tmpServerStatus, _tmpCallToAction, _tmpLocalFlags);
            } else {
                // An empty result gives null, which callers have to handle.
                return _result;
            }
        } finally {
            // Closing the cursor and releasing the query run even when a column lookup or the
            // converter throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
