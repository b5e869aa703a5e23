package sg.zentanix.sgid.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import o.Analytics;
import app.NdiApplication;
import o.InstanceFactory;
import o.ValueProvider;

import sg.zentanix.sgid.service.MyInfoRetrofitService;
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService;
import sg.zentanix.sgid.service.SgidTransactionRetrofitService;

/**
 * Holds one provider per view model constructor argument and builds a new view model on each
 * get(); nothing is cached between calls.
 */
public final class SgidRequestFragmentViewModel_Factory implements InstanceFactory {
  private final ValueProvider<NdiApplication> appProvider;

  private final ValueProvider<MyInfoRetrofitService> myInfoRetrofitServiceProvider;

  private final ValueProvider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider;

  private final ValueProvider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider;

  private final ValueProvider<Analytics> analyticsProvider;

  private final ValueProvider<StateFlow<Boolean>> networkStateFlowProvider;

  /**
   * Private, so instances come only through create().
   */
  private SgidRequestFragmentViewModel_Factory(ValueProvider<NdiApplication> appProvider,
      ValueProvider<MyInfoRetrofitService> myInfoRetrofitServiceProvider,
      ValueProvider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider,
      ValueProvider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider,
      ValueProvider<Analytics> analyticsProvider,
      ValueProvider<StateFlow<Boolean>> networkStateFlowProvider) {
    this.appProvider = appProvider;
    this.myInfoRetrofitServiceProvider = myInfoRetrofitServiceProvider;
    this.sgidTransactionRetrofitServiceProvider = sgidTransactionRetrofitServiceProvider;
    this.sgidRegistrationRetrofitServiceProvider = sgidRegistrationRetrofitServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
  }

  /**
   * Every provider is read at call time, not at factory creation, so each get() sees whatever
   * those providers return then.
   */
  @Override
  public final Object get() {
    // Argument order must match the view model constructor: app, MyInfo service, transaction
    // service, registration service, analytics, network state flow.
    return new SgidRequestFragmentViewModel(appProvider.get(), myInfoRetrofitServiceProvider.get(), sgidTransactionRetrofitServiceProvider.get(), sgidRegistrationRetrofitServiceProvider.get(), analyticsProvider.get(), networkStateFlowProvider.get());
  }

  /**
   * Keeps the same argument order as the constructor; swapping two providers of different types
   * fails to compile.
   */
  public static SgidRequestFragmentViewModel_Factory create(ValueProvider<NdiApplication> appProvider,
      ValueProvider<MyInfoRetrofitService> myInfoRetrofitServiceProvider,
      ValueProvider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider,
      ValueProvider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider,
      ValueProvider<Analytics> analyticsProvider,
      ValueProvider<StateFlow<Boolean>> networkStateFlowProvider) {
    return new SgidRequestFragmentViewModel_Factory(appProvider, myInfoRetrofitServiceProvider, sgidTransactionRetrofitServiceProvider, sgidRegistrationRetrofitServiceProvider, analyticsProvider, networkStateFlowProvider);
  }
}
