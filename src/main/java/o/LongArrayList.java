/*
 * Stores longs in a primitive array with a separate size count. Values are boxed only at the List
 * boundary (get, set, add and remove), while getLong and append work unboxed. Every mutator calls
 * ensureMutable first, and the shared EMPTY instance has makeImmutable applied at class load. When
 * the array is full, capacity grows to about one and a half times plus one. Equality and hashing
 * work element by element, with a direct array path when the other side is also a LongArrayList.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list of unboxed {@code long}s backed by a growable array.
 */
final class LongArrayList extends MutableListBase implements RandomAccess, LongList
{
    private static final LongArrayList EMPTY;
    private long[] elements;
    /**
     * Number of slots in use; array slots at or beyond size are spare capacity and not part of the
     * list.
     */
    private int size;
    
    static {
        EMPTY = new LongArrayList(new long[0], 0);
        EMPTY.makeImmutable();
    }
    
    /**
     * Starts with capacity 10 and no elements.
     */
    LongArrayList() {
        this(new long[10], 0);
    }
    
    private final void checkIndex(final int i) {
        // Valid indexes run from 0 to size - 1, so an empty list rejects every index.
        if (i >= 0 && i < this.size) {
            return;
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(i));
    }
    
    private final String outOfBoundsMessage(final int n) {
        final int size = this.size;
        final StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(n);
        sb.append(", Size:");
        sb.append(size);
        return sb.toString();
    }
    
    @Override
    public final void add(final int index, final Object n) {
        // The unboxing cast runs before the mutability check, so a null or non-Long value fails
        // even on an immutable list.
        final long value = (Long) n;
        ensureMutable();
        if (index >= 0) {
            final int size = this.size;
            // Unlike get, this allows index equal to size, which appends at the end.
            if (index <= size) {
                final long[] elements = this.elements;
                if (size < elements.length) {
                    System.arraycopy(elements, index, elements, index + 1, size - index);
                }
                else {
                    // When the array is full, the new capacity is size * 3 / 2 + 1; for example,
                    // 10 grows to 16. The two copies leave a one-slot gap at index for the new
                    // value.
                    final long[] elements2 = new long[size * 3 / 2 + 1];
                    System.arraycopy(elements, 0, elements2, 0, index);
                    System.arraycopy(this.elements, index, elements2, index + 1, this.size - index);
                    this.elements = elements2;
                }
                this.elements[index] = value;
                ++this.size;
                ++super.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
    }
    
    @Override
    public final boolean addAll(final Collection collection) {
        ensureMutable();
        ListSupport.checkNotNull(collection);
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        final LongArrayList list = (LongArrayList)collection;
        final int size = list.size;
        int n;
        // Adding an empty LongArrayList changes nothing and returns false.
        if ((n = size) == 0) {
            return false;
        }
        final int size2 = this.size;
        // The check is written as MAX_VALUE - size2 < size so that the sum itself cannot overflow.
        if (Integer.MAX_VALUE - size2 < size) {
            throw new OutOfMemoryError();
        }
        n = size2 + size;
        final long[] elements = this.elements;
        if (n > elements.length) {
            // Grows to exactly the combined size, with no spare room, unlike the growth for a
            // single element.
            this.elements = Arrays.copyOf(elements, n);
        }
        System.arraycopy(list.elements, 0, this.elements, this.size, list.size);
        this.size = n;
        ++super.modCount;
        return true;
    }
    
    public final long getLong(final int n) {
        this.checkIndex(n);
        return this.elements[n];
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        final LongArrayList list = (LongArrayList)o;
        if (this.size != list.size) {
            return false;
        }
        final long[] elements = list.elements;
        for (int i = 0; i < this.size; ++i) {
            if (this.elements[i] != elements[i]) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.elements[n];
    }
    
    @Override
    public final int hashCode() {
        int n = 1;
        for (int i = 0; i < this.size; ++i) {
            // Starts at 1 and, for each element, multiplies by 31 and adds the element's
            // ListSupport.hashLong value.
            n = n * 31 + ListSupport.hashLong(this.elements[i]);
        }
        return n;
    }
    
    @Override
    public final int indexOf(final Object o) {
        // Arguments that are not Long, including null and Integer values, are never found.
        if (!(o instanceof Long)) {
            return -1;
        }
        final long longValue = (long)o;
        for (int size = this.size, i = 0; i < size; ++i) {
            if (this.elements[i] == longValue) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public final CopyableList copyWithCapacity(final int n) {
        // The new capacity must hold every current element. Arrays.copyOf gives the copy its own
        // array, so later changes to either list do not affect the other.
        if (n >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.elements, n), this.size);
        }
        throw new IllegalArgumentException();
    }
    
    public final void append(final long n) {
        ensureMutable();
        final int size = this.size;
        final long[] elements = this.elements;
        if (size == elements.length) {
            final long[] elements2 = new long[size * 3 / 2 + 1];
            System.arraycopy(elements, 0, elements2, 0, size);
            this.elements = elements2;
        }
        this.elements[this.size++] = n;
    }
    
    @Override
    public final boolean add(final Object n) {
        this.append(((Long) n).longValue());
        return true;
    }
    
    @Override
    public final Object remove(final int n) {
        ensureMutable();
        this.checkIndex(n);
        final long[] elements = this.elements;
        final long n2 = elements[n];
        final int size = this.size;
        // Removing the last element needs no shift; its old value stays in the array past size.
        if (n < size - 1) {
            System.arraycopy(elements, n + 1, elements, n, size - n - 1);
        }
        --this.size;
        ++super.modCount;
        return n2;
    }
    
    @Override
    protected final void removeRange(final int n, final int n2) {
        ensureMutable();
        if (n2 >= n) {
            final long[] elements = this.elements;
            // Shifts the tail that starts at n2 down to n. When n equals n2, nothing moves and
            // size is unchanged.
            System.arraycopy(elements, n2, elements, n, this.size - n2);
            this.size -= n2 - n;
            ++super.modCount;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }
    
    @Override
    public final int size() {
        return this.size;
    }
    
    @Override
    public final Object set(final int n, final Object o) {
        final long longValue = (long)o;
        ensureMutable();
        this.checkIndex(n);
        final long[] elements = this.elements;
        final long n2 = elements[n];
        elements[n] = longValue;
        // Replacing a value keeps the size, so modCount is left unchanged; the previous value is
        // returned boxed.
        return n2;
    }
    
    /**
     * Takes the array as given; the callers shown pass a size no larger than elements.length.
     */
    private LongArrayList(final long[] elements, final int size) {
        this.elements = elements;
        this.size = size;
    }
}
