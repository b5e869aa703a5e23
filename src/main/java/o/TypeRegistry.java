/*
 * Keeps process-wide static maps from a class to a name table and to its ordered set of parent
 * classes. The static block seeds Object with two marker parents. Registration locks the parents
 * map.
 */
package o;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class TypeRegistry {
    protected static HashMap<Class<?>, HashMap<String, String>> names = new HashMap<>();
    protected static HashMap<Class<?>, LinkedHashSet<Class<?>>> parents = new HashMap<>();

    static {
        // Registration order matters, because the LinkedHashSet keeps ListMultimapMarker ahead of
        // BaseMarker.
        register(Object.class, ListMultimapMarker.class);
        register(Object.class, BaseMarker.class);
    }

    private static void register(Class<?> clazz, Class<?> parent) {
        synchronized (parents) {
            LinkedHashSet<Class<?>> classes = parents.get(clazz);
            if (classes == null) {
                classes = new LinkedHashSet<>();
                parents.put(clazz, classes);
            }
            // Adding a parent that is already present leaves the set unchanged.
            classes.add(parent);
        }
    }
}
