/*
 * Supplies a HomeFragment with a LocalAuthManager by direct field write and an AppStore through
 * its setAppStore method; the two calls do not depend on each other.
 */
package sg.zentanix.fragment;

import o.AppStore;
import o.LocalAuthManager;

public final class HomeFragment_MembersInjector {
  public static void injectLocalAuthManager(HomeFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  public static void injectSetAppStore(HomeFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
