package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.sgnotify.viewModel.InboxActionTrigger

// Handles positive/negative button clicks for each supported dialog tag; for the
// delete-messages dialog it afterwards sets the screen's dismissState to true.
// Accesses other fragment members (appStore, selectionList, etc.) through fragment
// directly, so only dialogState and fragment are captured as constructor parameters.
internal class InboxPopUpClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: InboxFragment,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        // Read once, so every branch and the final check act on the same tag.
        val dialogTag = dialogState.value.dialogTag
        if (popUpClickType is PopUpClickType.NEGATIVE) {
            // Cancelling the swipe dialog empties the pending list, so the next swipe does not
            // count those items.
            if (dialogTag == "DIALOG_TAG_DELETE_MESSAGES") fragment.viewModel.messageIdsToDelete.clear()
        } else if (popUpClickType is PopUpClickType.POSITIVE) {
            when (dialogTag) {
                "DIALOG_TAG_DELETE_ALL_MESSAGE" -> {
                    fragment.viewModel.deleteMessagesByTopicAndCategory(
                        trigger = InboxActionTrigger.ALL,
                        category = fragment.selectedFilter.value,
                    )
                }

                "INBOX_DIALOG_TAG_ERROR_400", "INBOX_DIALOG_TAG_ERROR_401", -> fragment.lazyMessageItems?.refresh()
                "DIALOG_TAG_UNRECOGNIZED_CTA" -> {
                    fragment.appStore.launchStore(
                        fragment.requireActivity(),
                        fragment.requireContext().packageName,
                        null,
                    )
                }

                "DIALOG_TAG_DELETE_MESSAGES" -> {
                    fragment.viewModel.deleteMessagesByTopicAndCategory(
                        trigger = InboxActionTrigger.SWIPE,
                        category = fragment.selectedFilter.value,
                    )
                }

                "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES" -> {
                    // toMap copies the selection before clearSelection runs, so the delete gets
                    // the selection as it stood.
                    fragment.viewModel.deleteMessagesByTopicAndCategory(
                        trigger = InboxActionTrigger.SELECTION,
                        observersHolder = fragment.selectionList.toMap(),
                        category = fragment.selectedFilter.value,
                    )
                    fragment.exitSelectionMode()
                }
            }
        }
        // Runs after any click type, cancel included, so dismissState becomes true for this
        // tag either way.
        if (dialogTag == "DIALOG_TAG_DELETE_MESSAGES") fragment.dismissState?.value = true
    }
}
