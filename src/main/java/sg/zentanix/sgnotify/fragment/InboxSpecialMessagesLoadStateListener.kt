/*
 * Handles each ScreenState sent to the special-messages inbox screen. When a new state has an
 * empty pending load, it clears and reloads the fragment's messages. It then finds the first
 * ErrorState in the state's load slots and, if that error is new to the fragment, shows a dialog
 * chosen by the error's type, numeric code or message text. The listener keeps no state of its
 * own: it reads currentState, errorState and maintenanceInfo from the fragment and calls the
 * fragment's clearMessages, reload, showDialog and clearState. Every path, including the early
 * return, ends by calling clearState with both the state and the found error.
 */
package sg.zentanix.sgnotify.fragment

import auth.LoadStatus.EmptyState
import auth.LoadStatus.ErrorState
import auth.ScreenState
import auth.TextHelper
import sg.zentanix.exception.AppendShortPageException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.utility.InboxException

/**
 * Implements Function1<ScreenState, Unit>, so an instance can be passed anywhere a Kotlin lambda
 * of type (ScreenState) -> Unit is expected.
 */
internal class InboxSpecialMessagesLoadStateListener(
    private val fragment: InboxSpecialMessagesFragment
) : Function1<ScreenState, Unit> {
    override fun invoke(it: ScreenState) {
        // States are compared with equals, so receiving a state equal to currentState again does
        // not clear and reload the list a second time.
        if (it != fragment.currentState) {
            if (it.pending is EmptyState) {
                fragment.clearMessages()
                fragment.reload()
            }
        }

        // First error state found among the load states
        val error = it.data.primary as? ErrorState ?: it.data.secondary as? ErrorState ?: it.data.tertiary as? ErrorState ?: it.pending as? ErrorState ?: it.secondary as? ErrorState ?: it.tertiary as? ErrorState
        // A dialog is shown only when the ErrorState object and its wrapped error both differ from
        // what the fragment recorded. A new ErrorState that wraps an equal error shows nothing.
        // When both sides are null, the first comparison is false, so nothing is shown.
        if (fragment.errorState != error && fragment.errorState?.error != error?.error) {
            if (error != null) {
                // This exception gets no dialog. Both the state and the error are cleared here
                // because the return skips the clearState calls at the end of the method.
                if (error?.error is AppendShortPageException) {
                    fragment.clearState(it)
                    fragment.clearState(error)
                    return
                }
                if (error?.error is InboxException) {
                    val inboxException = error.error as InboxException
                    // Codes 400 and 401 get an OK button and a negative button. Codes 404 and 500
                    // get a single yes button. Any other code falls to the generic dialog. Each
                    // case passes its own tag string.
                    when (inboxException.errCode) {
                        400 -> fragment.showDialog(
                            fragment.getString(R.string.inbox_error_generic_title),
                            fragment.getString(R.string.inbox_error_400_message),
                            fragment.getString(R.string.inbox_positive_button_ok),
                            fragment.getString(R.string.inbox_clear_all_button_no),
                            "INBOX_DIALOG_TAG_ERROR_400"
                        )
                        401 -> {
                            val title = fragment.getString(R.string.inbox_error_generic_title)
                            val message = fragment.getString(R.string.inbox_error_401_message)
                            val positiveButton = fragment.getString(R.string.inbox_positive_button_ok)
                            val negativeButton = fragment.getString(R.string.inbox_clear_all_button_no)
                            fragment.showDialog(title, message, positiveButton, negativeButton, "INBOX_DIALOG_TAG_ERROR_401")
                        }
                        404 -> {
                            val title = fragment.getString(R.string.inbox_error_generic_title)
                            val message = fragment.getString(R.string.inbox_error_404_message)
                            val positiveButton = fragment.getString(R.string.inbox_positive_button_yes)
                            fragment.showDialog(title, message, positiveButton, "INBOX_DIALOG_TAG_ERROR_404")
                        }
                        500 -> {
                            val title = fragment.getString(R.string.inbox_error_generic_title)
                            val message = fragment.getString(R.string.inbox_error_500_message)
                            val positiveButton = fragment.getString(R.string.inbox_positive_button_yes)
                            fragment.showDialog(title, message, positiveButton, "INBOX_DIALOG_TAG_ERROR_500")
                        }
                        503 -> {
                            // If the fragment's maintenanceInfo holds no message, or only a blank
                            // one, the bundled maintenance text is used instead.
                            var message = fragment.maintenanceInfo.maintenanceMessage
                            val title = fragment.getString(R.string.inbox_server_maintenance_title)
                            if (message == null || TextHelper.isBlank(message)) {
                                message = fragment.getString(R.string.inbox_server_maintenance_message_soon)
                            }

                            fragment.showDialog(
                                title,
                                message,
                                fragment.getString(R.string.inbox_positive_button_yes),
                                "DIALOG_TAG_SERVER_MAINTENANCE"
                            )
                        }
                        else -> fragment.showDialog(
                            fragment.getString(R.string.inbox_error_generic_title),
                            fragment.getString(R.string.inbox_error_generic_message),
                            fragment.getString(R.string.inbox_positive_button_yes),
                            "INBOX_DIALOG_TAG_GENERIC_ERROR"
                        )
                    }
                } else if (error?.error is NoNetworkException) {
                    val title = fragment.getString(R.string.inbox_no_internet_title)
                    val message = fragment.getString(R.string.inbox_no_internet_message)
                    val yesText = fragment.getString(R.string.inbox_positive_button_yes)

                    fragment.showDialog(title, message, yesText, "INBOX_DIALOG_TAG_NO_INTERNET")
                } else if (error?.error is RuntimeException) {
                    // The match is on the exact message text. "No New Messages" shows no dialog,
                    // but the state and error are still cleared below. Any other message shows the
                    // generic dialog.
                    when ((error.error as RuntimeException).message) {
                        "Inbox Kill Switch" -> {
                            val title = fragment.getString(R.string.inbox_in_maintenance_title)
                            val message = fragment.getString(R.string.inbox_in_maintenance_message)
                            val positiveButton = fragment.getString(R.string.inbox_positive_button_yes)

                            fragment.showDialog(title, message, positiveButton, "INBOX_TAG_IN_MAINTENANCE")
                        }
                        "No New Messages" -> {

                        }
                        else -> fragment.showDialog(
                            fragment.getString(R.string.inbox_error_generic_title),
                            fragment.getString(R.string.inbox_error_generic_message),
                            fragment.getString(R.string.inbox_positive_button_yes),
                            "INBOX_DIALOG_TAG_GENERIC_ERROR"
                        )
                    }
                } else {
                    // Any other kind of throwable gets the generic error dialog.
                    fragment.showDialog(
                        fragment.getString(R.string.inbox_error_generic_title),
                        fragment.getString(R.string.inbox_error_generic_message),
                        fragment.getString(R.string.inbox_positive_button_yes),
                        "INBOX_DIALOG_TAG_GENERIC_ERROR"
                    )
                }
            }
        }

        // These calls also run when no dialog was shown, including when error is null.
        fragment.clearState(it)
        fragment.clearState(error)
    }
}
