/*
 * Acts on the answer to the inbox fragment's confirmation or error dialog, choosing what to do
 * from the tag stored in the shared DialogState. Only a positive click does work: deleting queued
 * or selected messages, deleting a whole topic and category, opening the app store, refreshing the
 * paged list, or leaving an empty offline list. For the swipe-delete dialog, the queued items are
 * cleared and the dismiss state is set whichever button was pressed.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.sgnotify.viewModel.InboxActionTrigger
import common.findNavControllerOrNull
import sg.zentanix.sgnotify.model.InboxListBaseItem

class InboxMessageListPopUpClickHandler(private val actionState: MutableState<DialogState>, private val fragment: InboxMessageListFragment) : (PopUpClickType) -> Unit {
    override fun invoke(p1: PopUpClickType) {

        this.onPopUpClick(p1)
    }

    fun onPopUpClick(clickType: PopUpClickType) {

        // The tag is read once, so every branch and the cleanup below see the same value.
        val tag = actionState.value.dialogTag

        if (clickType is PopUpClickType.POSITIVE) {
            when (tag) {
                "DIALOG_TAG_DELETE_MESSAGES" -> {

                    // An empty queue sends no delete request, and queued items are turned into ids
                    // in queue order.
                    if (fragment.viewModel.messageIdsToDelete.isNotEmpty()) {
                    var ids: MutableList<String> =mutableListOf()

                        fragment.viewModel.messageIdsToDelete.forEach {

                            ids.add(it.id)
                        }

                        fragment.viewModel.deleteMessages(ids = ids)
                    }
                }

                "DIALOG_TAG_DELETE_ALL_MESSAGE" -> {

                    // A single placeholder item carries the topic group from the fragment
                    // arguments.
                    fragment.viewModel.deleteMessagesByTopicAndCategory(
                            trigger = InboxActionTrigger.ALL,
                            listOf(object : InboxListBaseItem(0, fragment.args.topicGroup) {}),
                            category = fragment.args.category
                    )
                }

                "DIALOG_TAG_UNRECOGNIZED_CTA" -> {

                    fragment.appStore?.launchStore(fragment.requireActivity(), fragment.requireContext().packageName, null)
                }

                "INBOX_DIALOG_TAG_ERROR_401","INBOX_DIALOG_TAG_ERROR_400" -> {

                    fragment.lazyMessageItems?.refresh()
                }
                "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES" -> {
                    var keys: MutableList<String> =mutableListOf()
                    val selectedMessages = fragment.selectionList

                    // Only the map keys are sent as ids, and the selected values are ignored.
                    for ((key, _) in selectedMessages) {keys.add(key) }
                    fragment.viewModel.deleteMessages(keys)
                    fragment.clearSelection()
                }

                "INBOX_DIALOG_TAG_NO_INTERNET" -> {

                    val messagesCount = fragment.lazyMessageItems?.itemSnapshotList?.size
                    // A null paging list gives a null count, so the screen is popped only when a
                    // loaded list is empty.
                    if (messagesCount == 0) {
                        fragment.findNavControllerOrNull()?.popBackStack()
                    }
                }

                else -> {}
            }
        }
        // This also runs for negative clicks, so cancelling drops the swiped items; without it,
        // they would carry over into the next confirmation count.
        if(tag== "DIALOG_TAG_DELETE_MESSAGES"){
            fragment.viewModel.messageIdsToDelete.clear()
            fragment.dismissState?.value=true}
    }


}
