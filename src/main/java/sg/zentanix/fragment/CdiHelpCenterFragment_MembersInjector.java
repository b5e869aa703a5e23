/*
 * Writes the UEN_STATE_FLOW-qualified StateFlow<UenItem> into a CdiHelpCenterFragment, giving it a
 * read-only view of the current UenItem.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class CdiHelpCenterFragment_MembersInjector {
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(CdiHelpCenterFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
