/*
 * Returns a new, empty ArrayDeque on each call, for Queue targets.
 */
package o;

import java.util.ArrayDeque;

final class ArrayDequeConstructor implements InstanceConstructor {
    ArrayDequeConstructor() {
    }

    @Override
    public final Object construct() {
        return new ArrayDeque();
    }
}
