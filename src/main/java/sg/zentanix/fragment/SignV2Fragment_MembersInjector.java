/*
 * Sets a SignV2Fragment's dispatcherProvider and localAuthManager fields with one static method
 * each. Both are plain assignments, with no checks and no required order between them.
 */
package sg.zentanix.fragment;

import o.DispatcherProvider;
import o.LocalAuthManager;

public final class SignV2Fragment_MembersInjector {
  public static void injectDispatcherProvider(SignV2Fragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalAuthManager(SignV2Fragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
