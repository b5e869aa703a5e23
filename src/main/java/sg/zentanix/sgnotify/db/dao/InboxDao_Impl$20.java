/*
 * Runs a prepared count query against the inbox database and turns its single result row into an
 * InboxMessageCount. Because it is a Callable, a caller can run the query away from the calling
 * thread. call hands the work to queryCounts, which opens a cursor and reads four integer counts
 * from the first row. It then closes the cursor and releases the statement, whether or not the
 * read succeeds.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxMessageCount;

class InboxDao_Impl$20 implements Callable<InboxMessageCount> {
    final InboxDao_Impl this$0;
    final RoomSQLiteQuery val$_statement;

    InboxDao_Impl$20(InboxDao_Impl inboxDao_Impl, RoomSQLiteQuery statement) {
        this.this$0 = inboxDao_Impl;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public InboxMessageCount call() {
        return queryCounts();
    }

    private InboxMessageCount queryCounts() {
        InboxMessageCount inboxMessageCount = null;
        Cursor cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false, null);
        try {
            // Each column is looked up by name before any row is read, so a query missing one of
            // the four columns throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "announcementCount");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "messageCount");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "safeEntryMessageCount");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "safeTravelMessageCount");
            // If the query returns no rows, the result stays null, and the caller gets null rather
            // than zero counts.
            if (cursor.moveToFirst()) {
                inboxMessageCount = new InboxMessageCount(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4));
            }
        } finally {
            cursor.close();
            // Returns the statement to the shared query pool
            this.val$_statement.release();
        }
        return inboxMessageCount;
    }
}
