/*
 * Feeds a Retrofit from the injected provider into
 * InboxNetworkModule.INSTANCE.provideSilentPushService. It returns the resulting
 * SilentPushReplyService to the dependency graph after a null check. The provider is looked up
 * again on every get().
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sg.zentanix.sgnotify.service.SilentPushReplyService;

/**
 * Creates a SilentPushReplyService on every get() call from the Retrofit the provider supplies.
 */
public final class InboxNetworkModule_ProvideSilentPushServiceFactory implements Factory<SilentPushReplyService> {
    private static int currentState = 1;
    private static int nextState;
    private Provider<Retrofit> restAdapterProvider;

    public InboxNetworkModule_ProvideSilentPushServiceFactory(Provider<Retrofit> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    public static InboxNetworkModule_ProvideSilentPushServiceFactory create(Provider<Retrofit> restAdapterProvider) {
        return new InboxNetworkModule_ProvideSilentPushServiceFactory(restAdapterProvider);
    }

    @Override
    public final SilentPushReplyService get() {
        try {
            int i = currentState;
            int i2 = i + 59;
            nextState = i2 % 128;
            try {
                // Fetched per call rather than cached, so the provider's own scoping decides which
                // Retrofit the service is built from.
                Retrofit restAdapter = this.restAdapterProvider.get();
                int i3 = currentState + 3;
                nextState = i3 % 128;
                SilentPushReplyService provideSilentPushService = InboxNetworkModule.INSTANCE.provideSilentPushService(restAdapter);
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int i4 = nextState + 87;
                currentState = i4 % 128;
                // Same contract as the other provide factories: a null service is turned into a
                // NullPointerException with this message before it can reach an injection site.
                Objects.requireNonNull(provideSilentPushService, "Cannot return null from a non-@Nullable @Provides method");
                if (i4 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return provideSilentPushService;
            } catch (ClassCastException e) {
                throw e;
            }
        } catch (RuntimeException e2) {
            throw e2;
        }
    }
}
