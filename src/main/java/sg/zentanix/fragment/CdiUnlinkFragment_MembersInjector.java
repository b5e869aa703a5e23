/*
 * Writes the UEN_STATE_FLOW-qualified StateFlow<UenItem> into a CdiUnlinkFragment, the same name
 * requested by the help-center, unlink-confirmation and contact-us injectors.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class CdiUnlinkFragment_MembersInjector {
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(CdiUnlinkFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
