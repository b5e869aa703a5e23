/*
 * Produces InboxMessageFragmentViewModel instances for a given KeyValueStore by drawing one value
 * from each of the delegate factory's six providers and passing them to the view model
 * constructor. The static create wraps a single Impl in InstanceFactory so every request for the
 * factory returns that object.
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

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxMessageFragmentViewModel_Factory_Impl implements InboxMessageFragmentViewModel.Factory {
  private final InboxMessageFragmentViewModel_Factory delegateFactory;

  private InboxMessageFragmentViewModel_Factory_Impl(
      InboxMessageFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModelBase create(KeyValueStore keyValueStore) {
    // Providers are queried in field order on each call; if one throws, no view model is returned
    // and the later providers are not reached.
    AppContext2 app = delegateFactory.appProvider.get();
    InboxDataRepo dataRepo = delegateFactory.dataRepoProvider.get();
    StateFlow<AppState> appStateFlow = delegateFactory.appStateFlowProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    // Apart from the store inserted second, the arguments follow the delegate factory's field
    // order; the result is returned as ViewModelBase.
    return new InboxMessageFragmentViewModel(app, keyValueStore, dataRepo, appStateFlow, dispatcher, networkStateFlow, analytics);
  }

  public static FactoryProvider<InboxMessageFragmentViewModel.Factory> create(
      InboxMessageFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InboxMessageFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
