/*
 * Writes a view-model factory and a common.LocalAuthManager directly into fields of an
 * InboxApiCallFragment through two static setters, alongside provider slots for analytics, shared
 * preferences and a preferences editor.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import common.Analytics;
import common.LocalAuthManager;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class InboxApiCallFragment_MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<LocalAuthManager> localAuthManagerProvider;

  public static void injectViewModelFactory(InboxApiCallFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each setter is independent, so the two can be called in either order; neither checks its
   * argument, so null is stored as given.
   */
  public static void injectLocalAuthManager(InboxApiCallFragment instance,
      LocalAuthManager localAuthManager) {
    instance.localAuthManager = localAuthManager;
  }
}
