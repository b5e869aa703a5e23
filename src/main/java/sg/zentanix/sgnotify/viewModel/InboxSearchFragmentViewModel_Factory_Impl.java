package sg.zentanix.sgnotify.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import o.Analytics;
import o.AppContext2;
import o.DispatcherProvider;
import o.InstanceProvider;
import o.KeyValueStore;
import o.Providers;
import o.ViewModelBase;

import sg.zentanix.model.AppState;
import sg.zentanix.sgnotify.utility.InboxDataRepo;

public final class InboxSearchFragmentViewModel_Factory_Impl implements InboxSearchFragmentViewModel.Factory {
  private final InboxSearchFragmentViewModel_Factory delegateFactory;

  private InboxSearchFragmentViewModel_Factory_Impl(InboxSearchFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModelBase create(KeyValueStore savedState) {
    AppContext2 app = delegateFactory.appProvider.get();
    InboxDataRepo repo = delegateFactory.dataRepoProvider.get();
    StateFlow<AppState> appStateFlow = delegateFactory.appStateFlowProvider.get();
    StateFlow<Boolean> networkStateFlow = delegateFactory.networkStateFlowProvider.get();
    DispatcherProvider dispatcher = delegateFactory.dispatcherProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    return new InboxSearchFragmentViewModel(app, savedState, repo, appStateFlow, networkStateFlow, dispatcher,
        analytics);
  }

  public static InstanceProvider<InboxSearchFragmentViewModel.Factory> createFactory(
      InboxSearchFragmentViewModel_Factory delegateFactory) {
    return Providers.of(new InboxSearchFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
