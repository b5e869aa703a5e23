/*
 * Assigns the NdiApplication to a QrScanCameraXFragment's app field directly, without checks.
 */
package sg.zentanix.fragment;

import app.NdiApplication;

public final class QrScanCameraXFragment_MembersInjector {
  public static void injectApp(QrScanCameraXFragment instance, NdiApplication app) {
    instance.app = app;
  }
}
