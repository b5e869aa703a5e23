/*
 * Gives a SettingsFragment three dependencies: the APP_STATE_STATE_FLOW flow of AppState, a
 * LocalAuthManager and the UEN_STATE_FLOW flow of UenItem. Each static method assigns one field
 * and nothing else, so call order does not matter.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.LocalAuthManager;
import javax.inject.Named;

import sg.zentanix.model.AppState;
import sg.zentanix.model.UenItem;

public final class SettingsFragment_MembersInjector {
  /**
   * The qualifier name separates this AppState flow from other StateFlow bindings.
   */
  @Named("APP_STATE_STATE_FLOW")
  public static void injectAppStateFlow(SettingsFragment instance,
      StateFlow<AppState> appStateFlow) {
    instance.appStateFlow = appStateFlow;
  }

  public static void injectLocalAuthManager(SettingsFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(SettingsFragment instance, StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
