/*
 * Immutable list over the first length slots of an array that it keeps without copying; EMPTY is a
 * shared zero-length instance.
 */
package o;

public final class ObjectList<E> extends com.google.common.collect.ImmutableList<E> {

    public static final com.google.common.collect.ImmutableList<Object> EMPTY = new ObjectList<>(new Object[0], 0);
    private transient Object[] elements;
    private final transient int length;

    public ObjectList(Object[] array, int size) {
        elements = array;
        length = size;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, length);
        // Returns the next free offset in dst; copying 3 elements at offset 2 returns 5.
        return offset + length;
    }

    @Override
    public final E get(int index) {
        // Bounds are checked against length, not the array's size, so slots past length stay
        // hidden.
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        return (E) elements[index];
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }
}
