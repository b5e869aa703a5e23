/*
 * Passes an AppStore to a NoBrowserFragment through its setAppStore setter rather than a field.
 */
package sg.zentanix.fragment;

import o.AppStore;

public final class NoBrowserFragment_MembersInjector {
  public static void injectSetAppStore(NoBrowserFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
