/*
 * Writes two dependencies into a ContactUsFragment, the UEN_STATE_FLOW-qualified read-only
 * StateFlow<UenItem> and a LocalAuthManager; each static method sets one field directly, and the
 * two can run in either order.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import o.LocalAuthManager;
import javax.inject.Named;

import sg.zentanix.model.UenItem;

public final class ContactUsFragment_MembersInjector {
  @Named("UEN_STATE_FLOW")
  public static void injectUenStateFlow(ContactUsFragment instance,
      StateFlow<UenItem> uenStateFlow) {
    instance.uenStateFlow = uenStateFlow;
  }

  public static void injectLocalAuthManager(ContactUsFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
