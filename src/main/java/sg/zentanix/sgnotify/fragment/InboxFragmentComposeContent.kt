/*
 * Builds the inbox screen as a Compose extension on InboxFragment. It collects the category list
 * from the DAO and keeps a paged topic stream in the fragment's fields. That stream comes from a
 * Pager that pairs a Room paging source with a remote mediator and is cached in the ViewModel
 * scope. The function also sets up the selection state, derived counts, back handling, the pop-up
 * dialog and the home layout. The first category becomes the selected one once categories load,
 * which changes the pager's key and rebuilds the stream.
 */
package sg.zentanix.sgnotify.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.sgnotify.ui.HomeScreen
import sg.zentanix.sgnotify.ui.InboxDetailScreen
import sg.zentanix.sgnotify.ui.alertPopUpDialog
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxTopicRemoteMediator
import shared.rememberDebouncedClickCallback

@OptIn(ExperimentalPagingApi::class)
@Composable
fun InboxFragment.ComposeContent(composeView: ComposeView) {
    // Saved across configuration changes and process death, so a restored screen keeps its fetch
    // flag.
    needFetch = rememberSaveable { mutableStateOf(true) }

    if (needFetch.value) {
        val categoriesModel = viewModel
        // Collecting also copies each emitted list into filterList, which the topic query below
        // reads on a later recomposition.
        categories = categoriesModel.dataRepo.inboxCategoryDao.getAll()
            .onEach { categoriesModel.filterList = it }
            .collectAsStateWithLifecycle(initialValue = emptyList())

        val topicsModel = viewModel
        val requestedCategory = selectedCategory.value
        val dataRepo = topicsModel.dataRepo
        // A missing app state counts as the inbox kill switch being off.
        val killSwitchInboxState = topicsModel.appStateFlow.value?.killSwitchInboxState ?: false
        val networkStateFlow = topicsModel.networkStateFlow
        val filterList = topicsModel.filterList
        // Without a selected category the first known filter is used
        val category = if (requestedCategory.isNullOrBlank() && filterList.isNotEmpty()) {
            filterList[0].category
        } else {
            requestedCategory
        }
        // The paging source receives the possibly null category, while the mediator below receives
        // "ALL" in its place. For example, on a first composition with no selection and an empty
        // filterList, Room is queried with null and the mediator with "ALL".
        val pagingSourceFactory = { dataRepo.inboxDb.inboxTopicDao().getTopics(category) }
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = 10
        )
        val uidHash = dataRepo.uidHash
        val inboxDb = dataRepo.inboxDb
        val inboxService = dataRepo.inboxService
        // aBc_ returns the SharedPreferences behind the secure preference store
        val userId = dataRepo.securePref.aBc_().getString("user_id", null) ?: ""
        val ffid = dataRepo.securePref.aBc_().getString("NDI_FFID", null) ?: ""
        // The mediator fetches remote pages for the resolved category into inboxDb, which the
        // paging source then reads.
        val remoteMediator = InboxTopicRemoteMediator(
            uidHash,
            inboxDb,
            inboxService,
            killSwitchInboxState,
            userId,
            ffid,
            InboxDataRepo.getUuid(),
            networkStateFlow,
            category ?: "ALL"
        )
        // A new Pager is built on each recomposition, but only the one captured by the remember
        // below is collected.
        val topicFlow = Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow
            .onStart { topicsModel.onTopicStreamStart() }
            .catch { error -> topicsModel.onTopicStreamError("fetchTopicStream", error) }
        // The stream is rebuilt only when one of these keys changes. Selecting another category
        // changes category and so replaces the cached stream; recompositions with the same keys
        // reuse it.
        pagingItems = remember(topicsModel, category, killSwitchInboxState, userId, ffid) {
            topicFlow
                .map { pagingData -> topicsModel.mapTopics("fetchTopicStream", pagingData) }
                .flowOn(topicsModel.dispatcherProvider.io())
                .cachedIn(topicsModel.viewModelScope)
        }.collectAsLazyPagingItems()
    }

    // Writing state during composition schedules another recomposition, in which requestedCategory
    // is no longer null.
    if (selectedCategory.value == null && categories.value.isNotEmpty()) {
        selectedCategory.value = categories.value[0].category
    }

    clickCallback = rememberDebouncedClickCallback { }

    // Keyed on the selected category, so each change of category resets the highlighted item to
    // match it; null becomes an empty string.
    selectedItem = rememberSaveable(selectedCategory.value) { mutableStateOf(selectedCategory.value ?: "") }
    // Remembered without keys, so the same derived state is reused and recomputed only when
    // snapshot state read inside getTotalCount changes.
    val totalCount by remember { derivedStateOf { viewModel.getTotalCount() } }
    // Recomputed when totalCount or selectedItem changes.
    val totalCountByCategory by remember {
        derivedStateOf { viewModel.getTotalCountForCategory(totalCount, selectedItem.value) }
    }

    showPopUpState = rememberSaveable { mutableStateOf<Payload?>(null) }

    // Back closes this activity and every activity below it in the task, instead of popping the
    // fragment.
    BackHandler(enabled = true) {
        activity?.finishAffinity()
    }

    // The bottom navigation bar height is handed to the detail screen as spacing.
    val gap = dimensionResource(com.google.android.material.R.dimen.design_bottom_navigation_height)

    // Runs after every successful recomposition, so the system bars are reapplied each time.
    SideEffect {
        handleSystemBars()
    }

    // The dialog is composed only while dialogOpen is non-null.
    dialogOpen?.let { doValue ->
        dialogState = rememberDialogState(doValue)
        showPopUpState?.let { popUp ->
            alertPopUpDialog(
                popUp,
                clickCallback, doValue, { result ->
                    if (result.isPositive) {
                        // A positive result opens the message from a new Payload built from the
                        // pop-up's group and paging payloads; a negative result or an empty pop-up
                        // does nothing.
                        popUp.value?.let {
                            navigateToMessage(
                                Payload(
                                    it.groupPayload,
                                    it.pagingPayload
                                )
                            )

                        }
                    }
                })
        }

    }


    LargeScreenSupport {
        HomeScreen(
            state = totalCount,
            selectedItem = selectedItem.value,
            categories = categories,
            countByCategory = totalCountByCategory,
            onCategorySelected = { item ->
                selectedItem.value = item
                selectedCategory.value = item
            },
        ) {
            InboxDetailScreen(composeView, pagingItems, categories, clickCallback, gap)
        }
    }
}
