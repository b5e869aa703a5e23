/*
 * Produces the Xchacha20Poly1305 value used for MyInfo calls. get() takes an AesCmacKeyManager
 * from one provider, then an NdiRequestAssertionInterceptor from the other, in that order. It
 * hands both to SgidNetworkModule.INSTANCE.myInfoRetrofit and turns a null result into a
 * NullPointerException. create() and the constructor both take the AesCmacKeyManager provider
 * first and the interceptor provider second. Both providers are asked again on every get(), and
 * the static counters are shared by all instances.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.AesCmacKeyManager;
import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

import sg.zentanix.service.NdiRequestAssertionInterceptor;

public final class SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory implements getLayoutDirection<Xchacha20Poly1305> {
    // Counters that steer the branches in create() and get()
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Supplies the NdiRequestAssertionInterceptor passed as the second argument to myInfoRetrofit.
     */
    private final edgesConnecting<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider;
    /**
     * Supplies the AesCmacKeyManager passed as the first argument to myInfoRetrofit.
     */
    private final edgesConnecting<AesCmacKeyManager> okHttpClientProvider;

    private SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory(edgesConnecting<AesCmacKeyManager> okHttpClientProvider2, edgesConnecting<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider2) {
        this.okHttpClientProvider = okHttpClientProvider2;
        this.ndiRequestAssertionInterceptorProvider = ndiRequestAssertionInterceptorProvider2;
    }

    public static SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory create(edgesConnecting<AesCmacKeyManager> okHttpClientProvider2, edgesConnecting<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider2) {
        SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory sgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory = new SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory(okHttpClientProvider2, ndiRequestAssertionInterceptorProvider2);
        int i = flowCounter + 105;
        flowState = i % 128;
        if (i % 2 != 0) {
            return sgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory;
        }
        SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory nullFactory = null;
        nullFactory.hashCode();
        return sgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory;
    }

    @Override
    public final Object get() {
        // ((a | b) << 1) - (a ^ b) equals a + b for any ints, because a | b is (a ^ b) + (a & b).
        // With flowState 1 this is (111 << 1) - 110 = 222 - 110 = 112, which is 1 + 111.
        int i = ((flowState | 111) << 1) - (111 ^ flowState);
        flowCounter = i % 128;
        int i2 = i % 2;
        edgesConnecting<AesCmacKeyManager> provider = this.okHttpClientProvider;
        AesCmacKeyManager okHttpClient = (AesCmacKeyManager) provider.get();
        int i3 = (flowState + 8) - 1;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        NdiRequestAssertionInterceptor ndiRequestAssertionInterceptor = this.ndiRequestAssertionInterceptorProvider.get();
        int i7 = flowState;
        // By the same identity, i8 is flowState + 121; from 1 that is 122, which is even.
        int i8 = ((i7 | 121) << 1) - (i7 ^ 121);
        flowCounter = i8 % 128;
        Xchacha20Poly1305 restAdapter;
        if (i8 % 2 == 0) {
            restAdapter = SgidNetworkModule.INSTANCE.myInfoRetrofit(okHttpClient, ndiRequestAssertionInterceptor);
            // A null result throws a NullPointerException with this message instead of being
            // returned.
            Objects.requireNonNull(restAdapter, "Cannot return null from a non-@Nullable @Provides method");
        } else {
            restAdapter = SgidNetworkModule.INSTANCE.myInfoRetrofit(okHttpClient, ndiRequestAssertionInterceptor);
            Objects.requireNonNull(restAdapter, "Cannot return null from a non-@Nullable @Provides method");
            Object[] objArr = null;
            int length = objArr.length;
        }
        // i9 is flowState + 33; from 1 that is 34, which is even, so restAdapter returns on the
        // first exit.
        int i9 = (flowState + 34) - 1;
        flowCounter = i9 % 128;
        if (i9 % 2 == 0) {
            return restAdapter;
        }
        SgidNetworkModule_ProvideSgidMyInfoRestAdapterFactory nullFactory = null;
        nullFactory.hashCode();
        return restAdapter;
    }
}
