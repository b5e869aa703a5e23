package sg.zentanix.sgnotify.viewModel

/**
 * Terminal leaf job created by the [InboxFragmentViewModel]
 */
class TopicsCountJob(
    private val viewModel: InboxFragmentViewModel,
    private val selectedFilter: String,
    private val logTag: String,
) {
    /**
     * Execute the TopicsCountJob to retrieve the total topics available in the cache with
     * the provided [selectedFilter]. The total cached topics for the provided filter is saved as
     * [InboxFragmentViewModel.topicsCountFromCache].
     */
    suspend fun run() {
        // Overwrites the cached count on every run. If the DAO call throws, the previous value
        // stays as it was.
        viewModel.topicsCountFromCache = viewModel.dataRepo.inboxTopicDao.countTopicsByFilter(selectedFilter)
    }
}
