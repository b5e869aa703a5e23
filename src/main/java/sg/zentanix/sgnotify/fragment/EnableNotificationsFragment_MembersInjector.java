/*
 * Holds provider slots for an analytics tracker, shared preferences, a preferences editor and a
 * view-model factory, and exposes one static setter that writes the view-model factory straight
 * into an EnableNotificationsFragment field.
 */
package sg.zentanix.sgnotify.fragment;

import android.content.SharedPreferences;

import o.AnalyticsTracker;
import javax.inject.Provider;
import common.ViewModelFactory;

public final class EnableNotificationsFragment_MembersInjector {
  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public static void injectViewModelFactory(EnableNotificationsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
