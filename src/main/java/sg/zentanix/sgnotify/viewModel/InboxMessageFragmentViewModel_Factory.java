/*
 * Stores six providers for an InboxMessageFragmentViewModel: an AppContext2, the inbox data repo,
 * an AppState StateFlow, a dispatcher provider, a network-state StateFlow and analytics. It has no
 * shared-preferences provider, unlike the InboxFragment counterpart.
 * InboxMessageFragmentViewModel_Factory_Impl reads these fields and calls get() on them when it
 * builds each view model.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Provider;
import common.AppContext2;
import common.Analytics;
import common.DispatcherProvider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxMessageFragmentViewModel_Factory {
  /**
   * Package-private and final so the Impl in this package can read it while it stays fixed after
   * construction.
   */
  final Provider<AppContext2> appProvider;

  final Provider<InboxDataRepo> dataRepoProvider;

  final Provider<StateFlow<AppState>> appStateFlowProvider;

  final Provider<DispatcherProvider> dispatcherProvider;

  final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  final Provider<Analytics> analyticsProvider;

  private InboxMessageFragmentViewModel_Factory(Provider<AppContext2> appProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<Analytics> analyticsProvider) {
    this.appProvider = appProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.appStateFlowProvider = appStateFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static InboxMessageFragmentViewModel_Factory create(Provider<AppContext2> appProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<Analytics> analyticsProvider) {
    // The only builder of this class because the constructor is private; the providers are kept as
    // given and none is invoked, so a dependency that cannot be built fails only later, at
    // view-model creation.
    return new InboxMessageFragmentViewModel_Factory(appProvider, dataRepoProvider, appStateFlowProvider, dispatcherProvider, networkStateFlowProvider, analyticsProvider);
  }
}
