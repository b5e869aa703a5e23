package sg.zentanix.sgnotify.di.module;

import java.util.Objects;

import dagger.internal.Factory;
import shared.HttpClient;
import javax.inject.Provider;
import shared.RestAdapter;

/**
 * Builds a RestAdapter for silent push on every get(), asking the HttpClient provider for a client
 * first.
 */
public final class InboxNetworkModule_ProvideSilentPushRestAdapterFactory implements Factory<RestAdapter> {
    private static int lastState;
    private Provider<HttpClient> okHttpClientProvider;
    private static int nextState = 1;

    @Override
    public final RestAdapter get() {
        try {
            int i = lastState;
            int i2 = i + 55;
            nextState = i2 % 128;
            try {
                Provider<HttpClient> provider = this.okHttpClientProvider;
                HttpClient httpClient = provider.get();
                InboxNetworkModule module = InboxNetworkModule.INSTANCE;
                int i3 = lastState;
                int i4 = i3 + 83;
                nextState = i4 % 128;
                RestAdapter provideSilentPushRestAdapter = module.provideSilentPushRestAdapter(httpClient);
                // The module must not return null. A null adapter throws NullPointerException with
                // this message instead of being handed on.
                Objects.requireNonNull(provideSilentPushRestAdapter, "Cannot return null from a non-@Nullable @Provides method");
                if (i4 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                int i5 = lastState;
                int i6 = i5 + 87;
                nextState = i6 % 128;
                return provideSilentPushRestAdapter;
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (ArrayStoreException e2) {
                throw e2;
            } catch (IllegalStateException e3) {
                throw e3;
            }
        } catch (UnsupportedOperationException e4) {
            throw e4;
        }
    }
}
