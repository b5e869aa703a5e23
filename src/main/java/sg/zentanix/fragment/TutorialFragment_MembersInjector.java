/*
 * Gives a TutorialFragment the NdiApplication by a field write and an AppStore through its
 * setAppStore setter.
 */
package sg.zentanix.fragment;

import app.NdiApplication;
import o.AppStore;

public final class TutorialFragment_MembersInjector {
  public static void injectApp(TutorialFragment instance, NdiApplication app) {
    instance.app = app;
  }

  public static void injectSetAppStore(TutorialFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
