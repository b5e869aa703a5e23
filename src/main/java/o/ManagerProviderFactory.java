/*
 * Produces an Xchacha20Poly1305 from an AesCmacKeyManager through PrimitiveModule.INSTANCE and
 * rejects a null result with a NullPointerException. The static counters index and counter are
 * shared by provide and get, and each one rewrites the other.
 */
package o;

import java.util.Objects;

public final class ManagerProviderFactory implements InstanceProvider<Xchacha20Poly1305> {
    private static int index = 1;
    private static int counter = 0;
    private InstanceSource<AesCmacKeyManager> provider;

    public static Xchacha20Poly1305 provide(AesCmacKeyManager aesCmacKeyManager) {
        int i = counter;
        // (a & b) + (a | b) equals a + b, so i2 is counter + 63. counter starts at 0 and stays
        // even, so i2 is odd, for example 63, and the else path runs.
        int i2 = (i & 0x40) + (i | 0x40) - 0 - 1;
        index = i2 % 128;
        Xchacha20Poly1305 xchacha20Poly1305;
        if (i2 % 2 == 0) {
            xchacha20Poly1305 = PrimitiveModule.INSTANCE.provide(aesCmacKeyManager);
            Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
            // this branch always ends in an ArithmeticException
            int i3 = 39 / 0;
        } else {
            xchacha20Poly1305 = PrimitiveModule.INSTANCE.provide(aesCmacKeyManager);
            Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        }
        int i3 = counter;
        // This is counter + 7, which is odd when counter is even, so the check below is skipped.
        int i4 = (i3 & 7) + (i3 | 7);
        index = i4 % 128;
        if (i4 % 2 == 0) {
            // this branch always ends in an ArithmeticException
            int i5 = 70 / 0;
        }
        return xchacha20Poly1305;
    }

    @Override
    public final Object get() {
        int i = index;
        // ((a | b) << 1) - (a ^ b) equals a + b, and the next line subtracts 1, so with index 1
        // this gives 56.
        int i2 = ((i | 0x38) << 1) - (i ^ 0x38);
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        counter = i3 % 128;
        int i4 = i3 % 2;
        // Fetches the key manager from provider, then builds the primitive exactly as provide
        // does.
        AesCmacKeyManager aesCmacKeyManager = (AesCmacKeyManager) this.provider.get();
        int i5 = index;
        // i6 and i7 together add up to index + 0x31, so index 1 yields 50.
        int i6 = i5 & ~0x31 | ~i5 & 0x31;
        int i7 = -(-((i5 & 0x31) << 1));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        counter = i8 % 128;
        int i9 = i8 % 2;
        Xchacha20Poly1305 xchacha20Poly1305 = PrimitiveModule.INSTANCE.provide(aesCmacKeyManager);
        Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        int i10 = index;
        int i11 = i10 + 54;
        // This gives index + 53. index stays odd, since every value it gets is an even counter
        // plus an odd number, so i12 is even and the branch is skipped.
        int i12 = (i11 & ~0) + (i11 | 0xffffffff);
        counter = i12 % 128;
        if (i12 % 2 != 0) {
            // this branch always ends in a NullPointerException
            int length = ((Object[]) null).length;
        }
        return xchacha20Poly1305;
    }
}
