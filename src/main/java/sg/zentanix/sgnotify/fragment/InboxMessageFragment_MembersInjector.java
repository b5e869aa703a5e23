/*
 * Writes a view-model factory and a common.AppStore into an InboxMessageFragment through two
 * static setters, with provider slots for analytics, shared preferences, an editor and a
 * LocalAuthManager.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import common.Analytics;
import common.AppStore;
import common.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxMessageFragment_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  private Provider<AppStore> appStoreProvider;

  public static void injectViewModelFactory(InboxMessageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the fragment without a
   * store until another call sets one.
   */
  public static void injectAppStore(InboxMessageFragment instance, AppStore appStore) {
    instance.appStore = appStore;
  }
}
