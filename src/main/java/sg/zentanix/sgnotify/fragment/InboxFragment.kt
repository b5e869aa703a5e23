/*
 * Shows the inbox topic list as a Compose screen hosted in an authenticated fragment, and turns
 * paging errors, push deep links, menu actions and swipes into dialogs, navigation and view-model
 * calls. onCreateView starts three view-model flow collectors that run while the view is STARTED,
 * registers a fragment-result listener and builds the Compose tree. The composable stores its
 * dialog, selection and paging state in fragment fields on every composition, so callbacks outside
 * Compose (loadStateListener, the result listener, the back handler and the helper classes given
 * `this`) can read and change it. Until the first composition those fields are null, and writes
 * through them do nothing. Selection mode and the selection map are shared by the menu, the back
 * key and the action handlers, and each exit path shown here clears both together.
 */
package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.trackEvent as logSgNotifyEvent
import app.NdiApplication as App
import o.AppStore
import common.navigateSafely
import common.findNavControllerOrNull
import common.CustomTabActivityHelper
import common.NavigationEvent
import common.navigateTo
import common.withErrorCode
import common.ErrorHelper
import common.DialogFactory as NavOptionsFactory
import common.NotificationHelper
import common.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.derivedStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.asStateFlow
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.viewModel.InboxActionTrigger
import o.LocalAuthManager
import androidx.paging.CombinedLoadStates as Jf
import androidx.paging.LoadState as Ju
import androidx.paging.compose.LazyPagingItems
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.AppendShortPageException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.BaseAuthenticatedFragment
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.ui.InboxMainScreens
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel

/**
 * Implements CustomTabActivityHelper.BrowserCallbacks through openUri, and takes its
 * authentication callbacks from BaseAuthenticatedFragment.
 */
class InboxFragment : BaseAuthenticatedFragment(), CustomTabActivityHelper.BrowserCallbacks {

    lateinit var appStore: AppStore

    /**
     * Filled by inject in onAttach. Both view-model delegates below read it lazily, so neither
     * view model may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Injected together with viewModelFactory in onAttach.
     */
    @Inject
    lateinit var app: App

    /**
     * Scoped to the inbox_nav_graph back-stack entry, so other destinations in that graph share
     * this instance, and its flags, such as hasShownNoNetworkDialog, last as long as the graph
     * does. The fragment's arguments are handed to the saved-state factory.
     */
    internal val viewModel: InboxFragmentViewModel by navGraphViewModels(R.id.inbox_nav_graph) {
        ViewModelFactory.SavedStateFactory(this, arguments, viewModelFactory)
    }

    /**
     * Scoped to this fragment alone, unlike viewModel, so its state ends with this fragment.
     */
    private val notificationSettingsViewModel: NotificationSettingsFragmentViewModel by viewModels {
        viewModelFactory.forOwner(this)
    }

    /**
     * Stays null until InboxFragmentContent composes, and then points at that composition's
     * saveable flag. showErrorDialog does nothing while it is null.
     */
    private var showDialog: MutableState<Boolean>? = null
    /**
     * Set in the same composition as showDialog. showErrorDialog writes the dialog content here
     * just before it raises the flag.
     */
    private var dialogState: MutableState<DialogState>? = null
    /**
     * Replaced on every composition, and whenever the category changes, with the current paging
     * items. refreshIfNotLoading does nothing while it is null.
     */
    internal var lazyMessageItems: LazyPagingItems<InboxListBaseItem>? = null
    /**
     * Null before the first composition. The result listener, exitSelectionMode and
     * handleBackPress then only clear selectionList and leave the mode alone.
     */
    internal var selectionMode: MutableState<Boolean>? = null
    /**
     * A snapshot map, so composables reading it recompose when entries change. It is held by the
     * fragment, not by rememberSaveable, and the code clears it whenever selection mode is turned
     * off.
     */
    internal var selectionList: SnapshotStateMap<String, InboxListBaseItem> = mutableStateMapOf()
    /**
     * Null stands for InboxMessageCategory.CATEGORY_ALL. A new value builds a new Pager, because
     * it keys the remember at the items builder, and resets dismissState, because it keys that
     * rememberSaveable.
     */
    internal var selectedFilter: MutableState<String?> = mutableStateOf(null)
    /**
     * Replaced by the collected category state on every composition. It starts as an empty list.
     */
    private var filterList: State<List<InboxMessageCategory>> = mutableStateOf(emptyList())
    /**
     * The last CombinedLoadStates passed to loadStateListener. It lets the listener tell a real
     * change from a recomposition that repeats the same states.
     */
    private var prevLoadState: Jf? = null
    /**
     * Recreated as false whenever selectedFilter changes. The swipe read and pin callbacks set it
     * to true before they call the view model.
     */
    internal var dismissState: MutableState<Boolean>? = null
    /**
     * The last LoadState.Error handled. It is kept when later states carry no error.
     */
    private var prevErrorState: Ju.Error? = null
    /**
     * Written by the authentication callbacks.
     */
    private val localAuthenticated = mutableStateOf(false)

    /**
     * Called from LoadStateListenerCompose with each Jf it observes. The error is taken from the
     * first Ju.Error found, checked in this order: source.refresh, source.append, source.prepend, refresh, prepend, append. When
     * several hold one, only that first one can raise a dialog.
     */
    private val loadStateListener = { loadState: Jf ->
        if (loadState != prevLoadState) {
            // Reached only when the combined states differ from the previous call. An unchanged
            // NotLoading refresh seen again on each recomposition therefore does not repeat this
            // call.
            if (loadState.refresh is Ju.NotLoading)
                onRefreshCompleted()
        }
        val errorState = loadState.source.refresh as? Ju.Error
            ?: loadState.source.append as? Ju.Error
            ?: loadState.source.prepend as? Ju.Error
            ?: loadState.refresh as? Ju.Error
            ?: loadState.prepend as? Ju.Error
            ?: loadState.append as? Ju.Error

        errorState?.let {
            // The listener runs again on every recomposition with the current state, so a Ju.Error
            // equal to the last one handled is skipped. Without this check the same dialog would
            // be requested over and over.
            if (it != prevErrorState) {
                // A different Ju.Error that carries the same error still updates prevErrorState, but it
                // does not call onLoadError or show a dialog again.
                if (it.error != prevErrorState?.error) {
                    // This runs for every new error before any dialog decision, including the
                    // short-page and "No New Messages" cases that show nothing.
                    viewModel.handleFetchError(it.error)
                    // Branch order decides the dialog. The RuntimeException branch gets only what
                    // the three earlier branches did not match, and the final else gets everything
                    // else.
                    when (val error = it.error) {
                        is AppendShortPageException -> {
                            // A short last page needs no dialog.
                        }
                        is InboxException -> {
                            // Every InboxException is logged with its errCode before a dialog is
                            // chosen, including codes that fall through to the generic else.
                            InboxUtil.trackSimpleEvent(analytics, "884-E", error.errCode)
                            // Only 401 and 400 give a two-button dialog (try again and cancel).
                            // Every other code gets a single close button. The tag picked here is
                            // what the click handler later sees in DialogState.
                            when (error.errCode) {
                                503 -> {
                                    // A null or blank message from the view model falls back to
                                    // the inbox_server_maintenance_message_soon string. For
                                    // example, "" shows the default text and "Back at noon" is
                                    // shown as is.
                                    val message = viewModel.maintenanceMessage
                                    showErrorDialog(
                                        title = getString(R.string.inbox_server_maintenance_title),
                                        message = if (message.isNullOrBlank()) {
                                            getString(R.string.inbox_server_maintenance_message_soon)
                                        } else {
                                            message
                                        },
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_SERVER_MAINTENANCE
                                    )
                                }

                                404 -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_404_message),
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_ERROR_404
                                    )
                                }

                                500 -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_500_message),
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_ERROR_500
                                    )
                                }

                                401 -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_401_message),
                                        positiveButtonText = getString(R.string.try_again_button),
                                        negativeButtonText = getString(R.string.cancel_button),
                                        dialogTag = DIALOG_TAG_ERROR_401
                                    )
                                }

                                400 -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_400_message),
                                        positiveButtonText = getString(R.string.try_again_button),
                                        negativeButtonText = getString(R.string.cancel_button),
                                        dialogTag = DIALOG_TAG_ERROR_400
                                    )
                                }

                                else -> {
                                    // Any code outside 503, 404, 500, 401 and 400, for example
                                    // 502, lands here with the generic text and a close button.
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_generic_message),
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_GENERIC_ERROR
                                    )
                                }
                            }
                        }
                        is NoNetworkException -> {
                            // Shows the dialog the first time, and again every time the cached
                            // topic count is 0. For example, if it was already shown and 3 topics
                            // are cached, no dialog appears; with 0 topics cached it appears
                            // again.
                            if (!viewModel.hasShownNoNetworkDialog || viewModel.topicsCountFromCache == 0) {
                                showErrorDialog(
                                    title = getString(R.string.inbox_no_internet_title),
                                    message = getString(R.string.inbox_no_internet_message),
                                    positiveButtonText = getString(R.string.close_button),
                                    dialogTag = DIALOG_TAG_NO_INTERNET
                                )
                                // Set even when showErrorDialog dropped the request because
                                // another dialog was open or showDialog was still null.
                                viewModel.hasShownNoNetworkDialog = true
                            }
                        }
                        is RuntimeException -> {
                            // Matches the exact message text. "No New Messages" shows nothing, but
                            // handleFetchError has already run for it.
                            when (it.error.message) {
                                "Inbox Kill Switch" -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_in_maintenance_title),
                                        message = getString(R.string.inbox_in_maintenance_message),
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_IN_MAINTENANCE
                                    )
                                }

                                "No New Messages" -> {
                                }

                                else -> {
                                    showErrorDialog(
                                        title = getString(R.string.inbox_error_generic_title),
                                        message = getString(R.string.inbox_error_generic_message),
                                        positiveButtonText = getString(R.string.close_button),
                                        dialogTag = DIALOG_TAG_GENERIC_ERROR
                                    )
                                }
                            }
                        }
                        else -> {
                            // ErrorHelper.isNetworkError picks the offline wording. In that case
                            // the error code "884-E904" is added to the message text through
                            // withErrorCode.
                            if (ErrorHelper.isNetworkError(it.error)) {
                                showErrorDialog(
                                    title = getString(R.string.chip_connect_offline_toast),
                                    message = getString(R.string.mobile_browser_shortname).withErrorCode("884-E904"),
                                    positiveButtonText = getString(R.string.close_button),
                                    dialogTag = DIALOG_TAG_GENERIC_ERROR
                                )
                            } else {
                                showErrorDialog(
                                    title = getString(R.string.inbox_error_generic_title),
                                    message = getString(R.string.inbox_error_generic_message),
                                    positiveButtonText = getString(R.string.close_button),
                                    dialogTag = DIALOG_TAG_GENERIC_ERROR
                                )
                            }
                        }
                    }
                }
            }
            // Assigned for every error state seen, whether or not a dialog was raised. A state
            // without an error leaves it unchanged, so only a different error afterwards can raise
            // a dialog.
            prevErrorState = it
        }
        prevLoadState = loadState
    }

    /**
     * Raises one dialog at a time. While showDialog is already true, a new request is dropped, not
     * queued. A null message or positive text becomes "", a null title or negative text is passed
     * on as null, and dialogTag is stored in DialogState for InboxPopUpClickHandler.
     */
    internal fun showErrorDialog(
        title: String? = null,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String? = null,
        dialogTag: String
    ) {

        showDialog?.let {
            if (!it.value) {
                // The content is written before the flag is raised, so the dialog's first
                // composition with show true already reads the new title, text and tag.
                dialogState?.value = DialogState(
                    dialogTitle = title,
                    contentText = message ?: "",
                    positiveText = positiveButtonText ?: "",
                    negativeText = negativeButtonText,
                    dialogTag = dialogTag
                )
                it.value = true
            }
        }
    }

    /**
     * Created on first use in onCreateView. Each view binds the custom-tabs service there and
     * unbinds it in onDestroyView.
     */
    private val customTabActivityHelper by lazy { CustomTabActivityHelper() }

    // The inbox graph's destination of this screen has this id (the dashboards' bottom bar names it too).
    override val fragmentId get() = R.id.inboxFragment

    override fun setSystemBarColor() {
    }

    /**
     * Given to the base class as the feature this screen belongs to.
     */
    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.INBOX

    /**
     * Only clears the local flag. It neither navigates nor clears state.
     */
    override fun notAuthenticatedState() {
        localAuthenticated.value = false
    }

    override fun authenticatedState() {
        localAuthenticated.value = true
        // Reads the deep-link bundle from the activity's intent, so it also sees a bundle placed
        // there before this fragment existed.
        val argExtra = requireActivity().intent.getBundleExtra("activityBundle")
        argExtra?.let {
            val messageId = it.getString("inboxMessageId", null)
            val topic = it.getString("inboxMessageViewTrigger", null)
            val category = it.getString("CATEGORY", null)
            // Both messageId and topic must be non-blank. category may be null: the event then
            // reads "tap_push_null", and "Tax" becomes "tap_push_tax".
            if (!messageId.isNullOrBlank() && !topic.isNullOrBlank()) {
                logSgNotifyEvent(
                    analytics,
                    "sg_notify",
                    "type",
                    "tap_push_$category".lowercase()
                )
                navigateSafely(
                    NavHostFragment.findNavController(this),
                    InboxFragmentDirections.actionToTopicCategory(messageId, topic),
                    R.id.inboxTopicCategoryScreen,
                    NavOptionsFactory.defaultNavOptions()
                )
                // Removed only after a successful match, so a later authenticatedState on the same
                // intent does not open the message again. A bundle that lacks the id or the topic
                // stays on the intent.
                requireActivity().intent.removeExtra("activityBundle")
            }
        }
    }

    override fun authenticationFailedState() {
        // Leaves the inbox for the home destination, with nav options built on top of
        // InboxAuthFailedNavOptions.
        NavHostFragment.findNavController(this).navigateTo(
            NavigationEvent.Home(
                NavOptionsFactory.buildUponRightInLeftOutNavOptions(InboxAuthFailedNavOptions)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, before the analytics event and the collectors start.
        viewModel.purgeSafeEntryPasses()
        logSgNotifyEvent(
            analytics,
            "sg_notify",
            "type",
            "view_list".lowercase()
        )
        // Bound on each view creation. The matching unbind is in onDestroyView.
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        // repeatOnLifecycle cancels this collection when the view drops below STARTED and starts
        // it again on the next start. collectLatest cancels a handler still running when a newer
        // value arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Receives the items that the swipe callback in InboxMainListScreen emits with
                // tryEmit, and hands each one to InboxSwipeDeleteHandler.
                viewModel.messageIdsAggregator.collectLatest(InboxSwipeDeleteHandler(this@InboxFragment)::invoke)
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // debounce(1000) passes on only a value followed by one second of quiet. For
                // example, three pushes 200 ms apart are handled once, with the last value, one
                // second after it.
                viewModel.inboxPnSharedFlow.debounce(1000L).collectLatest(InboxFetchTopicsCollector(this@InboxFragment)::invoke)
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects the view model's mutable backing flow as a read-only StateFlow. A
                // StateFlow gives its current value to each new collector, so the handler sees the
                // latest action state again after every stop and start.
                viewModel._actionState.asStateFlow().collectLatest(InboxActionStateCollector(this@InboxFragment)::invoke)
            }
        }

        // Registered on the fragment, not on the view. Registering again with the same key on a
        // later onCreateView replaces the earlier listener.
        setFragmentResultListener(
            INBOX_FRAGMENT_RESULT_TAG
        ) { _, bundle ->
            // Extract data from the bundle
            val state = bundle.getString("INBOX_ACTION_STATE")
            // Only the exact value "SUCCESS" acts. A missing or other value leaves selection and
            // the list untouched.
            if (state == "SUCCESS") {
                selectionMode?.value = false
                selectionList.clear()
                // Reloads only when no paging load is in progress.
                refreshIfNotLoading()
            }
        }

        // The composition is disposed when the view lifecycle is destroyed. The state objects it
        // stores into fields therefore belong to one view and are replaced on the next.
        return ComposeView(requireContext(), null, 0).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val context = LocalContext.current
                val mdcTheme = createMdcTheme(context, LocalLayoutDirection.current)
                // Dark mode follows the configuration's night bit. Colors, typography and shapes
                // come from the three parts of the MDC theme built for the current context and
                // layout direction.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
                    colors = mdcTheme.component1(),
                    typography = mdcTheme.component2(),
                    shapes = mdcTheme.component3()
                ) {
                    InboxFragmentContent(
                        this
                    )
                }
            }
        }
    }

    /**
     * The topic list's whole content: the cached topics of the chosen category (the inbox
     * database, ten to a page), the category chips from the cached categories, the menu (select,
     * mark all read, notification settings, delete all; pin, read or delete the selection), the
     * screen's dialogs and the back key (which first leaves selection mode).
     */
    @Composable
    private fun InboxFragmentContent(view: ComposeView) {
        // rememberSaveable keeps the dialog flag across recreation. The field is pointed at it on
        // each composition, so outside callers always write the live instance.
        val show = rememberSaveable { mutableStateOf(false) }
        showDialog = show
        // The dialog content is saved the same way as the show flag, so an open dialog comes back
        // with its text and tag.
        val dialog = rememberSaveable { mutableStateOf(DialogState()) }
        dialogState = dialog
        // Selection mode survives recreation through rememberSaveable, but selectionList does not.
        val selecting = rememberSaveable { mutableStateOf(false) }
        selectionMode = selecting
        // remember keeps a single DAO flow for this composition. collectAsStateWithLifecycle stops
        // collecting below STARTED and shows an empty list until the first emission.
        val categories = remember { viewModel.dataRepo.inboxCategoryDao.observeCategories() }
            .collectAsStateWithLifecycle(initialValue = emptyList())
        filterList = categories
        // Copies the current category list into the view model for code that runs outside Compose.
        viewModel.filterList = categories.value
        val category = selectedFilter.value ?: InboxMessageCategory.CATEGORY_ALL
        val context = LocalContext.current
        // Keyed on category, so switching chips drops the old pager and starts a new one. onStart
        // runs processPendingActions each time the flow is collected, before the first page, and
        // items are mapped with this composition's context.
        val items = remember(category) {
            // With prefetchDistance 1, an append is requested only when access comes within one
            // item of the loaded end. For example, after 10 rows, reading row index 9 loads the
            // next 10.
            Pager(PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 10)) {
                viewModel.dataRepo.inboxTopicDao.pagingTopics(category)
            }.flow.onStart { viewModel.processPendingActions() }.map { page -> page.map { InboxUtil.toTopicItem(it, context) } }
                .cachedIn(viewModel.viewModelScope)
        }.collectAsLazyPagingItems()
        // Kept so refreshIfNotLoading can reach the pager that is on screen now.
        lazyMessageItems = items
        // Runs the load-state listener on every composition that reads a new load state.
        LoadStateListenerCompose(items)
        // Enabled only in selection mode. Otherwise the back key goes to the default handling, and
        // handleBackPress's navigateUp branch is not reached from here.
        BackHandler(selecting.value) { handleBackPress() }

        val menuItems = remember { mutableStateListOf<MenuItem>() }
        // Replaces the list only when its contents differ. CreateMenuItems calls this during
        // composition, and an unconditional write would invalidate the readers and recompose again
        // each time.
        val setMenu: (List<MenuItem>) -> Unit = { if (it != menuItems.toList()) { menuItems.clear(); menuItems.addAll(it) } }
        // Skipped during selection, so menuItems keeps its last normal list. A failed refresh
        // swaps search for try again.
        if (!selecting.value) CreateMenuItems(false, items.loadState.refresh is Ju.Error, showSearch = true, onMenuItemsCreated = setMenu)
        val actionModeMenuItems = remember { mutableStateListOf<MenuItem>() }
        // ActionModeTitle is the derived calculation. A null result makes the title fall back to
        // inbox_title.
        val actionModeTitle = remember { derivedStateOf(ActionModeTitle(this, view, actionModeMenuItems)) }
        // Derived from items, so the count follows loads without recomposing the whole content.
        val totalCount = remember(items) { derivedStateOf { items.itemCount } }
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarTitle = remember { derivedStateOf { actionModeTitle.value ?: getString(R.string.inbox_title) } },
            showTopAppBarBackIcon = remember { mutableStateOf(false) },
            menuItems = if (selecting.value) actionModeMenuItems else menuItems,
            menuItemClick = if (selecting.value) InboxMenuItemClickListener(this) else InboxMenuItemClickHandler(this)
        ) { padding ->
            InboxMainListScreen(
                contentPadding = padding,
                lazyMessageItems = items,
                filterList = categories.value,
                selectedFilter = selectedFilter,
                selectionList = selectionList,
                totalCount = totalCount,
                bottomInsetPadding = 0f,
                collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
            )
        }
        // Read here so the popup recomposes with the content showErrorDialog wrote.
        val state = dialog.value
        TitleTextPopUpDialog(
            title = state.dialogTitle,
            bodyText = state.contentText,
            show = show,
            positiveButton = state.positiveText,
            negativeButton = state.negativeText,
            debouncer = debouncer,
            onButtonClick = InboxPopUpClickHandler(dialog, this)
        )
    }

    /**
     * Also runs on return from the system settings screen, so the notifications-enabled state is
     * fresh each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        // Checks the fragment's sharedPreferences. When the flag is true, it copies it into the
        // view model's preferences and its in-memory flag, which hides the promo banner.
        if (sharedPreferences.getBoolean("VISITED_NOTIFICATION_SETTINGS", false)) {
            viewModel.sharedPreferences.edit().putBoolean("VISITED_NOTIFICATION_SETTINGS", true).apply()
            viewModel.visitedNotificationSettings = true
        }

        notificationSettingsViewModel.updateNotificationsEnabled(
            NotificationHelper.areNotificationsEnabled(requireContext())
        )
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before the base class's
        // attach code and before either view-model delegate is read.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared before unbinding, so nothing calls back into this view after it
        // is destroyed.
        customTabActivityHelper.connectionCallback = null
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    internal fun exitSelectionMode() {
        selectionMode?.value = false
        selectionList.clear()
    }

    // Leaves selection mode first; otherwise navigates back.
    private fun handleBackPress() {
        // The selection map is cleared together with the mode, so the selection does not reappear
        // when selecting starts again.
        if (selectionMode?.value == true) {
            selectionMode?.value = false
            selectionList.clear()
            return
        }
        // Reached only when selection mode is off or not yet composed.
        NavHostFragment.findNavController(this).navigateUp()
    }

    // A delete or read mark that succeeded: leaves selection mode and reloads, as the search's
    // result does.
    internal fun onActionSucceeded() {
        // Exits selection mode first, so the reload shows the normal menu.
        exitSelectionMode()
        refreshIfNotLoading()
    }

    // Reloads the message list unless any of its load states is still loading.
    private fun refreshIfNotLoading() {
        val loadState = lazyMessageItems?.loadState
        // The first Loading found in any of the six states blocks the reload, and nothing is
        // queued. For example, append Loading with refresh NotLoading still skips it.
        val loadingState = loadState?.source?.refresh as? Ju.Loading
            ?: loadState?.source?.append as? Ju.Loading
            ?: loadState?.source?.prepend as? Ju.Loading
            ?: loadState?.refresh as? Ju.Loading
            ?: loadState?.prepend as? Ju.Loading
            ?: loadState?.append as? Ju.Loading
        if (loadingState == null) {
            // With lazyMessageItems null, loadingState is null too and this call does nothing.
            lazyMessageItems?.refresh()
        }
    }

    internal fun getSelectedCount(): Int {
        // Counted by the view model from the whole selection map, not taken as the map's size.
        return InboxFragmentViewModel.countTotalTopicMessages(selectionList)
    }

    private fun openNotificationSettings() {
        // When no settings intent is available, nothing is started and the tap has no effect.
        NotificationHelper.getNotificationSettingsIntent(requireContext())?.let {
            startActivity(it)
        }
    }

    internal fun trackEvent(type: String) {
        // Lowercases the whole event name. For example, "view_topic_single_Tax" is logged as
        // "view_topic_single_tax".
        logSgNotifyEvent(analytics, "sg_notify", "type", type.lowercase())
    }

    private fun onRefreshCompleted() {
    }

    @Composable
    fun InboxMainListScreen(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues,
        lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
        filterList: List<InboxMessageCategory>,
        selectedFilter: MutableState<String?>,
        selectionList: SnapshotStateMap<String, InboxListBaseItem>,
        totalCount: State<Int>,
        bottomInsetPadding: Float,
        collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    ) {
        SideEffect { }

        // Starts as null until the first value arrives. The banner test below treats null as not
        // enabled, and the screen receives false.
        val isNotificationEnabled = notificationSettingsViewModel.isNotificationEnabled()
            .collectAsStateWithLifecycle(initialValue = null)

        val visitedNotificationSettings = viewModel.visitedNotificationSettings

        // For example, enabled true and not yet visited gives true. A visit or "not now" makes it
        // false.
        val bannerShown = isNotificationEnabled.value == true && !visitedNotificationSettings
        // Keyed on bannerShown, so the event is logged once per change to true, not on every
        // recomposition.
        LaunchedEffect(bannerShown) {
            if (bannerShown) {
                logSgNotifyEvent(
                    analytics,
                    "sg_notify",
                    "type",
                    "promo_banner_shown".lowercase()
                )
            }
        }

        // Recreated as false for each selected filter, and reassigned to the field on every
        // composition.
        dismissState = rememberSaveable(selectedFilter.value) {
            mutableStateOf(false)
        }
        InboxMainScreens(
            Modifier
                .fillMaxSize()
                .then(modifier),
            contentPadding,
            bottomInsetPadding,
            lazyMessageItems,
            if (totalCount.value > 0) filterList else remember { mutableStateListOf<InboxMessageCategory>() },
            selectedFilter.value,
            totalCount.value,
            { selectionMode?.value },
            selectionList,
            isNotificationEnabled.value ?: false,
            visitedNotificationSettings,
            { allow ->
                if (allow) {
                    // "Allow" opens the in-app notification settings destination. The banner flag
                    // stays unset, so onResume decides it on return.
                    trackEvent("promo_banner_tap_settings")
                    navigateSafely(
                        NavHostFragment.findNavController(this),
                        InboxFragmentDirections.actionToNotificationSettings(),
                        R.id.inboxSettingsScreen,
                        NavOptionsFactory.defaultNavOptions()
                    )
                } else {
                    trackEvent("promo_banner_not_now")
                    // "Not now" stores the visit in both places, which makes bannerShown false
                    // from the next composition.
                    viewModel.sharedPreferences.edit().putBoolean("VISITED_NOTIFICATION_SETTINGS", true).apply()
                    viewModel.visitedNotificationSettings = true
                }
            },
            dismissState,
            { item ->
                viewModel.messageIdsAggregator.tryEmit(item)
            },
            debouncer,
            InboxFilterClickAction(selectedFilter, this),
            {
                trackEvent("tap_notification_banner")
                openNotificationSettings()
            },
            {
                // Enters selection mode only if it is not already on. While selectionMode is still
                // null, nothing happens.
                selectionMode?.let {
                    if (!it.value) {
                        this@InboxFragment.selectionMode?.value = true
                    }
                }
            },
            {
                // Uses the current filter value, which is null for all categories.
                viewModel.markAllMessagesRead(selectedFilter.value, true, null)
            },
            collapsingToolbarScaffoldState,
            { isMFB ->
                if (isMFB) {
                    // Opens search only when the flag is true and a nav controller can be found.
                    // Otherwise nothing happens.
                    findNavControllerOrNull(this)?.let {
                        navigateSafely(
                            it,
                            InboxFragmentDirections.actionToSearch(),
                            R.id.inboxSearchMessagesScreen,
                            NavOptionsFactory.defaultNavOptions()
                        )
                    }
                    trackEvent("view_search")
                }
            },
            {
                // dismissState is set before the view-model call, and the same happens for pin.
                dismissState?.value = true
                viewModel.markMessagesByTopicGroupAndCategoryRead(listOf(it.id), selectedFilter.value)
                trackEvent("read_action_swipe")
            },
            { inboxListTopicItem ->
                dismissState?.value = true
                viewModel.markTopicPinned(inboxListTopicItem)
                trackEvent("pin_action_swipe")
            },
            { clickedItem ->
                if (clickedItem.totalCount > 1) {
                    navigateSafely(
                        NavHostFragment.findNavController(this),
                        InboxFragmentDirections.actionToTopicMessages(
                            clickedItem.topicTitle,
                            clickedItem.topicGroup,
                            clickedItem.category,
                            clickedItem.totalCount
                        ),
                        R.id.inboxMessagesScreen,
                        NavOptionsFactory.defaultNavOptions()
                    )
                    trackEvent("view_topic_multiple_${clickedItem.topicTitle}")
                } else {
                    navigateSafely(
                        NavHostFragment.findNavController(this),
                        InboxFragmentDirections.actionToMessageDetail(clickedItem.messageId),
                        R.id.inboxTopicCategoryScreen,
                        NavOptionsFactory.defaultNavOptions()
                    )
                    trackEvent("view_topic_single_${clickedItem.topicTitle}")
                    trackEvent("view_single_${clickedItem.category}")

                }
            }
        )
    }

    @Composable
    private fun CreateMenuItems(
        isSelectionMode: Boolean,
        isErrorState: Boolean,
        showSearch: Boolean = false,
        onMenuItemsCreated: (List<MenuItem>) -> Unit
    ) {
        // The full group (select, mark all read, settings, delete all) appears only when there is
        // no error and no selection. Otherwise the group holds only notification settings.
        val menuGroup = if (!isErrorState && !isSelectionMode) {
            MenuItem.GROUP(
                "",
                getString(R.string.menu_more_options),
                R.drawable.ic_more_vertical,
                R.id.inbox_menu,
                menuItems = linkedSetOf(
                    MenuItem.NORMAL(
                        getString(R.string.inbox_menu_select_messages),
                        getString(R.string.inbox_menu_select_messages),
                        R.drawable.ic_menu_item,
                        R.id.select_messages
                    ),
                    MenuItem.NORMAL(
                        getString(R.string.inbox_menu_mark_all_read),
                        getString(R.string.inbox_menu_mark_all_read),
                        R.drawable.ic_menu_item,
                        R.id.mark_all_read
                    ),
                    MenuItem.NORMAL(
                        getString(R.string.notification_settings_title),
                        getString(R.string.notification_settings_title),
                        R.drawable.ic_menu_item,
                        R.id.notification_settings
                    ),
                    MenuItem.NORMAL(
                        getString(R.string.inbox_delete_all),
                        getString(R.string.inbox_delete_all),
                        R.drawable.ic_menu_item,
                        R.id.delete_all
                    )
                )
            )
        } else {
            MenuItem.GROUP(
                "",
                getString(R.string.notification_settings_title),
                R.drawable.ic_more_vertical,
                R.id.inbox_multi_select_menu,
                menuItems = linkedSetOf(
                    MenuItem.NORMAL(
                        getString(R.string.notification_settings_title),
                        getString(R.string.notification_settings_title),
                        R.drawable.ic_menu_item,
                        R.id.notification_settings
                    )
                )
            )
        }
        // The top-level list puts try again first on error, or search when showSearch is set, and
        // the group last. For example, an error gives [try again, settings-only group].
        val menuItems = mutableListOf<MenuItem>()
        if (isErrorState) {
            menuItems.add(
                MenuItem.NORMAL(
                    getString(R.string.try_again_button),
                    getString(R.string.try_again_button),
                    R.drawable.ic_refresh,
                    R.id.inbox_refresh
                )
            )
        } else if (showSearch) {
            menuItems.add(
                MenuItem.NORMAL(
                    getString(R.string.inbox_title_search),
                    getString(R.string.inbox_title_search),
                    R.drawable.ic_search,
                    R.id.inbox_search
                )
            )
        }
        menuItems.add(menuGroup)
        onMenuItemsCreated(menuItems)
    }

    /**
     * Builds the selection-mode menu. Nothing is composed here; the result goes straight to the
     * callback.
     */
    internal fun createMultiSelectMenuItems(
        selectedItems: Map<String, InboxListBaseItem>?,
        onMenuItemsCreated: (List<MenuItem>) -> Unit
    ) {
        // A null or empty selection yields an empty list, which clears the action-mode menu.
        if (!selectedItems.isNullOrEmpty()) {
            // When InboxUtil.hasUnpinnedItems is true the label is inbox_menu_multi_pin, otherwise
            // inbox_menu_multi_unpin. Both labels share the R.id.pin action.
            val pinTitle = if (InboxUtil.hasUnpinnedItems(selectedItems)) {
                R.string.inbox_menu_multi_pin
            } else {
                R.string.inbox_menu_multi_unpin
            }
            onMenuItemsCreated(
                listOf(
                    MenuItem.GROUP(
                        getString(R.string.inbox_menu_select_messages),
                        getString(R.string.menu_more_options),
                        R.drawable.ic_more_vertical,
                        R.id.inbox_multi_select_menu,
                        menuItems = linkedSetOf(
                            MenuItem.NORMAL(
                                getString(pinTitle),
                                getString(pinTitle),
                                R.drawable.ic_menu_item,
                                R.id.pin
                            ),
                            MenuItem.NORMAL(
                                getString(R.string.inbox_menu_multi_read),
                                getString(R.string.inbox_menu_multi_read),
                                R.drawable.ic_menu_item,
                                R.id.mark_as_read
                            ),
                            MenuItem.NORMAL(
                                getString(R.string.inbox_menu_multi_delete),
                                getString(R.string.inbox_menu_multi_delete),
                                R.drawable.ic_menu_item,
                                R.id.delete
                            )
                        )
                    )
                )
            )
            return
        }
        onMenuItemsCreated(emptyList())
    }

    @Composable
    fun LoadStateListenerCompose(pagingItems: LazyPagingItems<InboxListBaseItem>) {
        // Reading loadState here subscribes this composable, so each load-state change reruns the
        // listener.
        val listener = pagingItems.loadState
        loadStateListener(listener)
    }

    override fun openUri(uri: Uri?) {
        // A null or blank URI is ignored. Any other URI is opened through InboxUtil with this
        // fragment's nav controller.
        uri?.toString()?.let {
            if (it.isNotBlank())
                InboxUtil.openUrl(it, NavHostFragment.findNavController(this), requireContext())
        }
    }

    companion object {
        /**
         * The result key that the fragment-result listener in onCreateView waits for.
         */
        const val INBOX_FRAGMENT_RESULT_TAG = "INBOX_FRAGMENT_RESULT_TAG"
        const val DIALOG_TAG_DELETE_MESSAGES = "DIALOG_TAG_DELETE_MESSAGES"
        const val DIALOG_TAG_DELETE_MULTIPLE_MESSAGES = "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
        const val DIALOG_TAG_DELETE_ALL_MESSAGE = "DIALOG_TAG_DELETE_ALL_MESSAGE"
        private const val DIALOG_TAG_UNRECOGNIZED_CTA = "DIALOG_TAG_UNRECOGNIZED_CTA"
        /**
         * Dialog tags are stored in DialogState by showErrorDialog. Their values, not their names,
         * are what gets compared, so the name and value may differ, as they do here.
         */
        const val DIALOG_TAG_IN_MAINTENANCE = "INBOX_TAG_IN_MAINTENANCE"
        const val DIALOG_TAG_SERVER_MAINTENANCE = "DIALOG_TAG_SERVER_MAINTENANCE"
        const val DIALOG_TAG_NO_INTERNET = "INBOX_DIALOG_TAG_NO_INTERNET"
        const val DIALOG_TAG_GENERIC_ERROR = "INBOX_DIALOG_TAG_GENERIC_ERROR"
        const val DIALOG_TAG_ERROR_404 = "INBOX_DIALOG_TAG_ERROR_404"
        const val DIALOG_TAG_ERROR_500 = "INBOX_DIALOG_TAG_ERROR_500"
        const val DIALOG_TAG_ERROR_401 = "INBOX_DIALOG_TAG_ERROR_401"
        const val DIALOG_TAG_ERROR_400 = "INBOX_DIALOG_TAG_ERROR_400"

        private val STATE_EXPANDED = intArrayOf(
            R.attr.state_expanded,
            -R.attr.state_collapsed
        )

        private val STATE_CONTRACTED = intArrayOf(
            -R.attr.state_expanded,
            R.attr.state_collapsed
        )
    }

}
