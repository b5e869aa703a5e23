/*
 * Shows the inbox message list for one category and topic group as a paged Compose list, and turns
 * paging load errors into dialogs. onCreateView tracks a view event, starts a swipe-delete
 * collector tied to the view lifecycle, asks the view model for the cached message count, and then
 * hosts InboxMessageListContent inside a theme derived from the Material Components theme. Each
 * load-state emission passes through loadStateListener, which compares it with the previous
 * emission to reload the count once per finished refresh and to show each distinct error only
 * once. Dialogs, selection mode and swipe dismissal go through nullable MutableState holders;
 * while a holder is null, the calls that use it do nothing. Authentication callbacks toggle
 * localAuthenticated, follow a push-notification deep link once, or return to the home screen.
 */
package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.AppendShortPageException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.BaseAuthenticatedFragment
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.ui.InboxMainScreen
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel
import o.AnalyticsTracker
import app.NdiApplication as AppContext2
import o.AppStore
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.CombinedLoadStates as Jf
import androidx.paging.LoadState as Ju
import androidx.paging.compose.LazyPagingItems
import o.LocalAuthManager
import common.NavigationEvent
import common.DialogFactory as NavigationHelper
import common.ViewModelFactory
import common.navigateSafely
import common.navigateTo
import o.shouldShowErrorCode
import common.withErrorCode
import java.util.Locale

/**
 * Authenticated fragment whose feature is INBOX and whose fragment id is the inbox messages
 * destination.
 */
class InboxMessageListFragment : BaseAuthenticatedFragment() {


    /**
     * Set by the injection in onAttach, which runs before super.onAttach.
     */
    @Inject
    lateinit var app: AppContext2

    var appStore: AppStore? = null

    /**
     * Also set in onAttach, before the viewModel factory producer can read it on first access to
     * viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.INBOX

    override val fragmentId: Int
        get() = R.id.inboxMessagesScreen

    /**
     * Last load state the listener saw. It is null before the first emission, so the first
     * emission whose source refresh is NotLoading counts as a change and reloads the count.
     */
    private var prevLoadState: Jf? = null
    /**
     * Last error the listener picked, kept even when no dialog was shown for it; null until the
     * first error arrives.
     */
    private var prevErrorState: Ju.Error? = null

    /**
     * Scoped to inbox_nav_graph, so every destination in that graph that asks for it this way
     * shares one instance; the factory also receives the fragment's arguments for saved state.
     */
    internal val viewModel: InboxFragmentViewModel by navGraphViewModels(R.id.inbox_nav_graph,factoryProducer =  {
        ViewModelFactory.SavedStateFactory(this, arguments, viewModelFactory)
    })

    /**
     * Snapshot map, so composables that read it recompose when entries are added or removed;
     * clearSelection empties it and selectionCount reports its size.
     */
    internal var selectionList : SnapshotStateMap<String, InboxListBaseItem> = mutableStateMapOf()

    /**
     * Paged items read by the NoNetworkException branch; while this is null, that branch shows no
     * dialog.
     */
    internal var lazyMessageItems: LazyPagingItems<InboxListBaseItem>? = null

    /**
     * Supplies the category and topicGroup passed to every count reload.
     */
    internal val args: InboxMessageListFragmentArgs by navArgs()

    /**
     * The first Ju.Error found wins, checked in the order source.refresh, source.append,
     * source.prepend, refresh, prepend, append, so a source refresh error hides any error in the
     * other slots. The unread count reloads only on the step where source.refresh becomes a
     * Ju.NotLoading, not on every emission while it stays one.
     */
    private val loadStateListener: (Jf) -> Unit = { state ->
        val loadStateChanged = state.source.refresh != prevLoadState?.source?.refresh

        if (loadStateChanged && state.source.refresh is Ju.NotLoading) {
            // When the refresh state has been changed, ask for the count again
            viewModel.loadMessageCountFromCache(args.category, args.topicGroup)
        }

        val errorStateGlobalMediatorState =
            state.source.refresh as? Ju.Error
                ?: state.source.append as? Ju.Error
                ?: state.source.prepend as? Ju.Error
                ?: state.refresh as? Ju.Error
                ?: state.prepend as? Ju.Error
                ?: state.append as? Ju.Error

        errorStateGlobalMediatorState?.let { error ->
            if (error != prevErrorState && prevErrorState?.error != error.error) {
                // Save any error for error handling
                viewModel.handleFetchError(error.error)
                // Reaching this point needs both a Ju.Error object different from the last one and
                // a different throwable. The first error after start (prevErrorState null) passes,
                // but a new Error that wraps the same exception object is skipped.
                // handleFetchError has already run for every error that passes, including ones
                // that end up showing no dialog.
                val e = error.error

                // Branches are tested top to bottom and the first match wins. For example, an
                // InboxException with errCode 404 skips the first branch, is tracked, and shows
                // the 404 message with one button under DIALOG_TAG_ERROR_404.
                when {

                    // Matched first, so this exception never shows a dialog, even if a later
                    // branch would also match it.
                    error.error is AppendShortPageException -> {
                    }

                    e is InboxException -> {
                        // Logs the error code for every InboxException, before and whether or not
                        // the dialog below is actually shown.
                        InboxUtil.trackSimpleEvent(analytics, "884-G", e.errCode)

                        // In each call the first argument carries the title string. Only codes 400
                        // and 401 pass a second button; 404, 500, 503 and any other code pass null
                        // for it.
                        when (e.errCode) {
                            400 ->
                                showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_400_message),
                                    getString(2132017244),
                                    getString(2132017227),
                                    DIALOG_TAG_ERROR_400
                                )
                            401 ->
                                showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_401_message),
                                    getString(2132017244),
                                    getString(2132017227),
                                    DIALOG_TAG_ERROR_401
                                )
                            404 ->
                                showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_404_message),
                                    getString(2132017241),
                                    null,
                                    DIALOG_TAG_ERROR_404
                                )
                            500 ->
                                showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_500_message),
                                    getString(2132017241),
                                    null,
                                    DIALOG_TAG_ERROR_500
                                )
                            // 503 uses the maintenance text held by the view model when there is
                            // one.
                            503 -> {
                                var maintenanceMessage = viewModel.maintenanceMessage
                                // A null, empty or whitespace-only text falls back to the bundled
                                // maintenance-soon string.
                                if (maintenanceMessage.isNullOrBlank()) {
                                    maintenanceMessage =
                                        getString(R.string.inbox_server_maintenance_message_soon)
                                }
                                showDialog(
                                    getString(R.string.inbox_server_maintenance_title),
                                    maintenanceMessage,
                                    getString(2132017241),
                                    null,
                                    DIALOG_TAG_SERVER_MAINTENANCE
                                )

                            }
                            else ->
                                showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_generic_message),
                                    getString(2132017241),
                                    null,
                                    DIALOG_TAG_GENERIC_ERROR
                                )
                        }
                    }// is InboxException end
                    e is NoNetworkException -> {
                        // When lazyMessageItems or its item snapshot is null, the comparison is false,
                        // so no dialog is shown until a loaded list turns out to be empty.
                        if (lazyMessageItems?.itemSnapshotList?.size == 0) {
                            //not show no network message if the list has content
                            showDialog(
                                getString(R.string.inbox_no_internet_title),
                                getString(R.string.inbox_no_internet_message),
                                getString(2132017241),
                                null,
                                DIALOG_TAG_NO_INTERNET
                            )
                        }
                    }
                    // Only throwables not matched by an earlier branch get here, and their message
                    // is compared by exact string equality.
                    e is RuntimeException -> {
                        // "Inbox Kill Switch" shows the in-maintenance dialog, "No New Messages"
                        // shows nothing, and any other message, including null, shows the generic
                        // dialog.
                        if (e.message == "Inbox Kill Switch") {
                            showDialog(
                                getString(R.string.inbox_in_maintenance_title),
                                getString(R.string.inbox_in_maintenance_message),
                                getString(2132017241),
                                null,
                                DIALOG_TAG_IN_MAINTENANCE
                            )
                        } else if (e.message == "No New Messages") {
                            //do nothing
                        } else {
                            showDialog(
                                getString(R.string.inbox_error_generic_title),
                                getString(R.string.inbox_error_generic_message),
                                getString(2132017241),
                                null,
                                DIALOG_TAG_GENERIC_ERROR
                            )
                        }

                    }
                    // For throwables that passed the earlier tests, the extension decides whether
                    // to show a dialog whose message is built by withErrorCode with the fixed code
                    // "884-G904"; all others fall through to the generic dialog.
                    e.shouldShowErrorCode() ->
                        showDialog(
                            getString(2132018452),
                            (getString(2132017184)).withErrorCode("884-G904"),
                            getString(2132017241),
                            null,
                            DIALOG_TAG_GENERIC_ERROR
                        )

                    else ->
                        showDialog(
                            getString(R.string.inbox_error_generic_title),
                            getString(R.string.inbox_error_generic_message),
                            getString(2132017241),
                            null,
                            DIALOG_TAG_GENERIC_ERROR
                        )
                }
            }
            // Update the error state, so we don't keep showing a dialog for the same error
            prevErrorState = error

        }

        // Update the state, so we can find out what is changed in the load state
        prevLoadState = state
    }

    /**
     * Called directly during composition rather than from an effect, so the listener's view model
     * calls and dialog updates run while composing.
     */
    @Composable
    fun LoadStateListenerCompose(pagingItems: LazyPagingItems<InboxListBaseItem>) {
        // This runs on every recomposition that reads loadState. The comparisons with
        // prevLoadState and prevErrorState stop repeated count reloads and repeated dialogs.
        loadStateListener(pagingItems.loadState)
    }

    /**
     * Compose-observable flag set true or false by the authentication callbacks below.
     */
    private val localAuthenticated = mutableStateOf(false)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected fields are set before the base
        // class's attach step and every later lifecycle call.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    /**
     * Left empty, so this fragment does not change the system bar colors.
     */
    override fun setSystemBarColor() {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Logged each time the view is created, including when the fragment returns from the back
        // stack.
        trackViewEvent("view_list")

        // The collector runs in the view lifecycle's coroutine scope, so it is cancelled when the
        // view is destroyed and started again with the next view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(
            block = InboxMessageListSwipeDeleteCollector(this, Lifecycle.State.STARTED, this)
        )

        // Loads the count as soon as the view is created; loadStateListener reloads it again when
        // a source refresh finishes.
        viewModel.loadMessageCountFromCache(args.category, args.topicGroup)

        return ComposeView(requireContext()).apply {

            // Disposes the composition when the view lifecycle is destroyed, so it does not
            // outlive the view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))



            setContent {
                val context = LocalContext.current
                // Builds Compose colors, typography and shapes from the Material Components theme
                // attributes of the current context.
                val (colors, typography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)
                // Dark mode comes from the night bits of uiMode; for example, uiMode 0x21 masked
                // with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so darkTheme is true.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES,
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Hands the fragment and this ComposeView to the content composable.
                    InboxMessageListContent(this@InboxMessageListFragment,this@apply)
                }
            }
        }

    }

    override fun authenticatedState() {
        // Set before the deep-link check, so the flag is true even if navigation follows.
        localAuthenticated.value = true

        // activityBundle is not null if this is the deeplink from push notification
        requireActivity().intent.getBundleExtra("activityBundle")?.let {
            // Keys read from the bundle that the push-notification launch placed on the activity
            // intent.
            val messageId = it.getString("inboxMessageId", null)
            val messageViewTrigger = it.getString("inboxMessageViewTrigger", null)
            val category = it.getString("CATEGORY", null)

            // Navigation needs both id and trigger to be non-blank; category may be null.
            if (messageId.isNullOrBlank() || messageViewTrigger.isNullOrBlank()) {
                // No navigation
            } else {

                // The format turns null into "null", so a missing category gives "tap_push_null".
                // A category "ABC" gives "tap_push_ABC", which trackViewEvent logs as
                // "tap_push_abc".
                val title = "tap_push_%s".format(category)
                trackViewEvent(title)

                val action = InboxFragmentDirections
                    .actionToTopicCategory(messageId, messageViewTrigger)
                // Opens the message through the topic-category action, using
                // R.id.inboxTopicCategoryScreen and the default navigation options.
                NavHostFragment.findNavController(this).navigateSafely(action, R.id.inboxTopicCategoryScreen, NavigationHelper.defaultNavOptions())

                // after navigation, remove the extra bundle from intent to disable the deeplink
                requireActivity().intent.removeExtra("activityBundle")
            }
        }

    }




    override fun notAuthenticatedState() {
        // Only clears the flag and does no navigation.
        localAuthenticated.value = false
    }

    override fun authenticationFailedState() {
        // A failed authentication leaves the inbox for the home screen.
        goBackHome()
    }

    private fun goBackHome() {
        val navController = NavHostFragment.findNavController(this)
        // The home navigation options are built from InboxMessageListGoHomeNavOptions with the
        // right-in, left-out builder.
        val navOptions = NavigationHelper.buildUponRightInLeftOutNavOptions(InboxMessageListGoHomeNavOptions)
        navController.navigateTo(NavigationEvent.Home(navOptions))
    }

    /**
     * Connects the paged items and selection map to InboxMainScreen, routing swipe, long-press and
     * badge events back to the fragment's state, view model and navigation.
     */
    @Composable
    fun InboxMessageListScreen(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues,
        title: String,
        lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
        selectionList:SnapshotStateMap<String, InboxListBaseItem>
    ){

        // SideEffect runs after each successful composition, so the effect is applied for every
        // recomposition of this screen.
        SideEffect(InboxMessageListSnapshotReadEffect(lazyMessageItems))

        // remember keeps one state instance across recompositions, so the fragment field keeps
        // pointing at the state this screen uses.
        dismissState = remember { mutableStateOf(false) }
        // The selection-mode getter is read lazily through a lambda, so InboxMainScreen sees the
        // current value even if selectionMode is assigned later.
        InboxMainScreen(
            modifier = modifier.fillMaxSize(),
            contentPadding = contentPadding,
            title = title,
            lazyMessageItems = lazyMessageItems,
            onSelectionModeGetter = {selectionMode?.value},
            selectionList = selectionList,
            dismissState =  dismissState,
            onSwipeToDismiss = {
                dismissState?.value = false
                viewModel.messageIdsAggregator.tryEmit(it)
            },
            debouncer = debouncer,
            onLongClick = {
                //Long press not setting when it's already in selection mode
                if(selectionMode?.value == false) selectionMode?.value = true
            },
            onAppBadgeClick = { messageItem: InboxListMessageItem ->
                val action = InboxFragmentDirections.actionToInboxSummary(messageItem.messageId)
                NavHostFragment.findNavController(this).navigateSafely(action, R.id.inboxTopicCategoryScreen, NavigationHelper.defaultNavOptions())
                trackViewEvent("view_single_%s".format(messageItem.category))
            }
        )

    }

    /**
     * Always passes exactly one menu group to onMenuItems: an overflow group with three entries
     * when not in multi-select, or a settings group with one entry when in multi-select.
     */
    @Composable
    internal fun CreateMenuItems(multiSelect: Boolean, onMenuItems: (List<MenuItem>) -> Unit) {
        // linkedSetOf keeps insertion order, so the entries appear as select, mark all read,
        // delete all.
        val group = if (!multiSelect) {
            MenuItem.GROUP(
                "",
                getString(2132017397),
                R.drawable.inbox_ic_menu_more,
                R.id.inbox_menu,
                false,
                linkedSetOf(
                    MenuItem.NORMAL(
                        getString(R.string.inbox_menu_select_messages),
                        getString(R.string.inbox_menu_select_messages),
                        R.drawable.inbox_ic_menu_item,
                        R.id.select_messages
                    ),
                    MenuItem.NORMAL(
                        getString(R.string.inbox_menu_mark_all_read),
                        getString(R.string.inbox_menu_mark_all_read),
                        R.drawable.inbox_ic_menu_item,
                        R.id.mark_all_read
                    ),
                    MenuItem.NORMAL(
                        getString(R.string.inbox_delete_all),
                        getString(R.string.inbox_delete_all),
                        R.drawable.inbox_ic_menu_item,
                        R.id.delete_all
                    )
                )
            )
        } else {
            // Multi-select mode uses the same string for the group label and for its single
            // entry's title and description.
            MenuItem.GROUP(
                "",
                getString(2132018312),
                R.drawable.inbox_ic_menu_more,
                R.id.inbox_multi_select_menu,
                false,
                linkedSetOf(
                    MenuItem.NORMAL(
                        getString(2132018312),
                        getString(2132018312),
                        R.drawable.inbox_ic_menu_item,
                        R.id.notification_settings
                    )
                )
            )
        }
        onMenuItems(listOf(group))
    }

    // Offers read/delete actions only while messages are selected.
    internal fun createSelectionMenuItems(
        selection: Map<String, InboxListBaseItem>?,
        onMenuItems: (List<MenuItem>) -> Unit
    ) {
        // A null or empty selection leads to the empty list below; otherwise exactly one group
        // with the read and delete entries is sent.
        if (!selection.isNullOrEmpty()) {
            onMenuItems(
                listOf(
                    MenuItem.GROUP(
                        getString(2132017397),
                        getString(R.string.inbox_menu_select_messages),
                        R.drawable.inbox_ic_menu_more,
                        R.id.inbox_multi_select_menu,
                        false,
                        linkedSetOf(
                            MenuItem.NORMAL(
                                getString(R.string.inbox_menu_multi_read),
                                getString(R.string.inbox_menu_multi_read),
                                R.drawable.inbox_ic_menu_item,
                                R.id.mark_as_read
                            ),
                            MenuItem.NORMAL(
                                getString(R.string.inbox_menu_multi_delete),
                                getString(R.string.inbox_menu_multi_delete),
                                R.drawable.inbox_ic_menu_item,
                                R.id.delete
                            )
                        )
                    )
                )
            )
            // Returns early so onMenuItems is not called a second time with an empty list.
            return
        }
        onMenuItems(emptyList())
    }

    /**
     * Number of entries in selectionList.
     */
    private val selectionCount: Int
        get() = selectionList.size

    internal fun clearSelection() {
        // Selection mode is switched off before the map is cleared; with a null selectionMode,
        // only the map is cleared.
        selectionMode?.value = false
        selectionList.clear()
    }

    // Leaves selection mode first; otherwise leaves the screen.
    internal fun handleBackPressed() {
        // A null selectionMode counts as not selecting, so back navigates up.
        if (selectionMode?.value == true) {
            clearSelection()
            return
        }
        NavHostFragment.findNavController(this).navigateUp()
    }

    internal fun trackViewEvent(type: String) {
        // Locale.ROOT makes the lowercase result independent of the device locale; for example,
        // "view_single_ABC" is logged as "view_single_abc" under the "sg_notify" event with key
        // "type".
        AnalyticsTracker.logEvent(analytics, "sg_notify", "type", type.lowercase(Locale.ROOT))
    }

    /**
     * Assigned by InboxMessageListScreen on each composition; the swipe callback resets it to
     * false.
     */
    internal var dismissState: MutableState<Boolean>? = null
    /**
     * Read by the long-press, back and clear handlers; while it is null, none of them can enter
     * selection mode.
     */
    internal var selectionMode : MutableState<Boolean>? = null

    /**
     * Parameters are, in order, title, message, primary button, optional secondary button and tag.
     */
    internal fun showDialog(positiveButtonText: String? = null, message: String?, primaryButtonText: String?, secondaryButtonText: String? = null, tag: String?){
        // A new dialog is set only when the showDialog holder exists and is false. While a dialog
        // is showing, or before the holders are assigned, the request is dropped, and the listener
        // has already stored the error in prevErrorState, so it is not shown later.
        if(showDialog?.value == false){
            // Null message, primary text and tag become empty strings; the title and secondary
            // text stay nullable.
            dialogState?.value = DialogState(
                positiveButtonText,
                message ?: "",
                primaryButtonText ?: "",
                secondaryButtonText,
                dialogTag = tag ?: ""
            )
            // Set after dialogState, so the dialog contents are in place before the flag turns on.
            showDialog?.value = true
        }
    }

    /**
     * Nullable holder for whether a dialog is visible; showDialog does nothing while it is null.
     */
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * Contents of the pending or visible dialog, written only by showDialog.
     */
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * Tags are stored in DialogState.dialogTag to tell which dialog was shown.
     */
    companion object {
        const val DIALOG_TAG_ERROR_400 = "INBOX_DIALOG_TAG_ERROR_400"
        const val DIALOG_TAG_ERROR_401 = "INBOX_DIALOG_TAG_ERROR_401"
        const val DIALOG_TAG_ERROR_404 = "INBOX_DIALOG_TAG_ERROR_404"
        const val DIALOG_TAG_ERROR_500 = "INBOX_DIALOG_TAG_ERROR_500"
        const val DIALOG_TAG_SERVER_MAINTENANCE = "DIALOG_TAG_SERVER_MAINTENANCE"
        const val DIALOG_TAG_GENERIC_ERROR = "INBOX_DIALOG_TAG_GENERIC_ERROR"
        const val DIALOG_TAG_NO_INTERNET = "INBOX_DIALOG_TAG_NO_INTERNET"
        const val DIALOG_TAG_IN_MAINTENANCE = "INBOX_TAG_IN_MAINTENANCE"
        const val DIALOG_TAG_DELETE_MESSAGES = "DIALOG_TAG_DELETE_MESSAGES"
        const val DIALOG_TAG_DELETE_ALL_MESSAGE = "DIALOG_TAG_DELETE_ALL_MESSAGE"
        const val DIALOG_TAG_DELETE_MULTIPLE_MESSAGES = "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
        private const val DIALOG_TAG_UNRECOGNIZED_CTA = "DIALOG_TAG_UNRECOGNIZED_CTA"

        private val STATE_EXPANDED = intArrayOf(2130969831, -2130969828)
        private val STATE_CONTRACTED = intArrayOf(-2130969831, 2130969828)
    }
}
