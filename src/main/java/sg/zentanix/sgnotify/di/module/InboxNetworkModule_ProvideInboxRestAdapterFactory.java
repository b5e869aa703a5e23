/*
 * Produces the Retrofit instance for inbox network calls. Each get() reads both providers, the
 * client first and then the interceptor, and passes the two values to
 * InboxNetworkModule.INSTANCE.provideInboxRestAdapter. The module, not this class, decides how the
 * two are combined. Nothing is cached here, so each get() asks the module again.
 */
package sg.zentanix.sgnotify.di.module;

import java.util.Objects;
import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import sg.zentanix.service.NdiRequestAssertionInterceptor;

/**
 * Builds the inbox Retrofit from a OkHttpClient and an NdiRequestAssertionInterceptor. Both
 * come from providers that are not read until get().
 */
public final class InboxNetworkModule_ProvideInboxRestAdapterFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * On every get() call, this provider is read right after the client provider.
   */
  private final Provider<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider;

  private InboxNetworkModule_ProvideInboxRestAdapterFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider) {
    try {
      this.okHttpClientProvider = okHttpClientProvider;
      this.ndiRequestAssertionInterceptorProvider = ndiRequestAssertionInterceptorProvider;
    } catch (IllegalArgumentException ex) {
      throw ex;
    } catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Both providers are stored as given; neither is called or checked here, so a failing provider
   * only shows up when get() runs.
   */
  public static InboxNetworkModule_ProvideInboxRestAdapterFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider) {
    try {
      return new InboxNetworkModule_ProvideInboxRestAdapterFactory(
          okHttpClientProvider, ndiRequestAssertionInterceptorProvider);
    } catch (RuntimeException ex) {
      throw ex;
    }
  }

  @Override
  public final Retrofit get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    NdiRequestAssertionInterceptor interceptor = ndiRequestAssertionInterceptorProvider.get();
    Retrofit adapter = InboxNetworkModule.INSTANCE.provideInboxRestAdapter(okHttpClient, interceptor);
    // A null from the module method fails here with a NullPointerException carrying this message.
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
