/*
 * Supplies a NoticeBottomSheetDrawerFragment with seven dependencies, one static method each, all
 * writing instance fields directly: the NdiApplication, an AnalyticsTracker, SharedPreferences, a
 * SharedPreferences.Editor and three state flows chosen by @Named qualifier. The methods share no
 * state, so they can run in any order.
 */
package sg.zentanix.fragment;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.NdiApplication;
import o.AnalyticsTracker;
import javax.inject.Named;

import sg.zentanix.core.model.NoticeBottomSheetDrawerObject;
import sg.zentanix.model.AppState;

public final class NoticeBottomSheetDrawerFragment_MembersInjector {
  public static void injectApp(NoticeBottomSheetDrawerFragment instance, NdiApplication app) {
    instance.app = app;
  }

  public static void injectAnalytics(NoticeBottomSheetDrawerFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSharedPreferences(NoticeBottomSheetDrawerFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The editor arrives as its own object, and nothing here ties it to the preferences injected
   * above.
   */
  public static void injectEditor(NoticeBottomSheetDrawerFragment instance,
      SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  /**
   * The APP_STATE_STATE_FLOW name picks which StateFlow of AppState binding is meant.
   */
  @Named("APP_STATE_STATE_FLOW")
  public static void injectAppStateFlow(NoticeBottomSheetDrawerFragment instance,
      StateFlow<AppState> appStateFlow) {
    instance.appStateFlow = appStateFlow;
  }

  @Named("STEPUP_AUTH_REQ_STATE_FLOW")
  public static void injectStepUpAuthReqStateFlow(NoticeBottomSheetDrawerFragment instance,
      StateFlow<NoticeBottomSheetDrawerObject> stepUpAuthReqStateFlow) {
    instance.stepUpAuthReqStateFlow = stepUpAuthReqStateFlow;
  }

  /**
   * This flow has the same element type as the step-up flow above but its own name, and being
   * mutable it lets the fragment set values, not only read them.
   */
  @Named("MUTABLE_STEPUP_AUTH_REQ_STATE_FLOW")
  public static void injectMutableStepUpAuthReqStateFlow(NoticeBottomSheetDrawerFragment instance,
      MutableStateFlow<NoticeBottomSheetDrawerObject> mutableStepUpAuthReqStateFlow) {
    instance.mutableStepUpAuthReqStateFlow = mutableStepUpAuthReqStateFlow;
  }
}
