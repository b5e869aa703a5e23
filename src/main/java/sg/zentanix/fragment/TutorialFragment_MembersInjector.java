package sg.zentanix.fragment;

import o.AppContext;
import o.AppStore;

public final class TutorialFragment_MembersInjector {
  public static void injectApp(TutorialFragment instance, AppContext app) {
    instance.app = app;
  }

  /**
   * Uses the setter path, so any logic inside setAppStore runs on injection.
   */
  public static void injectSetAppStore(TutorialFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
