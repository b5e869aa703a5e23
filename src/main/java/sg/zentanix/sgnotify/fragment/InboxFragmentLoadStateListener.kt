/*
 * Turns each combined paging load state into inbox UI reactions: a refresh that starts loading
 * opens the loading dialog and notifies the fragment, and the first error found is mapped to at
 * most one dialog. The listener keeps no state of its own. It reads the fragment's lastLoadState
 * and both reads and writes its currentErrorState, so the fragment holds the memory that stops the
 * same error from being shown twice. Every call ends by passing the load state on to the fragment
 * and storing the error state just examined, which may be null.
 */
package sg.zentanix.sgnotify.fragment

import o.CombinedLoadStates
import o.LoadState
import sg.zentanix.exception.AppendShortPageException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.utility.InboxException

/**
 * Lambda extension which handles paging library load states and errors
 */
internal class InboxFragmentLoadStateListener(val inbox: InboxFragment) : Function1<CombinedLoadStates, Unit> {
    /**
     * Called with each new CombinedLoadStates. The error lookup below checks the source prepend,
     * append and refresh first, then the combined refresh, prepend and append, and the first Error
     * wins, so a prepend error hides a refresh error that occurs at the same time.
     */
    override fun invoke(loadState: CombinedLoadStates) {
        // CombinedLoadStates is an aggregate structure of
        // LoadType.REFRESH, LoadType.PREPEND and LoadType.APPEND
        if (loadState != inbox.lastLoadState && loadState.refresh is LoadState.Loading) {
            // Runs only when the state differs from the fragment's lastLoadState, so repeating an
            // identical Loading state does not reopen the loading dialog.
            inbox.showLoadingDialog()
            inbox.onRefreshStarted()
        }
        // Get Error or Error State (If any)
        val errorState: LoadState.Error? =
            loadState.source.prepend as? LoadState.Error ?:
            loadState.source.append as? LoadState.Error ?:
            loadState.source.refresh as? LoadState.Error ?:
            loadState.refresh as? LoadState.Error ?:
            loadState.prepend as? LoadState.Error ?:
            loadState.append as? LoadState.Error

        // Only render an error dialog if the error state and its error differ from the previous ones
        if (inbox.currentErrorState != errorState &&
            inbox.currentErrorState?.error != errorState?.error &&
            errorState != null
        ) {
            // Reached only for a non-null error state that differs from the stored one both as an
            // object and in its error. For example, a new Error object wrapping the same exception
            // instance is skipped.
            val error = errorState.error
            // Short appended pages are not reported
            if (error !is AppendShortPageException) {
                // Starts true, so any error not matched below goes to the generic dialog. That
                // includes an InboxException whose code is not 503, 401, 400, 404 or 500.
                var renderGenericError = true
                // The when takes the first branch that matches, so InboxException and
                // NoNetworkException get their own dialogs even if they are also
                // RuntimeExceptions.
                when (error) {
                    is InboxException -> {
                        when (error.errCode) {
                            503 -> {
                                renderGenericError = false
                                // A null or blank stored maintenance message falls back to the
                                // bundled "soon" text.
                                var maintenanceText: String? = inbox.defaultSharedPreference.maintenanceMessage
                                val dialogTitle = inbox.getString(R.string.inbox_server_maintenance_title)
                                if (maintenanceText == null || maintenanceText.isBlank()) {
                                    maintenanceText = inbox.getString(R.string.inbox_server_maintenance_message_soon)
                                }
                                inbox.showDialog(
                                    title = dialogTitle,
                                    _message = maintenanceText,
                                    positiveButton = inbox.getString(R.string.inbox_ok),
                                    tag = "DIALOG_TAG_SERVER_MAINTENANCE"
                                )
                            }
                            // The 401 and 400 cases use the error dialog variant with a positive
                            // button and a cancel button, while the other codes show a single OK
                            // button.
                            401 -> {
                                renderGenericError = false
                                inbox.showErrorDialog(
                                    title = inbox.getString(R.string.inbox_error_generic_title),
                                    message = inbox.getString(R.string.inbox_error_401_message),
                                    positiveButton = inbox.getString(2131951680),
                                    negativeButton = inbox.getString(R.string.inbox_cancel),
                                    tag = "INBOX_DIALOG_TAG_ERROR_401"
                                )
                            }
                            400 -> {
                                renderGenericError = false
                                inbox.showErrorDialog(
                                    title = inbox.getString(R.string.inbox_error_generic_title),
                                    message = inbox.getString(R.string.inbox_error_400_message),
                                    positiveButton = inbox.getString(2131951680),
                                    negativeButton = inbox.getString(R.string.inbox_cancel),
                                    tag = "INBOX_DIALOG_TAG_ERROR_400"
                                )
                            }
                            404 -> {
                                renderGenericError = false
                                inbox.showDialog(
                                    title = inbox.getString(R.string.inbox_error_generic_title),
                                    _message = inbox.getString(R.string.inbox_error_404_message),
                                    positiveButton = inbox.getString(R.string.inbox_ok),
                                    tag = "INBOX_DIALOG_TAG_ERROR_404"
                                )
                            }
                            500 -> {
                                renderGenericError = false
                                inbox.showDialog(
                                    title = inbox.getString(R.string.inbox_error_generic_title),
                                    _message = inbox.getString(R.string.inbox_error_500_message),
                                    positiveButton = inbox.getString(R.string.inbox_ok),
                                    tag = "INBOX_DIALOG_TAG_ERROR_500"
                                )
                            }
                        }
                    }
                    // If there is no Internet, show a Network Dialog
                    is NoNetworkException -> {
                        renderGenericError = false
                        inbox.showDialog(
                            title = inbox.getString(R.string.inbox_no_internet_title),
                            _message = inbox.getString(R.string.inbox_no_internet_message),
                            positiveButton = inbox.getString(R.string.inbox_ok),
                            tag = "INBOX_DIALOG_TAG_NO_INTERNET"
                        )
                    }
                    is RuntimeException -> {
                        // Only these two exact messages are recognised, and any other
                        // RuntimeException leaves renderGenericError true.
                        val message = error.message
                        // Inbox Kill Switch was turned on
                        if (message == "Inbox Kill Switch") {
                            renderGenericError = false
                            inbox.showDialog(
                                title = inbox.getString(R.string.inbox_in_maintenance_title),
                                _message = inbox.getString(R.string.inbox_in_maintenance_message),
                                positiveButton = inbox.getString(R.string.inbox_ok),
                                tag = "INBOX_TAG_IN_MAINTENANCE"
                            )
                        }
                        // Do not render error dialog for this condition
                        else if (message == "No New Messages") renderGenericError = false
                    }
                }
                // Each branch that shows its own dialog clears the flag first, so one call shows
                // at most one error dialog.
                if (renderGenericError) {
                    inbox.showDialog(
                        title = inbox.getString(R.string.inbox_error_generic_title),
                        _message = inbox.getString(R.string.inbox_error_generic_message),
                        positiveButton = inbox.getString(R.string.inbox_ok),
                        tag = "INBOX_DIALOG_TAG_GENERIC_ERROR"
                    )
                }
            }
        }
        // Runs on every call, even when no dialog was shown or the error was a short appended
        // page.
        inbox.onLoadState(loadState)
        // Stored after the comparison above, so the next call compares against this state. Storing
        // null means the same error can show again if it reappears after a state without errors.
        inbox.currentErrorState = errorState
    }
}
