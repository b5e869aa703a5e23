/*
 * Builds InboxApiCallFragmentViewModel instances on request: create(KeyValueStore) pulls one value
 * from each provider held by the delegate factory and passes them, together with the caller's
 * store, to the view model's constructor. The static create wraps a single Impl in an
 * InstanceFactory so the injection graph hands out that same object each time.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import common.KeyValueStore;
import common.ViewModelBase;
import dagger.internal.InstanceFactory;
import common.FactoryProvider;
import common.AppContext2;
import common.Analytics;
import common.DispatcherProvider;

import sg.zentanix.sgnotify.service.InboxRetrofitService;

public final class InboxApiCallFragmentViewModel_Factory_Impl implements InboxApiCallFragmentViewModel.Factory {
  private final InboxApiCallFragmentViewModel_Factory delegateFactory;

  private InboxApiCallFragmentViewModel_Factory_Impl(InboxApiCallFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModelBase create(KeyValueStore keyValueStore) {
    // Providers are read on every create call, so whether two view models share an instance
    // depends on each provider's scope; if one get() throws, no view model is returned.
    AppContext2 app = delegateFactory.appProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    InboxRetrofitService inboxService = delegateFactory.inboxServiceProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    // The caller's KeyValueStore goes second, right after the app context, and the result is
    // returned as the base type ViewModelBase.
    return new InboxApiCallFragmentViewModel(app, keyValueStore, analytics, inboxService, dispatcher, networkStateFlow);
  }

  public static FactoryProvider<InboxApiCallFragmentViewModel.Factory> create(
      InboxApiCallFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InboxApiCallFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
