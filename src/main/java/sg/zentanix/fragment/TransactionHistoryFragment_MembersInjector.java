/*
 * Writes the StateFlow of AppState named APP_STATE_STATE_FLOW into a TransactionHistoryFragment's
 * appStateFlow field.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.AppState;

public final class TransactionHistoryFragment_MembersInjector {
  @Named("APP_STATE_STATE_FLOW")
  public static void injectAppStateFlow(TransactionHistoryFragment instance,
      StateFlow<AppState> appStateFlow) {
    instance.appStateFlow = appStateFlow;
  }
}
