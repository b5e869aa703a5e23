/*
 * Hands an IssueTopicFragment its UEN_STATE_FLOW StateFlow of UenItem by writing the instance
 * field directly.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class IssueTopicFragment_MembersInjector {
  /**
   * There is no null check, so whatever is passed is stored.
   */
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(IssueTopicFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }
}
