/*
 * Produces the Xchacha20Poly1305 value for registration calls from a single AesCmacKeyManager
 * provider. get() fetches the client and passes it to
 * SgidNetworkModule.INSTANCE.registrationRetrofit. It returns the result only when that result is
 * non-null; a null ends in a NullPointerException with the fixed message. The static counters
 * change between steps, but no branch here reads them.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.AesCmacKeyManager;
import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

public final class SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory implements getLayoutDirection<Xchacha20Poly1305> {
    // Counters that steer the branches in create() and get()
    private static int flowCounter = 0;
    private static int flowState = 1;
    private final edgesConnecting<AesCmacKeyManager> okHttpClientProvider;

    private SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory(edgesConnecting<AesCmacKeyManager> okHttpClientProvider2) {
        this.okHttpClientProvider = okHttpClientProvider2;
    }

    public static SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory create(edgesConnecting<AesCmacKeyManager> okHttpClientProvider2) {
        SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory sgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory = new SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory(okHttpClientProvider2);
        // With flowState at 1, i is 1 + 125 - 1 - 1 = 124, so create() leaves flowCounter at 124.
        int i = ((flowState + 125) - 1) - 1;
        flowCounter = i % 128;
        int i2 = i % 2;
        return sgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory;
    }

    @Override
    public final Object get() {
        // If create() has just set flowCounter to 124, then i is 124 + 13 = 137, and flowState
        // becomes 137 % 128 = 9.
        int i = ((flowCounter + 15) - 1) - 1;
        flowState = i % 128;
        int i2 = i % 2;
        edgesConnecting<AesCmacKeyManager> provider = this.okHttpClientProvider;
        AesCmacKeyManager okHttpClient = (AesCmacKeyManager) provider.get();
        int i5 = flowState + 1;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        // Receives the client fetched just above; each get() fetches a new one from the provider
        // first.
        Xchacha20Poly1305 restAdapter = SgidNetworkModule.INSTANCE.registrationRetrofit(okHttpClient);
        int i7 = flowState + 53;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        Objects.requireNonNull(restAdapter, "Cannot return null from a non-@Nullable @Provides method");
        int i9 = flowState + 121;
        flowCounter = i9 % 128;
        int i10 = i9 % 2;
        return restAdapter;
    }
}
