/*
 * Opens the FAQ page in a custom tab tinted with the primary colour, then logs a settings FAQ
 * analytics event.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.trackEvent
import resources.ResourceIds

internal class SingpassFaqAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // The fragment itself is passed as the tab's browser callbacks.
        HyperlinkHandler.openCustomTab(
            fragment.requireActivity(),
            ResourceIds.Colors.PRIMARY,
            "https://go.gov.sg/singpass-faq",
            fragment as CustomTabActivityHelper.BrowserCallbacks,
        )
        trackEvent(fragment.analytics, "user_feedback", "action", "setting_faq")
    }
}
