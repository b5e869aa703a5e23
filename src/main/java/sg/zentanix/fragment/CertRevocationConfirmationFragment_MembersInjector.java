/*
 * Writes a LocalAuthManager directly into a CertRevocationConfirmationFragment's field, storing
 * the argument as given.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class CertRevocationConfirmationFragment_MembersInjector {
  public static void injectLocalAuthManager(CertRevocationConfirmationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
