/*
 * Writes a LocalAuthManager and a DispatcherProvider into a DSAuthenticationFragment, one field
 * per static method; each assignment is direct, so both fields must stay non-private.
 */
package sg.zentanix.fragment;

import o.DispatcherProvider;
import o.LocalAuthManager;

public final class DSAuthenticationFragment_MembersInjector {
  public static void injectLocalAuthManager(DSAuthenticationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  public static void injectDispatcherProvider(DSAuthenticationFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
