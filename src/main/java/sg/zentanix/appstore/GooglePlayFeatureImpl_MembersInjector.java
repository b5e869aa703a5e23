package sg.zentanix.appstore;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;

import o.aPd;

public final class GooglePlayFeatureImpl_MembersInjector {
  private aPd<AppUpdateManager> appUpdateManagerProvider;

  private aPd<ReviewManager> reviewManagerProvider;

  private aPd<SharedPreferences> sharedPreferencesProvider;

  private aPd<SharedPreferences.Editor> editorProvider;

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
