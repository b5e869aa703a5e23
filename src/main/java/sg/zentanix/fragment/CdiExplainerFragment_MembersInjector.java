package sg.zentanix.fragment;

import o.Analytics;

/**
 * Assigns analytics straight to the field, replacing any value set before.
 */
public final class CdiExplainerFragment_MembersInjector {
  public static void injectAnalytics(CdiExplainerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
