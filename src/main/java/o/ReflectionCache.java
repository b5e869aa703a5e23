package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.HiddenClasses;

/**
 * The hidden-class loader under the name its callers give it: each call names a class by a key
 * character, a length and an offset into an encoded table of class names, and the callers keep the
 * members they find on it in the cache, keyed by a fixed number.
 *
 * <p>The encoded names are not in this tree and are not decoded: every lookup goes to
 * {@link HiddenClasses#load}, which fails, so a path through here fails as the code's reflective
 * path fails without them, and the cache stays empty.
 */
public final class ReflectionCache {

    /** Members found on a loaded class, keyed by the number each caller gives; one cache under its three names. */
    public static final Map<Integer, Object> methodCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<Integer, Object> cache = methodCache;
    public static final Map<Integer, Object> methods = methodCache;

    private ReflectionCache() {
    }

    public static Object loadClass(char key, int length, int offset) {
        return HiddenClasses.INSTANCE.load(offset, length, key);
    }

    public static Object resolveClass(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object load(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object resolve(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object lookup(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object classAt(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object find(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    public static Object decodeClass(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }
}
