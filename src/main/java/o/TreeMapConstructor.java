/*
 * Returns a new TreeMap on each call, for SortedMap targets that are not concurrent.
 */
package o;

import java.util.TreeMap;

final class TreeMapConstructor implements InstanceConstructor {
    TreeMapConstructor() {
    }

    @Override
    public final Object construct() {
        return new TreeMap();
    }
}
