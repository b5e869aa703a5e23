/*
 * Writes the supplied LocalAuthManager into a SgVerifyFragment's localAuthManager field, unchanged
 * and unchecked.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class SgVerifyFragment_MembersInjector {
  public static void injectLocalAuthManager(SgVerifyFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
