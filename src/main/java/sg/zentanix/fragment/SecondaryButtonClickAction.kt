/*
 * Click handler for the PIN screen's secondary button: it shows the default dialog when an app
 * link can be opened, otherwise it goes to the dashboard.
 */
package sg.zentanix.fragment

import o.AppLinkChecker
import common.DialogFactory

class SecondaryButtonClickAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        if (AppLinkChecker.canOpenAppLink(fragment.requireActivity())) {
            DialogFactory.DEFAULT.show(fragment.requireActivity())
        } else {
            fragment.goToDashboard()
        }
    }

}
