/*
 * A keyed, iterable collection of entries with a shared empty instance. The Factory returns that
 * single EMPTY object for an empty list and wraps any other list in ListEntryCollection. Support
 * combines two unrelated helpers. One is a transport-store Function that deletes event rows older
 * than a cutoff and returns the count. The other is a static linear lookup by key over any
 * EntryCollection.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

interface EntryCollection extends Iterable<KeyedEntry>, ReadOnlyMarker {
    KeyedEntry find(EntryKey key);

    boolean isEmpty();

    boolean has(EntryKey key);

    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();
        /**
         * find always returns null, so has is always false, and iteration walks a shared empty
         * list.
         */
        private static final EntryCollection EMPTY = new EntryCollection() {
            @Override
            public final KeyedEntry find(EntryKey key) {
                return null;
            }

            @Override
            public final Iterator<KeyedEntry> iterator() {
                return ((List) SharedEmptyList.INSTANCE).iterator();
            }

            @Override
            public final boolean has(EntryKey key) {
                return find(key) != null;
            }

            @Override
            public final boolean isEmpty() {
                return true;
            }

            @Override
            public final String toString() {
                return "EMPTY";
            }
        };

        private Factory() {
        }

        public static EntryCollection empty() {
            return EMPTY;
        }

        public static EntryCollection of(List<? extends KeyedEntry> list) {
            // Empty input always yields the same EMPTY instance rather than a new wrapper.
            return list.isEmpty() ? EMPTY : new ListEntryCollection(list);
        }
    }

    static final class Support implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function {
        private final long cutoffTimestampMs;

        @Override
        public final Object apply(Object obj) {
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
            long cutoff = this.cutoffTimestampMs;
            // The comparison is strict. With a cutoff of 1000, a row at 999 is deleted and a row
            // at 1000 is kept. The deleted-row count is boxed because the Function returns Object.
            return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
        }

        public static KeyedEntry findByKey(EntryCollection collection, EntryKey key) {
            // The scan returns the first entry whose key matches. A null key matches only an entry
            // whose key is null; otherwise equals decides. If nothing matches, the result is null.
            for (Object next : (Iterable) collection) {
                EntryKey entryKey = ((KeyedEntry) next).getKey();
                if (entryKey == null) {
                    if (key == null) {
                        return (KeyedEntry) next;
                    }
                } else if (entryKey.equals(key)) {
                    return (KeyedEntry) next;
                }
            }
            return null;
        }

        public Support(long cutoffTimestampMs) {
            this.cutoffTimestampMs = cutoffTimestampMs;
        }
    }
}
