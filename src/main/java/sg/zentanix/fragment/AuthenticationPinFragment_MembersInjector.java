/*
 * Writes a LocalAuthManager and a HumanClickDetectorUseCase straight into an
 * AuthenticationPinFragment's fields; each static method sets one field, stores its argument as
 * given, and needs that field to stay non-private.
 */
package sg.zentanix.fragment;

import o.HumanClickDetectorUseCase;
import o.LocalAuthManager;

public final class AuthenticationPinFragment_MembersInjector {
  public static void injectLocalAuthManager(AuthenticationPinFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  public static void injectInHumanClickDetectorUseCase(AuthenticationPinFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }
}
