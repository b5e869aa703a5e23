/*
 * Adapts ByteIterator for subclasses: next() boxes nextByte() and remove() always throws.
 */
package o;

abstract class AbstractByteIterator implements ByteIterator {

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
