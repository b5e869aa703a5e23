/*
 * Writes a HumanClickDetectorUseCase directly into a ChangePinFragment's field, storing the
 * argument as given without checks.
 */
package sg.zentanix.fragment;

import o.HumanClickDetectorUseCase;

public final class ChangePinFragment_MembersInjector {
  public static void injectInHumanClickDetectorUseCase(ChangePinFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }
}
