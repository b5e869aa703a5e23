/*
 * Writes a SharedPreferences, a SharedPreferences.Editor and an AnalyticsTracker into a
 * BaseDiFragment, one field per static method; the editor arrives as its own argument and is not
 * derived from the preferences here.
 */
package sg.zentanix.fragment;

import android.content.SharedPreferences;

import o.AnalyticsTracker;

public final class BaseDiFragment_MembersInjector {
  public static void injectSharedPreferences(BaseDiFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEditor(BaseDiFragment instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectAnalytics(BaseDiFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
