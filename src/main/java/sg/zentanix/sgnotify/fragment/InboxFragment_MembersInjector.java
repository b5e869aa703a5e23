/*
 * Writes the view-model factory, the NdiApplication and the AppStore directly into an
 * InboxFragment's fields through three static setters; the seven provider fields name the types
 * this fragment draws on, including o.LocalAuthManager and o.AnalyticsTracker.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import app.NdiApplication;
import o.AppStore;
import o.AnalyticsTracker;
import o.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxFragment_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<NdiApplication> appProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  private Provider<AppStore> appStoreProvider;

  public static void injectViewModelFactory(InboxFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is named app but takes an NdiApplication, which is stored without any null check.
   */
  public static void injectApp(InboxFragment instance, NdiApplication app) {
    instance.app = app;
  }

  /**
   * AppStore here is the o package type, not the common.AppStore taken by InboxMessageFragment's
   * injector; each call overwrites whatever store the fragment held before.
   */
  public static void injectAppStore(InboxFragment instance, AppStore appStore) {
    instance.appStore = appStore;
  }
}
