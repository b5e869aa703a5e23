package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * Terminal leaf job created by the [InboxFragmentViewModel].
 */
class MarkMessagesReadJob(
    private val viewModel: InboxFragmentViewModel,
    private val list: List<String>,
    private val trigger: String,
    private val logTag: String,
) {
    /**
     * Execute the mark messages read job to update the message read status for the provided
     * [list] of message within the provided [trigger]. The result of the update read operation
     * determined whether the [viewModel.actionStateFlow] would be [InboxActionState.SUCCESS] or
     * [InboxActionState.FAILURE].
     */
    suspend fun run() {
        val result = viewModel.dataRepo.markMessagesRead(viewModel.uidHash, list, trigger).toInt()

        // INITIAL is emitted before every outcome, so consecutive runs never emit the same state
        // twice in a row.
        viewModel.actionStateFlow.emit(InboxActionState.INITIAL)
        // Only a result of exactly 200 counts as success, and any other result is tracked with its
        // code.
        if (result == 200) {
            viewModel.actionStateFlow.emit(InboxActionState.SUCCESS)
        } else {
            viewModel.actionStateFlow.emit(InboxActionState.FAILURE)
            InboxUtil.trackSimpleEvent(viewModel.analytics, "884-A", result)
        }
    }
}
