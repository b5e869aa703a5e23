/*
 * Returns a new TreeSet on each call, for SortedSet targets.
 */
package o;

import java.util.TreeSet;

final class TreeSetConstructor implements InstanceConstructor {
    TreeSetConstructor() {
    }

    @Override
    public final Object construct() {
        return new TreeSet();
    }
}
