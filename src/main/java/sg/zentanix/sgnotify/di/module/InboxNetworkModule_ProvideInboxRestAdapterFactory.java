package sg.zentanix.sgnotify.di.module;

import java.util.Objects;
import javax.inject.Provider;

import shared.ApiAdapter;
import shared.BindingFactory;
import shared.NetworkClient;

import sg.zentanix.service.NdiRequestAssertionInterceptor;

/**
 * Builds the inbox ApiAdapter from a NetworkClient and an NdiRequestAssertionInterceptor. Both
 * come from providers that are not read until get().
 */
public final class InboxNetworkModule_ProvideInboxRestAdapterFactory implements BindingFactory<ApiAdapter> {
  private final Provider<NetworkClient> okHttpClientProvider;

  private final Provider<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider;

  private InboxNetworkModule_ProvideInboxRestAdapterFactory(
      Provider<NetworkClient> okHttpClientProvider,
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
   * Only stores the two providers and calls neither, so a failing provider first shows up at
   * get().
   */
  public static InboxNetworkModule_ProvideInboxRestAdapterFactory create(
      Provider<NetworkClient> okHttpClientProvider,
      Provider<NdiRequestAssertionInterceptor> ndiRequestAssertionInterceptorProvider) {
    try {
      return new InboxNetworkModule_ProvideInboxRestAdapterFactory(
          okHttpClientProvider, ndiRequestAssertionInterceptorProvider);
    } catch (RuntimeException ex) {
      throw ex;
    }
  }

  @Override
  public final ApiAdapter get() {
    NetworkClient okHttpClient = okHttpClientProvider.get();
    // The client is resolved before the interceptor. If either provider throws, no adapter is
    // built.
    NdiRequestAssertionInterceptor interceptor = ndiRequestAssertionInterceptorProvider.get();
    ApiAdapter adapter = InboxNetworkModule.INSTANCE.provideInboxRestAdapter(okHttpClient, interceptor);
    // A null adapter from provideInboxRestAdapter ends in NullPointerException with this message,
    // never a null return.
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
