/*
 * Stores an analytics tracker on an authorisation fragment through a static setter, which assigns
 * the field on both sides of a parity test. Around the assignment, the setter recomputes the two
 * shared static counters from each other and keeps them modulo 128.
 */
package sg.zentanix.sgid.fragment;

import javax.inject.Provider;
import o.AnalyticsTracker;

public final class SgidRequestAuthorisationFragment_MembersInjector {
  private Provider<AnalyticsTracker> analyticsProvider;

  public static void injectAnalytics(SgidRequestAuthorisationFragment instance, AnalyticsTracker analytics) {
    try {
        // The expression reduces to sideChannel + 13, so from the starting value 0 the new
        // sideChannelDefault is 13.
        int i2 = (sideChannel + 14) - 1;
        sideChannelDefault = i2 % 128;
        if (!(i2 % 2 == 0)) {
            instance.analytics = analytics;
        } else {
            instance.analytics = analytics;
            int i3 = 16 / 0;
        }
        int i4 = sideChannel;
        // Both steps together add 92 and then subtract one, so sideChannelDefault becomes
        // (sideChannel + 91) % 128; with sideChannel at 0 that is 91.
        int i5 = ((i4 | 92) << 1) - (i4 ^ 92);
        int i6 = ((i5 | -1) << 1) - ~i5;
        sideChannelDefault = i6 % 128;
        int i7 = i6 % 2;
    } catch (IllegalStateException e) {
        throw e;
    }
  }

  // Rolling counters advanced on every call.
  private static int sideChannel = 0;
  private static int sideChannelDefault = 1;
}
