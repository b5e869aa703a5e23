/*
 * Builds navigation actions, typed through the NavDirections alias NotificationPayload, for
 * leaving the inbox message screen. Companion factories either create one of the private action
 * classes, which pair a destination id with a Bundle of arguments, or delegate to
 * InboxNavigationDirections. Every arguments read builds a fresh Bundle from the action's fields.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxCtaActionButton

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class InboxMessageFragmentDirections private constructor() {
    companion object {


        /**
         * The returned action puts both strings into its Bundle under INBOX_API_URL and
         * INBOX_EVENT_PARAM.
         */
        fun actionToInboxApiCallFragment(inboxApiUrl: String, inboxEventParam: String): NotificationPayload = ActionInboxMessageFragmentToInboxApiCallFragment(inboxApiUrl, inboxEventParam)


        fun actionToCustomDialog(arguments: NavComponentCustomDialogFragmentArguments): NotificationPayload = InboxNavigationDirections.actionToCustomDialog(arguments)


        /**
         * Delegates with the fixed value 0 and takes no caller input.
         */
        fun actionToInboxNavigation(): NotificationPayload = InboxNavigationDirections.actionWithId(0)


        // The flag arguments are forwarded as given by the caller.
        fun actionWithFlags(
                isInbox: Boolean,
                inboxApiUrl: String,
                isParamsInBody: Boolean,
                inboxEventParam: String?,
                showYesNoDialog: Boolean,
                onSuccessShowDialog: Boolean
        ): NotificationPayload = InboxNavigationDirections.actionWithFlags(
                isInbox,
                inboxApiUrl,
                isParamsInBody,
                inboxEventParam,
                showYesNoDialog,
                onSuccessShowDialog
        )


        /**
         * Only the URL and the yes/no flag vary; the rest are fixed. For example,
         * actionWithFlag("u", false) equals actionWithFlags(true, "u", true, null, false, true).
         */
        fun actionWithFlag(inboxApiUrl: String, showYesNoDialog: Boolean): NotificationPayload = InboxNavigationDirections.actionWithFlags(
                true,
                inboxApiUrl,
                true,
                null,
                showYesNoDialog,
                true
        )
    }

    /**
     * Carries an optional array of CTA buttons and a category for the CTA actions dialog
     * destination.
     */
    private class ActionInboxMessageFragmentToInboxCtaActionsDialogFragment : NotificationPayload {
        private var CTAACTION: Array<InboxCtaActionButton>? = null
        private var CATEGORY: String? = null

        override val actionId: Int
            get() = R.id.action_inboxMessageFragment_to_inboxCtaActionsDialogFragment

        /**
         * A new Bundle is built on each read, so changes a caller makes to one Bundle never reach
         * the fields. Null fields are stored as null values under CTA_ACTION and CATEGORY.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("CTA_ACTION", this.CTAACTION)
                result.putString("CATEGORY", this.CATEGORY)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionInboxMessageFragmentToInboxCtaActionsDialogFragment

            if (CTAACTION != other.CTAACTION) return false
            if (CATEGORY != other.CATEGORY) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode hashes the array elements and yields 0 when the array is null.
            var result = CTAACTION.contentHashCode()
            result = 31 * result + (CATEGORY?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString lists each array element, or prints "null" when there is no array.
         */
        override fun toString(): String = "ActionInboxMessageFragmentToInboxCtaActionsDialogFragment(CTAACTION=${CTAACTION.contentToString()}, CATEGORY=$CATEGORY)"
    }

    private class ActionInboxMessageFragmentToInboxApiCallFragment(
            private val INBOXAPIURL: String,
            private val INBOXEVENTPARAM: String
    ) : NotificationPayload {
        override val actionId: Int
            get() = R.id.action_inboxMessageFragment_to_inboxApiCallFragment

        /**
         * A new Bundle is built on each read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("INBOX_API_URL", this.INBOXAPIURL)
                result.putString("INBOX_EVENT_PARAM", this.INBOXEVENTPARAM)
                return result
            }

        /**
         * Two actions are equal only when they are the same class and both strings match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionInboxMessageFragmentToInboxApiCallFragment

            if (INBOXAPIURL != other.INBOXAPIURL) return false
            if (INBOXEVENTPARAM != other.INBOXEVENTPARAM) return false

            return true
        }

        /**
         * Combines the two string hashes with the multiplier 31. For URL hash 5 and param hash 7,
         * the result is 31*5+7 = 162.
         */
        override fun hashCode(): Int {
            var result = INBOXAPIURL.hashCode()
            result = 31 * result + INBOXEVENTPARAM.hashCode()
            return result
        }

        override fun toString(): String = "ActionInboxMessageFragmentToInboxApiCallFragment(INBOXAPIURL=$INBOXAPIURL, INBOXEVENTPARAM=$INBOXEVENTPARAM)"
    }
}
