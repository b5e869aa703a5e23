package sg.zentanix.sgnotify.di.module;

import o.aOv;
import o.aPd;
import o.bvz;

import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService;

/**
 * Same shape as the inbox service factory, using restAdapterProvider; only the module method it
 * calls differs.
 */
public final class InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory implements aOv {
  private final aPd<bvz> restAdapterProvider;

  private InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory(
      aPd<bvz> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public final Object get() {
    NotificationSettingsRetrofitService service = InboxNetworkModule.INSTANCE.provideNotificationSettingsRetroFitApiService(restAdapterProvider.get());
    // A null service stops here with NullPointerException rather than surfacing later at a call
    // site.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory create(
      aPd<bvz> restAdapterProvider) {
    return new InboxNetworkModule_ProvideNotificationSettingsRetroFitApiServiceFactory(restAdapterProvider);
  }
}
