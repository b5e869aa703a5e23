/*
 * Builds SgidRequestFragmentViewModel instances for Dagger. The create method stores six
 * providers. Each get call then pulls one value from every provider and passes them to the view
 * model constructor in a fixed order. Nothing is cached here, so every get yields a new view
 * model. Whether the services inside it are shared depends on the scopes of the providers passed
 * in.
 */
package sg.zentanix.sgid.viewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.NdiApplication;
import dagger.internal.Factory;
import javax.inject.Provider;
import o.AnalyticsTracker;

import sg.zentanix.sgid.service.MyInfoRetrofitService;
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService;
import sg.zentanix.sgid.service.SgidTransactionRetrofitService;

public final class SgidRequestFragmentViewModel_Factory implements Factory<SgidRequestFragmentViewModel> {
  private final Provider<NdiApplication> appProvider;

  private final Provider<MyInfoRetrofitService> myInfoRetrofitServiceProvider;

  private final Provider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider;

  private final Provider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the Boolean StateFlow that becomes the sixth and last constructor argument.
   */
  private final Provider<StateFlow<Boolean>> networkStateFlowProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, with no null
   * check.
   */
  private SgidRequestFragmentViewModel_Factory(Provider<NdiApplication> appProvider,
      Provider<MyInfoRetrofitService> myInfoRetrofitServiceProvider,
      Provider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider,
      Provider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    this.appProvider = appProvider;
    this.myInfoRetrofitServiceProvider = myInfoRetrofitServiceProvider;
    this.sgidTransactionRetrofitServiceProvider = sgidTransactionRetrofitServiceProvider;
    this.sgidRegistrationRetrofitServiceProvider = sgidRegistrationRetrofitServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStateFlowProvider = networkStateFlowProvider;
  }

  @Override
  public final SgidRequestFragmentViewModel get() {
    // Calls each provider afresh on every invocation, in the same order as the constructor's
    // parameters. A provider that throws aborts construction of the view model.
    return new SgidRequestFragmentViewModel(appProvider.get(), myInfoRetrofitServiceProvider.get(), sgidTransactionRetrofitServiceProvider.get(), sgidRegistrationRetrofitServiceProvider.get(), analyticsProvider.get(), networkStateFlowProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public static SgidRequestFragmentViewModel_Factory create(Provider<NdiApplication> appProvider,
      Provider<MyInfoRetrofitService> myInfoRetrofitServiceProvider,
      Provider<SgidTransactionRetrofitService> sgidTransactionRetrofitServiceProvider,
      Provider<SgidRegistrationRetrofitService> sgidRegistrationRetrofitServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StateFlow<Boolean>> networkStateFlowProvider) {
    return new SgidRequestFragmentViewModel_Factory(appProvider, myInfoRetrofitServiceProvider, sgidTransactionRetrofitServiceProvider, sgidRegistrationRetrofitServiceProvider, analyticsProvider, networkStateFlowProvider);
  }
}
