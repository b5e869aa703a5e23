/*
 * Gives an ObActivationFragment the StateFlow of TokenDelink.State bound under
 * TOKEN_DELINK_STATE_FLOW, by direct field assignment.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;
import o.TokenDelink;

public final class ObActivationFragment_MembersInjector {
  /**
   * The name picks this flow out from the other StateFlow bindings.
   */
  @Named("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(ObActivationFragment instance,
      StateFlow<TokenDelink.State> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }
}
