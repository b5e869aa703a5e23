package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.aPa;

import sg.zentanix.model.UenItem;

/**
 * Writes the field directly from outside the class, so uenStateFlow must stay non-private.
 */
public final class IssueTopicFragment_MembersInjector {
  @aPa("UEN_STATE_FLOW")
  public static void injectUenStateFlow(IssueTopicFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
