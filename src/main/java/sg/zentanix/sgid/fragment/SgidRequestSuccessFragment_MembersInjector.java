/*
 * Stores an analytics tracker on a success fragment through a static setter, which assigns the
 * field on both branches. The setter advances notifyState and cancelState in turn, with each new
 * value derived from the other one.
 */
package sg.zentanix.sgid.fragment;

import javax.inject.Provider;
import o.AnalyticsTracker;

public final class SgidRequestSuccessFragment_MembersInjector {
  private Provider<AnalyticsTracker> analyticsProvider;

  public static void injectAnalytics(SgidRequestSuccessFragment instance, AnalyticsTracker analytics) {
    int i = notifyState;
    // The bit expression equals notifyState + 81, so from the starting value 1 cancelState becomes
    // 82.
    int i2 = ((i ^ 81 | i & 81) << 1) - (~i & 81 | i & ~81);
    cancelState = i2 % 128;
    char c = 16;
    if (!(i2 % 2 != 0)) {
        c = 19;
    }
    if (c != 19) {
        instance.analytics = analytics;
        int i3 = 12 / 0;
    } else {
        instance.analytics = analytics;
    }
    int i4 = cancelState;
    // The sum of AND and OR is i4 + 108, and subtracting one gives notifyState = (cancelState +
    // 107) % 128; with 82 that is 189 % 128 = 61.
    int i5 = ((i4 & 108) + (i4 | 108)) - 1;
    notifyState = i5 % 128;
    boolean z = (i5 % 2 != 0);
  }

  // Rolling counters advanced on every call.
  private static int cancelState;
  private static int notifyState = 1;
}
