/*
 * Obtains the sun.misc.Unsafe instance by reflection, either directly or as a
 * PrivilegedExceptionAction whose run returns the same result.
 */
package app;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

final class UnsafeAccessor implements PrivilegedExceptionAction {
    // looks for the static Unsafe instance by its type
    public static final Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        // Reaching this point means no declared field held an Unsafe instance, so callers receive
        // null.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
