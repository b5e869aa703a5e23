/*
 * Supplies pages of compact inbox messages to Room's paging by turning each cursor row into an
 * InboxMessageCompact. LimitOffsetDataSource runs the query with a limit and an offset for each
 * page and passes the resulting cursor to convertRows. The tables given to the constructor are the
 * ones it watches, so a change to them invalidates this source. this$1 keeps the InboxDao_Impl$21
 * instance that created it.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;
import sg.zentanix.sgnotify.model.InboxMessageCompact;

class InboxDao_Impl$21$1 extends LimitOffsetDataSource<InboxMessageCompact> {
    final InboxDao_Impl$21 this$1;

    InboxDao_Impl$21$1(InboxDao_Impl$21 inboxDao_Impl$21, RoomDatabase roomDatabase, RoomSQLiteQuery query, String... tables) {
        super(roomDatabase, query, false, false, tables);
        this.this$1 = inboxDao_Impl$21;
    }

    @Override // androidx.room.paging.LimitOffsetDataSource
    public final List<InboxMessageCompact> convertRows(Cursor cursor) {
        // Column indexes are resolved by name once per page rather than once per row, and any
        // column missing from the query throws before rows are read.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "senderLogoSmall");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortMessage");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "serverStatus");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "callToAction");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "localFlags");
        // The list is sized to this page's row count up front; for example, a page of 20 rows
        // allocates room for 20 entries with no regrowth.
        List<InboxMessageCompact> arrayList = new ArrayList<>(cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // stops after the last.
        while (cursor.moveToNext()) {
            String messageId = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
            String senderName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String senderLogoSmall = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String title = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            String shortMessage = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
            String category = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            // createdDate is kept as a boxed Long, so a NULL date stays null instead of becoming
            // 0.
            Long createdDate = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getLong(columnIndexOrThrow7);
            String serverStatus = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            String callToAction = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            // The callToAction column holds serialized text that InboxDataConverter.fromJson turns
            // into the list of actions; it receives null when the column is NULL.
            List<InboxMessageCallToAction> callToActions = InboxDataConverter.fromJson(callToAction);
            // Unlike the other columns, localFlags is read straight into a primitive int with no
            // null check.
            int localFlags = cursor.getInt(columnIndexOrThrow10);
            // The constructor arguments follow the same order as the columns read above, so
            // changing the query's columns means changing this call too.
            arrayList.add(new InboxMessageCompact(messageId, senderName, senderLogoSmall, title, shortMessage, category, createdDate, serverStatus, callToActions, localFlags));
        }
        return arrayList;
    }
}
