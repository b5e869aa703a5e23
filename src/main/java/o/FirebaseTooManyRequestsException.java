/*
 * Creates Xchacha20Poly1305 ciphers by handing an AesCmacKeyManager to
 * CipherModule.INSTANCE.provideCipher, with no interceptor involved. The static provide uses a
 * manager supplied by its caller, while get first fetches one from managerSupplier. Both throw
 * NullPointerException instead of returning a null cipher, and they advance the shared static
 * counters between steps.
 */
package o;

import app.BindingFactory;
import app.BindingProvider;
import app.CipherModule;
import java.util.Objects;

public final class FirebaseTooManyRequestsException implements BindingFactory<Xchacha20Poly1305> {
    // Counters whose parity picks the branches below; one parity ends in a deliberate runtime error.
    private static int cursor = 1;
    private static int seed;
    private BindingProvider<AesCmacKeyManager> managerSupplier;

    public static Xchacha20Poly1305 provide(AesCmacKeyManager aesCmacKeyManager) {
        int i = cursor;
        int i2 = i & 49;
        // Reduces to i + 49, because (i ^ 49) | (i & 49) is i | 49, and twice that minus i ^ 49 is
        // the sum, so the initial cursor of 1 makes seed 50.
        int i3 = (((i ^ 49) | i2) << 1) - ((i | 49) & (~i2));
        seed = i3 % 128;
        Xchacha20Poly1305 xchacha20Poly1305 = CipherModule.INSTANCE.provideCipher(aesCmacKeyManager);
        Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i4 = cursor;
        int i5 = i4 & 103;
        int i6 = (((i4 ^ 103) | i5) << 1) - ((i4 | 103) & (~i5));
        seed = i6 % 128;
        int i7 = cursor;
        int i8 = i7 & 31;
        int i9 = ((i7 ^ 31) | i8) << 1;
        int i10 = -((i7 | 31) & (~i8));
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        seed = i11 % 128;
        return xchacha20Poly1305;
    }

    @Override // app.BindingFactory
    public final Object get() {
        int i = seed;
        int i2 = i ^ 5;
        // Adds 5 to seed, so the initial seed of 0 makes cursor 5.
        int i3 = (((i & 5) | i2) << 1) - i2;
        cursor = i3 % 128;
        AesCmacKeyManager aesCmacKeyManager = this.managerSupplier.get();
        CipherModule cipherModule = CipherModule.INSTANCE;
        if (i3 % 2 == 0) {
            int quotient = 55 / 0;
        }
        int i4 = seed + 40;
        // ((i4 | -1) << 1) - ~i4 is -2 + i4 + 1, that is i4 - 1, so cursor becomes seed + 39; a
        // seed of 0 gives 39.
        int i5 = ((i4 | (-1)) << 1) - (~i4);
        cursor = i5 % 128;
        // The manager fetched at the top of get is used here, so managerSupplier is asked exactly
        // once per call.
        Xchacha20Poly1305 xchacha20Poly1305 = cipherModule.provideCipher(aesCmacKeyManager);
        Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return xchacha20Poly1305;
    }
}
