/*
 * Array-backed list that can be frozen. The backing array is its capacity, and the size field
 * counts the live elements. Each mutator calls ensureMutable first and increments modCount, and
 * index checks use size, not capacity. The array grows to about one and a half times its length
 * plus one when full. A single empty instance is frozen in the static initializer, so empty() can
 * share it for any element type.
 */
package o;

import java.util.Arrays;
import java.util.RandomAccess;

final class SimpleArrayList<E> extends AbstractFreezableList<E> implements RandomAccess {
    private static final SimpleArrayList<Object> EMPTY;
    /**
     * Slots at index size and beyond are spare capacity and are never returned by get.
     */
    private E[] elements;
    private int size;

    static {
        SimpleArrayList<Object> simpleArrayList = new SimpleArrayList<>(new Object[0], 0);
        EMPTY = simpleArrayList;
        simpleArrayList.makeImmutable();
    }

    private SimpleArrayList(E[] eArr, int i) {
        this.elements = eArr;
        this.size = i;
    }

    SimpleArrayList() {
        this((E[]) new Object[10], 0);
    }

    public static <E> SimpleArrayList<E> empty() {
        return (SimpleArrayList<E>) EMPTY;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int i = this.size;
        E[] eArr = this.elements;
        if (i == eArr.length) {
            // The array grows by 1.5x plus one, so a full array of 10 becomes 16 and an empty one
            // becomes 1.
            this.elements = (E[]) Arrays.copyOf(eArr, ((i * 3) / 2) + 1);
        }
        E[] eArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        eArr2[i2] = e;
        modCount++;
        return true;
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        // An index equal to size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        int i2 = this.size;
        if (i2 < eArr.length) {
            // With spare room, the tail is shifted right in place by one slot to open index i.
            System.arraycopy(eArr, i, eArr, i + 1, i2 - i);
        } else {
            // When full, the new array receives both halves around a gap at i; with size 4 the new
            // capacity is 7.
            E[] eArr2 = (E[]) new Object[(((i2 * 3) / 2) + 1)];
            System.arraycopy(eArr, 0, eArr2, 0, i);
            System.arraycopy(this.elements, i, eArr2, i + 1, this.size - i);
            this.elements = eArr2;
        }
        this.elements[i] = e;
        this.size++;
        modCount++;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final FreezableList mutableCopyWithCapacity(int i) {
        // The capacity must be at least size so no element is cut off. The copy is a new mutable
        // list even when this one is frozen.
        if (i >= this.size) {
            return new SimpleArrayList(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e2 = eArr[i];
        eArr[i] = e;
        modCount++;
        return e2;
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e = eArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift, only the size decrement.
        if (i < i2 - 1) {
            System.arraycopy(eArr, i + 1, eArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return e;
    }

    @Override
    public final int size() {
        return this.size;
    }

    private final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    private final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(i2);
        return sb.toString();
    }
}
