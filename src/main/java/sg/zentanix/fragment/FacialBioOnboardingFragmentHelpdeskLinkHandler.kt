/*
 * Handles hyperlink taps in HTML text: only an href exactly equal to "helpdesk" opens the help
 * desk, and other links do nothing.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal class FacialBioOnboardingFragmentHelpdeskLinkHandler(
    private val fragment: FacialBioOnboardingFragment
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(href: String) {
        if (href == "helpdesk") {
            fragment.gotoHelpDesk()
        }
    }
}
