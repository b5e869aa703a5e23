package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import common.AppContext2;
import common.AppStore;
import common.Analytics;
import common.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxMessageListFragment_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AppContext2> appProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  private Provider<AppStore> appStoreProvider;

  /**
   * Each inject method writes one field, so the three may run in any order.
   */
  public static void injectViewModelFactory(InboxMessageListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is named app but holds an AppContext2, stored unchanged, null included.
   */
  public static void injectApp(InboxMessageListFragment instance, AppContext2 app) {
    instance.app = app;
  }

  public static void injectAppStore(InboxMessageListFragment instance, AppStore appStore) {
    instance.appStore = appStore;
  }
}
