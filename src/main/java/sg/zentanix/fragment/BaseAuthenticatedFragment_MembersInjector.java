/*
 * Writes a LocalAuthManager directly into a BaseAuthenticatedFragment's field, so that field must
 * remain accessible within the package.
 */
package sg.zentanix.fragment;

import o.LocalAuthManager;

public final class BaseAuthenticatedFragment_MembersInjector {
  public static void injectLocalAuthManager(BaseAuthenticatedFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
