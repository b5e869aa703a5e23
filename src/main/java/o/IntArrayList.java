/*
 * Growable list of primitive ints backed by an int array plus a logical size, exposing boxed
 * Integer values through the List interface while getInt reads without boxing. Every mutator calls
 * ensureMutable before changing anything, and structural changes bump modCount. A shared empty
 * instance is frozen with makeImmutable when the class loads. Single adds grow the array to about
 * one and a half times plus one, while addAll from another IntArrayList grows to exactly the
 * combined size. mutableCopyWithCapacity returns a separate copy with a chosen capacity.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class IntArrayList extends AbstractMutableList implements RandomAccess, ResizableList {
    /**
     * Shared zero-length instance that the static block freezes with makeImmutable.
     */
    private static final IntArrayList EMPTY_LIST;
    /**
     * Backing storage; only indices below size hold elements, and its length is the current
     * capacity.
     */
    private int[] array;
    private int size;

    static {
        IntArrayList emptyList = new IntArrayList(new int[0], 0);
        EMPTY_LIST = emptyList;
        emptyList.makeImmutable();
    }

    /**
     * Builds the message for index errors; e.g. index 5 on a list of 3 gives "Index:5, Size:3".
     */
    private final String makeOutOfBoundsExceptionMessage(int index) {
        int currentSize = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(currentSize);
        return sb.toString();
    }

    /**
     * Valid indices for reading, replacing and removing are 0 through size-1; add(int, Object)
     * does its own check, which also allows index == size.
     */
    private final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int newSize;
        ensureMutable();
        Preconditions.checkNotNull(collection);
        // Other collections go through the superclass's element-by-element path; an IntArrayList
        // source is bulk-copied straight from its array.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList collectionAsList = (IntArrayList) collection;
        int otherSize = collectionAsList.size;
        // Adding an empty IntArrayList changes nothing, so it returns false without touching
        // modCount.
        if (otherSize == 0) {
            return false;
        }
        int oldSize = this.size;
        // The guard is written as a subtraction so oldSize + otherSize is never computed when it
        // would exceed Integer.MAX_VALUE.
        if (Integer.MAX_VALUE - oldSize >= otherSize) {
            newSize = oldSize + otherSize;
            int[] arr = this.array;
            // Grows to exactly the combined size, not by a factor; e.g. size 10 and capacity 10
            // plus 4 elements gives an array of length 14.
            if (newSize > arr.length) {
                this.array = Arrays.copyOf(arr, newSize);
            }
            System.arraycopy(collectionAsList.array, 0, this.array, this.size, collectionAsList.size);
            this.size = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Lists that are not IntArrayList are compared by the superclass's generic equality.
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (this.size != other.size) {
            return false;
        }
        // Only the first size slots are compared; spare capacity past size is ignored.
        int[] arr = other.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != arr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, and an Integer's hash is its value, so
        // the result matches a list of the same boxed values; e.g. [1, 2] gives (31*1+1)*31+2 =
        // 994.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object element) {
        // A non-Integer argument, including null, can never match and yields -1.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = ((Integer) element).intValue();
        int n = this.size;
        for (int i = 0; i < n; i++) {
            if (this.array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unboxed read with the same bounds check as get.
     */
    public final int getInt(int index) {
        ensureIndexInRange(index);
        return this.array[index];
    }

    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Equal indices remove nothing but still count as a modification.
        if (toIndex >= fromIndex) {
            int[] arr = this.array;
            // Shifts the tail left over the removed span; e.g. size 6 removing [1,3) moves
            // elements 3..5 to 1..3 and leaves size 4.
            System.arraycopy(arr, toIndex, arr, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    /**
     * Starts with capacity 10 and no elements.
     */
    IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * Uses the given array as storage directly; each caller here passes a freshly created array.
     */
    private IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing comes first, so a null or non-Integer argument fails before any state changes.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        // Insertion is allowed at index size, which appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
        int[] arr = this.array;
        int i2 = this.size;
        if (i2 < arr.length) {
            System.arraycopy(arr, i, arr, i + 1, i2 - i);
        } else {
            // When full, allocates size*3/2+1 slots and copies the prefix and suffix around the
            // gap; e.g. a full array of 10 grows to 16.
            int[] newArray = new int[(((i2 * 3) / 2) + 1)];
            System.arraycopy(arr, 0, newArray, 0, i);
            System.arraycopy(this.array, i, newArray, i + 1, this.size - i);
            this.array = newArray;
        }
        this.array[i] = intValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        int i = this.size;
        int[] arr = this.array;
        // Grows only when completely full; the +1 lets a zero-capacity array grow to 1.
        if (i == arr.length) {
            int[] newArray = new int[(((i * 3) / 2) + 1)];
            System.arraycopy(arr, 0, newArray, 0, i);
            this.array = newArray;
        }
        int[] elements = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        elements[i2] = intValue;
        this.modCount++;
        return true;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold the current elements; extra slots are zero-filled by
        // Arrays.copyOf.
        if (capacity >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Integer.valueOf(this.array[i]);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        int value = this.array[index];
        // Removing the last element needs no shift.
        if (index < this.size - 1) {
            int[] arr = this.array;
            System.arraycopy(arr, index + 1, arr, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(value);
    }

    @Override
    public final Object set(int i, Object obj) {
        int value = ((Integer) obj).intValue();
        ensureMutable();
        ensureIndexInRange(i);
        // Replaces in place without bumping modCount, following the List convention that only
        // structural changes count.
        int[] arr = this.array;
        int previousValue = arr[i];
        arr[i] = value;
        return Integer.valueOf(previousValue);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
