/*
 * Returns a new LinkedHashMap on each call, for maps whose key type is not String.
 */
package o;

import java.util.LinkedHashMap;

final class LinkedHashMapConstructor implements InstanceConstructor {
    LinkedHashMapConstructor() {
    }

    @Override
    public final Object construct() {
        return new LinkedHashMap();
    }
}
