/*
 * Writes an AnalyticsTracker directly into a CdiExplainerFragment's analytics field, storing the
 * argument as given.
 */
package sg.zentanix.fragment;

import o.AnalyticsTracker;

public final class CdiExplainerFragment_MembersInjector {
  public static void injectAnalytics(CdiExplainerFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
