/*
 * Assigns the NdiApplication to a KeepAccountSafeExplainerFragment's app field, which cannot be
 * private since it is written from here.
 */
package sg.zentanix.fragment;

import app.NdiApplication;

public final class KeepAccountSafeExplainerFragment_MembersInjector {
  public static void injectApp(KeepAccountSafeExplainerFragment instance, NdiApplication app) {
    instance.app = app;
  }
}
