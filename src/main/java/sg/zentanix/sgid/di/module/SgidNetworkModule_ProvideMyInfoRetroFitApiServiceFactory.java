/*
 * Builds a MyInfoRetrofitService on demand. get() takes an Xchacha20Poly1305 from the injected
 * edgesConnecting provider, passes it to SgidNetworkModule.INSTANCE.myInfoService and returns the
 * result after a null check. create() is the only way to build an instance. Each get() call asks
 * the provider again, so whether callers share one value depends on that provider. The static
 * flowCounter and flowState are shared by every instance and are rewritten on each call with no
 * locking.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

import sg.zentanix.sgid.service.MyInfoRetrofitService;

public final class SgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory implements getLayoutDirection<MyInfoRetrofitService> {
    // Counters that steer the branches in create() and get()
    private static int flowCounter = 0;
    /**
     * flowState starts at 1, so the first create() sets flowCounter to (1 + 74 - 1) % 128 = 74.
     */
    private static int flowState = 1;
    /**
     * Set once in the constructor and read on every get() call, never during construction.
     */
    private final edgesConnecting<Xchacha20Poly1305> restAdapterProvider;

    private SgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory(edgesConnecting<Xchacha20Poly1305> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    public static SgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory create(edgesConnecting<Xchacha20Poly1305> restAdapterProvider) {
        SgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory sgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory = new SgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory(restAdapterProvider);
        int i = (flowState + 74) - 1;
        flowCounter = i % 128;
        int i2 = i % 2;
        return sgidNetworkModule_ProvideMyInfoRetroFitApiServiceFactory;
    }

    @Override
    public final Object get() {
        // While flowState is still 1, i is 1 + 22 - 1 = 22, which is even, so the value comes from
        // the else path.
        int i = (flowState + 22) - 1;
        flowCounter = i % 128;
        Object obj;
        if (i % 2 != 0) {
            Xchacha20Poly1305 restAdapter = this.restAdapterProvider.get();
            int i2 = 15 / 0;
            obj = restAdapter;
        } else {
            obj = this.restAdapterProvider.get();
        }
        MyInfoRetrofitService service = SgidNetworkModule.INSTANCE.myInfoService((Xchacha20Poly1305) obj);
        // flowState then becomes (flowCounter + 81) % 128; from the 22 above that is 103.
        int i3 = flowCounter + 81;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // A null from myInfoService is never returned. It ends in a
        // NullPointerException carrying this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        int i5 = flowState + 43;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return service;
    }
}
