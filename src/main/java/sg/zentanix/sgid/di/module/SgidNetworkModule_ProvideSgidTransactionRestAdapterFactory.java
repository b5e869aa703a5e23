/*
 * Supplies a Xchacha20Poly1305 value: get pulls an AesCmacKeyManager from the edgesConnecting
 * provider passed to create, hands it to SgidNetworkModule.INSTANCE.transactionRetrofit and
 * returns the checked result. The static counter and index are shared by every instance and both
 * methods, and each update adds a constant and keeps the result modulo 128.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.AesCmacKeyManager;
import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

public final class SgidNetworkModule_ProvideSgidTransactionRestAdapterFactory implements getLayoutDirection<Xchacha20Poly1305> {
    /**
     * Class-wide rather than per factory, so which branch runs depends on earlier calls from any
     * instance.
     */
    private static int counter = 0;
    private static int index = 1;
    private final edgesConnecting<AesCmacKeyManager> okHttpClientProvider;

    private SgidNetworkModule_ProvideSgidTransactionRestAdapterFactory(edgesConnecting<AesCmacKeyManager> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static SgidNetworkModule_ProvideSgidTransactionRestAdapterFactory create(edgesConnecting<AesCmacKeyManager> okHttpClientProvider) {
        SgidNetworkModule_ProvideSgidTransactionRestAdapterFactory provideSgidTransactionRestAdapterFactory = new SgidNetworkModule_ProvideSgidTransactionRestAdapterFactory(okHttpClientProvider);
        int i2 = counter;
        // These steps reduce to counter + 11, so from the start value 0, create leaves index at
        // 11.
        int i3 = ((i2 ^ 11) | (i2 & 11)) << 1;
        int i4 = -((~i2 & 11) | (i2 & ~11));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        index = i5 % 128;
        int i6 = i5 % 2;
        return provideSgidTransactionRestAdapterFactory;
    }

    // Counter arithmetic; some parities of the counters end in a deliberate runtime exception.
    @Override
    public final Object get() {
        AesCmacKeyManager okHttpClient;
        int i = counter;
        // This equals counter + 87. From counter 0 it gives 87, which is odd, so the provider call
        // without the cast below runs and index becomes 87.
        int i1 = (i & ~87) | (~i & 87);
        int i2 = (i & 87) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        index = i3 % 128;
        if (i3 % 2 == 0) {
            okHttpClient = (AesCmacKeyManager) this.okHttpClientProvider.get();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            okHttpClient = this.okHttpClientProvider.get();
        }
        int i4 = index;
        // This equals index + 29. With index 87 it gives 116, which is even, so counter becomes
        // 116 and the first transactionRetrofit branch runs.
        int i5 = i4 & 29;
        int i6 = (i4 ^ 29) | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counter = i7 % 128;
        Xchacha20Poly1305 restAdapter;
        if (i7 % 2 == 0) {
            restAdapter = SgidNetworkModule.INSTANCE.transactionRetrofit(okHttpClient);
            // A null from transactionRetrofit throws a NullPointerException with this message
            // here.
            Objects.requireNonNull(restAdapter, "Cannot return null from a non-@Nullable @Provides method");
        } else {
            restAdapter = SgidNetworkModule.INSTANCE.transactionRetrofit(okHttpClient);
            Objects.requireNonNull(restAdapter, "Cannot return null from a non-@Nullable @Provides method");
            Object[] objArr2 = null;
            int length = objArr2.length;
        }
        int i8 = counter;
        // This equals counter + 109. 116 + 109 = 225, and 225 % 128 sets index to 97, which is
        // odd, so the value returns at once.
        int i9 = i8 & 109;
        int i10 = ((i8 | 109) & ~i9) + (i9 << 1);
        index = i10 % 128;
        if (i10 % 2 != 0) {
            return restAdapter;
        }
        int i11 = 86 / 0;
        return restAdapter;
    }
}
