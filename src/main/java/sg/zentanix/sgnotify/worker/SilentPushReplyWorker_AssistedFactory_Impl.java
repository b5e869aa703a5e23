/*
 * Builds SilentPushReplyWorker instances for Hilt's worker factory. create pulls the
 * push-notification feature and the silent push reply service from the delegate factory's
 * providers. It then passes them, with the context and worker parameters, to
 * SilentPushReplyWorker_Factory.newInstance. Two static counters are rewritten on every call and
 * decide which branches run.
 */
package sg.zentanix.sgnotify.worker;

import android.content.Context;
import javax.inject.Provider;

import androidx.work.WorkerParameters;

import common.FcmPushNotificationFeature;

import sg.zentanix.sgnotify.service.SilentPushReplyService;

public final class SilentPushReplyWorker_AssistedFactory_Impl implements SilentPushReplyWorker_AssistedFactory {
  private static int sideChannelDefault;
  /**
   * Starts at 1; create reads it first and rewrites it at the end of each call, so one call's
   * result sets the next call's starting point.
   */
  private static int cancelState = 1;
  private SilentPushReplyWorker_Factory delegateFactory;

  public SilentPushReplyWorker_AssistedFactory_Impl(SilentPushReplyWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SilentPushReplyWorker create(Context arg0, WorkerParameters arg1) {
    // Parity counters shared across calls; the guarded branches throw when a check fails.
    int sideChannelDefault = SilentPushReplyWorker_AssistedFactory_Impl.cancelState;
    // With cancelState at its initial 1 this is 54, stored as 54 % 128, and being even it selects
    // the first branch.
    int i = sideChannelDefault +
            53;
    SilentPushReplyWorker_AssistedFactory_Impl.sideChannelDefault = i % 128;
    final SilentPushReplyWorker_Factory delegateFactory;
    final Provider<FcmPushNotificationFeature> pushNotificationFeatureProvider;
    if (!(i % 2 != 0)) {
      delegateFactory = this.delegateFactory;
      pushNotificationFeatureProvider = delegateFactory.pushNotificationFeatureProvider;
    } else {
      delegateFactory = this.delegateFactory;
      pushNotificationFeatureProvider = delegateFactory.pushNotificationFeatureProvider;
      int divided = 68 / 0;
    }
    int j = SilentPushReplyWorker_AssistedFactory_Impl.cancelState + 103;
    SilentPushReplyWorker_AssistedFactory_Impl.sideChannelDefault = j % 128;
    // Both dependencies come from fresh get() calls on each create, so the worker receives
    // whatever the providers return at that moment.
    FcmPushNotificationFeature pushNotificationFeature = pushNotificationFeatureProvider.get();
    Object o = delegateFactory.silentPushReplyServiceProvider.get();
    int i3 = SilentPushReplyWorker_AssistedFactory_Impl.cancelState;
    // ((a | b) << 1) - (a ^ b) equals a + b, so for cancelState 1 this is 52, which is even,
    // leaving i5 false.
    int i4 = ((i3 | 51) << 1) - (i3 ^ 51);
    SilentPushReplyWorker_AssistedFactory_Impl.sideChannelDefault = i4 % 128;
    boolean i5 = i4 % 2 != 0;
    SilentPushReplyWorker create = SilentPushReplyWorker_Factory.newInstance(arg0, arg1, pushNotificationFeature, (SilentPushReplyService) o);
    if (i5) {
      ((SilentPushReplyWorker_AssistedFactory_Impl) null).superHashCode();
    }
    int n = SilentPushReplyWorker_AssistedFactory_Impl.sideChannelDefault;
    int i6 = n | 99;
    // This is n + 99 again; after the trace above n is 52, giving 151, so cancelState becomes 23
    // and the odd value returns create at once.
    int i7 = (i6 << 1) - (n ^ 99);
    SilentPushReplyWorker_AssistedFactory_Impl.cancelState = i7 % 128;
    boolean b2 = i7 % 2 == 0;
    if (!b2) {
      return create;
    }
    int divided2 = 86 / 0;
    return create;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
