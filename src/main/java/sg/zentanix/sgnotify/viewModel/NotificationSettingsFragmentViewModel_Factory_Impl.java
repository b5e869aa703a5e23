/*
 * Implements NotificationSettingsFragmentViewModel.Factory by resolving the seven providers of a
 * NotificationSettingsFragmentViewModel_Factory and combining them with a SavedStateHandle passed
 * in at call time. createFactory is the only way to build it, because the constructor is private.
 * It wraps one instance in a Provider of the Factory interface.
 */
package sg.zentanix.sgnotify.viewModel;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import o.AnalyticsTracker;
import app.NdiApplication;
import o.DispatcherProvider;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService;

public final class NotificationSettingsFragmentViewModel_Factory_Impl implements NotificationSettingsFragmentViewModel.Factory {
  /**
   * Holds the providers for every constructor argument except the saved-state handle.
   */
  private final NotificationSettingsFragmentViewModel_Factory delegateFactory;

  private NotificationSettingsFragmentViewModel_Factory_Impl(
      NotificationSettingsFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final NotificationSettingsFragmentViewModel create(SavedStateHandle savedState) {
    // All seven get() calls run on each create, so every view model pulls its dependencies fresh
    // from their bindings.
    NdiApplication app = delegateFactory.appProvider.get();
    SharedPreferences preferences = delegateFactory.sharedPreferencesProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    AnalyticsTracker analytics = delegateFactory.analyticsProvider.get();
    NotificationSettingsRetrofitService service = delegateFactory.notificationSettingsRetrofitServiceProvider.get();
    MutableStateFlow<AppState> mutableAppStateFlow = delegateFactory.mutableAppStateFlowProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    // The constructor takes savedState third, between preferences and dispatcher. Reordering these
    // arguments would mismatch types only where neighbouring types differ.
    return new NotificationSettingsFragmentViewModel(app, preferences, savedState, dispatcher, analytics, service,
        mutableAppStateFlow, networkStateFlow);
  }

  public static Provider<NotificationSettingsFragmentViewModel.Factory> createFactory(
      NotificationSettingsFragmentViewModel_Factory delegateFactory) {
    // The returned Provider hands back this one Impl on every get().
    return InstanceFactory.create(new NotificationSettingsFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
