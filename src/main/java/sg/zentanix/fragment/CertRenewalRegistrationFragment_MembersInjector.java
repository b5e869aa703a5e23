package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.LocalAuthManager;
import o.Named;
import o.TokenDelinkState;

public final class CertRenewalRegistrationFragment_MembersInjector {
  /**
   * Plain field write of the auth manager, with no null check.
   */
  public static void injectLocalAuthManager(CertRenewalRegistrationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  /**
   * The TOKEN_DELINK_STATE_FLOW name picks this flow, and its type admits only
   * TokenDelinkState.Delinked values.
   */
  @Named("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(CertRenewalRegistrationFragment instance,
      StateFlow<TokenDelinkState.Delinked> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }
}
