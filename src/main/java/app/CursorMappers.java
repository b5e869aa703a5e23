/*
 * Maps a query Cursor to a single Long for the event store: the first column of the next row, or
 * null when no row is left.
 */
package app;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public interface CursorMappers extends BaseCursorMappers {

    final class LongRowMapper implements SQLiteEventStore.Function {
        public static final LongRowMapper INSTANCE = new LongRowMapper();

        private LongRowMapper() {
        }

        @Override
        public final Object apply(Object obj) {
            Cursor cursor = (Cursor) obj;
            if (!cursor.moveToNext()) {
                return null;
            }
            return Long.valueOf(cursor.getLong(0));
        }
    }
}
