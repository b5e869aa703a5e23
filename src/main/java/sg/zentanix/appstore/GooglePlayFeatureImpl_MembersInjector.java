/*
 * Writes GooglePlayFeatureImpl's four injected fields directly, one static method per field, with
 * no checks, so a null argument is stored as null. GooglePlayFeatureImpl_Factory calls all four
 * right after construction. Each method only assigns its field, so calling one again keeps the
 * last value.
 */
package sg.zentanix.appstore;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

public final class GooglePlayFeatureImpl_MembersInjector {
  private Provider<AppUpdateManager> appUpdateManagerProvider;

  private Provider<ReviewManager> reviewManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  public static void injectAppUpdateManager(GooglePlayFeatureImpl instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectReviewManager(GooglePlayFeatureImpl instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectSharedPreferences(GooglePlayFeatureImpl instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEditor(GooglePlayFeatureImpl instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
