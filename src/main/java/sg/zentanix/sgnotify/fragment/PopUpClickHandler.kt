/*
 * Acts on a button press in the fragment's dialog, choosing the work by the tag stored in the
 * current dialog state. A positive press deletes messages, opens the app store page or releases
 * the paged items, depending on that tag. The menu listeners set the tags that decide which ids
 * are deleted.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

class PopUpClickHandler(private val dialogState: MutableState<DialogState>,
                        private val fragment: InboxSearchFragment
                        ) : Function1<PopUpClickType, Unit> {
    override fun invoke(popUpClickType: PopUpClickType) {
        val type = dialogState.value.dialogTag
        if (popUpClickType is PopUpClickType.POSITIVE) {
            when (type) {
                "DIALOG_TAG_DELETE_ALL_MESSAGE" -> {
                    // Deletes every non-null loaded message; nothing happens if the list or its
                    // value is null.
                    fragment.getLazyMessageItems()?.messages?.value?.let { messages ->
                        val model = fragment.getViewModel()
                        val messageIds = messages.mapNotNull { it?.id }
                        model.deleteMessages(messageIds)
                    }
                }
                "DIALOG_TAG_DELETE_MESSAGES" -> {
                    // Pending ids are not removed here; the reset below empties them for either
                    // button.
                    if (fragment.getViewModel().messageIdsToDelete.isNotEmpty()) {
                        val messageIds = fragment.getViewModel().messageIdsToDelete.map { it.id }
                        fragment.getViewModel().deleteMessages(messageIds)
                    }
                }
                "DIALOG_TAG_UNRECOGNIZED_CTA" -> {
                    // Opens the store page for this app's own package name.
                    fragment.appStore?.openAppPage(
                        fragment.requireActivity(), fragment.requireContext().packageName,
                        null
                    )
                }
                "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES" -> {
                    val currentSelectedMessages = fragment.getSelectionList()
                    val messageIds = currentSelectedMessages.keys.toList()
                    fragment.getViewModel().deleteMessages(messageIds)
                    fragment.clearSelection()
                }
                "INBOX_DIALOG_TAG_ERROR_400" -> {
                    // Both error tags only release the paged items; any other tag or a negative
                    // press does nothing in this block.
                    fragment.getLazyMessageItems()?.release()
                }
                "INBOX_DIALOG_TAG_ERROR_401" -> {
                    fragment.getLazyMessageItems()?.release()
                }
            }
        }
        // Runs for positive and negative presses alike, so a cancelled delete still empties the
        // pending ids and sets the dismiss state to true.
        if (type == "DIALOG_TAG_DELETE_MESSAGES") {
            //reset
            fragment.getViewModel().messageIdsToDelete.clear()
            fragment.getDismissState()?.let {
                it.value = true
            }
        }
    }
}
