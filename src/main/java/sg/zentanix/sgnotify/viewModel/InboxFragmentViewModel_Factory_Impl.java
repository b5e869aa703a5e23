/*
 * Creates InboxFragmentViewModel objects from a SavedStateHandle: each create call fetches all
 * eight dependencies from the delegate factory's providers and hands them to the view model
 * constructor with the handle. The static create wraps one Impl in Dagger's InstanceFactory, which
 * yields that same Impl whenever the factory is requested.
 */
package sg.zentanix.sgnotify.viewModel;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.NdiApplication;
import o.AnalyticsTracker;
import o.DispatcherProvider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxFragmentViewModel_Factory_Impl implements InboxFragmentViewModel.Factory {
  private final InboxFragmentViewModel_Factory delegateFactory;

  private InboxFragmentViewModel_Factory_Impl(InboxFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InboxFragmentViewModel create(SavedStateHandle keyValueStore) {
    // Each get() runs per create call; a scoped provider may return a shared object while an
    // unscoped one builds a new one.
    NdiApplication app = delegateFactory.appProvider.get();
    SharedPreferences sharedPreferences = delegateFactory.sharedPreferencesProvider.get();
    InboxDataRepo dataRepo = delegateFactory.dataRepoProvider.get();
    StateFlow<AppState> appStateFlow = delegateFactory.appStateFlowProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    SharedFlow<Boolean> inboxPnSharedFlow = delegateFactory.inboxPnSharedFlowProvider.get();
    AnalyticsTracker analytics = delegateFactory.analyticsProvider.get();
    // The handle, named keyValueStore here, goes in third after shared preferences; unlike the
    // KeyValueStore-based factories this returns the concrete InboxFragmentViewModel type.
    return new InboxFragmentViewModel(app, sharedPreferences, keyValueStore, dataRepo, appStateFlow, networkStateFlow, dispatcher, inboxPnSharedFlow, analytics);
  }

  /**
   * Returns a javax.inject.Provider rather than the FactoryProvider type used by the other Impl
   * classes.
   */
  public static Provider<InboxFragmentViewModel.Factory> create(
      InboxFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InboxFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
