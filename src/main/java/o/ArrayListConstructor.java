/*
 * Returns a new, empty ArrayList on each call, for all other Collection targets.
 */
package o;

import java.util.ArrayList;

final class ArrayListConstructor implements InstanceConstructor {
    ArrayListConstructor() {
    }

    @Override
    public final Object construct() {
        return new ArrayList();
    }
}
