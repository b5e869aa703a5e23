/*
 * Writes three dependencies into an EServiceShortcutsFragment: a StateFlow<Boolean> qualified as
 * NETWORK_STATE_FLOW, a LocalAuthManager and a HumanClickDetectorUseCase. Each static method
 * assigns one field directly with no checks, so the methods are independent and their order does
 * not matter.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.HumanClickDetectorUseCase;
import o.LocalAuthManager;
import javax.inject.Named;

public final class EServiceShortcutsFragment_MembersInjector {
  @Named("NETWORK_STATE_FLOW")
  public static void injectNetworkStateFlow(EServiceShortcutsFragment instance,
      StateFlow<Boolean> networkStateFlow) {
    instance.networkStateFlow = networkStateFlow;
  }

  public static void injectLocalAuthManager(EServiceShortcutsFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  public static void injectInHumanClickDetectorUseCase(EServiceShortcutsFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }
}
