/*
 * Growable list of primitive doubles held in an array plus a live count, exposed as a List of
 * boxed Double through CheckedMutableList. Every mutating method calls ensureMutable first; add at
 * an index, addAll, remove and removeRange also bump modCount. A full array grows to size*3/2+1,
 * and addAll from another PrimitiveDoubleList copies raw doubles without boxing. EMPTY is a shared
 * zero-capacity list frozen with makeImmutable at class load.
 */
package internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class PrimitiveDoubleList extends CheckedMutableList implements RandomAccess, DoubleValueList {
    private static final PrimitiveDoubleList EMPTY;
    private double[] elements;
    private int size;

    PrimitiveDoubleList() {
        // Starts with capacity 10 and no elements.
        this(new double[10], 0);
    }

    @Override
    public final ResizableList copyWithCapacity(int i) {
        // The new capacity must hold every current element; Arrays.copyOf gives the copy its own
        // array.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new PrimitiveDoubleList(Arrays.copyOf(this.elements, i), this.size);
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

    private final void checkIndex(int i) {
        // Valid indexes run from 0 to size-1; array slots past size are spare capacity.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing comes before ensureMutable, so a null or non-Double argument fails with
        // NullPointerException or ClassCastException before mutability is checked.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // Index size is allowed and appends; any index outside 0..size falls through to the
        // exception.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                double[] dArr = this.elements;
                // Room left: shift the tail right by one in place. Example: size 3, capacity 10,
                // insert at 1 moves elements 1..2 to slots 2..3.
                if (i2 < dArr.length) {
                    System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
                } else {
                    // Grow by half and leave a gap at the insertion index.
                    double[] dArr2 = new double[((i2 * 3) / 2) + 1];
                    // Example: a full array of 10 grows to 16; elements before i keep their slots
                    // and the rest land one slot later.
                    System.arraycopy(dArr, 0, dArr2, 0, i);
                    System.arraycopy(this.elements, i, dArr2, i + 1, this.size - i);
                    this.elements = dArr2;
                }
                this.elements[i] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean addAll(Collection<? extends Double> collection) {
        ensureMutable();
        ListUtils.checkNotNull(collection);
        if (!(collection instanceof PrimitiveDoubleList)) {
            return super.addAll(collection);
        }
        PrimitiveDoubleList other = (PrimitiveDoubleList) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects a combined size that would overflow int before any allocation.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] dArr = this.elements;
        // Grows to exactly the needed length rather than by the 1.5 factor.
        if (i3 > dArr.length) {
            this.elements = Arrays.copyOf(dArr, i3);
        }
        // Copies only other's live elements, never its spare capacity.
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.elements;
        // Full array: grow to size*3/2+1, so 4 becomes 7 and 0 becomes 1, which still leaves room
        // for one more element.
        if (i == dArr.length) {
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
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDoubleList)) {
            return super.equals(obj);
        }
        PrimitiveDoubleList other = (PrimitiveDoubleList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] dArr = other.elements;
        for (int i = 0; i < this.size; i++) {
            // Bit-pattern comparison, as in Double.equals: NaN equals NaN, while 0.0 and -0.0
            // differ.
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
            // Follows the List hash pattern of multiplying by 31, hashing each element's bit
            // pattern through ListUtils.hashLong.
            i = (i * 31) + ListUtils.hashLong(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses primitive ==, unlike equals: NaN is never found and 0.0 matches -0.0.
            if (this.elements[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; lowering size is enough.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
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
        // Example: size 5, removeRange(1, 3) moves elements 3..4 to slots 1..2 and size becomes 3.
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        // Replaces in place and leaves modCount unchanged, since the length does not change.
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    private PrimitiveDoubleList(double[] dArr, int i) {
        this.elements = dArr;
        this.size = i;
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    static {
        // Zero-length backing array, frozen with makeImmutable right after construction.
        PrimitiveDoubleList emptyList = new PrimitiveDoubleList(new double[0], 0);
        EMPTY = emptyList;
        emptyList.makeImmutable();
    }
}
