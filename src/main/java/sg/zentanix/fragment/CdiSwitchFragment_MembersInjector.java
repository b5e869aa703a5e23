/*
 * Writes the MUTABLE_UEN_STATE_FLOW-qualified MutableStateFlow<UenItem> into a CdiSwitchFragment;
 * unlike the read-only UEN_STATE_FLOW given to other fragments, this flow lets the fragment set
 * the value.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class CdiSwitchFragment_MembersInjector {
  @Named("MUTABLE_UEN_STATE_FLOW")
  public static void injectMutableUenStateFlow(CdiSwitchFragment instance,
      MutableStateFlow<UenItem> mutableUenStateFlow) {
    instance.mutableUenStateFlow = mutableUenStateFlow;
  }
}
