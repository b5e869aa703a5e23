/*
 * Extends DataSource with accessors for invokable entries, callables and a type resolution, and
 * nests a stateless singleton function that moves a Cursor forward one row and reports whether it
 * got there.
 */
package app;

import android.database.Cursor;

import java.util.Collection;

public interface CursorSource extends DataSource {
    Collection<InvokableEntry> getInvokables();

    CallableGroup getCallables();

    TypeResolution getResolveType();

    final class HasNext implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function {
        public static final HasNext INSTANCE = new HasNext();

        private HasNext() {
        }

        @Override
        public final Object apply(Object obj) {
            return ((Cursor) obj).moveToNext();
        }
    }
}
