/*
 * Opens the feedback form in a custom tab tinted with the primary colour, then logs a settings
 * feedback analytics event.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.trackEvent
import resources.ResourceIds

internal class SingpassFeedbackAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // The fragment itself is passed as the tab's browser callbacks.
        HyperlinkHandler.openCustomTab(
            fragment.requireActivity(),
            ResourceIds.Colors.PRIMARY,
            "https://go.gov.sg/singpass-feedback-form",
            fragment as CustomTabActivityHelper.BrowserCallbacks,
        )
        trackEvent(fragment.analytics, "user_feedback", "action", "setting_feedback")
    }
}
