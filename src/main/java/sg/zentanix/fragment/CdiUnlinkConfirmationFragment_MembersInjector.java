/*
 * Writes the UEN_STATE_FLOW-qualified StateFlow<UenItem> into a CdiUnlinkConfirmationFragment; the
 * flow is read-only, so the fragment can observe the UenItem but not replace it.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class CdiUnlinkConfirmationFragment_MembersInjector {
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(CdiUnlinkConfirmationFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
