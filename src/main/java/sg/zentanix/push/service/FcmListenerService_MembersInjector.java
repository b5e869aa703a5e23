/*
 * Holds static setters that assign the app, shared preferences, analytics tracker and notify
 * module straight into fields of FcmListenerService, with no checks of their own. The Firebase
 * messaging component calls them in that order from inject, after null-checking the first three
 * values. Each setter overwrites its field, so a later injection replaces the earlier value.
 */
package sg.zentanix.push.service;

import android.content.SharedPreferences;

import app.NdiApplication;
import o.AnalyticsTracker;
import javax.inject.Provider;
import common.SgNotifyModule;

public final class FcmListenerService_MembersInjector {
    private Provider<NdiApplication> appProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<SgNotifyModule> sgNotifyModuleProvider;

    public static void injectApp(FcmListenerService fcmListenerService, NdiApplication app2) {
        fcmListenerService.app = app2;

    }

    public static void injectSharedPreferences(FcmListenerService fcmListenerService, SharedPreferences sharedPreferences) {
        fcmListenerService.sharedPreferences = sharedPreferences;
    }

    public static void injectAnalytics(FcmListenerService fcmListenerService, AnalyticsTracker analytics) {
        fcmListenerService.analytics = analytics;
    }

    public static void injectSgNotifyModule(FcmListenerService fcmListenerService, SgNotifyModule sgNotifyModule) {
        fcmListenerService.sgNotifyModule = sgNotifyModule;
    }
}
