/*
 * Keeps a growable list of primitive doubles in an array and boxes values only where the List
 * interface needs objects. Each mutator first calls ensureMutable, then checks bounds, updates
 * elements and size, and bumps modCount when the size changes. set leaves modCount alone because
 * the size does not change. Bulk add and equality take a fast array path when the other side is
 * also a DoubleArrayList and defer to the superclass otherwise. A shared empty instance is made
 * immutable when the class loads.
 */
package app;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class DoubleArrayList extends MutableListBase implements RandomAccess, DoubleList {
    /**
     * This is the backing store: only the first size slots hold list elements, and the rest is
     * spare capacity.
     */
    private double[] elements;
    private int size;
    /**
     * Shared empty list with a zero-length array, frozen in the static initializer below.
     */
    private static final DoubleArrayList EMPTY;

    DoubleArrayList() {
        // Starts with room for ten elements before the first growth.
        this(new double[10], 0);
    }

    private final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final void addDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.elements;
        if (i == dArr.length) {
            // When the array is full it grows by half plus one, so a capacity of 10 becomes 16 and
            // then 25.
            double[] dArr2 = new double[((i * 3) / 2) + 1];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.elements = dArr2;
        }
        double[] dArr3 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        ListChecks.checkNotNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int i = other.size;
        // Adding an empty list changes nothing, so the method returns false and modCount stays the
        // same.
        if (i == 0) {
            return false;
        }
        // The combined size is checked by subtraction so the sum cannot overflow int; with size
        // 10, at most Integer.MAX_VALUE - 10 elements can be added.
        int i2 = Integer.MAX_VALUE - this.size;
        int i3 = other.size;
        if (i2 < i3) {
            throw new OutOfMemoryError();
        }
        int i4 = this.size + i3;
        double[] dArr = this.elements;
        if (i4 > dArr.length) {
            // On this path the array grows to exactly the combined size rather than by the
            // half-plus-one rule.
            this.elements = Arrays.copyOf(dArr, i4);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = i4;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] dArr = other.elements;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, which
            // matches hashCode below.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Each element's bit pattern is hashed with the usual multiplier of 31, so lists that
            // are equal under equals above get the same hash.
            i = (i * 31) + ListChecks.hashLong(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Any argument that is not a Double, including null, counts as absent, so contains also
        // returns false for it.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size2 = size();
        for (int i = 0; i < size2; i++) {
            // Uses == rather than bit patterns, so a NaN is never found and 0.0 matches -0.0.
            if (this.elements[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The copy keeps size elements and has capacity i; asking for less than the current size
        // throws IllegalArgumentException.
        if (i >= this.size) {
            double[] dArr = this.elements;
            return new DoubleArrayList(Arrays.copyOf(dArr, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one place, so
        // with size 5 and i = 1, three elements are copied.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    protected final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] dArr = this.elements;
        // Shifts the tail that starts at i2 down to i; with size 5 and range [1, 3), two elements
        // are copied from index 3 to index 1 and size becomes 3.
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast runs before ensureMutable, so an argument that is not a Double throws
        // ClassCastException even on an immutable list.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    private DoubleArrayList(double[] dArr, int i) {
        this.elements = dArr;
        this.size = i;
    }

    static {
        // Built through the private constructor with no spare capacity, then frozen.
        DoubleArrayList list = new DoubleArrayList(new double[0], 0);
        EMPTY = list;
        list.makeImmutable();
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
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

    @Override
    public final void add(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] dArr = this.elements;
        if (this.size < dArr.length) {
            System.arraycopy(dArr, i, dArr, i + 1, this.size - i);
        } else {
            // When the array is full, one new array is filled by two copies that leave slot i
            // empty, rather than growing first and then shifting.
            double[] dArr2 = new double[((this.size * 3) / 2) + 1];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            System.arraycopy(this.elements, i, dArr2, i + 1, this.size - i);
            this.elements = dArr2;
        }
        this.elements[i] = doubleValue;
        this.size++;
        this.modCount++;
    }
}
