/*
 * Injects two dependencies into an ObFailureUnusableFragment: the TOKEN_DELINK_STATE_FLOW flow of
 * TokenDelink.State by a field write, and an AppStore via setAppStore.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.AppStore;
import javax.inject.Named;
import o.TokenDelink;

public final class ObFailureUnusableFragment_MembersInjector {
  @Named("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(ObFailureUnusableFragment instance,
      StateFlow<TokenDelink.State> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }

  /**
   * This goes through the setter, so any work setAppStore does runs at injection time.
   */
  public static void injectSetAppStore(ObFailureUnusableFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
