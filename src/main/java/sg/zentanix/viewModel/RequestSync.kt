package sg.zentanix.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.ElementOrder
import sg.zentanix.core.model.AuthenticationRequest

// Suspend block that records the requests loaded from the database and hands them to the main thread.
internal class RequestSync(private val key: String, private val viewModel: PushAuthenticationFragmentViewModel) {

    private var loadedRequests: Any? = null

    suspend operator fun invoke(requests: List<*>): ElementOrder {
        return create(requests).invokeSuspend()
    }

    fun create(requests: Any?): RequestSync {
        // Each call gets a fresh instance holding its own list, so this instance's loadedRequests
        // is never overwritten.
        val requestSync = RequestSync(key, viewModel)
        requestSync.loadedRequests = requests
        return requestSync
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): ElementOrder {
        val requests = loadedRequests as List<AuthenticationRequest>
        // The message is built but not used.
        StringBuilder().append("update from Db: ").append(requests.size).append(" requests").toString()
        viewModel.logRequests(requests)
        // Ids are added before the main-thread step, so they are already in pendingIds when
        // SyncOnMain runs.
        for (request in requests) {
            viewModel.pendingIds.add(request.messageId)
        }
        // Suspends until SyncOnMain finishes on the main thread.
        withContext(Dispatchers.Main, SyncOnMain(viewModel, requests))
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
