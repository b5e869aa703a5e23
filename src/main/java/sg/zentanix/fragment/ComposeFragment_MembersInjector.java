package sg.zentanix.fragment;

import o.AppContext2;

/**
 * Stores the AppContext2 on the app field as given, null included.
 */
public final class ComposeFragment_MembersInjector {
  public static void injectApp(ComposeFragment instance, AppContext2 app) {
    instance.app = app;
  }
}
