/*
 * Sets a MyInfoConsentFragment's localAuthManager field to the LocalAuthManager passed in, storing
 * it unchanged and unchecked.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class MyInfoConsentFragment_MembersInjector {
  public static void injectLocalAuthManager(MyInfoConsentFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
