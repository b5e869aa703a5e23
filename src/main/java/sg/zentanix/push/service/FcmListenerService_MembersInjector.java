package sg.zentanix.push.service;

import android.content.SharedPreferences;

import common.Analytics;
import common.AppContext2;
import javax.inject.Provider;
import common.SgNotifyModule;

/**
 * Static setters that write straight into FcmListenerService fields. They store whatever they
 * receive, including null, so any null check must happen in the caller, as the component does for
 * three of them.
 */
public final class FcmListenerService_MembersInjector {
    private Provider<AppContext2> appProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<SgNotifyModule> sgNotifyModuleProvider;

    public static void injectApp(FcmListenerService fcmListenerService, AppContext2 app2) {
        fcmListenerService.app = app2;

    }

    public static void injectSharedPreferences(FcmListenerService fcmListenerService, SharedPreferences sharedPreferences) {
        fcmListenerService.sharedPreferences = sharedPreferences;
    }

    public static void injectAnalytics(FcmListenerService fcmListenerService, Analytics analytics) {
        fcmListenerService.analytics = analytics;
    }

    public static void injectSgNotifyModule(FcmListenerService fcmListenerService, SgNotifyModule sgNotifyModule) {
        fcmListenerService.sgNotifyModule = sgNotifyModule;
    }
}
