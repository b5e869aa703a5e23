/*
 * Returns a new, empty ConcurrentSkipListMap on each call, for targets that are a
 * ConcurrentNavigableMap.
 */
package o;

import java.util.concurrent.ConcurrentSkipListMap;

final class ConcurrentSkipListMapConstructor implements InstanceConstructor {
    ConcurrentSkipListMapConstructor() {
    }

    @Override
    public final Object construct() {
        return new ConcurrentSkipListMap();
    }
}
