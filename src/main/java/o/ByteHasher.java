/*
 * Adapts a byte-at-a-time hash to Guava's Hasher interface, and every put method ends in the
 * subclass's hashByte, once per input byte. Arrays and buffers are walked directly. Shorts, ints,
 * longs and chars are first written into an 8-byte little-endian scratch buffer and then fed from
 * its start. That scratch buffer is state shared by all the multi-byte puts, and it is cleared
 * after each one.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.hash.Hasher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract class ByteHasher extends HasherBase {
    /**
     * Eight bytes hold the widest value, a long. Little-endian order means putInt(0x01020304)
     * feeds the bytes 04, 03, 02, 01 in that order.
     */
    private final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    protected abstract void hashByte(byte b);

    protected void hashBytes(byte[] bytes) {
        hashBytes(bytes, 0, bytes.length);
    }

    /**
     * Feeds bytes[off] through bytes[off + len - 1] in order, and a len of zero feeds nothing.
     */
    protected void hashBytes(byte[] bytes, int off, int len) {
        int index = off;
        while (true) {
            int end = off + len;
            if (index >= end) {
                break;
            }
            hashByte(bytes[index]);
            index++;
        }
    }

    protected void hashBuffer(ByteBuffer byteBuffer) {
        // An array-backed buffer is hashed straight from its backing array, starting at
        // arrayOffset plus position for remaining bytes. Position is then moved to limit so the
        // buffer reads as consumed, just as it would after get() calls.
        if (byteBuffer.hasArray()) {
            hashBytes(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
            ((Buffer) byteBuffer).position(byteBuffer.limit());
            return;
        }
        // Other buffers are read one byte at a time, and each get() advances position, so the
        // buffer ends at its limit on either path.
        int remaining = byteBuffer.remaining();
        while (true) {
            int next = remaining - 1;
            if (remaining > 0) {
                hashByte(byteBuffer.get());
                remaining = next;
            } else {
                return;
            }
        }
    }

    /**
     * Hashes the first count bytes just put into scratch. Clearing in finally resets position to
     * zero, so the next put starts at index 0 even if hashing throws.
     */
    private Hasher hashBufferedBytes(int count) {
        try {
            hashBytes(this.scratch.array(), 0, count);
            return this;
        } finally {
            ((Buffer) this.scratch).clear();
        }
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putByte(byte b) {
        hashByte(b);
        return this;
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putBytes(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        hashBytes(bytes);
        return this;
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putBytes(byte[] bytes, int off, int len) {
        // Rejects a range outside the array before any byte is hashed, so a bad range leaves the
        // hash state unchanged.
        Preconditions.checkPositionIndexes(off, off + len, bytes.length);
        hashBytes(bytes, off, len);
        return this;
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putBytes(ByteBuffer byteBuffer) {
        hashBuffer(byteBuffer);
        return this;
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putShort(short s) {
        this.scratch.putShort(s);
        return hashBufferedBytes(2);
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putInt(int i) {
        this.scratch.putInt(i);
        return hashBufferedBytes(4);
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putLong(long l) {
        this.scratch.putLong(l);
        return hashBufferedBytes(8);
    }

    @Override // com.google.common.hash.Hasher
    public Hasher putChar(char c) {
        this.scratch.putChar(c);
        return hashBufferedBytes(2);
    }
}
