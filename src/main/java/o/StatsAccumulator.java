/*
 * Describes an accumulator that can be created from settings and options, copied, flushed and
 * asked for its key, children, size and state. Its nested callback runs against an open
 * SQLiteDatabase: it finds the row id for one transport context, reads that context's stored
 * events into a list through a row reader, and hands the list to a static helper of the event
 * store, whose return value becomes the callback's result.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.Collection;

public interface StatsAccumulator extends Quantiles, ChildrenProvider {
    StatsAccumulator create(Settings settings, Options options, int i);

    Settings getSettings();

    @Override
    Collection<StatsAccumulator> getChildren();

    StatsAccumulator copy();

    KeyData getKey();

    boolean isEnabled();

    boolean isEmpty();

    int size();

    boolean flush();

    public final class EventStoreCallback implements SQLiteEventStore.INotificationSideChannel {
        private final SQLiteEventStore store;
        private final TransportContext context;

        public EventStoreCallback(SQLiteEventStore store, TransportContext transportContext) {
            this.store = store;
            this.context = transportContext;
        }

        // Reads the events stored for this transport context, limited by the store's configured size, and joins them with their metadata.
        @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel
        public final Object notify(Object obj) {
            SQLiteEventStore store = this.store;
            TransportContext context = this.context;
            // The argument must be a SQLiteDatabase; any other object fails this cast with a
            // ClassCastException.
            SQLiteDatabase database = (SQLiteDatabase) obj;
            ArrayList<PersistedEvent> events = new ArrayList<>();
            // Null means the context has no row, so no query runs and the list stays empty.
            Long contextId = SQLiteEventStore.INotificationSideChannel$Default(database, context);
            if (contextId != null) {
                // Rows are matched on context_id, and each one is turned into a PersistedEvent and
                // added to events by the reader.
                SQLiteEventStore.cancelAll(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.notify_3.INotificationSideChannel$Default())), new EventRowReader.Default(store, events, context));
            }
            // Also reached when no context row was found, in which case an empty list is passed
            // on.
            return SQLiteEventStore.INotificationSideChannel(events, SQLiteEventStore.INotificationSideChannel(database, events));
        }
    }
}
