/*
 * Stores an analytics tracker on a terms-and-conditions fragment, after one counter step and
 * before another. The nested catch blocks rethrow the same exception object, so failures reach the
 * caller unchanged.
 */
package sg.zentanix.sgid.fragment;

import javax.inject.Provider;
import o.AnalyticsTracker;

public final class SgidTermsAndConditionsFragment_MembersInjector {
  private Provider<AnalyticsTracker> analyticsProvider;

  public static void injectAnalytics(SgidTermsAndConditionsFragment instance, AnalyticsTracker analytics) {
    try {
        int i = cancelState;
        // The expression equals cancelState + 39, so from the starting value 1 notifyState becomes
        // 40.
        notifyState = ((((i | 40) << 1) - (i ^ 40)) - 1) % 128;
        try {
            instance.analytics = analytics;
            int i3 = notifyState;
            // Adding 50 here and then adding -1 on the next line gives cancelState = (notifyState
            // + 49) % 128; with 40 that is 89.
            int i4 = (i3 & 50) + (i3 | 50);
            int i5 = (i4 & ~0) + (i4 | -1);
            cancelState = i5 % 128;
            int i6 = i5 % 2;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    } catch (IllegalArgumentException e2) {
        throw e2;
    }
  }

  // Rolling counters advanced on every call.
  private static int cancelState = 1;
  private static int notifyState = 0;
}
