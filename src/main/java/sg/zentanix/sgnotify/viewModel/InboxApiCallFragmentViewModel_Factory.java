/*
 * Holds five providers for the inbox API call view model's dependencies: an AppContext2,
 * analytics, the Retrofit inbox service, a dispatcher provider and a network-state StateFlow of
 * Boolean. The providers are kept unresolved; InboxApiCallFragmentViewModel_Factory_Impl reads
 * these package-visible fields and calls get() on them only when it builds a view model.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Provider;
import common.AppContext2;
import common.Analytics;
import common.DispatcherProvider;

import sg.zentanix.sgnotify.service.InboxRetrofitService;

public final class InboxApiCallFragmentViewModel_Factory {
  /**
   * Package-private rather than private so the Impl class in this package can read it directly;
   * final so it cannot change after construction.
   */
  final Provider<AppContext2> appProvider;

  final Provider<Analytics> analyticsProvider;

  final Provider<InboxRetrofitService> inboxServiceProvider;

  final Provider<DispatcherProvider> dispatcherProvider;

  final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  private InboxApiCallFragmentViewModel_Factory(Provider<AppContext2> appProvider,
      Provider<Analytics> analyticsProvider, Provider<InboxRetrofitService> inboxServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.inboxServiceProvider = inboxServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
  }

  /**
   * The only way to obtain an instance, since the constructor is private; it stores the providers
   * without calling get(), so no dependency is built here.
   */
  public static InboxApiCallFragmentViewModel_Factory create(Provider<AppContext2> appProvider,
      Provider<Analytics> analyticsProvider, Provider<InboxRetrofitService> inboxServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    return new InboxApiCallFragmentViewModel_Factory(appProvider, analyticsProvider, inboxServiceProvider, dispatcherProvider, networkStateFlowProvider);
  }
}
