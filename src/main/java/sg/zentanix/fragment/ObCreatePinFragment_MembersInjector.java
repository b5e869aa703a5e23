/*
 * Writes the HumanClickDetectorUseCase into an ObCreatePinFragment's inHumanClickDetectorUseCase
 * field, which therefore cannot be private.
 */
package sg.zentanix.fragment;

import o.HumanClickDetectorUseCase;

public final class ObCreatePinFragment_MembersInjector {
  public static void injectInHumanClickDetectorUseCase(ObCreatePinFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }
}
