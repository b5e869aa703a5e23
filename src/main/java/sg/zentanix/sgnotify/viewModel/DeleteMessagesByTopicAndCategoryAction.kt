/*
 * Deletes one category's inbox messages by topic id through dataRepo, choosing the ids by trigger
 * type, then emits INITIAL followed by SUCCESS or FAILURE on actionState.
 */
package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.utility.InboxUtil

internal suspend fun InboxFragmentViewModel.deleteMessagesByTopicAndCategoryAction(
    trigger: InboxActionTrigger,
    selectionList: Map<String, InboxListBaseItem>?,
    topicsPreprocessed: List<String>,
    category: String,
    logTag: String
) {
    val topicsList = when (trigger) {
        InboxActionTrigger.SELECTION -> selectionList?.keys?.toList()
        // Swipe deletions use the ids queued in messageIdsToDelete, not the selection map.
        InboxActionTrigger.SWIPE -> messageIdsToDelete.map { it.id }
        InboxActionTrigger.ALL -> topicsPreprocessed
    }

    // Nothing to delete, except when deleting all
    if (topicsList.isNullOrEmpty() && trigger != InboxActionTrigger.ALL) return

    val code = dataRepo.deleteMessagesByTopicsAndCategory(uidHash, topicsList!!, category)

    actionState.emit(InboxActionState.INITIAL)

    // Any status other than 200 counts as failure and is tracked with its code.
    if (code != 200) {
        // Track failure
        InboxUtil.trackSimpleEvent(analytics, "884-D", code)
        actionState.emit(InboxActionState.FAILURE)
        messageIdsToDelete.clear()
        return
    }

    actionState.emit(InboxActionState.SUCCESS)

    when (trigger) {
        InboxActionTrigger.SELECTION -> {
            selectionList?.values?.forEach { trackDeletedTopic(it) }
        }
        InboxActionTrigger.SWIPE -> {
            messageIdsToDelete.forEach { trackDeletedTopic(it) }
        }
        InboxActionTrigger.ALL -> {} // no-op
    }

    // Cleared on both paths so queued swipe ids never carry into the next delete.
    messageIdsToDelete.clear()
}
