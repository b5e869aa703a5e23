/*
 * Builds InboxSearchFragmentViewModel instances by pairing a SavedStateHandle supplied at call
 * time with dependencies read from the providers held by an InboxSearchFragmentViewModel_Factory.
 * createFactory wraps one such pairing in a Provider of the Factory interface, and each create
 * call resolves every provider anew.
 */
package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.SavedStateHandle;
import app.NdiApplication;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import o.AnalyticsTracker;
import o.DispatcherProvider;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxSearchFragmentViewModel_Factory_Impl implements InboxSearchFragmentViewModel.Factory {
  /**
   * Source of the six provider fields that create reads directly, so those fields must stay
   * reachable from this package.
   */
  private final InboxSearchFragmentViewModel_Factory delegateFactory;

  private InboxSearchFragmentViewModel_Factory_Impl(InboxSearchFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final InboxSearchFragmentViewModel create(SavedStateHandle savedState) {
    // get() runs on every create call, so whether each view model gets a fresh or a shared
    // dependency depends on how that provider was bound.
    NdiApplication app = delegateFactory.appProvider.get();
    InboxDataRepo repo = delegateFactory.dataRepoProvider.get();
    StateFlow<AppState> appStateFlow = delegateFactory.appStateFlowProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    AnalyticsTracker analytics = delegateFactory.analyticsProvider.get();
    // Arguments follow the constructor's order, with the caller's savedState in second place.
    return new InboxSearchFragmentViewModel(app, savedState, repo, appStateFlow, networkStateFlow, dispatcher,
        analytics);
  }

  public static Provider<InboxSearchFragmentViewModel.Factory> createFactory(
      InboxSearchFragmentViewModel_Factory delegateFactory) {
    // InstanceFactory yields a Provider that returns this same single Impl on every get().
    return InstanceFactory.create(new InboxSearchFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
