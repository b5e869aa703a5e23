/*
 * Sets the analytics tracker on a SgidRequestActivity. Before assigning, injectAnalytics
 * recomputes sCounter from sDefaultValue: from the start value 0, xorDerp is 101 and andDerp is 0,
 * so mapedDerp is 202 - 101 = 101, which is odd, and the first branch assigns the field and
 * returns.
 */
package sg.zentanix.sgid.activity;

import o.AnalyticsTracker;
import javax.inject.Provider;

public final class SgidRequestActivity_MembersInjector {
  private static int sDefaultValue = 0;
  private static int sCounter = 1;
  private Provider<AnalyticsTracker> analyticsProvider;

  public static void injectAnalytics(SgidRequestActivity activity, AnalyticsTracker analytics) {
    int derp = sDefaultValue;
    int xorDerp = derp & ~101 | ~derp & 101;
    int andDerp = (derp & 101) << 1;
    int mapedDerp = ((xorDerp | andDerp) << 1) - (andDerp ^ xorDerp);
    sCounter = mapedDerp % 128;
    if (mapedDerp % 2 != 0) {
      activity.analytics = analytics;
      return;
    }
    activity.analytics = analytics;
    // Even counter branch: always fails with a NullPointerException.
    int length = ((Object[]) null).length;
  }
}
