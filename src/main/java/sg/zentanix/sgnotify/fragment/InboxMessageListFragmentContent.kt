/*
 * Builds the Compose UI for the inbox message list of a fragment. composeContent gathers the
 * arguments and dependencies from the fragment and its viewModel, and reads the user id and FFID
 * from secure preferences. It then wires a Pager, with a remote mediator and a paging source
 * factory, into a flow cached in the viewModel scope. The resulting paging items, selection state
 * and dialog state are stored back on the fragment, and MessagesScreen reads them and calls the
 * fragment's methods as callbacks.
 */
package sg.zentanix.sgnotify.fragment

import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.sgnotify.ui.MessagesScreen
import sg.zentanix.sgnotify.ui.alertPopUpDialog
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxRemoteMediator
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.sgnotify.utility.MessagesPagingSourceFactory
import support.ReflectionCache
import support.rememberRetained

class InboxMessageListFragmentContent(
    private val fragment: InboxMessageListFragment,
    private val composeView: ComposeView
) {

    /**
     * This runs on every recomposition, so the dependencies, mediator and factory below are
     * rebuilt each time. The remembered pager keeps the instances from the last change of
     * topicGroup or normalizedCategory.
     */
    @OptIn(ExperimentalPagingApi::class)
    @Composable
    fun composeContent() {

        val viewModel = fragment.viewModel
        val args = fragment.args

        val topicGroup = args.topicGroup
        val category = args.category

        // Get the data repo and required parameters from the ViewModel.
        val dataRepo = viewModel.dataRepo
        val appInstanceUidHash = viewModel.uidHash

        // Read killSwitchInboxState from the app state, defaulting to false when unavailable.
        val killSwitchInboxState = viewModel.appStateFlow.value?.killSwitchInboxState ?: false

        // Get the network state from the ViewModel.
        val networkStateFlow = viewModel.networkStateFlow

        // Normalize the category.
        val normalizedCategory = InboxUtil.normalizeTopicGroup(category)

        val messagesPagingSourceFactory = MessagesPagingSourceFactory(
            dataRepo,
            normalizedCategory,
            topicGroup
        )

        // Both the first load and each page fetch 10 items. prefetchDistance 1 requests the next
        // page only when the user is within one item of the loaded edge. With placeholders off,
        // the item count equals the number of loaded items.
        val pagingConfig = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = 10
        )

        // Get the necessary dependencies to pass to the mediator.
        val inboxDb = dataRepo.inboxDb
        val inboxService = dataRepo.inboxService

        // Read the stored user id and FFID from the secure preferences to pass to the mediator.
        // The preferences accessor is looked up reflectively and cached.
        val securePref = dataRepo.securePref
        // Takes the Method cached under key 791017621. On a miss, it resolves a class through
        // ReflectionCache, takes that class's public no-argument method aBc_ and caches it.
        // Invoking the method on securePref must yield a SharedPreferences, or the cast throws
        // ClassCastException.
        val preferences = try {
            var method: Any? = ReflectionCache.methodCache[791017621]
            if (method == null) {
                method = (ReflectionCache.resolveClass(
                    (-1 - Process.getGidForName("")).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 5,
                    535 - View.MeasureSpec.getSize(0)
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methodCache[791017621] = method
            }
            (method as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            // The cause is rethrown when there is one, so an exception raised inside the invoked
            // method surfaces instead of its InvocationTargetException wrapper.
            throw e.cause ?: e
        }
        // A missing user_id is passed on as an empty string rather than null.
        val userId = preferences.getString("user_id", null) ?: ""
        // This lookup uses the same cache key as the one above, which either stored the Method or
        // threw. It therefore normally reuses that Method.
        val ffidPreferences = try {
            var method: Any? = ReflectionCache.methodCache[791017621]
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = (ReflectionCache.resolveClass(
                    (elapsedRealtimeNanos.sign - 1).toChar(),
                    5 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methodCache[791017621] = method
            }
            (method as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing NDI_FFID likewise becomes an empty string.
        val ffid = ffidPreferences.getString("NDI_FFID", null) ?: ""

        // Identifier passed to the mediator.
        val uuid = InboxDataRepo.getUuid()

        val inboxRemoteMediator = InboxRemoteMediator(
            appInstanceUidHash,
            topicGroup,
            normalizedCategory,
            inboxDb,
            inboxService,
            killSwitchInboxState,
            userId,
            ffid,
            uuid,
            networkStateFlow,
        )

        // The pager is rebuilt only when topicGroup or normalizedCategory changes. catch sits
        // before map, so it sees errors from the pager and onStart but not from mapMessageItems.
        // cachedIn shares the mapped PagingData in viewModelScope, so it survives recomposition
        // and re-collection.
        val pager = remember(topicGroup, normalizedCategory) { Pager(
            config = pagingConfig,
            remoteMediator = inboxRemoteMediator,
            pagingSourceFactory = messagesPagingSourceFactory
        ).flow.onStart {
            // Start the stream.
            viewModel.fetchMessageStreamStart()
        }.catch { e ->
            // Handle any errors.
            viewModel.fetchMessageStreamError(e)
        }.map { viewModel.mapMessageItems(it) }
            .flowOn(viewModel.dispatcherProvider.getDispatcher())
            .cachedIn(viewModel.viewModelScope) }

        // Collect the paging flow as LazyPagingItems for the UI.
        fragment.lazyMessageItems = pager.collectAsLazyPagingItems()

        // rememberSaveable retains the selection mode value across configuration changes.
        fragment.selectionMode = rememberSaveable { mutableStateOf(false) }

        // Retain the list of selected message IDs.
        fragment.selectionList = rememberRetained { mutableStateOf(mutableSetOf()) }

        // Retain the current dialog content that is being shown.
        fragment.showDialog = rememberSaveable { mutableStateOf(null) }
        // Intercept back navigation and let the fragment handle it.
        BackHandler(true) {
            // The handler is always enabled, so every system back press while this is composed
            // goes to onBack instead of default navigation.
            fragment.onBack()
        }

        SideEffect {
        }

        fragment.showDialog?.let {
            // The dialog state is derived from showDialog and stored on the fragment. The popup
            // reports button presses to onDialogButtonClicked together with that same state.
            fragment.dialogState = rememberDialogState(it)
            fragment.dialogState?.let { state ->
                alertPopUpDialog(state, fragment.debouncerOf(), it) { button ->
                    fragment.onDialogButtonClicked(state, button)
                }
            }
        }

        // Lay out the content with large-screen support.
        LargeScreenSupport(
            listPaneContent = {
                Column() {
                    // The screen reads the fragment fields assigned above, so they must be set
                    // before this composes. Its callbacks are the fragment's own methods.
                    MessagesScreen(
                        topicTitle = fragment.args.topicTitle,
                        messageItems = fragment.lazyMessageItems,
                        refreshMessages = fragment::refreshMessages,
                        selectionMode = fragment.selectionMode,
                        selectionList = fragment.selectionList,
                        enterSelectionMode = fragment::enterSelectionMode,
                        exitSelectionMode = fragment::exitSelectionMode,
                        copySelectionToClipboard = fragment::copySelectionToClipboard,
                        onMessageSelected = fragment::onMessageSelected,
                        onMessageClicked = fragment::onMessageClicked,
                        onInfoClicked = fragment::onInfoClick,
                        isHandset = fragment.isHandset,
                        composeView = composeView
                    )
                }
            }
        )
    }
}
