/*
 * Launches the topic fetch on the view model's scope with its IO dispatcher and a named exception
 * handler, then requests categories.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import sg.zentanix.sgnotify.viewModel.FetchTopicsJob
import sg.zentanix.sgnotify.viewModel.TopicsExceptionHandler

/**
 * Handles each boolean emission collected in `InboxFragment.onCreateView`:
 * on `true` it launches the topic fetch and then fetches the categories.
 */
internal class InboxFetchTopicsCollector(
    private val fragment: InboxFragment,
) {
    suspend operator fun invoke(shouldFetchTopics: Boolean) {
        if (shouldFetchTopics) {
            val viewModel = fragment.viewModel
            // Read once here, so the launched job keeps this filter value even if the selection
            // changes afterwards.
            val query = fragment.selectedFilter.value
            val fetchTopicsExceptionHandler =
                TopicsExceptionHandler("fetchTopics")
            viewModel.viewModelScope.launch(
                viewModel.dispatcherProvider.io() + fetchTopicsExceptionHandler
            ) {
                FetchTopicsJob(viewModel, query).run()
            }
            // launch does not suspend, so categories are requested without waiting for the topic
            // fetch.
            fragment.viewModel.fetchCategories()
        }
    }
}
