/*
 * Hands a ResetAppFragment two named state flows, a StateFlow of UenItem under UEN_STATE_FLOW and
 * a StateFlow of Integer under TOKEN_DELINK_STATE_FLOW, each written straight into a field.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class ResetAppFragment_MembersInjector {
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(ResetAppFragment instance, StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }

  /**
   * The element type here is Integer, so the matching field must be declared as a StateFlow of
   * Integer.
   */
  @Named("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(ResetAppFragment instance,
      StateFlow<Integer> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }
}
