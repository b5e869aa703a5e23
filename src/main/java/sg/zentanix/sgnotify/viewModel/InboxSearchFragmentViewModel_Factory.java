/*
 * Keeps six providers for an inbox search view model: the NdiApplication, the inbox data repo, an
 * AppState StateFlow, a network-state StateFlow, a dispatcher provider and an analytics tracker.
 * The fields are package-visible so other classes in this package can call get() on them when
 * building a view model; this class itself resolves nothing.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Provider;
import app.NdiApplication;
import o.AnalyticsTracker;
import o.DispatcherProvider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxSearchFragmentViewModel_Factory {
  final Provider<NdiApplication> appProvider;

  final Provider<InboxDataRepo> dataRepoProvider;

  final Provider<StateFlow<AppState>> appStateFlowProvider;

  /**
   * The network-state flow comes before the dispatcher here, the reverse of the
   * InboxMessageFragmentViewModel factory's order, so callers must match this signature.
   */
  final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  final Provider<DispatcherProvider> dispatcherProvider;

  final Provider<AnalyticsTracker> analyticsProvider;

  private InboxSearchFragmentViewModel_Factory(Provider<NdiApplication> appProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.appProvider = appProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.appStateFlowProvider = appStateFlowProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The private constructor makes this the only builder; providers are stored as given, and a null
   * one would fail only when get() is later called on it.
   */
  public static InboxSearchFragmentViewModel_Factory create(Provider<NdiApplication> appProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new InboxSearchFragmentViewModel_Factory(appProvider, dataRepoProvider, appStateFlowProvider, networkStateFlowProvider, dispatcherProvider, analyticsProvider);
  }
}
