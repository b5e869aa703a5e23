/*
 * Returns a new, empty ConcurrentHashMap on each call, for ConcurrentMap targets that are not
 * navigable.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

final class ConcurrentHashMapConstructor implements InstanceConstructor {
    ConcurrentHashMapConstructor() {
    }

    @Override
    public final Object construct() {
        return new ConcurrentHashMap();
    }
}
