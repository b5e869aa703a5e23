/*
 * Backs inbox search by turning the repository's paged stream of compact messages into list rows,
 * and by running delete and mark-read requests on the IO dispatcher, with each outcome published
 * through actionState. Upstream stream errors go to handleError. For an InboxException with code
 * 503, handleError parses the message text as JSON to build a localized maintenance text and
 * stores it in maintenanceMessage. The search and both requests share uidHash, which is derived
 * lazily from the secure store on first use. A TokenUuidException is passed to ErrorReporter from
 * handleError and from both coroutine exception handlers.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import o.Analytics
import app.NdiApplication as AppContext
import o.DispatcherProvider
import common.ErrorReporter
import o.LocaleUtils
import common.getConfiguredContext
import common.Logger
import common.ViewModelAssistedFactory
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sg.zentanix.model.AppState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil

class InboxSearchFragmentViewModel(
    private val app: AppContext,
    private val handle: SavedStateHandle,
    val dataRepo: InboxDataRepo,
    @Named("APP_STATE_STATE_FLOW") val appStateFlow: StateFlow<AppState>,
    @Named("NETWORK_STATE_FLOW") val networkStateFlow: StateFlow<Boolean>,
    val dispatcherProvider: DispatcherProvider,
    private val analytics: Analytics
) : AndroidViewModel(app) {

    /**
     * Only handleError assigns this, and only for a 503 InboxException with a non-blank message;
     * this class never resets it to null.
     */
    var maintenanceMessage:String? = null

    private val securePref: Any? by lazy {
        InboxUtil.secureStore(
            getApplication()
        )
    }
    /**
     * Computed once, on the first search or request, and then reused; reading it also forces
     * securePref. In deleteMessages and markMessagesRead that first read happens inside the IO
     * coroutine.
     */
    private val uidHash: String by lazy {
        InboxUtil.hashUid(
            securePref
        )
    }

    val messageIdsToDelete: HashSet<InboxListBaseItem> = HashSet()
    /**
     * With replay 0 and one extra buffer slot dropping the oldest, tryEmit never fails. A slow
     * collector sees only the newest pending item, and items emitted with no collector are lost.
     */
    val messageIdsAggregator: MutableSharedFlow<InboxListBaseItem> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * A null value means there is no pending outcome; the two request methods write SUCCESS or
     * FAILURE after first writing null.
     */
    val actionState = mutableStateOf<InboxActionState?>(null)

    fun handleError(e: Throwable) {
        if (e is InboxException) {
            // Other codes leave maintenanceMessage untouched; a blank message does as well, though
            // both are still logged.
            if (e.errCode == 503) {
                Logger.logi(
                    "handleExceptionResponse",
                    "code = ${e.errCode}, message = ${e.message}"
                )

                val message = e.message
                if (!message.isNullOrBlank()) {
                    Logger.logi("handleExceptionResponse", "message = $message")
                    // A body that parses to an object gives the server-driven maintenance text. A
                    // body that parses to JSON null, or throws while parsing, gives the generic
                    // localized "maintenance soon" string in the configured locale.
                    maintenanceMessage = try {
                        val maintenanceObject: InboxErrorResponseObject? =
                            MoshiAdapters.inboxErrorResponseObject.fromJson(message)
                        if (maintenanceObject != null)
                            InboxUtil.getMaintenanceText(
                                getConfiguredContext(app),
                                maintenanceObject
                            )
                        else
                            LocaleUtils.getLocalizedString(
                                app,
                                R.string.inbox_server_maintenance_message_soon,
                                emptyArray(),
                                LocaleUtils.getLocale(app.resources.configuration)
                            )
                    } catch (e: Exception) {
                        Logger.logi("handleExceptionResponse", "exception = ${e.message}")
                        LocaleUtils.getLocalizedString(
                            app,
                            R.string.inbox_server_maintenance_message_soon,
                            emptyArray(),
                            LocaleUtils.getLocale(app.resources.configuration)
                        )
                    }
                }
                Logger.logi(
                    "handleExceptionResponse",
                    "maintenanceMessage = $maintenanceMessage"
                )
            }
        }

        // This check is separate from the 503 branch, so it applies whatever the error code.
        if (e is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(e.message, e)
        }
    }


    fun deleteMessages(ids: List<String>) {
        // This handles exceptions thrown in the launched coroutine, for example by
        // dataRepo.deleteMessages.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Logger.d(
                null,
                "Debug -- %s error occurred, exception message -- %s",
                "deleteMessage",
                exception.message
            )
            if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            }
            actionState.value = null
            actionState.value = InboxActionState.FAILURE
        }

        // A thrown exception only reaches the handler, which then sets actionState to FAILURE.
        viewModelScope.launch(errorHandler + dispatcherProvider.io()) {
            val result = dataRepo.deleteMessages(uidHash, ids)
            Logger.logi("deleteMessages", "Delete all messages result: $result")

            // Writing null first means the next write always differs from the current value, even
            // when the outcome repeats. These writes run on the IO dispatcher, not the main
            // thread.
            actionState.value = null
            // The result is compared as a status code. For example, 200 gives SUCCESS, while 500
            // records an analytics event carrying 500 and gives FAILURE.
            actionState.value =
                if (result == 200) InboxActionState.SUCCESS else {
                    InboxUtil.trackSimpleEvent(analytics, "884-C", result)
                    InboxActionState.FAILURE
                }
        }
    }

    fun markMessagesRead(ids: List<String>, trigger: String) {
        // Unlike deleteMessages, this handler leaves actionState as it was, so a thrown exception
        // produces no FAILURE.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Logger.d(
                null,
                "Debug -- %s error occurred, exception message -- %s",
                "markMessagesRead",
                exception.message
            )
            if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            }
        }

        viewModelScope.launch(errorHandler + dispatcherProvider.io()) {
            val result = dataRepo.markMessagesRead(uidHash, ids, trigger)
            Logger.logi("markMessagesRead", "Mark $result messages as read")

            actionState.value = null
            // The result is a count of messages marked read. For example, 3 gives SUCCESS and 0
            // gives FAILURE.
            actionState.value =
                if (result > 0) InboxActionState.SUCCESS else InboxActionState.FAILURE
        }
    }

    /** The messages matching [searchTerm] as list rows (none while the inbox is switched off). */
    fun fetchMessageSearchStream(searchTerm: String): Flow<PagingData<InboxListBaseItem>> =
        fetchMessageSearchStream(
            dataRepo.messageSearchResultStream(uidHash, appStateFlow.value.killSwitchInboxState, networkStateFlow, searchTerm),
            "fetchMessageSearchStream"
        )

    /**
     * Because catch sits before map, it handles only upstream errors. The flow then completes
     * without rethrowing, so a failed search simply ends. Exceptions thrown by toListItem inside
     * map are not caught here.
     */
    fun fetchMessageSearchStream(
        upstream: Flow<PagingData<InboxMessageCompact>>,
        logTag: String
    ): Flow<PagingData<InboxListBaseItem>> =
        upstream
            .catch { e ->
                Logger.loge(logTag, "catch")
                handleError(e)
            }
            .map { compactPagingData ->
                compactPagingData.map { compactObject ->
                    Logger.logi(logTag, "map 1 = ${compactObject.category}")
                    // Each compact message in every page is converted separately, and the
                    // configured context is fetched again for each item.
                    InboxUtil.toListItem(compactObject, getConfiguredContext(app))
                }
            }

    companion object {
        const val PAGE_LOAD_SIZE = 10
    }

    interface Factory : ViewModelAssistedFactory<InboxSearchFragmentViewModel>
}
