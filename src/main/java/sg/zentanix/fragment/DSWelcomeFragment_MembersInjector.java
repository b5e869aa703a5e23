/*
 * Writes a LocalAuthManager directly into a DSWelcomeFragment's field, storing the argument as
 * given.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class DSWelcomeFragment_MembersInjector {
  public static void injectLocalAuthManager(DSWelcomeFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
