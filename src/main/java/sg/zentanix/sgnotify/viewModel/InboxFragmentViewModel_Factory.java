/*
 * Keeps the eight providers an InboxFragmentViewModel needs: the NdiApplication, shared
 * preferences, the inbox data repo, an AppState StateFlow, a network-state StateFlow, a dispatcher
 * provider, a SharedFlow of Boolean and an analytics tracker. Nothing is resolved here;
 * InboxFragmentViewModel_Factory_Impl reads the package-visible fields and calls get() each time
 * it builds a view model, adding the SavedStateHandle itself.
 */
package sg.zentanix.sgnotify.viewModel;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Provider;
import app.NdiApplication;
import o.AnalyticsTracker;
import o.DispatcherProvider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxFragmentViewModel_Factory {
  final Provider<NdiApplication> appProvider;

  final Provider<SharedPreferences> sharedPreferencesProvider;

  final Provider<InboxDataRepo> dataRepoProvider;

  /**
   * A StateFlow always holds a current value, so a view model built from it can read the app state
   * at once.
   */
  final Provider<StateFlow<AppState>> appStateFlowProvider;

  final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * A SharedFlow, unlike the StateFlows beside it, need not hold a current value, so a collector
   * may see only emissions made after it subscribes.
   */
  final Provider<SharedFlow<Boolean>> inboxPnSharedFlowProvider;

  final Provider<AnalyticsTracker> analyticsProvider;

  private InboxFragmentViewModel_Factory(Provider<NdiApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedFlow<Boolean>> inboxPnSharedFlowProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.appStateFlowProvider = appStateFlowProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.inboxPnSharedFlowProvider = inboxPnSharedFlowProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The constructor is private, so this is the entry point; the argument order matches the fields
   * and, with the SavedStateHandle inserted third, the view model's constructor.
   */
  public static InboxFragmentViewModel_Factory create(Provider<NdiApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InboxDataRepo> dataRepoProvider,
      Provider<StateFlow<AppState>> appStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedFlow<Boolean>> inboxPnSharedFlowProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new InboxFragmentViewModel_Factory(appProvider, sharedPreferencesProvider, dataRepoProvider, appStateFlowProvider, networkStateFlowProvider, dispatcherProvider, inboxPnSharedFlowProvider, analyticsProvider);
  }
}
