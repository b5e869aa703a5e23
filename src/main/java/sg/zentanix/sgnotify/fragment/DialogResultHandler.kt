/*
 * Handles dialog results for the inbox fragment as a function taking an action and a result,
 * ignoring anything whose action is not "DIALOG_ACTION" or whose tag is null. Each tag acts only
 * when the code is 33, calling the fragment's view model or releasing a handle.
 */
package sg.zentanix.sgnotify.fragment

import auth.AttributeHolder
import auth.ChannelHandle
import auth.ListConverter
import auth.MessageListSource
import sg.zentanix.model.NavCompCustomDialogFragmentResult

internal class DialogResultHandler(
    private val fragment: InboxFragment
) : (String?, NavCompCustomDialogFragmentResult) -> Unit {

    override fun invoke(action: String?, result: NavCompCustomDialogFragmentResult) {
        if (action != "DIALOG_ACTION") {
            return
        }
        val dialogTag = result.dialogTag ?: return
        val code = result.code
        when (dialogTag) {
            "DIALOG_TAG_DELETE_ALL_MESSAGE" -> {
                if (code == 33) {
                    fragment.viewModel.deleteAllMessages(null)
                }
            }
            "DIALOG_TAG_DELETE_MESSAGE" -> {
                if (code == 33) {
                    // The id is read from the fragment, which must have stored it before showing
                    // this dialog.
                    val messageId = fragment.messageIdToDelete
                    if (messageId != null) {
                        fragment.viewModel.deleteMessages(listOf(messageId))
                    }
                }
                // Reset on every code, so a later single delete never reuses this id.
                fragment.messageIdToDelete = null
            }
            "INBOX_DIALOG_TAG_ERROR_400", "INBOX_DIALOG_TAG_ERROR_401" -> {
                if (code == 33) {
                    releaseCallback()
                }
            }
            "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES" -> {
                if (code == 33) {
                    // Throws if the fragment has no list source when this result arrives.
                    val source: MessageListSource = fragment.messageListSource!!
                    fragment.viewModel.deleteMessages(ListConverter.asList(source.getItems() as Iterable<*>))
                    val holder: AttributeHolder? = fragment.attributeHolder
                    holder?.release()
                }
            }
        }
    }

    private fun releaseCallback() {
        // Returns quietly when the callback is null.
        val callback: ChannelHandle? = fragment.listHelper.differ.helper.callback
        callback?.release()
    }
}
