/*
 * Writes a LocalAuthManager directly into a CdiHomeFragment's field, storing the argument as
 * given.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class CdiHomeFragment_MembersInjector {
  public static void injectLocalAuthManager(CdiHomeFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
