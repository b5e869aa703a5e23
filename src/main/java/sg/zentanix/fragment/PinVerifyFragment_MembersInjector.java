/*
 * Fills three fields of a PinVerifyFragment, namely a HumanClickDetectorUseCase, the
 * UEN_STATE_FLOW StateFlow of UenItem and a LocalAuthManager. Each has its own static method
 * writing the field directly, and since the methods share no state they can run in any order.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.HumanClickDetectorUseCase;
import o.LocalAuthManager;
import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class PinVerifyFragment_MembersInjector {
  public static void injectInHumanClickDetectorUseCase(PinVerifyFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }

  /**
   * The UEN_STATE_FLOW name selects this StateFlow of UenItem among the named bindings.
   */
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(PinVerifyFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }

  public static void injectLocalAuthManager(PinVerifyFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
