package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.aPa;

import sg.zentanix.model.AppState;

public final class TransactionHistoryFragment_MembersInjector {
  /**
   * Carries the same APP_STATE_STATE_FLOW tag as the settings injector.
   */
  @aPa("APP_STATE_STATE_FLOW")
  public static void injectAppStateFlow(TransactionHistoryFragment instance,
      StateFlow<AppState> appStateFlow) {
    instance.appStateFlow = appStateFlow;
  }
}
