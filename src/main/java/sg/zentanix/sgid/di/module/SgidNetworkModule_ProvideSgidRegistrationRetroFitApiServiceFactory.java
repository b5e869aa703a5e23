/*
 * Builds a SgidRegistrationRetrofitService. get() takes an Xchacha20Poly1305 from
 * restAdapterProvider, passes it to SgidNetworkModule.INSTANCE.registrationService, and returns
 * the service once it is checked to be non-null. Its provider's element type matches what
 * SgidNetworkModule_ProvideSgidRegistrationRestAdapterFactory returns from get(). create() is the
 * only way to build an instance. The static counters are shared across instances and rewritten on
 * each call.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

import sg.zentanix.sgid.service.SgidRegistrationRetrofitService;

public final class SgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory implements getLayoutDirection<SgidRegistrationRetrofitService> {
    // Counters that steer the branches in create() and get()
    private static int flowCounter = 0;
    private static int flowState = 1;
    private final edgesConnecting<Xchacha20Poly1305> restAdapterProvider;

    private SgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory(edgesConnecting<Xchacha20Poly1305> restAdapterProvider2) {
        this.restAdapterProvider = restAdapterProvider2;
    }

    public static SgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory create(edgesConnecting<Xchacha20Poly1305> restAdapterProvider2) {
        SgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory sgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory = new SgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory(restAdapterProvider2);
        int i = flowState;
        // i2 equals flowState + 95 by the (a | b) * 2 - (a ^ b) = a + b identity; from 1 that is
        // 96.
        int i2 = ((i | 95) << 1) - (i ^ 95);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return sgidNetworkModule_ProvideSgidRegistrationRetroFitApiServiceFactory;
    }

    @Override
    public final Object get() {
        int i = flowCounter;
        // i1 is flowCounter + 125. From the initial 0 that is 125; after create() has set
        // flowCounter to 96, it is 221, so flowState becomes 221 % 128 = 93.
        int i1 = ((i | 125) << 1) - (i ^ 125);
        flowState = i1 % 128;
        int i2 = i1 % 2;
        edgesConnecting<Xchacha20Poly1305> provider = this.restAdapterProvider;
        Xchacha20Poly1305 restAdapter = (Xchacha20Poly1305) provider.get();
        SgidNetworkModule sgidNetworkModule = SgidNetworkModule.INSTANCE;
        int i5 = flowState + 59;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        // The service is built from the adapter fetched just above; the provider is asked again on
        // every get() call.
        SgidRegistrationRetrofitService service = sgidNetworkModule.registrationService(restAdapter);
        // A null service throws a NullPointerException with this message and is never handed to
        // the caller.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        int i7 = flowState + 69;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        return service;
    }
}
