package sg.zentanix.fragment;

import o.AppContext;

public final class QrScanCameraXFragment_MembersInjector {
  /**
   * Overwrites app unconditionally, so a second call replaces the first value.
   */
  public static void injectApp(QrScanCameraXFragment instance, AppContext app) {
    instance.app = app;
  }
}
