/*
 * Keeps one process-wide cache that maps each message class to its Schema. A schema is built on
 * first request by a DefaultSchemaSource and reused afterward. Callers reach the cache through
 * getInstance and ask getAdapter for a class; a null class fails the check before any lookup.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class AdapterCache {
    private final FlexboxLayoutManager$LayoutParams factory = new DefaultSchemaSource();

    private AdapterCache() {}

    public final <T> Schema<T> getAdapter(Class<T> cls) {
        Checks.checkNotNull(cls, "messageType");
        Schema<T> adapter = (Schema) this.adapters.get(cls);
        if (adapter == null) {
            adapter = this.factory.INotificationSideChannel(cls);
            Checks.checkNotNull(cls, "messageType");
            Checks.checkNotNull(adapter, "schema");
            // putIfAbsent settles races: if two threads build a schema for the same class, the
            // first one stored wins and both callers return it.
            Schema<T> previous = (Schema) this.adapters.putIfAbsent(cls, adapter);
            if (previous != null) {
                adapter = previous;
            }
        }
        return adapter;
    }

    public static AdapterCache getInstance() {
        return INSTANCE;
    }

    private static final AdapterCache INSTANCE = new AdapterCache();

    private final ConcurrentMap<Class<?>, Schema<?>> adapters = new ConcurrentHashMap();
}
