package sg.zentanix.fragment;

import o.AppContext;

public final class KeepAccountSafeExplainerFragment_MembersInjector {
  /**
   * A plain field write with no null check, so a null argument replaces the field.
   */
  public static void injectApp(KeepAccountSafeExplainerFragment instance, AppContext app) {
    instance.app = app;
  }
}
