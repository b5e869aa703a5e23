/*
 * Builds navigation directions leaving the inbox CTA actions dialog. A private data class carries
 * an API URL and event parameter, exposes a fixed action id, and packs both strings into a Bundle.
 * The companion factories return these as NotificationPayload, and one of them hands off to the
 * inbox graph's global dialog action.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R

/**
 * The private constructor means callers use only the companion factories.
 */
class InboxCtaActionsDialogFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal strings compare equal.
     */
    private data class ActionInboxCtaActionsDialogFragmentToInboxApiCallFragment(
        private val INBOXAPIURL: String,
        private val INBOXEVENTPARAM: String
    ) : NotificationPayload {
        override val actionId: Int get() =
            R.id.action_inboxCtaActionsDialogFragment_to_inboxApiCallFragment

        /**
         * Each read builds a new Bundle, so changing a returned Bundle leaves the stored strings
         * untouched.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("INBOX_API_URL", this@ActionInboxCtaActionsDialogFragmentToInboxApiCallFragment.INBOXAPIURL)
            putString("INBOX_EVENT_PARAM", this@ActionInboxCtaActionsDialogFragmentToInboxApiCallFragment.INBOXEVENTPARAM)
        }
    }

    companion object {
        fun actionInboxCtaActionsDialogFragmentToInboxApiCallFragment(
            INBOXAPIURL: String,
            INBOXEVENTPARAM: String
        ): NotificationPayload =
            ActionInboxCtaActionsDialogFragmentToInboxApiCallFragment(INBOXAPIURL, INBOXEVENTPARAM)

        // Action shared by the whole inbox graph, delegated to its directions
        fun actionToCustomDialogFragment(arguments: NavComponentCustomDialogFragmentArguments): NotificationPayload =
            InboxNavigationDirections.globalActionToNavCompCustomDialogFragment(arguments)
    }
}
