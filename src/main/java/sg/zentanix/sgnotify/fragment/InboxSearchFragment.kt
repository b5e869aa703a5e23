/*
 * Runs inbox message search as a Compose screen inside a fragment, and turns paging load errors
 * into dialogs. It also holds the selection, dialog and authentication state that the composables
 * read and change. onCreateView builds the ComposeView, ties a paging stream to the saved search
 * text, and hands the fragment itself to the screen content, which calls back into its helpers for
 * dialogs, selection, menus, navigation and analytics. Load states reach loadStateListener through
 * LoadStateListenerCompose, and each new error goes first to the view model and then to
 * showDialog. Dependencies are injected in onAttach before super.onAttach, and the custom tab
 * service bound in onCreateView is unbound in onDestroyView.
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
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.logEvent
import app.NdiApplication as App
import o.LocalAuthManager
import o.AppStore
import common.CustomTabActivityHelper
import common.NavigationEvent
import common.navigateTo
import common.withErrorCode
import common.ErrorHelper
import common.DialogFactory as NavOptionsFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import common.ViewModelFactory
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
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
import sg.zentanix.sgnotify.ui.InboxSearchScreen
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel

/**
 * Acts as the BrowserCallbacks of its CustomTabActivityHelper; openUri is the override of that
 * interface.
 */
class InboxSearchFragment : BaseAuthenticatedFragment(), CustomTabActivityHelper.BrowserCallbacks {


    /**
     * Selected items, keyed by a String. As a snapshot map, adding or removing entries recomposes
     * the composables that read it. Both disableSelectionMode and handleBackPress empty it when
     * selection mode ends.
     */
    internal var selectionList = mutableStateMapOf<String, InboxListBaseItem>()

    /**
     * These shared flags stay null until a state is assigned. Every write in this class goes
     * through ?., so a write made before assignment is skipped without error.
     */
    internal var dismissState: MutableState<Boolean>? = null

    /**
     * handleBackPress checks this flag before anything else. While it is true, back only leaves
     * selection mode.
     */
    internal var selectionMode: MutableState<Boolean>? = null

    /**
     * showDialog is the gate: it stays true while a dialog shows. dialogState holds that dialog's
     * contents.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null


    private var prevLoadState: CombinedLoadStates? = null

    /**
     * Last paging error seen by loadStateListener. It is compared with each new error so that the
     * same failure does not open a second dialog.
     */
    private var prevErrorState: LoadState.Error? = null


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access through SavedStateFactory, from the fragment arguments and the
     * injected factory. That access must come after onAttach has filled viewModelFactory.
     */
    internal val viewModel: InboxSearchFragmentViewModel by viewModels {
        ViewModelFactory.SavedStateFactory(this, arguments, viewModelFactory)
    }

    /**
     * @property lazyMessageItems - paging items of the current search, null while there is no search text
     * */
    internal var lazyMessageItems: LazyPagingItems<InboxListBaseItem>? = null


    // This value holds the fragment-level authenticated state. Starts as false.
    internal val localAuthenticated = mutableStateOf(false)

    /**
     * Built on first use, which is the bind call in onCreateView.
     */
    private val customTabActivityHelper by lazy { CustomTabActivityHelper() }

    @Inject
    lateinit var app : App

    lateinit var appStore: AppStore

    /**
     * load state listener, shows a dialog for each new paging error
     * */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->

        var error: LoadState.Error? = loadState.source.refresh as? LoadState.Error
            ?: loadState.source.append as? LoadState.Error

        if(error == null)
            error = loadState.source.prepend as? LoadState.Error

        if (error == null)
            error = loadState.refresh as? LoadState.Error

        if (error == null)
            error = loadState.prepend as? LoadState.Error

        if (error == null)
            error = loadState.append as? LoadState.Error

        if (error != null) {

            // only handle an error that differs from the previous one
            if((this.prevErrorState != error) && (prevErrorState?.error != error.error)){

                // Reached only for a new error. The error is found by checking source refresh,
                // source append and source prepend, then the combined refresh, prepend and append,
                // and the first match wins. On the first error, prevErrorState is null, so both
                // tests pass. The view model sees every new error, including a short append page
                // that shows no dialog.
                viewModel.handleError(error.error)
                // error handling
                when (val e = error.error) {
                    is AppendShortPageException -> { /* short last page, no dialog */ }
                    is InboxException -> {
                        // Each InboxException is tracked with its errCode before its dialog is
                        // chosen, and that includes 503.
                        InboxUtil.trackSimpleEvent(analytics, "884-S", e.errCode)
                        // Codes 400 and 401 give a yes/no dialog, 404 and 500 an OK-only dialog,
                        // and 503 the maintenance dialog. Any other code, e.g. 502, falls to the
                        // generic dialog.
                        when (e.errCode) {
                            400 -> showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_400_message),
                                    getString(R.string.inbox_confirm_yes),
                                    getString(R.string.inbox_confirm_no),
                                    DIALOG_TAG_ERROR_400)
                            401 -> showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_401_message),
                                    getString(R.string.inbox_confirm_yes),
                                    getString(R.string.inbox_confirm_no),
                                    DIALOG_TAG_ERROR_401)
                            404 -> showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_404_message),
                                    getString(R.string.inbox_confirm_ok),
                                    null,
                                    DIALOG_TAG_ERROR_404)
                            500 -> showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_500_message),
                                    getString(R.string.inbox_confirm_ok),
                                    null,
                                    DIALOG_TAG_ERROR_500)
                            503 -> {
                                // A maintenance message from the view model wins when it has text.
                                // If it is null or only spaces, the default "soon" string is used.
                                val maintenanceState =
                                    viewModel.maintenanceMessage
                                val errorDialogTitle = getString(R.string.inbox_server_maintenance_title)
                                val errorDialogMessage = if (maintenanceState.isNullOrBlank()) getString(R.string.inbox_server_maintenance_message_soon) else maintenanceState
                                showDialog(
                                    errorDialogTitle,
                                    errorDialogMessage,
                                    getString(R.string.inbox_confirm_ok),
                                    null,
                                    DIALOG_TAG_SERVER_MAINTENANCE)
                            }
                            else -> showDialog(
                                    getString(R.string.inbox_error_generic_title),
                                    getString(R.string.inbox_error_generic_message),
                                    getString(R.string.inbox_confirm_ok),
                                    null,
                                    DIALOG_TAG_GENERIC_ERROR)
                        }
                    }
                    is NoNetworkException -> showDialog(
                            getString(R.string.inbox_no_internet_title),
                            getString(R.string.inbox_no_internet_message),
                            getString(R.string.inbox_confirm_ok),
                            null,
                            DIALOG_TAG_NO_INTERNET)
                    is RuntimeException -> {
                        // A when uses its first matching branch, so only errors not matched above
                        // reach here. They are matched on exact message text: "No New Messages"
                        // shows nothing, and any other text, or a null message, shows the generic
                        // dialog.
                        when (e.message) {
                            "Inbox Kill Switch" -> showDialog(
                                    getString(R.string.inbox_search_in_maintenance_title),
                                    getString(R.string.inbox_search_in_maintenance_message),
                                    getString(R.string.inbox_confirm_ok),
                                    null,
                                    DIALOG_TAG_IN_MAINTENANCE)
                            "No New Messages" -> { /* no dialog */ }
                            else -> {
                                showDialog(
                                        getString(R.string.inbox_error_generic_title),
                                        getString(R.string.inbox_error_generic_message),
                                        getString(R.string.inbox_confirm_ok),
                                        null,
                                        DIALOG_TAG_GENERIC_ERROR)
                            }
                        }
                    }
                    else -> if (ErrorHelper.isNetworkError(error.error)) {
                        // For errors matched by no branch above, ErrorHelper picks the dialog.
                        // Network errors get the "oh no" title and a message tagged by
                        // withErrorCode; all others get the generic dialog.
                        val oops = getString(R.string.title_oh_no)
                        val msg =
                            getString(R.string.msg_unable_to_process_your_request).withErrorCode(
                                    "884-S904"
                            )
                        showDialog(
                                oops, msg,
                                getString(R.string.inbox_confirm_ok),
                                null,
                                DIALOG_TAG_GENERIC_ERROR
                        )
                    } else {
                        showDialog(
                                getString(R.string.inbox_error_generic_title),
                                getString(R.string.inbox_error_generic_message),
                                getString(R.string.inbox_confirm_ok),
                                null,
                                DIALOG_TAG_GENERIC_ERROR)
                    }
                }

            }

            // Stored whenever an error exists, even if its dialog was suppressed. It is never
            // reset when later states carry no error, so an error equal to the stored one stays
            // silent.
            this.prevErrorState = error // store current error state
        }

        this.prevLoadState = loadState // set to state to analyse in next update
    }

    /**
     * on create compose view
     * */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to the activity on every view creation. onDestroyView does the matching unbind.
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches STARTED. It is cancelled when the view
            // stops and starts over on the next start, so collection never runs while the screen
            // is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each start waits 20 ms before collecting.
                delay(20)
                // Swiped messages wait here for their delete confirmation.
                LaunchAndRepeatCollectBlock(this@InboxSearchFragment)()
            }
        }

        return ComposeView(requireContext()).apply{
            // The composition is disposed when the view lifecycle is destroyed rather than when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {

                val context : Context = LocalContext.current
                val layoutDirection : LayoutDirection = LocalLayoutDirection.current
                // Colors, typography and shapes come from the context's Material theme, read in
                // the current layout direction.
                val (colors, typography, shapes) = createMdcTheme(
                        context = context,
                        layoutDirection = layoutDirection)
                /**
                 * @property searchResult - a state variable holding the search text
                 * */
                val searchResult = rememberSaveable { mutableStateOf("") }
                // Local copy of the lazily created view model, so the remember lambda below
                // captures a plain value.
                val viewModel = viewModel

                // fetch the messages matching the search text, nothing while the text is blank
                lazyMessageItems = searchResult.value.let { newText ->
                    if (newText.isNotBlank()) {
                        // remember keyed on the text returns the same Flow across recompositions
                        // and builds a new one only when the text changes, e.g. from "tax" to
                        // "taxi". Paging is therefore not restarted by unrelated recompositions.
                        // Blank text such as "" or "   " gives null and no stream.
                        remember(newText) { viewModel.fetchMessageSearchStream(newText) }.collectAsLazyPagingItems()
                    } else {
                        null
                    }
                }

                // Dark only when the night bits of uiMode equal YES, so an undefined night mode
                // renders light.
                val darkTheme = (context.getResources().configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES


                SpmCdiThemeFromMdcAdapter(
                    darkTheme = darkTheme,
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // The screen content gets the fragment for its helpers, the ComposeView
                    // itself, and the saved search-text state.
                    InboxSearchScreenContent(
                        this@InboxSearchFragment, this@apply, searchResult
                    )

                } //end SpmCdiThemeFromMdcAdapter
            }
        }
    }

    /**
     * Reports to the base class that this screen belongs to the INBOX feature.
     */
    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.INBOX

    // Handler for unauthenticated state
    override fun notAuthenticatedState() {
        // Called by the base class. Composables that read localAuthenticated recompose when these
        // two handlers flip it.
        localAuthenticated.value = false
    }

    // Handler for authenticated state
    override fun authenticatedState() {
        localAuthenticated.value = true
    }

    /**
     * load state listener
     * @param pagingItems paging items whose load state is checked for errors
     * */
    @Composable
    fun LoadStateListenerCompose(pagingItems: LazyPagingItems<InboxListBaseItem>) {
        // Runs during composition, so a recomposition can call it again with an unchanged load
        // state. The error comparison in loadStateListener keeps that repeat from opening another
        // dialog.
        loadStateListener(pagingItems.loadState)
    } //end LoadStateListenerCompose


    override fun onAttach(context: Context) {
        val component: SgNotifyComponent =
            SgNotifyComponent.getComponent(context)
        // Injected before super.onAttach runs, so viewModelFactory and app are set before any
        // later lifecycle step or viewModel access needs them.
        component.inject(this)
        super.onAttach(context)
    }


    /**
     * Shows a dialog unless one is already showing.
     */
    internal fun showDialog(
            title: String? = null,
            message: String?,
            positiveBtnText: String?,
            negativeBtnText: String? = null,
            tag: String?
    ) {

        // Does nothing while showDialog is null or already true, so when several errors arrive the
        // first dialog stays and the rest are dropped. A null message, button text or tag becomes
        // "", but negativeText stays null, which is how the OK-only dialogs are asked for.
        showDialog?.let { show ->
            if (show.value) return /* a dialog is already showing */

            val state = DialogState(
                    dialogTitle = title,
                    contentText = message ?: "",
                    positiveText = positiveBtnText ?: "",
                    negativeText = negativeBtnText,
                    dialogTag = tag ?: ""
            )

            // The contents are set before the flag flips, so when show turns true the dialog
            // already reads the new state.
            dialogState?.value = state //new instance (will be "saved" by compose)
            show.value = true
        }


    }

    /**
     * Leaves selection mode and drops every choice. If selectionMode is still null, only the map
     * is cleared.
     */
    internal fun disableSelectionMode() {
        selectionMode?.value = false
        selectionList.clear()
    }

    // leaves selection mode first, otherwise navigates back
    internal fun handleBackPress() {
        // In selection mode, a back press only leaves the mode and returns, which consumes it.
        // Navigation up happens only when selection mode is off or unset.
        if (selectionMode?.value == true) {
            selectionMode?.value = false
            selectionList.clear()
            return
        }
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun selectedCount(): Int = selectionList.size

    internal fun logInboxAction(type: String) {
        // Locale.ROOT makes the lowercase result the same on every device, e.g. "DELETE" always
        // becomes "delete", even under a Turkish default locale.
        logEvent(analytics, "sg_notify", "type", type.lowercase(Locale.ROOT))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared before the unbind that pairs with the bind in onCreateView.
        customTabActivityHelper.connectionCallback = null
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }


    /**
     * Opens the given uri if it is not blank
     */
    override fun openUri(uri: Uri?) {
        // A null uri, or one whose text is blank, is ignored. Any other link goes to InboxUtil
        // with this fragment's nav controller and context.
        val link = uri?.toString()
        if (!link.isNullOrBlank())
            InboxUtil.openUrl(link, NavHostFragment.findNavController(this), requireContext())
    }


    /**
     * Forwards the states to InboxSearchScreen. Each callback is wrapped in remember keyed on the
     * state it writes, so it keeps its identity across recompositions and is rebuilt only when a
     * different state object is passed. The first callback ends selection mode, the second clears
     * the search error, and the third enters selection mode.
     */
    @Composable
    fun InboxSearchListScreen(
            modifier: Modifier = Modifier,
            contentPadding: PaddingValues,
            lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
            searchResult: MutableState<String>,
            dismissState: MutableState<Boolean>,
            selectionMode: MutableState<Boolean>,
            selectionList: SnapshotStateMap<String, InboxListBaseItem>,
            searchErrorState: MutableState<Boolean>,
            enableLoadPlaceHolder: MutableState<Boolean>,
            onClick: (item: InboxListMessageItem) -> Unit
    ) {
        SideEffect { }
        InboxSearchScreen(
            modifier.fillMaxSize(),
            contentPadding,
            searchResult,
            lazyMessageItems,
            remember(selectionMode) { { selectionMode.value = false } },
            selectionList,
            dismissState,
            DismissItemHandler(dismissState, this),
            enableLoadPlaceHolder,
            debouncer,
            remember(searchErrorState) { { searchErrorState.value = false } },
            remember(selectionMode) { { selectionMode.value = true } },
            onClick
        )
    }

    /**
     * A selection that is neither null nor empty yields one GROUP holding mark-as-read and delete,
     * in that order because linkedSetOf keeps insertion order. Otherwise an empty list is passed,
     * which leaves no action items.
     */
    @Composable
    internal fun CreateActionMenuItems(
            selectedItems: Map<String, InboxListBaseItem>?,
            onMenuItems: (List<MenuItem>) -> Unit
    ) {
        if (!selectedItems.isNullOrEmpty()) {
            val groupTitle = getString(2132017397)
            val groupDescription = getString(R.string.inbox_menu_select_messages)
            val markAsRead = MenuItem.NORMAL(
                    getString(R.string.inbox_menu_multi_read),
                    getString(R.string.inbox_menu_multi_read),
                    R.drawable.inbox_ic_menu_item,
                    R.id.mark_as_read
            )
            val delete = MenuItem.NORMAL(
                    getString(R.string.inbox_menu_multi_delete),
                    getString(R.string.inbox_menu_multi_delete),
                    R.drawable.inbox_ic_menu_item,
                    R.id.delete
            )
            onMenuItems(listOf(MenuItem.GROUP(
                    groupTitle,
                    groupDescription,
                    R.drawable.inbox_ic_menu_more,
                    R.id.inbox_multi_select_menu,
                    menuItems = linkedSetOf(markAsRead, delete)
            )))
        } else {
            onMenuItems(emptyList())
        }
    }

    /**
     * Same shape as the action menu, gated by showMenu instead. The group holds select-messages,
     * mark-all-read and delete-all, in that order, and when showMenu is false an empty list is
     * passed.
     */
    @Composable
    internal fun CreateMenuItems(
            showMenu: Boolean,
            onMenuItems: (List<MenuItem>) -> Unit
    ) {
        if (showMenu) {
            val groupTitle = getString(2132017397)
            val groupDescription = getString(R.string.inbox_menu_select_messages)
            val selectMessages = MenuItem.NORMAL(
                    getString(R.string.inbox_menu_select_messages),
                    getString(R.string.inbox_menu_select_messages),
                    R.drawable.inbox_ic_menu_item,
                    R.id.select_messages
            )
            val markAllRead = MenuItem.NORMAL(
                    getString(R.string.inbox_menu_mark_all_read),
                    getString(R.string.inbox_menu_mark_all_read),
                    R.drawable.inbox_ic_menu_item,
                    R.id.mark_all_read
            )
            val deleteAll = MenuItem.NORMAL(
                    getString(R.string.inbox_delete_all),
                    getString(R.string.inbox_delete_all),
                    R.drawable.inbox_ic_menu_item,
                    R.id.delete_all
            )
            onMenuItems(listOf(MenuItem.GROUP(
                    groupTitle,
                    groupDescription,
                    R.drawable.inbox_ic_menu_more,
                    R.id.inbox_menu,
                    menuItems = linkedSetOf(selectMessages, markAllRead, deleteAll)
            )))
        } else {
            onMenuItems(emptyList())
        }
    }


    /**
     * On authentication failure, navigates to Home with right-in, left-out options.
     * launchSingleTop keeps a second Home from being pushed when Home is already on top.
     */
    override fun authenticationFailedState() {
        val navController = NavHostFragment.findNavController(this)
        val navOptions = NavOptionsFactory.buildUponRightInLeftOutNavOptions { launchSingleTop = true }
        navController.navigateTo(
            NavigationEvent.Home(
                navOptions
            ))
    }

    /**
     * The navigation destination id the base class gets for this fragment.
     */
    override val fragmentId: Int
        get() = R.id.inboxSearchMessagesScreen

    /**
     * Overrides the base class so the system bar colours stay as they are on this screen.
     */
    override fun setSystemBarColor() {
        // Do nothing
    }

    /**
     * Tags carried in DialogState.dialogTag tell the dialogs shown through showDialog apart.
     * loadStateListener sets the error, no-internet, maintenance and generic tags.
     */
    companion object {
        const val INBOX_ACTION_STATE = "INBOX_ACTION_STATE"
        const val DIALOG_TAG_ERROR_404 = "INBOX_DIALOG_TAG_ERROR_404"
        const val DIALOG_TAG_ERROR_400 = "INBOX_DIALOG_TAG_ERROR_400"
        const val DIALOG_TAG_ERROR_401 = "INBOX_DIALOG_TAG_ERROR_401"
        const val DIALOG_TAG_ERROR_500 = "INBOX_DIALOG_TAG_ERROR_500"
        const val DIALOG_TAG_NO_INTERNET = "INBOX_DIALOG_TAG_NO_INTERNET"
        const val DIALOG_TAG_GENERIC_ERROR = "INBOX_DIALOG_TAG_GENERIC_ERROR"
        const val DIALOG_TAG_IN_MAINTENANCE = "INBOX_TAG_IN_MAINTENANCE"
        private const val DIALOG_TAG_UNRECOGNIZED_CTA = "DIALOG_TAG_UNRECOGNIZED_CTA"
        const val DIALOG_TAG_DELETE_ALL_MESSAGE = "DIALOG_TAG_DELETE_ALL_MESSAGE"
        const val DIALOG_TAG_DELETE_MESSAGES = "DIALOG_TAG_DELETE_MESSAGES"
        const val DIALOG_TAG_DELETE_MULTIPLE_MESSAGES =
                "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
        const val DIALOG_TAG_SERVER_MAINTENANCE =
                "DIALOG_TAG_SERVER_MAINTENANCE"
    }
}
