/*
 * Supplies the inbox Retrofit service for dependency injection. create wraps a Retrofit provider
 * in a factory. Each get() then asks that provider for a Retrofit, hands it to
 * InboxNetworkModule.INSTANCE.provideInboxRetrofitService and returns the result once it passes a
 * null check.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sg.zentanix.sgnotify.service.InboxRetrofitService;

/**
 * Factory that builds an InboxRetrofitService on each get() call from the Retrofit its provider
 * supplies; it keeps no cached instance.
 */
public final class InboxNetworkModule_ProvideInboxRetroFitApiServiceFactory implements Factory<InboxRetrofitService> {
    private static int lastState;
    /**
     * Queried anew on every get() call, so the scope of the supplied Provider decides whether the
     * Retrofit passed to the module is shared or fresh.
     */
    private final Provider<Retrofit> restAdapterProvider;
    private static int nextState = 1;

    private InboxNetworkModule_ProvideInboxRetroFitApiServiceFactory(Provider<Retrofit> provider) {
        try {
            this.restAdapterProvider = provider;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /**
     * The only way to build this factory, since the constructor is private. The provider is stored
     * as given with no null check, so a null provider shows up only when get() dereferences it.
     */
    public static InboxNetworkModule_ProvideInboxRetroFitApiServiceFactory create(Provider<Retrofit> provider) {
        InboxNetworkModule_ProvideInboxRetroFitApiServiceFactory provideInboxRetroFitApiServiceFactory = new InboxNetworkModule_ProvideInboxRetroFitApiServiceFactory(provider);
        try {
            int i = lastState;
            int i2 = i + 89;
            try {
                nextState = i2 % 128;
                int i4 = i2 % 2;
                return provideInboxRetroFitApiServiceFactory;
            } catch (Exception e) {
                throw e;
            }
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }

    @Override
    public final InboxRetrofitService get() {
        try {
            int i = nextState;
            int i3 = i + 63;
            lastState = i3 % 128;
            try {
                // The Retrofit has to be obtained before the module call, because
                // provideInboxRetrofitService takes it as its argument.
                Retrofit restAdapter = this.restAdapterProvider.get();
                if (i3 % 2 != 0) {
                    int i4 = 92 / 0;
                }
                int i5 = nextState + 83;
                lastState = i5 % 128;
                InboxRetrofitService provideInboxRetrofitService = InboxNetworkModule.INSTANCE.provideInboxRetrofitService(restAdapter);
                int i6 = lastState + 63;
                nextState = i6 % 128;
                // A null from the module method becomes a NullPointerException with this message,
                // so no null service is handed to the class that asked for it.
                Objects.requireNonNull(provideInboxRetrofitService, "Cannot return null from a non-@Nullable @Provides method");
                if (i6 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                int i7 = (lastState + 30) - 1;
                nextState = i7 % 128;
                return provideInboxRetrofitService;
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (ArrayStoreException e2) {
                throw e2;
            }
        } catch (IllegalStateException e3) {
            throw e3;
        } catch (Exception e4) {
            throw e4;
        }
    }
}
