/*
 * Reads typed values from an Android Bundle and writes one value under the fixed key "value".
 * getValue returns the caller's default when the key is absent or maps to null, and throws on a
 * type mismatch. putValue picks the Bundle setter by the value's runtime type.
 */
package o;

import android.os.Bundle;

public final class BundleUtils {
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Bundle bundle, String key, Class<T> clazz, T defaultValue) {
        Object o = bundle.get(key);
        if (o == null) {
            return defaultValue;
        }

        // isAssignableFrom accepts subclasses, so asking for Number returns a stored Long, but a
        // stored Integer requested as Long throws.
        if (clazz.isAssignableFrom(o.getClass())) {
            return (T) o;
        } else {
            Object[] args = {
                    key,
                    clazz.getCanonicalName(),
                    o.getClass().getCanonicalName()
            };
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", args));
        }
    }

    public static void putValue(Bundle bundle, Object value) {

        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value));
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            // Every other type, including Integer and Float, is stored as its toString text; a
            // null value throws here.
            bundle.putString("value", value.toString());
        }
    }

}
