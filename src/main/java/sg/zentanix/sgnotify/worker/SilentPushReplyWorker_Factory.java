/*
 * Holds providers for the two injected dependencies of a SilentPushReplyWorker. newInstance builds
 * the worker from a context, worker parameters and both resolved dependencies. The assisted
 * factory reads the package-visible provider fields directly before calling newInstance.
 */
package sg.zentanix.sgnotify.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import common.FcmPushNotificationFeature;

import javax.inject.Provider;

import sg.zentanix.sgnotify.service.SilentPushReplyService;

public final class SilentPushReplyWorker_Factory {
  private static int sideChannelState = 1;
  private static int cancelState;
  /**
   * These fields are package-visible so SilentPushReplyWorker_AssistedFactory_Impl can call get()
   * on them itself.
   */
  Provider<FcmPushNotificationFeature> pushNotificationFeatureProvider;
  Provider<SilentPushReplyService> silentPushReplyServiceProvider;

  public SilentPushReplyWorker_Factory(Provider<FcmPushNotificationFeature> pushNotificationFeatureProvider,
                                       Provider<SilentPushReplyService> silentPushReplyServiceProvider) {
    this.pushNotificationFeatureProvider = pushNotificationFeatureProvider;
    this.silentPushReplyServiceProvider = silentPushReplyServiceProvider;
  }
  public static SilentPushReplyWorker newInstance(Context context, WorkerParameters params,
                                                  FcmPushNotificationFeature pushNotificationFeature, SilentPushReplyService silentPushReplyService) {
    SilentPushReplyWorker instance = new SilentPushReplyWorker(context, params, pushNotificationFeature, silentPushReplyService);
    // Parity counter; an even value fails the check and throws.
    int i = (cancelState & 69) + (cancelState | 69);

    sideChannelState = i % 128;
    if (i % 2 == 0) {
      ((SilentPushReplyWorker_Factory) null).superHashCode();
    }
    return instance;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
