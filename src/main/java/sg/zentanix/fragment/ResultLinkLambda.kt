/*
 * Logs the same user_feedback analytics event for every tapped link, whatever its key, and then
 * asks the fragment to open that link.
 */
package sg.zentanix.fragment

import o.AnalyticsTracker

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class ResultLinkLambda(
    private val fragment: QrAuthenticationFragment,
) : Function1<String, Unit> {
    override fun invoke(linkKey: String) {
        AnalyticsTracker.logEvent(fragment.analytics, "user_feedback", "action", "preconsent_tap_helpdesk_no")
        fragment.onOpenUrl(linkKey)
    }
}
