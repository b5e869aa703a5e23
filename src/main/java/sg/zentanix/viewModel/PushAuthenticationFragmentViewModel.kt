package sg.zentanix.viewModel

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.AuthRequestFilter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.PushNotificationStore
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.core.model.AuthenticationRequest.CREATOR.duplicate
import sg.zentanix.db.AuthPushNotificationDB
import app.NdiApplication
import app.SessionRequestConsumer

class PushAuthenticationFragmentViewModel @Inject constructor(
    private val app: NdiApplication,
    private val authPushNotificationDB: AuthPushNotificationDB
) : AndroidViewModel(app) {

    val authRequests = MutableLiveData<List<AuthenticationRequest>>()

    @OptIn(FlowPreview::class)
    private fun observePending() {
        authPushNotificationDB
            .requestDao()
            .observeRequests(AuthRequestFilter.pending())
            // debounce bursts of DB emissions
            .debounce(500L)
            .flowOn(Dispatchers.IO)
            .onEach { listOfPendingAuthRequest ->
                // mark expiries and publish the list to observers
                markExpired(listOfPendingAuthRequest)
                // flowOn moves only the upstream to IO; this block runs in viewModelScope on the
                // main thread, so setting value directly is allowed.
                authRequests.value = listOfPendingAuthRequest
            }
            .catch { e -> Log.d("authPushNotificationDB", "Error observing pending $e") }
            .launchIn(viewModelScope)
    }

    private val notifiedMessageIds = emptySet<String>().toMutableSet()

    private val defaultMessageIds = emptySet<String>().toMutableSet()

    init {
        observePending()
    }

    /**
     * Groups the requests in [list] by eService. Within each group only the first
     * request can stay active; every other request is marked as expired.
     * The first request is marked as expired once its expiry time has passed.
     *
     * Message ids of requests marked as expired are recorded in [notifiedMessageIds].
     *
     * @param list The list of AuthenticationRequest objects to check.
     */
    private fun markExpired(list: List<AuthenticationRequest>) {
        if (list.isEmpty()) return
        // Requests without notification data all fall into one group under a null key.
        val groupedList = list.groupBy { authRequest -> authRequest.notification_data?.eservice_name }
        groupedList.values.forEach { requests ->
            requests.forEachIndexed { index, authRequest ->
                if (index == 0) {
                    if (!notifiedMessageIds.contains(authRequest.messageId)) {
                        val currentTime = app.networkTimeMillis()
                        val notificationData = authRequest.notification_data
                        // A request without notification data never expires here.
                        if (notificationData != null && notificationData.expiry_time < currentTime) {
                            authRequest.expired = true
                            notifiedMessageIds.add(authRequest.messageId)
                        }
                    } else {
                        // Once its id is recorded, the first request stays expired without
                        // checking its time again.
                        authRequest.expired = true
                    }
                } else {
                    authRequest.expired = true
                    notifiedMessageIds.add(authRequest.messageId)
                }
            }
        }
    }

    // Job of the scheduled expiry update
    private var job: Job? = null

    override
    fun onCleared() {
        super.onCleared()
        // Stops a pending expiry update once the ViewModel is cleared.
        job?.cancel()
        job = null
    }

    // Runs on the main thread, as markExpired does: the set is not shared between threads, and
    // the list is read and its update published with no other update in between.
    private suspend fun updateExpiredRequests(): Unit = withContext(Dispatchers.Main.immediate) {
        val list = authRequests.value
        if (list != null) {
            val updatedList = mutableListOf<AuthenticationRequest>()
            var needsUpdate = false

            for (authRequest in list) {
                // Changes are made on copies, leaving the objects in the current list untouched.
                val cancelledRequest = authRequest.duplicate()
                if (!cancelledRequest.expired) {
                    val currentTime = app.networkTimeMillis()
                    val notificationData = cancelledRequest.notification_data
                    cancelledRequest.expired =
                        notificationData != null && notificationData.expiry_time < currentTime
                    if (cancelledRequest.expired) {
                        notifiedMessageIds.add(cancelledRequest.messageId)
                        needsUpdate = true
                    }
                }
                updatedList.add(cancelledRequest)
            }

            // Publishes only when at least one request newly expired, so observers are not
            // notified with an unchanged list.
            if (needsUpdate) {
                authRequests.value = updatedList
            }
        }
    }

    // Schedules an expiry update at the nearest upcoming expiry time
    fun refresh() {
        val requests = authRequests.value
        if (requests.isNullOrEmpty()) return

        // Only one scheduled update is pending at a time; calling refresh again replaces it.
        job?.cancel()
        job = null

        val now = app.networkTimeMillis()
        var nearestExpiry = 0L
        requests.forEach { authRequest ->
            val expiryTime = authRequest.notification_data?.expiry_time ?: return@forEach
            // Keeps the smallest expiry still after now. For example, with now 1000 and expiries
            // 900, 1500 and 1200, the nearest is 1200 and the delay is 200.
            if (expiryTime > now && (nearestExpiry == 0L || nearestExpiry > expiryTime)) {
                nearestExpiry = expiryTime
            }
        }

        // Zero means no future expiry was found, so this also returns when every expiry has
        // already passed or none is set; no update is scheduled then.
        if (nearestExpiry <= now) return

        job = viewModelScope.launch(Dispatchers.IO) {
            delay(nearestExpiry - now)
            updateExpiredRequests()
        }
    }

    /**
     * pushauth: runs the screen's [action] on the listed requests: "removeAllAuthRequests" takes
     * each of them off the pending list as cancelIssuerSideNotification does.
     */
    fun runRequestAction(action: String) {
        if (action == "removeAllAuthRequests") authRequests.value.orEmpty().forEach { cancelIssuerSideNotification(it) }
    }

    /** Yes: every request of the request's session is consumed (off the pending list). */
    fun approveAuthRequest(request: AuthenticationRequest) = SessionRequestConsumer.launchConsume(app) { SessionRequestConsumer.consumeSessionRequests(authPushNotificationDB, request) }

    /** Dismiss and No: only this request is consumed. */
    fun dismissAuthRequest(request: AuthenticationRequest) = SessionRequestConsumer.launchConsume(app) { SessionRequestConsumer.consumeAuthRequest(authPushNotificationDB, request) }

    fun declineAuthRequest(request: AuthenticationRequest) = dismissAuthRequest(request)

    /**
     * Handles cancelling of Push notifications
     */
    fun cancelIssuerSideNotification(
        request: AuthenticationRequest
    ) {
        // Returns at once; the launched work is cancelled if this ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            PushNotificationStore.cancelAll(authPushNotificationDB, request)
        }
    }
}
