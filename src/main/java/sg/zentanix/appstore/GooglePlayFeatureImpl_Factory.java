package sg.zentanix.appstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;

import o.aOv;
import o.aPd;

public final class GooglePlayFeatureImpl_Factory implements aOv {
  private aPd<Context> contextProvider;

  private aPd<AppUpdateManager> appUpdateManagerProvider;

  private aPd<ReviewManager> reviewManagerProvider;

  private aPd<SharedPreferences> sharedPreferencesProvider;

  private aPd<SharedPreferences.Editor> editorProvider;

  @Override
  public Object get() {
    GooglePlayFeatureImpl instance = new GooglePlayFeatureImpl(contextProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectReviewManager(instance, reviewManagerProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectEditor(instance, editorProvider.get());
    return instance;
  }
}
