/*
 * Holds the inbox screen's state and turns screen actions into repository calls, each launched in
 * viewModelScope on the IO dispatcher with an exception handler that swallows failures. Most
 * actions pass the lazily derived uidHash to InboxDataRepo. Results go out through _actionState,
 * which goes INITIAL and then SUCCESS or FAILURE, or as analytics codes. Swiped items wait in
 * messageIdsToDelete until deleteMessagesByTopicAndCategoryTask consumes them and clears the set
 * after every server response. Paged special-message lists come from the DAO through Pager and are
 * cached in viewModelScope.
 */
package sg.zentanix.sgnotify.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.View

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import o.Analytics
import app.NdiApplication as AppContext
import o.ReflectionCache as ClassResolver
import common.DateFormatter
import o.DispatcherProvider
import common.ErrorReporter
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import javax.inject.Named as NamedQualifier
import o.NetworkResult
import o.ApiFactory as SecurePrefStore
import common.ViewModelAssistedFactory as ViewModelFactory
import common.getConfiguredContext
import o.LocaleUtils.getLocalizedString
import o.LocaleUtils.getLocale as resolveLocale
import common.trackEvent

import sg.zentanix.model.AppState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * Dependencies are injected through the constructor; appStateFlow, networkStateFlow and
 * inboxPnSharedFlow are exposed for observers and are not read by the methods shown here.
 */
class InboxFragmentViewModel(
    private val app: AppContext,
    val sharedPreferences: SharedPreferences,
    private val handle: KeyValueStore,
    val dataRepo: InboxDataRepo,
    @NamedQualifier("APP_STATE_STATE_FLOW") val appStateFlow: StateFlow<AppState>,
    @NamedQualifier("NETWORK_STATE_FLOW") val networkStateFlow: StateFlow<Boolean>,
    val dispatcherProvider: DispatcherProvider,
    @NamedQualifier("INBOX_PN_SHARED_FLOW") val inboxPnSharedFlow: SharedFlow<Boolean>,
    val analytics: Analytics
) : AndroidViewModel(app as Application) {

    var hasShownNoNetworkDialog: Boolean = false
    /**
     * Set only by handleFetchError, for a 503 InboxException with a non-blank message; it is never
     * reset to null here.
     */
    var maintenanceMessage: String? = null
    var topicsCountFromCache: Int = 0

    // The factory instance is looked up reflectively
    private val securePref by lazy {
        // Evaluated once, on first access through uidHash. The provider is read from the static
        // field d of the resolved class, so a failed lookup or cast throws at that first access.
        val c = View.resolveSize(0, 0).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        ((ClassResolver.resolve(
            c,
            6 - uptimeMillis.compareTo(0L),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 535
        ) as Class<*>).getField("d").get(null) as SecurePrefStore.Provider2).provide(getApplication<Application>())
    }

    /**
     * Computed from securePref on first read and then reused. The first read therefore triggers
     * the reflective lookup, usually on the IO dispatcher inside a launched action.
     */
    val uidHash: String by lazy { InboxUtil.hashUid(securePref) }

    /**
     * Compose state seeded once from the VISITED_NOTIFICATION_SETTINGS preference, false when
     * absent; assigning it does not write the preference back here.
     */
    var visitedNotificationSettings by mutableStateOf(sharedPreferences.getBoolean("VISITED_NOTIFICATION_SETTINGS", false))

    /**
     * Queue for SWIPE deletions. As a HashSet it collapses duplicates by item equality, and
     * deleteMessagesByTopicAndCategoryTask reads and clears it on the IO dispatcher.
     */
    val messageIdsToDelete = HashSet<InboxListBaseItem>()
    /**
     * Keeps no replay and buffers one item. When a collector lags, a new emission drops the oldest
     * buffered item instead of suspending, so tryEmit never fails.
     */
    val messageIdsAggregator =
        MutableSharedFlow<InboxListBaseItem>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    var filterList: List<InboxMessageCategory> = emptyList()

    /**
     * Starts at INITIAL. The delete paths emit INITIAL before SUCCESS or FAILURE, so a repeated
     * outcome is still a change of value, since StateFlow skips equal values.
     */
    internal val _actionState = MutableStateFlow(InboxActionState.INITIAL)

    // null until the count has been loaded from the cache
    var messageCountFromCache by mutableStateOf<Int?>(null)
    /**
     * Lets processPendingActions run at most one job at a time.
     */
    private var pendingActionsJob: Job? = null

    /**
     * process pending deletion / update action
     */
    fun processPendingActions(fromTopicList: Boolean = false) {
        // The empty handler keeps a repository exception from crashing the app; every other action
        // uses the same kind of handler.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        // A call made while a run is still active is dropped, including its fromTopicList request,
        // so topics are not refetched by that call.
        if (pendingActionsJob == null || pendingActionsJob?.isActive == false) {
            pendingActionsJob = viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
                // Deletions are processed before status updates, and topics are fetched only after
                // both, with null as the category.
                dataRepo.processPendingMessageDeletion(uidHash)
                dataRepo.processPendingUpdateStatusAction(uidHash)
                if (fromTopicList) {
                    dataRepo.fetchTopics(null)
                }
            }
        }
    }

    // Builds the maintenance message for a 503 and reports token uuid errors
    fun handleFetchError(e: Throwable) {
        // Only a 503 from the inbox server sets the maintenance message; any other code leaves it
        // as it was.
        if(e is InboxException && e.errCode == 503) {
            val errorMsg = e.message
            if (!errorMsg.isNullOrBlank()) {
                // The error body is parsed as JSON. A null parse result and a parse exception both
                // fall back to the generic maintenance-soon string in the app's configured locale.
                maintenanceMessage = try {
                    val errorResponse = MoshiAdapters.inboxErrorResponseObject.fromJson(errorMsg)
                    errorResponse?.let {
                        InboxUtil.getMaintenanceText(getConfiguredContext(app), it)
                    } ?: getLocalizedString(
                        app,
                        R.string.inbox_server_maintenance_message_soon,
                        arrayOf(),
                        resolveLocale(app.resources.configuration)
                    )
                } catch (ex: Exception) {
                    getLocalizedString(
                        app,
                        R.string.inbox_server_maintenance_message_soon,
                        arrayOf(),
                        resolveLocale(app.resources.configuration)
                    )
                }
            }
        }
        // This check is independent of the 503 branch, so it reports any error of that type.
        if (e is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(e.message, e)
        }
    }

    fun fetchCategories() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            val result = dataRepo.fetchCategories()
            // Only an error outcome is tracked, with its code under 884-F; other outcomes need no
            // action here.
            when (result) {
                is NetworkResult.Outcome.Error -> {
                    InboxUtil.trackSimpleEvent(analytics, "884-F", result.code)
                }
                else -> {}
            }
        }
    }

    fun deleteMessages(ids: List<String>) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            val result = dataRepo.deleteMessages(uidHash, ids)
            // The state is reset first so the outcome is emitted as a fresh change. Only exactly
            // 200 counts as success; any other code is tracked as 884-C.
            _actionState.emit(InboxActionState.INITIAL)
            if (result == 200) {
                _actionState.emit(InboxActionState.SUCCESS)
            } else {
                InboxUtil.trackSimpleEvent(analytics, "884-C", result)
                _actionState.emit(InboxActionState.FAILURE)
            }
        }
    }

    fun markMessagesByTopicGroupAndCategoryRead(topics: List<String>, category: String?) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            // Uses the repository's own uidHash, not this class's. Topics of the category are
            // refetched only on a 200, and failures are not tracked.
            val response = dataRepo.markAllMessagesRead(dataRepo.uidHash, categoryName = category, topics = topics)
            if (response == 200) {
                dataRepo.fetchTopics(category)
            }
        }
    }

    fun markAllMessagesRead(category:String?, refreshTopics: Boolean, topics: List<String>?) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            val result = dataRepo.markAllMessagesRead(uidHash, topics, category)
            // A non-200 result is tracked as 884-B, but topics are still refetched when
            // refreshTopics is set; markAllMessagesReadByCategory always sets it.
            if (result != 200) {
                InboxUtil.trackSimpleEvent(analytics, "884-B", result)
            }
            if (refreshTopics) {
                dataRepo.fetchTopics(category)
            }
        }
    }

    fun markAllMessagesReadByCategory(category: String?) {
        markAllMessagesRead(category, true, null)
    }

    fun loadMessageCountFromCache(category: String?, topicGroup: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            // Assigned from the IO dispatcher once the query returns, so the value stays null
            // until then; the category is normalized before the query.
            messageCountFromCache = dataRepo.inboxDao.countUnreadByTopic(
                InboxUtil.normalizeCategory(category),
                topicGroup
            )
        }
    }

    /**
     * Removes the SafeEntry passes older than today (the same cut-off the module uses for expired
     * messages) from the cache.
     */
    fun purgeSafeEntryPasses() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            // The cut-off comes from getCacheTimeMillis, the date key of the app's network time.
            dataRepo.inboxDao.deleteOlderThan("SafeEntry", getCacheTimeMillis())
        }
    }

    /**
     * One sender's special messages (SafeEntry's passes, HealthCerts' certificates) from the
     * cache, newest first, each titled and timed from its short message (SpecialMessageItemMapper).
     */
    fun specialMessageStream(senderName: String): Flow<PagingData<InboxListBaseItem>> =
        Pager(PagingConfig(pageSize = PAGE_LOAD_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_INIT_SIZE)) {
            // The DAO supplies a new PagingSource whenever the Pager needs one. cachedIn keeps the
            // loaded pages for later collectors while viewModelScope lives, but each call builds a
            // new Pager.
            dataRepo.inboxDao.pagingMessagesBySender(senderName)
        }.flow.map { page -> page.map(SpecialMessageItemMapper()) }.cachedIn(viewModelScope)

    /** Marks every message of the sender read, in the cache and on the server. */
    fun markAllAsRead(senderName: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            // The ids are looked up by topic using the sender's name, then marked read with null
            // as the third argument.
            dataRepo.markMessagesRead(uidHash, dataRepo.inboxDao.getMessageIdsByTopic(senderName), null)
        }
    }

    /**
     * Deletes all the sender's messages: SafeEntry's and HealthCerts' by the group ids the
     * repository gives them ("01", "02"), another sender's by their ids.
     */
    fun deleteSenderMessages(senderName: String) {
        // The two named senders are deleted by a fixed group id with no lookup. Any other sender
        // first reads its ids on the IO dispatcher, and deleteMessages then launches a second
        // coroutine for the server call.
        when (senderName) {
            "SafeEntry" -> deleteMessages(listOf("01"))
            "HealthCerts" -> deleteMessages(listOf("02"))
            else -> viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + dispatcherProvider.io()) {
                deleteMessages(dataRepo.inboxDao.getMessageIdsByTopic(senderName))
            }
        }
    }

    /** Pins the selected topics, or unpins them when all are pinned, in one batch (runMarkTopicsPinnedBatch). */
    fun markTopicsPinnedBatch(selectionList: SnapshotStateMap<String, InboxListBaseItem>?) {
        val logTag = "markTopicsPinnedBatch"

        // Unlike the silent handlers elsewhere, this handler receives the tag and the selection.
        // The work is delegated with this view model passed in.
        viewModelScope.launch(MarkTopicsPinnedBatchExceptionHandler(logTag, selectionList) + dispatcherProvider.io()) {
            runMarkTopicsPinnedBatch(selectionList, this@InboxFragmentViewModel, logTag)
        }
    }

    /** Toggles the topic's pinned state (MarkTopicPinnedJob); a failure is only tracked. */
    fun markTopicPinned(topic: InboxListTopicItem) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            // Any failure escaping MarkTopicPinnedJob is swallowed by the empty handler.
            MarkTopicPinnedJob(this@InboxFragmentViewModel, topic, "markTopicPinned").run()
        }
    }

    private fun getCacheTimeMillis(): Long {
        // Converts the app's network time into DateFormatter's date key, which serves as the purge
        // cut-off.
        return DateFormatter.toDateKey(app.networkTimeMillis())
    }

    private fun trackDeletedTopic(unsubTopicItem: InboxListBaseItem) {
        (unsubTopicItem as? InboxListTopicItem)?.apply {
            if (totalCount == 1)
                trackEvent(analytics, "sg_notify", "type", "deleted_topic_single")
            else
                trackEvent(analytics, "sg_notify", "type", "deleted_topic_multiple")
        }
    }

    fun deleteMessagesByTopicAndCategory(
        trigger: InboxActionTrigger?,
        deleteItems: List<InboxListBaseItem>? = null,
        observersHolder: Map<String, Any>? = null,
        category: String? = "ALL") {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(exceptionHandler + dispatcherProvider.io()) {
            deleteMessagesByTopicAndCategoryTask(
                trigger = trigger,
                params = observersHolder,
                deleteItems = deleteItems,
                category = category,
                logTag = "deleteMessagesByTopicAndCategory"
            )
        }
    }

    /**
     * Deletes the topics that the trigger names in the category: SELECTION the selected keys of
     * params, SWIPE the queued swiped items, ALL the items given (possibly none). Only 200 counts
     * as success; the state is reset before each outcome, and the swiped queue is cleared either
     * way.
     */
    private suspend fun deleteMessagesByTopicAndCategoryTask(
        trigger: InboxActionTrigger?,
        params: Map<String, Any>?,
        deleteItems: List<InboxListBaseItem>?,
        category: String?,
        logTag: String
    ) {
        // SELECTION uses the map keys as topic ids, and its values serve only for tracking; a null
        // trigger yields null.
        val topicsList = when (trigger) {
            InboxActionTrigger.SELECTION -> params?.keys?.toList()
            InboxActionTrigger.SWIPE -> messageIdsToDelete.map { it.id }
            InboxActionTrigger.ALL -> deleteItems?.map { it.id } ?: emptyList()
            null -> null
        }

        // Nothing to delete, except when deleting all
        if (topicsList.isNullOrEmpty() && trigger != InboxActionTrigger.ALL) return

        // Reached with a non-empty list, or with ALL, where the list may be empty; for example,
        // ALL with null deleteItems sends an empty list. An early return skips the state emissions
        // and leaves the swipe queue untouched.
        val code = dataRepo.deleteMessagesByTopicsAndCategory(uidHash, topicsList, category)

        _actionState.emit(InboxActionState.INITIAL)

        // On failure no topic is tracked as deleted, and the swipe queue is still cleared, so
        // those swiped items are not retried.
        if (code != 200) {
            InboxUtil.trackSimpleEvent(analytics, "884-D", code)
            _actionState.emit(InboxActionState.FAILURE)
            messageIdsToDelete.clear()
            return
        }

        _actionState.emit(InboxActionState.SUCCESS)

        // Tracking runs after SUCCESS is emitted and before the queue is cleared, because SWIPE
        // reads that same set.
        when (trigger) {
            InboxActionTrigger.SELECTION -> params?.values?.forEach { (it as? InboxListBaseItem)?.let(::trackDeletedTopic) }
            InboxActionTrigger.SWIPE -> messageIdsToDelete.forEach { trackDeletedTopic(it) }
            else -> {}
        }

        messageIdsToDelete.clear()
    }

    companion object {
        /**
         * The first load fetches 20 items, and each later page fetches 10.
         */
        const val PAGE_INIT_SIZE = 20
        const val PAGE_LOAD_SIZE = 10
        const val NO_NEW_MSG = "No New Messages"

        const val KILL_SWITCH_ERR_MSG = "Inbox Kill Switch"
        private const val FILTER_LIST = "FILTER_LIST"

        /**
         * Sums totalCount over topic items only; other item types and a null map count as 0. For
         * example, topics with 3 and 2 messages plus one non-topic item give 5.
         */
        fun countTotalTopicMessages(topicsSnapshotList: SnapshotStateMap<String, InboxListBaseItem>?): Int {
            return topicsSnapshotList?.entries?.map {
                it.value
            }?.map { topicCategory ->
                (topicCategory as? InboxListTopicItem)
            }?.sumOf {
                it?.totalCount ?: 0
            } ?: 0
        }
    }

    interface Factory : ViewModelFactory<InboxFragmentViewModel> {}
}
