/*
 * Assigns a given AnalyticsTracker to a dialog fragment's analytics field through a static method,
 * while reading and rewriting static counters on each call.
 */
package sg.zentanix.sgnotify.fragment;

import javax.inject.Provider;
import o.AnalyticsTracker;

public final class InboxCtaActionsDialogFragment_MembersInjector {
    private static int opaqueCounter = 1;
    private static int opaqueState;
    private Provider<AnalyticsTracker> analyticsProvider;

    public static void injectAnalytics(InboxCtaActionsDialogFragment inboxCtaActionsDialogFragment, AnalyticsTracker analytics) {
        // The parity of this sum picks the branch below, and either branch stores the tracker
        // before anything else runs.
        int i = opaqueCounter + 44 + 0 - 1;
        opaqueState = i % 128;
        if ((i % 2 != 0 ? 95 : 57) != 57) {
            inboxCtaActionsDialogFragment.analytics = analytics;
            // Deliberate NullPointerException on this branch of the opaque counter
            ((InboxCtaActionsDialogFragment_MembersInjector) null).superHashCode();
        } else {
            inboxCtaActionsDialogFragment.analytics = analytics;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
