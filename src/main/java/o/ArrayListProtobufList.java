/*
 * Implements the protobuf list contract on top of a plain ArrayList: reads go straight to the
 * backing list, while add, remove and set first call ensureIsMutable and then bump modCount. One
 * shared empty instance is frozen when the class loads, and mutableCopyWithCapacity gives a
 * writable list from it or from any other instance.
 */
package o;

import java.util.ArrayList;
import java.util.List;

final class ArrayListProtobufList<E> extends AbstractProtobufList<E> {
    private static final ArrayListProtobufList<Object> EMPTY_LIST = new ArrayListProtobufList<>();
    private final List<E> list;

    static {
        EMPTY_LIST.makeImmutable();
    }

    ArrayListProtobufList() {
        this(new ArrayList(10));
    }

    private ArrayListProtobufList(List<E> list) {
        this.list = list;
    }

    public static <E> ArrayListProtobufList<E> emptyList() {
        return (ArrayListProtobufList<E>) EMPTY_LIST;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold every current element. For example, a list of 3 with capacity 2
        // throws, while capacity 3 or more copies all elements into a new list with its own
        // storage.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        List<E> copy = new ArrayList<>(capacity);
        copy.addAll(this.list);
        return new ArrayListProtobufList<>(copy);
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        E removed = this.list.remove(index);
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        E previous = this.list.set(index, element);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
