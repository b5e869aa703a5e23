/*
 * Builds Xchacha20Poly1305 ciphers by passing an AesCmacKeyManager and an
 * NdiRequestAssertionInterceptor to CipherModule.INSTANCE.provideInterceptedCipher. The static
 * provide takes both objects from its caller, while get pulls them from the two provider fields on
 * every call. Both paths throw NullPointerException rather than return a null cipher. Between
 * steps they rewrite the static counters that the methods share.
 */
package o;

import app.BindingFactory;
import app.BindingProvider;
import app.CipherModule;
import java.util.Objects;
import sg.zentanix.service.NdiRequestAssertionInterceptor;

public final class FirebaseOptions$Builder implements BindingFactory<Xchacha20Poly1305> {
    // Counters whose parity picks the branches below; one parity ends in a deliberate runtime error.
    private static int cursor = 1;
    private static int seed;
    private BindingProvider<NdiRequestAssertionInterceptor> interceptorSupplier;
    private BindingProvider<AesCmacKeyManager> managerSupplier;

    public static Xchacha20Poly1305 provide(AesCmacKeyManager aesCmacKeyManager, NdiRequestAssertionInterceptor ndiRequestAssertionInterceptor) {
        int i = cursor;
        int i2 = i & 7;
        int i3 = (i | 7) & (~i2);
        int i4 = i2 << 1;
        // Expands to i + 7, since i3 is i ^ 7 and i4 is twice i & 7, so the initial cursor of 1
        // makes seed 8.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        seed = i5 % 128;
        Xchacha20Poly1305 xchacha20Poly1305 = CipherModule.INSTANCE.provideInterceptedCipher(aesCmacKeyManager, ndiRequestAssertionInterceptor);
        if (i5 % 2 != 0) {
            ((FirebaseOptions$Builder) null).hashCode();
        }
        Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        int i6 = seed;
        int i7 = (((i6 & (~73)) | ((~i6) & 73)) - (~(-(-((i6 & 73) << 1))))) - 1;
        cursor = i7 % 128;
        if (i7 % 2 == 0) {
            int quotient = 55 / 0;
        }
        return xchacha20Poly1305;
    }

    @Override // app.BindingFactory
    public final Object get() {
        int i = cursor;
        int i2 = i ^ 91;
        int i3 = (((i & 91) | i2) << 1) - i2;
        seed = i3 % 128;
        // The key manager is fetched before the interceptor, and both providers are asked again on
        // each get call, so nothing is cached in this factory.
        AesCmacKeyManager aesCmacKeyManager = this.managerSupplier.get();
        if (i3 % 2 != 0) {
            int quotient = 28 / 0;
        }
        int i5 = seed;
        int i6 = i5 & 13;
        int i7 = -(-((i5 ^ 13) | i6));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        cursor = i8 % 128;
        Object obj = this.interceptorSupplier.get();
        if (i8 % 2 == 0) {
            int quotient = 41 / 0;
        }
        // The interceptor was held as Object and is cast back to the type its provider field
        // declares before it reaches the cipher module.
        Xchacha20Poly1305 xchacha20Poly1305 = CipherModule.INSTANCE.provideInterceptedCipher(aesCmacKeyManager, (NdiRequestAssertionInterceptor) obj);
        int i9 = seed + 25;
        cursor = i9 % 128;
        // This check runs before the remaining counter updates, so a null cipher stops get before
        // seed is rewritten.
        Objects.requireNonNull(xchacha20Poly1305, "Cannot return null from a non-@Nullable @Provides method");
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i10 = cursor;
        int i11 = (i10 & (~81)) | ((~i10) & 81);
        int i12 = -(-((i10 & 81) << 1));
        // Sums to i10 + 81, since i11 is i10 ^ 81 and i12 is twice i10 & 81, so a cursor of 2
        // gives 83.
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        seed = i13 % 128;
        if (i13 % 2 != 0) {
            int quotient = 8 / 0;
        }
        return xchacha20Poly1305;
    }
}
