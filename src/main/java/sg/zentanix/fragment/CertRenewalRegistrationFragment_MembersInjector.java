package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.LocalAuthManager;
import javax.inject.Named;

public final class CertRenewalRegistrationFragment_MembersInjector {
  /**
   * Plain field write of the auth manager, with no null check.
   */
  public static void injectLocalAuthManager(CertRenewalRegistrationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  /**
   * The TOKEN_DELINK_STATE_FLOW name picks this flow: the app's token-delink state (its codes as
   * the activities' observer reads them).
   */
  @Named("TOKEN_DELINK_STATE_FLOW")
  public static void injectTokenDelinkStateFlow(CertRenewalRegistrationFragment instance,
      StateFlow<Integer> tokenDelinkStateFlow) {
    instance.tokenDelinkStateFlow = tokenDelinkStateFlow;
  }
}
