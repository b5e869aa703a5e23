/*
 * Hands an AppStore to a DSOnboardingFailureFragment through its setAppStore method rather than a
 * direct field write.
 */
package sg.zentanix.fragment;

import o.AppStore;

public final class DSOnboardingFailureFragment_MembersInjector {
  public static void injectSetAppStore(DSOnboardingFailureFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
