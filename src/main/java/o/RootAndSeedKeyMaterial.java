/*
 * Key material made of a root and a public seed, each exactly one digest long, plus an integer
 * type id. The constructor either splits a packed public key, with an optional 4-byte id prefix,
 * or takes the root and seed separately and zero-fills whichever is absent. toByteArray rebuilds
 * the packed form and adds the prefix only for a non-zero id.
 */
package o;

import java.util.Objects;

public final class RootAndSeedKeyMaterial extends KeyData$KeyMaterialType {
    private final int typeId;
    public final KeyStatusType params;
    public final byte[] root;
    public final byte[] publicSeed;

    private RootAndSeedKeyMaterial(Builder builder) {
        super(false, builder.params.INotificationSideChannel$Default.digestName);
        int i;
        this.params = builder.params;
        Objects.requireNonNull(this.params, "params == null");
        // The digest size n fixes every length here. For example, with n = 32 a packed key is 64
        // bytes, or 68 bytes with the id prefix.
        int i2 = this.params.INotificationSideChannel$Default.digestSize;
        byte[] bArr = builder.publicKey;
        if (bArr != null) {
            // A packed key of exactly 2n bytes carries no id, and one of 2n + 4 bytes holds the id
            // in its first four bytes. Any other length is rejected.
            if (!(bArr.length != i2 + i2)) {
                this.typeId = 0;
                i = 0;
            } else if (!(bArr.length != i2 + 4 + i2)) {
                this.typeId = IntBytes.read(bArr, 0);
                i = 4;
            } else {
                throw new IllegalArgumentException("public key has wrong size");
            }
            // The root follows any prefix, and the seed follows the root. For n = 32 with an id,
            // the root is bytes 4 to 35 and the seed is bytes 36 to 67.
            this.root = ByteSlices.extract(bArr, i, i2);
            this.publicSeed = ByteSlices.extract(bArr, i + i2, i2);
            return;
        }
        // Without a packed key, the id comes from the parameters' cancelAll, or is 0 when that is
        // null.
        if (!(this.params.cancelAll != null)) {
            this.typeId = 0;
        } else {
            this.typeId = this.params.cancelAll.getTypeId();
        }
        byte[] bArr2 = builder.root;
        if (bArr2 != null) {
            if (bArr2.length != i2) {
                throw new IllegalArgumentException("length of root must be equal to length of digest");
            }
            // Supplied arrays are stored by reference; an absent array becomes n zero bytes.
            this.root = bArr2;
        } else {
            this.root = new byte[i2];
        }
        byte[] bArr3 = builder.publicSeed;
        if (bArr3 != null) {
            if (bArr3.length != i2) {
                throw new IllegalArgumentException("length of publicSeed must be equal to length of digest");
            }
            this.publicSeed = bArr3;
            return;
        }
        this.publicSeed = new byte[i2];
    }

    public final byte[] toByteArray() {
        int i;
        byte[] bArr;
        int i2 = this.params.INotificationSideChannel$Default.digestSize;
        int i3 = this.typeId;
        if (i3 != 0) {
            bArr = new byte[i2 + 4 + i2];
            IntBytes.write(i3, bArr, 0);
            i = 4;
        } else {
            bArr = new byte[i2 + i2];
            i = 0;
        }
        ByteSlices.copyInto(bArr, this.root, i);
        ByteSlices.copyInto(bArr, this.publicSeed, i + i2);
        return bArr;
    }

    @Override
    public final byte[] getEncoded() {
        return toByteArray();
    }

    /**
     * If publicKey is set, the constructor uses it alone and ignores root and publicSeed.
     */
    public static final class Builder {
        public byte[] publicKey = null;
        public byte[] root = null;
        public byte[] publicSeed = null;
        final KeyStatusType params;

        public Builder(KeyStatusType keyStatusType) {
            this.params = keyStatusType;
        }
    }

    public RootAndSeedKeyMaterial(Builder builder, byte b) {
        this(builder);
    }
}
