/*
 * A callback that, when an app link is in play, closes the host activity; otherwise it finishes
 * authentication in the fragment.
 */
package sg.zentanix.fragment

import common.DialogFactory

internal class AppLinkOrFinishAction(
    private val appLink: Boolean,
    private val fragment: AuthenticationVerifyFragment,
) : () -> Unit {
    override fun invoke() {
        if (appLink) DialogFactory.finishActivity(fragment.requireActivity(), true) else fragment.finishAuthentication(appLink)
    }
}
