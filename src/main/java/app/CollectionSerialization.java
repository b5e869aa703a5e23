/*
 * Writes Guava multisets and multimaps and plain maps to Java object streams, each as a leading
 * int count followed by its entries, and reads them back into collections the caller supplies.
 * Each read method takes the count from the stream and passes it to its Entries method, which can
 * also be called directly with a known count. The stream holds no type marker, so every write must
 * be read back by the matching read in the same order. The class also holds a WorkDatabase and
 * builds reflective field accessors.
 */
package app;

import androidx.work.impl.WorkDatabase;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class CollectionSerialization {
    public final WorkDatabase workDatabase;

    public static final class FieldAccessor<T> {
        public final Field field;

        /**
         * The byte argument is not read. This package-visible constructor lets forField reach the
         * private one.
         */
        FieldAccessor(Field field, byte b) {
            this(field);
        }

        private FieldAccessor(Field field) {
            this.field = field;
            // Calling setAccessible(true) once here lets later reflective reads and writes of a
            // private field pass the access check.
            field.setAccessible(true);
        }
    }

    public CollectionSerialization(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    /**
     * The layout is the size, then key and value in turn, in the map's iteration order. For
     * example, {a=1, b=2} is written as 2, a, 1, b, 2.
     */
    public static <K, V> void writeMap(Map<K, V> map, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeObject(entry.getValue());
        }
    }

    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMapEntries(map, objectInputStream, objectInputStream.readInt());
    }

    /**
     * The casts are unchecked, so a wrong element type is not caught here and shows up later as a
     * ClassCastException. A repeated key overwrites the earlier value, and a count of zero or less
     * reads nothing.
     */
    public static <K, V> void readMapEntries(Map<K, V> map, ObjectInputStream objectInputStream, int i) throws IOException, ClassNotFoundException {
        for (int i2 = 0; i2 < i; i2++) {
            map.put((K) objectInputStream.readObject(), (V) objectInputStream.readObject());
        }
    }

    /**
     * The count written is the number of distinct elements, not the total size. For example, {x,
     * x, y} is written as 2, x, 2, y, 1.
     */
    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            objectOutputStream.writeObject(entry.getElement());
            objectOutputStream.writeInt(entry.getCount());
        }
    }

    public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMultisetEntries(multiset, objectInputStream, objectInputStream.readInt());
    }

    /**
     * add(element, n) adds to any count already present, so reading into a non-empty multiset
     * raises existing counts instead of replacing them.
     */
    public static <E> void readMultisetEntries(Multiset<E> multiset, ObjectInputStream objectInputStream, int i) throws IOException, ClassNotFoundException {
        for (int i2 = 0; i2 < i; i2++) {
            multiset.add((E) objectInputStream.readObject(), objectInputStream.readInt());
        }
    }

    /**
     * For each key the layout is the key, its value count, then the values. For example, {k=[a,
     * b]} is written as 1, k, 2, a, b.
     */
    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(entry.getValue().size());
            for (V v : entry.getValue()) {
                objectOutputStream.writeObject(v);
            }
        }
    }

    public static <K, V> void readMultimap(Multimap<K, V> multimap, ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMultimapEntries(multimap, objectInputStream, objectInputStream.readInt());
    }

    public static <K, V> void readMultimapEntries(Multimap<K, V> multimap, ObjectInputStream objectInputStream, int i) throws IOException, ClassNotFoundException {
        for (int i2 = 0; i2 < i; i2++) {
            // Multimap.get returns the live collection for the key, so adding to it inserts
            // straight into the multimap, even when the key was absent.
            Collection<V> collection = multimap.get((K) objectInputStream.readObject());
            int readInt = objectInputStream.readInt();
            for (int i3 = 0; i3 < readInt; i3++) {
                collection.add((V) objectInputStream.readObject());
            }
        }
    }

    /**
     * getDeclaredField finds only fields declared on cls itself, not inherited ones. A missing
     * name becomes an AssertionError rather than a checked exception.
     */
    public static <T> FieldAccessor<T> forField(Class<T> cls, String fieldName) {
        try {
            return new FieldAccessor<>(cls.getDeclaredField(fieldName), (byte) 0);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
