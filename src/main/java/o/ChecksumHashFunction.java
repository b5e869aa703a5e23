/*
 * Adapts a supplier of java.util.zip.Checksum into a Guava hash function. Each newHasher call
 * takes a Checksum from the supplier and wraps it in a ChecksumHasher. The hasher passes single
 * bytes and byte ranges straight to that Checksum. hash() then turns its current value into a
 * HashCode whose width follows bits(), which the constructor fixes at 32. toString returns the
 * name passed in.
 */
package o;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;
import java.io.Serializable;
import java.util.zip.Checksum;

@com.google.errorprone.annotations.Immutable
public final class ChecksumHashFunction extends Preconditions implements Serializable {
    private final ValueSupplier<? extends Checksum> checksumSupplier;
    private final int bits;
    private final String name;

    final class ChecksumHasher extends ByteHasherBase {
        private final Checksum checksum;

        private ChecksumHasher(Checksum checksum) {
            // A supplier that returns null fails here with NullPointerException rather than on the
            // first update.
            this.checksum = com.google.common.base.Preconditions.checkNotNull(checksum);
        }

        @Override
        protected final void update(byte b) {
            this.checksum.update(b);
        }

        @Override
        protected final void update(byte[] bArr, int i, int i2) {
            this.checksum.update(bArr, i, i2);
        }

        @Override
        public final HashCode hash() {
            HashCode fromInt;
            long value = this.checksum.getValue();
            // With bits fixed at 32, only the low 32 bits of the value are kept, so a CRC32 value
            // of 0xFFFFFFFF becomes the int -1.
            if (ChecksumHashFunction.this.bits() == 32) {
                fromInt = HashCode.fromInt((int) value);
            } else {
                fromInt = HashCode.fromLong(value);
            }
            return fromInt;
        }
    }

    public ChecksumHashFunction(ValueSupplier<? extends Checksum> valueSupplier, String str) {
        this.checksumSupplier = com.google.common.base.Preconditions.checkNotNull(valueSupplier);
        com.google.common.base.Preconditions.checkArgument(true, "bits (%s) must be either 32 or 64", 32);
        this.bits = 32;
        this.name = com.google.common.base.Preconditions.checkNotNull(str);
    }

    @Override
    public final int bits() {
        return this.bits;
    }

    @Override
    public final Hasher newHasher() {
        // Each hasher holds whatever Checksum the supplier returns, so hashers share no state only
        // if the supplier returns a new instance each time.
        return new ChecksumHasher(this.checksumSupplier.get());
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
