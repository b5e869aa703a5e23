/*
 * Holds the seven providers needed to build a NotificationSettingsFragmentViewModel apart from its
 * SavedStateHandle. NotificationSettingsFragmentViewModel_Factory_Impl reads these fields and adds
 * the handle when a view model is requested. No get() is called here, so nothing is resolved until
 * that create runs. The constructor is private, so instances come only from the static create.
 */
package sg.zentanix.sgnotify.viewModel;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import o.AnalyticsTracker;
import app.NdiApplication;
import o.DispatcherProvider;
import javax.inject.Provider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService;

public final class NotificationSettingsFragmentViewModel_Factory {
  /**
   * Fields are package-private and final so the Impl in this package can read them directly.
   */
  final Provider<NdiApplication> appProvider;

  /**
   * Preferences provider, resolved per view model like the others rather than once here.
   */
  final Provider<SharedPreferences> sharedPreferencesProvider;

  final Provider<DispatcherProvider> dispatcherProvider;

  final Provider<AnalyticsTracker> analyticsProvider;

  final Provider<NotificationSettingsRetrofitService> notificationSettingsRetrofitServiceProvider;

  /**
   * Typed as MutableStateFlow, unlike the read-only network flow below, so the built view model
   * receives a writable handle on the shared app state.
   */
  final Provider<MutableStateFlow<AppState>> mutableAppStateFlowProvider;

  /**
   * Read-only Boolean flow for network state.
   */
  final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  private NotificationSettingsFragmentViewModel_Factory(
      Provider<NdiApplication> appProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<NotificationSettingsRetrofitService> notificationSettingsRetrofitServiceProvider,
      Provider<MutableStateFlow<AppState>> mutableAppStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationSettingsRetrofitServiceProvider = notificationSettingsRetrofitServiceProvider;
    this.mutableAppStateFlowProvider = mutableAppStateFlowProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
  }

  /**
   * Static entry point. It does no null checks and passes the providers through unchanged and in
   * the same order, so a null provider only fails later, when the Impl calls get() on it.
   */
  public static NotificationSettingsFragmentViewModel_Factory create(
      Provider<NdiApplication> appProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<NotificationSettingsRetrofitService> notificationSettingsRetrofitServiceProvider,
      Provider<MutableStateFlow<AppState>> mutableAppStateFlowProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    // Every call returns a new holder around the same provider references.
    return new NotificationSettingsFragmentViewModel_Factory(appProvider, sharedPreferencesProvider, dispatcherProvider, analyticsProvider, notificationSettingsRetrofitServiceProvider, mutableAppStateFlowProvider, networkStateFlowProvider);
  }
}
