/*
 * Turns the results of dialogs shown over an InboxMessageFragment into actions on that fragment:
 * navigating, deleting or refetching the message, opening a deep link, or closing the screen
 * through the host activity's back press. It reads the fragment's url, name, sender, messageId and
 * trigger only when a result arrives, so their values at that moment decide the outcome. Results
 * with another request key, or with a tag that no branch matches, do nothing.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * Implements a two-argument function of request key and result, so it can be passed wherever a
 * dialog result callback lambda is expected.
 */
internal class InboxMessageFragmentResultListener(val fragment: InboxMessageFragment) :
    Lambda<Unit>(2),
    Function2<String?, NavCompCustomDialogFragmentResult, Unit> {
    companion object {
        const val DIALOG_ACTION = "DIALOG_ACTION"
        const val CONFIRMATION_DIALOG_FRAG_TAG = "CONFIRMATION_DIALOG_FRAG_TAG"
    }

    override fun invoke(
        requestKey: String?,
        result: NavCompCustomDialogFragmentResult
    ) {
        // A null request key fails this equality and is ignored.
        if (requestKey == DIALOG_ACTION) {
            val dialogTag = result.dialogTag
            val code = result.code
            when (dialogTag) {
                "INBOX_MSG_DIALOG_TAG_NO_INTERNET" -> NavHostFragment.findNavController(
                    fragment
                ).setDefaultImpl()

                CONFIRMATION_DIALOG_FRAG_TAG -> {
                    // Only code 33 leads to the deep link; any other code does nothing.
                    if (code == 33) {
                        val deeplinkUrl = fragment.url
                        val detailType = fragment.name
                        val campaignId = fragment.sender

                        // A null or blank url skips both the analytics event and the deep link.
                        if (deeplinkUrl != null && !deeplinkUrl.isBlank()) {
                            val typeFragment = InboxMessageFragment.getInboxMessage(fragment)?.category
                            // Analytics must be non-null here, or a NullPointerException is thrown
                            // before any deep link is handled; the built event reaches
                            // handleDeeplink as typeDA.
                            val typeDA = InboxUtil.buildAnalyticsEvent(
                                typeFragment,
                                fragment.requireContext(),
                                fragment.analytics ?: throw NullPointerException(),
                                "API",
                                25,
                                detailType,
                                campaignId
                            )
                            InboxUtil.handleDeeplink(
                                "API",
                                deeplinkUrl,
                                fragment,
                                typeDA
                            )
                        }
                    }
                }

                "INBOX_MSG_DIALOG_TAG_MSG_NOT_FOUND" -> {
                    // Unlike the delete branch below, this passes messageId without a null check,
                    // then leaves the screen.
                    InboxMessageFragment.getViewModel(fragment).deleteMessage(
                        fragment.messageId
                    )
                    InboxMessageFragment.getHostActivity(fragment).onBackPressed()
                }

                "INBOX_MSG_DIALOG_TAG_ERROR_404",
                "INBOX_MSG_DIALOG_TAG_ERROR_500",
                "INBOX_MSG_DIALOG_TAG_GENERIC_ERROR" -> {
                    InboxMessageFragment.getHostActivity(fragment).onBackPressed()
                }

                "DIALOG_TAG_DELETE_MESSAGE" -> {
                    // Any code other than 33 keeps the user on the message.
                    if (code == 33) {
                        fragment.messageId?.let {
                            InboxMessageFragment.getViewModel(fragment).deleteMessage(it)
                        }
                        // Runs even when messageId is null, so the screen still closes.
                        InboxMessageFragment.getHostActivity(fragment).onBackPressed()
                    }
                }


                "INBOX_MSG_TAG_SERVER_MAINTENANCE" -> {
                    if (code == 33) {
                        InboxMessageFragment.getHostActivity(fragment).onBackPressed()
                    }
                }

                "INBOX_MSG_DIALOG_TAG_ERROR_400",
                "INBOX_MSG_DIALOG_TAG_ERROR_401" -> {
                    handleMessageError(code)
                }
            }
        }
    }

    /**
     * With code 33 the same message is fetched again using the fragment's trigger; any other code
     * closes the screen. A null messageId skips both.
     */
    private fun handleMessageError(code: Int) {
        fragment.messageId?.let {
            if (code == 33) {
                InboxMessageFragment.getViewModel(fragment)
                    .fetchMessage(fragment.messageId, fragment.trigger)
            } else {
                InboxMessageFragment.getHostActivity(fragment).onBackPressed()
            }
        }
    }
}
