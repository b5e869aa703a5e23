/*
 * Exposes the platform's libcore.io.Memory class object through getMemoryClass.
 */
package o;

import libcore.io.Memory;

final class MemoryAccess {
    public static final int VERSION = 0;

    static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
