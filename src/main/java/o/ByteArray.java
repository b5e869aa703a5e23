/*
 * Holds its own copy of a byte array as a value with content-based equality, hashing and ordering,
 * and renders it through BytesFormatter.
 */
package o;

import java.util.Arrays;

final class ByteArray implements Comparable {
    private final byte[] bytes;

    /**
     * A null array throws NullPointerException at bArr.length; the marker argument is never read.
     */
    ByteArray(byte[] bArr, ConstructorMarker marker) {
        // Copying means later writes to the caller's array cannot change this value or its hash.
        this.bytes = Arrays.copyOf(bArr, bArr.length);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArray)) {
            return false;
        }
        ByteArray byteArray = (ByteArray) obj;
        byte[] bArr = this.bytes;
        byte[] bArr2 = byteArray.bytes;
        return Arrays.equals(bArr, bArr2);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ByteArray byteArray = (ByteArray) obj;
        // Length decides first, so {9} sorts before {0, 0}; subtracting two non-negative lengths
        // cannot overflow.
        if (this.bytes.length != byteArray.bytes.length) {
            return this.bytes.length - byteArray.bytes.length;
        }
        int i = 0;
        while (true) {
            byte[] bArr = this.bytes;
            if (i >= bArr.length) {
                return 0;
            }
            byte b = bArr[i];
            byte b2 = byteArray.bytes[i];
            if (b != b2) {
                // Bytes compare as signed values, so -128 sorts before 1.
                return b - b2;
            }
            i++;
        }
    }

    public final String toString() {
        return BytesFormatter.format(this.bytes);
    }
}
