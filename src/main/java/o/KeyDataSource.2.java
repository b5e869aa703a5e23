/*
 * Declares a data source over QuerySpec: it builds query text, executes it into a T, and resolves
 * KeyData singly or from a collection. A nested cursor function reads a single long from a query
 * result.
 */
package o;

import android.database.Cursor;

import java.util.Collection;

public interface KeyDataSource<T> {
    String buildQuery(QuerySpec spec);

    T execute(QuerySpec spec);

    String queryText();

    final class CursorToLongFunction implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel {
        /**
         * Singleton; the private constructor blocks other instances.
         */
        public static final CursorToLongFunction INSTANCE = new CursorToLongFunction();

        private CursorToLongFunction() {
        }

        @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel
        public final Object notify(Object obj) {
            Cursor cursor = (Cursor) obj;
            // Advances the cursor once and reads column 0 of the first row only; an empty cursor
            // yields 0L.
            if (cursor.moveToNext()) {
                return cursor.getLong(0);
            }
            return 0L;
        }
    }

    KeyData fromCollection(Collection<KeyData> keys);

    KeyData resolve(KeyData key);
}
