/*
 * Chooses how to create an instance of a type during Gson deserialization and returns an
 * InstanceConstructor whose construct call produces the new object. The get method tries, in
 * order, an InstanceCreator registered for the exact type, one registered for the raw class, the
 * class's own zero-argument constructor, a default collection or map implementation matched to the
 * interface, and finally an UnsafeAllocatorConstructor for the raw class. The instanceCreators map
 * is kept by reference and only read here.
 */
package o;

import com.google.gson.InstanceCreator;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ConstructorConstructor {
    private final Map<Type, InstanceCreator<?>> instanceCreators;

    public ConstructorConstructor(Map<Type, InstanceCreator<?>> map) {
        this.instanceCreators = map;
    }

    public final <T> InstanceConstructor<T> get(TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // An exact-type match wins, so a creator registered for List<String> is used before one
        // registered for List.
        InstanceCreator instanceCreator = this.instanceCreators.get(type);
        if (instanceCreator != null) {
            return new CreatorInstanceConstructor(instanceCreator, type);
        }
        // This falls back to the raw class but still passes the full generic type to the creator.
        instanceCreator = this.instanceCreators.get(rawType);
        if (instanceCreator != null) {
            return new CreatorTypeConstructor(instanceCreator, type);
        }
        // Interfaces such as List declare no constructors, so they return null here and reach the
        // defaults below. A declared zero-argument constructor, even a private one, takes
        // precedence over those defaults.
        InstanceConstructor noArgConstructor = newDefaultConstructor(rawType);
        if (noArgConstructor != null) {
            return noArgConstructor;
        }
        InstanceConstructor typeConstructor;
        if (Collection.class.isAssignableFrom(rawType)) {
            // The order matters because SortedSet and EnumSet are both Sets: a SortedSet target
            // gets a TreeSet, while a plain Set gets a LinkedHashSet.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                typeConstructor = new TreeSetConstructor();
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                typeConstructor = new EnumSetConstructor(type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                typeConstructor = new LinkedHashSetConstructor();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                typeConstructor = new ArrayDequeConstructor();
            } else {
                typeConstructor = new ArrayListConstructor();
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested first because it extends both ConcurrentMap and
            // SortedMap.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                typeConstructor = new ConcurrentSkipListMapConstructor();
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                typeConstructor = new ConcurrentHashMapConstructor();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                typeConstructor = new TreeMapConstructor();
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                typeConstructor = new DefaultMapConstructor();
            } else {
                typeConstructor = new LinkedHashMapConstructor();
            }
        } else {
            typeConstructor = null;
        }
        // A type that is neither a Collection nor a Map, and has no creator and no zero-argument
        // constructor, goes to UnsafeAllocatorConstructor.
        return typeConstructor != null ? typeConstructor : new UnsafeAllocatorConstructor(rawType, type);
    }

    /**
     * Returns null when cls declares no zero-argument constructor. Otherwise it makes the
     * constructor accessible so that private ones can be invoked later.
     */
    private <T> InstanceConstructor<T> newDefaultConstructor(Class<? super T> cls) {
        try {
            Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            return new NoArgConstructor(declaredConstructor);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public final String toString() {
        return this.instanceCreators.toString();
    }
}
