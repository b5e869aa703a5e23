package sg.zentanix.fragment;

import app.NdiApplication;

/**
 * Stores the NdiApplication on the app field as given, null included.
 */
public final class ComposeFragment_MembersInjector {
  public static void injectApp(ComposeFragment instance, NdiApplication app) {
    instance.app = app;
  }
}
