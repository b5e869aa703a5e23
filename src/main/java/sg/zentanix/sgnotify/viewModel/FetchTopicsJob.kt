package sg.zentanix.sgnotify.viewModel

/**
 * Terminal leaf job created by the [InboxFragmentViewModel].
 */
class FetchTopicsJob(
    private val viewModel: InboxFragmentViewModel,
    private val category: String?,
) {
    /**
     * Execute the fetch topics job to first process any pending update status action and pending
     * message deletions, before retrieving the list of topics to display on the inbox view.
     */
    suspend fun run() {
        // Pending status updates run before pending deletions, and both finish before fetchTopics
        // is called, because each call suspends in turn.
        viewModel.dataRepo.processPendingUpdateStatusAction(viewModel.uidHash)
        viewModel.dataRepo.processPendingMessageDeletion(viewModel.uidHash)
        viewModel.dataRepo.fetchTopics(category, viewModel.filterList, 10)
    }
}
