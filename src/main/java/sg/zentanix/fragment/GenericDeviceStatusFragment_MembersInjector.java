/*
 * Supplies a GenericDeviceStatusFragment with an NdiApplication, the
 * APP_STATE_STATE_FLOW-qualified StateFlow<AppState> and an AppStore. The first two are written
 * straight into fields, while the AppStore goes through setAppStore, so whatever that setter does
 * runs during injection.
 */
package sg.zentanix.fragment;

import kotlinx.coroutines.flow.StateFlow;

import app.NdiApplication;
import o.AppStore;
import javax.inject.Named;

import sg.zentanix.model.AppState;

public final class GenericDeviceStatusFragment_MembersInjector {
  public static void injectApp(GenericDeviceStatusFragment instance, NdiApplication app) {
    instance.app = app;
  }

  @Named("APP_STATE_STATE_FLOW")
  public static void injectAppStateFlow(GenericDeviceStatusFragment instance,
      StateFlow<AppState> appStateFlow) {
    instance.appStateFlow = appStateFlow;
  }

  public static void injectSetAppStore(GenericDeviceStatusFragment instance, AppStore appStore) {
    instance.setAppStore(appStore);
  }
}
