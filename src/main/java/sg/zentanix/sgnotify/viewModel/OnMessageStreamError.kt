/*
 * Routes message stream errors to the view model's handleFetchError.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InboxFragmentViewModel.onMessageStreamError(collector: FlowCollector<*>, e: Throwable) {
    handleFetchError(e)
}
