/*
 * Injects an AppStore into a TransparentFragment via its setAppStore setter, and the
 * NdiApplication straight into its app field.
 */
package sg.zentanix.fragment;

import app.NdiApplication;
import o.AppStore;

public final class TransparentFragment_MembersInjector {
  public static void injectSetAppStore(TransparentFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }

  public static void injectApp(TransparentFragment instance, NdiApplication app) {
    instance.app = app;
  }
}
