/*
 * Gives Dagger a NotificationSettingsRetrofitService on every get() call. It takes a Retrofit
 * instance from the stored provider and passes it to the shared InboxNetworkModule.INSTANCE, which
 * builds the service. A null result becomes a NullPointerException, so callers never receive null.
 */
package sg.zentanix.sgnotify.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService;

public final class InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory implements Factory<NotificationSettingsRetrofitService> {
  /**
   * This provider is queried again on each get(), and nothing is cached here. Whether the same
   * Retrofit is reused depends on how this provider is scoped.
   */
  private final Provider<Retrofit> restAdapterProvider;

  private InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory(
      Provider<Retrofit> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public final NotificationSettingsRetrofitService get() {
    NotificationSettingsRetrofitService service = InboxNetworkModule.INSTANCE.provideNotificationSettingsRetroFitApiService(restAdapterProvider.get());
    // Enforces Dagger's rule that a @Provides method not marked @Nullable must not yield null.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory.
   */
  public static InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory create(
      Provider<Retrofit> restAdapterProvider) {
    return new InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory(restAdapterProvider);
  }
}
