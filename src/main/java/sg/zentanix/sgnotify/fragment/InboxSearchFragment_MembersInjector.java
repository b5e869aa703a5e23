/*
 * Static setters place the view-model factory, NdiApplication and AppStore straight into an
 * InboxSearchFragment's fields; each setter stands alone, so callers may invoke them in any order
 * or call only some. Provider slots cover the same seven types as the inbox list fragment.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import app.NdiApplication;
import o.AppStore;
import o.AnalyticsTracker;
import o.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxSearchFragment_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<NdiApplication> appProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  private Provider<AppStore> appStoreProvider;

  public static void injectViewModelFactory(InboxSearchFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the NdiApplication in the field named app without checking for null.
   */
  public static void injectApp(InboxSearchFragment instance, NdiApplication app) {
    instance.app = app;
  }

  /**
   * Plain field write; calling it twice keeps only the last store.
   */
  public static void injectAppStore(InboxSearchFragment instance, AppStore appStore) {
    instance.appStore = appStore;
  }
}
