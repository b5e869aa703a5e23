/*
 * Turns the Xchacha20Poly1305 held by the edgesConnecting provider into a
 * SgidTransactionRetrofitService by way of SgidNetworkModule.INSTANCE.transactionService, checks
 * that it is non-null and returns it. This class keeps its own static counter and index, shared by
 * all its instances, and both create and get step them by adding constants modulo 128.
 */
package sg.zentanix.sgid.di.module;

import java.util.Objects;

import o.Xchacha20Poly1305;
import o.edgesConnecting;
import o.getLayoutDirection;

import sg.zentanix.sgid.service.SgidTransactionRetrofitService;

public final class SgidNetworkModule_ProvideSgidTransactionRetroFitApiServiceFactory implements getLayoutDirection<SgidTransactionRetrofitService> {
    private static int counter = 1;
    private static int index;
    private final edgesConnecting<Xchacha20Poly1305> restAdapterProvider;

    private SgidNetworkModule_ProvideSgidTransactionRetroFitApiServiceFactory(edgesConnecting<Xchacha20Poly1305> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    public static SgidNetworkModule_ProvideSgidTransactionRetroFitApiServiceFactory create(edgesConnecting<Xchacha20Poly1305> restAdapterProvider) {
        SgidNetworkModule_ProvideSgidTransactionRetroFitApiServiceFactory provideSgidTransactionRetroFitApiServiceFactory = new SgidNetworkModule_ProvideSgidTransactionRetroFitApiServiceFactory(restAdapterProvider);
        // From the start value counter 1 this gives 64, which is even, so create returns the new
        // factory directly.
        int i = (counter + 64) - 1;
        index = i % 128;
        Object[] objArr = null;
        if (i % 2 != 0) {
            int length = objArr.length;
        }
        return provideSgidTransactionRetroFitApiServiceFactory;
    }

    // Counter arithmetic; some parities of the counters end in a deliberate runtime exception.
    @Override
    public final Object get() {
        int i = index;
        // This reduces to index + 107. 64 + 107 = 171, which leaves counter at 43.
        int i1 = i & 107;
        int i2 = (((i ^ 107) | i1) << 1) - ((i | 107) & ~i1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        Xchacha20Poly1305 restAdapter = (Xchacha20Poly1305) this.restAdapterProvider.get();
        int i4 = index;
        // This reads index again, not the counter just written, so it is index + 117. 64 + 117 =
        // 181, which sets counter to 53.
        int i5 = i4 & 117;
        int i6 = i4 | 117;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counter = i7 % 128;
        int i8 = i7 % 2;
        SgidTransactionRetrofitService service = SgidNetworkModule.INSTANCE.transactionService(restAdapter);
        int i9 = counter + 32;
        // (i9 & ~0) is i9 and (i9 | -1) is -1, so i10 is counter + 31. 53 + 31 = 84, which is
        // even, so the ternary yields 74, which is not 35, and the first branch runs.
        int i10 = (i9 & ~0) + (i9 | (-1));
        index = i10 % 128;
        SgidTransactionRetrofitService sgidTransactionRetrofitService;
        if ((i10 % 2 != 0 ? 35 : 74) != 35) {
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
            sgidTransactionRetrofitService = service;
        } else {
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
            sgidTransactionRetrofitService = service;
            Object obj = null;
            obj.hashCode();
        }
        int i11 = counter;
        // This equals counter + 109. 53 + 109 = 162, which sets index to 34, which is even, so the
        // service returns here.
        int i12 = ((i11 | 109) << 1) - (i11 ^ 109);
        index = i12 % 128;
        if (i12 % 2 == 0) {
            return sgidTransactionRetrofitService;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return sgidTransactionRetrofitService;
    }
}
