/*
 * Copies length bytes of array, beginning at start, into a new array of exactly that size.
 */
package o;

final class ByteRangeCopier implements ByteCopier {
    ByteRangeCopier() {
    }

    @Override
    public final byte[] copyRange(byte[] array, int start, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(array, start, bytes, 0, length);
        return bytes;
    }
}
