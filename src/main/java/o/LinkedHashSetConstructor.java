/*
 * Returns a new LinkedHashSet on each call, for Set targets that are neither sorted nor an
 * EnumSet.
 */
package o;

import java.util.LinkedHashSet;

final class LinkedHashSetConstructor implements InstanceConstructor {
    LinkedHashSetConstructor() {
    }

    @Override
    public final Object construct() {
        return new LinkedHashSet();
    }
}
