/*
 * Gives a TSAuthenticationFragment its DispatcherProvider and LocalAuthManager by writing the two
 * fields directly.
 */
package sg.zentanix.fragment;

import o.DispatcherProvider;
import o.LocalAuthManager;

public final class TSAuthenticationFragment_MembersInjector {
  /**
   * This method is independent of the second one, and either may run first.
   */
  public static void injectDispatcherProvider(TSAuthenticationFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalAuthManager(TSAuthenticationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
