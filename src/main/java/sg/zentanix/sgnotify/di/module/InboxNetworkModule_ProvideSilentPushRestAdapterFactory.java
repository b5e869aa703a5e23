/*
 * Provides the Retrofit used for silent push to the dependency graph. Each get() pulls an
 * OkHttpClient from its provider, passes it to
 * InboxNetworkModule.INSTANCE.provideSilentPushRestAdapter and returns the result once it is
 * checked for null. The public constructor and create build the same kind of factory, so callers
 * may use either.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit for silent push on every get(), asking the OkHttpClient provider for a client
 * first.
 */
public final class InboxNetworkModule_ProvideSilentPushRestAdapterFactory implements Factory<Retrofit> {
    private static int lastState;
    /**
     * Assigned only in the constructor and read on each get(). A null here fails with a
     * NullPointerException at the provider.get() call.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private static int nextState = 1;

    public InboxNetworkModule_ProvideSilentPushRestAdapterFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static InboxNetworkModule_ProvideSilentPushRestAdapterFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new InboxNetworkModule_ProvideSilentPushRestAdapterFactory(okHttpClientProvider);
    }

    @Override
    public final Retrofit get() {
        try {
            int i = lastState;
            int i2 = i + 55;
            nextState = i2 % 128;
            try {
                Provider<OkHttpClient> provider = this.okHttpClientProvider;
                // The client is fetched first because the module builds the Retrofit around it.
                // Any exception from the provider passes unchanged through the catch blocks, which
                // only rethrow.
                OkHttpClient httpClient = provider.get();
                InboxNetworkModule module = InboxNetworkModule.INSTANCE;
                int i3 = lastState;
                int i4 = i3 + 83;
                nextState = i4 % 128;
                Retrofit provideSilentPushRestAdapter = module.provideSilentPushRestAdapter(httpClient);
                // Rejects a null Retrofit with a NullPointerException carrying this message, so a
                // module that returns null fails when the dependency is requested instead of later
                // in a consumer.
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
