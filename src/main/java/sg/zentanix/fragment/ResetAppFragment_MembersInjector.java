package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.aPa;
import o.TokenDelink;

import sg.zentanix.model.UenItem;

/**
 * Both flow members are tagged, and the same tag strings appear on other fragments' injectors.
 */
public final class ResetAppFragment_MembersInjector {
  @aPa("UEN_STATE_FLOW")
  public static void injectUenStateFlow(ResetAppFragment instance, StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }

  @aPa("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(ResetAppFragment instance,
      StateFlow<TokenDelink.State> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }
}
