/*
 * Sets the app, localAuthManager and inHumanClickDetectorUseCase fields of a
 * QrAuthenticationFragment, with one static method per dependency. Each method only assigns,
 * storing the given object without checks, and none depends on another having run first.
 */
package sg.zentanix.fragment;

import app.NdiApplication;
import o.HumanClickDetectorUseCase;
import o.LocalAuthManager;

public final class QrAuthenticationFragment_MembersInjector {
  public static void injectApp(QrAuthenticationFragment instance, NdiApplication app) {
    instance.app = app;
  }

  public static void injectLocalAuthManager(QrAuthenticationFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }

  public static void injectInHumanClickDetectorUseCase(QrAuthenticationFragment instance,
      HumanClickDetectorUseCase inHumanClickDetectorUseCase) {
    instance.inHumanClickDetectorUseCase = inHumanClickDetectorUseCase;
  }
}
