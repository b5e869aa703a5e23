/*
 * Turns a Boolean choice into one of two navigation callbacks, each followed by its own analytics
 * event.
 */
package sg.zentanix.fragment

import shared.Analytics

internal class NotLinkedLinkAccountChoice(
    private val linkAccount: () -> Unit,
    private val analytics: Analytics,
    private val backToSettings: () -> Unit
) : (Boolean) -> Unit {
    // true links the account, false goes back to the settings
    override fun invoke(linkAccount: Boolean) {
        if (linkAccount) {
            // The qualifier is needed because the Boolean parameter shadows the linkAccount
            // property of the same name.
            this@NotLinkedLinkAccountChoice.linkAccount()
            analytics.cdiUiActionAnalyticFirebaseLog("link_uen_list_link_account")
        } else {
            backToSettings()
            analytics.cdiUiActionAnalyticFirebaseLog("link_uen_list_cancel")
        }
    }
}
