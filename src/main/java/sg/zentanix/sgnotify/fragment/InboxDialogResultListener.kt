/*
 * Routes dialog results for the inbox fragment: the request key must be "DIALOG_ACTION", then the
 * dialog tag picks a branch, and each branch acts on the fragment's view model, selection, loader
 * or handler, mostly only when the result code is 33.
 */
package sg.zentanix.sgnotify.fragment

import sg.zentanix.model.NavCompCustomDialogFragmentResult

/**
 * Handles the results of the dialogs shown by [InboxSpecialMessagesFragment].
 */
private class InboxDialogResultListener(
    private val fragment: InboxSpecialMessagesFragment,
) : (String, NavCompCustomDialogFragmentResult) -> Unit {
    override fun invoke(requestKey: String, result: NavCompCustomDialogFragmentResult) {
        if (requestKey == "DIALOG_ACTION") {
            // A result without a tag is ignored.
            val tag = result.dialogTag ?: return
            val code = result.code
            when (tag) {
                "DIALOG_TAG_DELETE_ALL_MESSAGE" -> {
                    if (code == 33) fragment.viewModel.notify(fragment.args.senderName)
                }
                "DIALOG_TAG_DELETE_MESSAGE" -> {
                    if (code == 33) {
                        fragment.messageIdToDelete?.let {
                            fragment.viewModel.delete(listOf(it))
                        }
                    }
                    // Cleared whatever the code, so a dismissed dialog leaves no pending id for
                    // the next prompt.
                    fragment.messageIdToDelete = null
                }
                "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES" -> {
                    if (code == 33) {
                        // Expects messageService to be set when this dialog can be shown.
                        val selectables = fragment.messageService!!.getSelectedConversations()
                        fragment.viewModel.delete(selectables.toList())
                        fragment.loader.cancel(false)
                        fragment.attribute?.dismiss()
                    }
                }
                "INBOX_DIALOG_TAG_ERROR_400", "INBOX_DIALOG_TAG_ERROR_401" -> {
                    if (code == 33) {
                        // Both error tags share this branch.
                        fragment.loader.differ.listener.handler?.release()
                    }
                }
            }
        }
    }

}
