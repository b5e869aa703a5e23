/*
 * Represents a byte sequence backed by an array; hashing, substrings, decoding, UTF-8 checks and
 * writing all locate bytes through getOffset() and size(), which here cover the whole array from
 * index 0. Equality rejects early on type, size and differing nonzero cached hashes, then compares
 * bytes directly when both sides are array-backed and compares leading substrings otherwise.
 */
package o;

import java.nio.charset.Charset;

class ByteArrayBuilder extends LeafByteSequence {
    protected final byte[] bytes;

    ByteArrayBuilder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    protected final int partialHash(int hash, int offset, int length) {
        return ByteHashing.partialHash(hash, this.bytes, getOffset() + offset, length);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        // checkRange yields the range length, so substring(2, 5) gives 3 and a view starting at
        // array index getOffset() + 2; an empty range returns the shared EMPTY instance instead of
        // a new object.
        int length = checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return ByteSequence.EMPTY;
        }
        return new BoundedByteArray(this.bytes, getOffset() + beginIndex, length);
    }

    @Override
    protected final String toStringInternal(Charset charset) {
        return new String(this.bytes, getOffset(), size(), charset);
    }

    @Override
    final void writeTo(ByteSink sink) throws com.google.android.gms.internal.clearcut.zzbn.zzc {
        sink.write(this.bytes, getOffset(), size());
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = getOffset();
        // The third argument is an exclusive end index, not a length: with offset 4 and size 10
        // the checked range is indices 4 to 13.
        return Utf8Check.isValid(this.bytes, offset, size() + offset);
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    protected int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    final boolean equalsRange(ByteSequence other, int offset, int length) {
        if (length > other.size()) {
            int size = size();
            StringBuilder stringBuilder = new StringBuilder(40);
            stringBuilder.append("Length too large: ");
            stringBuilder.append(length);
            stringBuilder.append(size);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (length > other.size()) {
            int otherSize = other.size();
            StringBuilder stringBuilder2 = new StringBuilder(59);
            stringBuilder2.append("Ran off end of other: 0, ");
            stringBuilder2.append(length);
            stringBuilder2.append(", ");
            stringBuilder2.append(otherSize);
            throw new IllegalArgumentException(stringBuilder2.toString());
        } else if (other instanceof ByteArrayBuilder) {
            ByteArrayBuilder otherArray = (ByteArrayBuilder) other;
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = otherArray.bytes;
            int thisOffset = getOffset();
            int thisIndex = getOffset();
            int otherIndex = otherArray.getOffset();
            // Walks length positions in lockstep, each side starting from its own offset.
            while (thisIndex < thisOffset + length) {
                if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
                thisIndex++;
                otherIndex++;
            }
            return true;
        } else {
            // For other sequence kinds, equality of the two leading substrings of the given length
            // decides the result.
            return other.substring(0, length).equals(substring(0, length));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        if (size() != ((ByteSequence) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (obj instanceof ByteArrayBuilder) {
            ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
            // Differing hashes only rule out equality when both are nonzero; if either is 0 the
            // bytes are compared anyway.
            int hash = cachedHash();
            int otherHash = byteArrayBuilder.cachedHash();
            if (!(hash == 0 || otherHash == 0 || hash == otherHash)) {
                return false;
            }
            return equalsRange(byteArrayBuilder, 0, size());
        }
        // Delegates to the other object's equals so a non-array sequence decides how to compare
        // against this one.
        return obj.equals(this);
    }
}
