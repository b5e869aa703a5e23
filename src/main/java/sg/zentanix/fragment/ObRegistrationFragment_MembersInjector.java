/*
 * Gives an ObRegistrationFragment the Boolean StateFlow named NETWORK_STATE_FLOW by assigning its
 * networkStateFlow field.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

public final class ObRegistrationFragment_MembersInjector {
  /**
   * The flow holds boxed Boolean values and is stored as given.
   */
  @Named("NETWORK_STATE_FLOW")
  public static void injectNetworkStateFlow(ObRegistrationFragment instance,
      StateFlow<Boolean> networkStateFlow) {
    instance.networkStateFlow = networkStateFlow;
  }
}
