/*
 * Builds a new GooglePlayFeatureImpl on each get call. The Context provider feeds the constructor,
 * then the app update manager, review manager, shared preferences and editor providers are each
 * asked once. Their values are assigned through GooglePlayFeatureImpl_MembersInjector. No instance
 * is cached here, so whether objects are shared depends on the providers supplied. get returns
 * Object because the class implements the raw Factory type.
 */
package sg.zentanix.appstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GooglePlayFeatureImpl_Factory implements Factory {
  private Provider<Context> contextProvider;

  private Provider<AppUpdateManager> appUpdateManagerProvider;

  private Provider<ReviewManager> reviewManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  public GooglePlayFeatureImpl_Factory(Provider<Context> contextProvider, Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.contextProvider = contextProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public Object get() {
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // the four injected fields.
    GooglePlayFeatureImpl instance = new GooglePlayFeatureImpl(contextProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectReviewManager(instance, reviewManagerProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    GooglePlayFeatureImpl_MembersInjector.injectEditor(instance, editorProvider.get());
    return instance;
  }
}
