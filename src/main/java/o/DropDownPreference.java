/*
 * Looks up cached LoadPath objects by their data, resource and transcode classes, reusing one
 * MultiClassKey across calls instead of building a key per lookup. EMPTY_PATH is a shared sentinel
 * path over Object with a passthrough decoder, and isEmpty tests a path against it with equals.
 */
package o;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class DropDownPreference {
    public static final LoadPath<?, ?, ?> EMPTY_PATH;
    public final LruCache<MultiClassKey, LoadPath<?, ?, ?>> cache = new LruCache<>();
    private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    static {
        EMPTY_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                        Collections.emptyList(), new PassthroughDecoder<>(), null)), null);
    }

    public static boolean isEmpty(LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public final <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClasses,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        // getAndSet(null) lets at most one caller hold the shared key at a time; a concurrent
        // caller finds null and builds its own. The key goes back after the lookup and is
        // overwritten on the next call, so it must never be stored in the cache itself.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.dataClass = dataClass;
        key.resourceClass = resourceClasses;
        key.transcodeClass = transcodeClass;

        // The read holds the cache lock; code writing to the public cache field needs the same
        // lock to stay consistent with it.
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        keyRef.set(key);

        return result;
    }
}
