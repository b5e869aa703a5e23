/*
 * Fills an InboxMessageListFragment with its view-model factory, NdiApplication and AppStore via
 * three static setters; the first two write fields directly while the store goes through the
 * fragment's own setter. The seven provider fields cover the same dependency types as the
 * InboxFragment injector.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import app.NdiApplication;
import o.AppStore;
import o.AnalyticsTracker;
import o.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxMessageListFragment_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<NdiApplication> appProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  private Provider<AppStore> appStoreProvider;

  public static void injectViewModelFactory(InboxMessageListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is named app but holds an NdiApplication, stored unchanged, null included.
   */
  public static void injectApp(InboxMessageListFragment instance, NdiApplication app) {
    instance.app = app;
  }

  public static void injectAppStore(InboxMessageListFragment instance, AppStore appStore) {
    // Unlike the sibling injectors, this calls setAppStore instead of writing the field, so
    // whatever the fragment does in that setter runs at injection time.
    instance.setAppStore(appStore);
  }
}
